package com.galvofen.ubox.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    /**
     * Taken once, when the class loads, and never changed afterwards.
     */
    static long startMillis = System.currentTimeMillis();

    /**
     * Returns the class-load time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatStartTime() {

        // 格式化毫秒数为日期字符串
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(startMillis);
    }


    /**
     * Parses in the device's default time zone and returns epoch milliseconds as a decimal string;
     * input that doesn't match the pattern throws ParseException.
     */
    public static String parseToMillis(String dateString) throws ParseException {
        // 定义日期格式
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = formatter.parse(dateString);

        // 将毫秒数转换为字符串
        return String.valueOf(date.getTime());
    }

}
