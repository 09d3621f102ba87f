/*
 * Static helpers that pass messages and throwables straight to Timber at fixed levels:
 * logException and e log at error, logMessage at info, and log, d and debug at debug with format
 * arguments. Names that share a level produce the same output.
 */
package logging;

import timber.log.Timber;

/**
 * The app's log: messages and handled exceptions go to Timber.
 */
public class Logger {

    public static void logException(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void logMessage(String message) {
        Timber.i(message);
    }

    public static void log(String format, Object... args) {
        Timber.d(format, args);
    }

    public static void d(String format, Object... args) {
        Timber.d(format, args);
    }

    public static void e(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void debug(String format, Object... args) {
        Timber.d(format, args);
    }
}
