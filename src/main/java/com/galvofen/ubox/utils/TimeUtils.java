package com.galvofen.ubox.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    /**
     * All four values are taken once, when the class loads, and never change afterwards.
     */
    static long startMillis = System.currentTimeMillis();
    static long dateMillis = new Date().getTime();
    static long clockMillis = System.currentTimeMillis();
    static long calendarMillis = Calendar.getInstance().getTimeInMillis();

    /**
     * Returns the class-load time as "yyyy-MM-dd HH:mm:ss"; the other format calls' results are
     * discarded.
     */
    public static String formatStartTime() {

        // 格式化毫秒数为日期字符串
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = formatter.format(startMillis);

        formatter.format(dateMillis);

        formatter.format(clockMillis);

        formatter.format(calendarMillis);

        return formattedDate;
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
