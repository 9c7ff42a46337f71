/*
 * Converts timestamp strings in the "yyyy-MM-dd HH:mm:ss" form into shorter display patterns, and
 * epoch milliseconds into a date. Each string method parses with the shared dateTimeFormat and
 * formats through a new SimpleDateFormat. On a ParseException it prints the stack trace and
 * returns an empty string instead of throwing.
 */
package com.galvofen.ubox.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */

public class DateUtils {

    /**
     * Input pattern for every parsing method here. DateFormat.parse reads from the start of the
     * text, so text after the seconds is ignored, but shorter input fails to parse.
     */
    public static DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The fixed UK locale keeps English day and month names whatever the device language; Z writes
     * the zone as a numeric offset.
     */
    public static SimpleDateFormat ctimeFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK);

    public static String formatDotDate(String oldDateStr) {
        try {
            Date date = dateTimeFormat.parse(oldDateStr);
            DateFormat df = new SimpleDateFormat("yyyy.MM.dd");
            return df.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatChineseYearMonth(String oldDate) {
        try {
            Date date = dateTimeFormat.parse(oldDate);
            DateFormat df = new SimpleDateFormat("yyyy年MM月");
            return df.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatMonthDayTime(String oldDate) {
        try {
            Date date = dateTimeFormat.parse(oldDate);
            DateFormat df = new SimpleDateFormat("MM-dd HH:mm");
            return df.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Formats in the device's default time zone, so the same millis can give a different day on
     * another device.
     */
    public static String formatMillis(long currentTimeMillis) {
        Date date = new Date(currentTimeMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static String formatChineseDate(String oldDateStr) {
        // Empty or null input returns an empty string before any parsing is tried.
        if (TextUtils.isEmpty(oldDateStr)) {
            return "";
        }
        try {
            Date date = dateTimeFormat.parse(oldDateStr);
            DateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
            return df.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatIsoDate(String oldDateStr) {
        if (TextUtils.isEmpty(oldDateStr)) {
            return "";
        }
        try {
            Date date = dateTimeFormat.parse(oldDateStr);
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            return df.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }
}
