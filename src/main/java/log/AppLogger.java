/*
 * Logs an error message under a tag by passing both to Logger.error.
 */
package log;

import app.util.Logger;

public class AppLogger {
    public static void e(String tag, String msg) {
        Logger.error(tag, msg);
    }
}
