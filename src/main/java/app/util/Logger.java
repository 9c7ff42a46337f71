/*
 * Sends messages to android.util.Log at six levels, filtered by one static minimum level shared by
 * the whole process. Each method returns early when the set level is above its own, so raising the
 * level silences the lower methods. The Format variants build the message with String.format, and
 * the Throwable variants pass the exception on to Log.
 */
package app.util;

import android.util.Log;

/**
 * 日志
 */
public class Logger {

    public static final int LEVEL_VERBOSE_UNUSED = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_WTF = 5;

    /**
     * The default of 0 lets every method log.
     */
    private static int level = LEVEL_VERBOSE_UNUSED;

    /**
     * No range check: a value above 5 silences all methods, and 0 or below lets all log. For
     * example, setLevel(LEVEL_WARN) stops verbose, debug and info, while warn, error and wtf still
     * log.
     */
    public static void setLevel(int level) {
        Logger.level = level;
    }

    public static void verbose(String tag, String msg) {
        // Logs only when the level is 0 or below, as it is by default.
        if (level > LEVEL_VERBOSE_UNUSED) {
            return;
        }
        Log.v(tag, msg);
    }

    public static void verboseThrowable(String tag, String msg, Throwable thr) {
        if (level > LEVEL_VERBOSE_UNUSED) {
            return;
        }
        Log.v(tag, msg, thr);
    }

    public static void verboseFormat(String tag, String format, Object... args) {
        if (level > LEVEL_VERBOSE_UNUSED) {
            return;
        }
        // With no arguments the format is logged as it is, so a stray percent sign cannot make
        // String.format throw; with arguments, a format that does not match them throws
        // IllegalFormatException.
        String msg = args.length > 0 ? String.format(format, args) : format;
        Log.v(tag, msg);
    }

    /**
     * debug级别
     * @param tag tag
     * @param msg 日志内容
     */
    public static void debug(String tag, String msg) {
        if (level > LEVEL_DEBUG) {
            return;
        }
        Log.d(tag, msg);
    }

    public static void debugFormat(String tag, String format, Object... args) {
        if (level > LEVEL_DEBUG) {
            return;
        }
        String msg = args.length > 0 ? String.format(format, args) : format;
        Log.d(tag, msg);
    }

    public static void debugThrowable(String tag, String msg, Throwable thr) {
        if (level > LEVEL_DEBUG) {
            return;
        }
        Log.d(tag, msg, thr);
    }

    public static void info(String tag, String msg) {
        if (level > LEVEL_INFO) {
            return;
        }
        Log.i(tag, msg);
    }

    public static void infoFormat(String tag, String format, Object... args) {
        if (level > LEVEL_INFO) {
            return;
        }
        String msg = args.length > 0 ? String.format(format, args) : format;
        Log.i(tag, msg);
    }

    public static void infoThrowable(String tag, String msg, Throwable thr) {
        if (level > LEVEL_INFO) {
            return;
        }
        Log.i(tag, msg, thr);
    }

    public static void warn(String tag, String msg) {
        if (level > LEVEL_WARN) {
            return;
        }
        Log.w(tag, msg);
    }

    public static void warnFormat(String tag, String format, Object... args) {
        if (level > LEVEL_WARN) {
            return;
        }
        String msg = args.length > 0 ? String.format(format, args) : format;
        Log.w(tag, msg);
    }

    public static void warnThrowable(String tag, String msg, Throwable thr) {
        if (level > LEVEL_WARN) {
            return;
        }
        Log.w(tag, msg, thr);
    }

    public static void error(String tag, String msg) {
        if (level > LEVEL_ERROR) {
            return;
        }
        Log.e(tag, msg);
    }

    public static void errorFormat(String tag, String format, Object... args) {
        if (level > LEVEL_ERROR) {
            return;
        }
        String msg = args.length > 0 ? String.format(format, args) : format;
        Log.e(tag, msg);
    }

    public static void errorThrowable(String tag, String msg, Throwable thr) {
        if (level > LEVEL_ERROR) {
            return;
        }
        Log.e(tag, msg, thr);
    }

    public static void wtf(String tag, String msg) {
        // Only a level above LEVEL_WTF suppresses these methods.
        if (level > LEVEL_WTF) {
            return;
        }
        Log.wtf(tag, msg);
    }

    public static void wtfFormat(String tag, String format, Object... args) {
        if (level > LEVEL_WTF) {
            return;
        }
        String msg = args.length > 0 ? String.format(format, args) : format;
        Log.wtf(tag, msg);
    }

    public static void wtfThrowable(String tag, String msg, Throwable thr) {
        if (level > LEVEL_WTF) {
            return;
        }
        Log.wtf(tag, msg, thr);
    }
}
