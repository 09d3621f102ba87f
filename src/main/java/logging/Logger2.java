/*
 * Logs to Timber with or without a tag. withTag builds an instance whose debug logs at debug level
 * under that tag. The static methods log at debug, info, warn or error with no tag set here.
 */
package logging;

import timber.log.Timber;

/**
 * The app's log with a tag: Logger2.withTag(tag).debug(message) goes to Timber under that tag.
 */
public class Logger2 {

    private final String tag;

    private Logger2(String tag) {
        this.tag = tag;
    }

    /**
     * Each call builds a new instance, and nothing is cached per tag.
     */
    public static Logger2 withTag(String tag) {
        return new Logger2(tag);
    }

    public void debug(String format, Object... args) {
        // Timber applies a tag only to the next log call, so the tag is set right before each
        // message.
        Timber.tag(tag).d(format, args);
    }

    public static void log(String format, Object... args) {
        Timber.d(format, args);
    }

    public static void info(String format, Object... args) {
        Timber.i(format, args);
    }

    public static void warn(String format, Object... args) {
        Timber.w(format, args);
    }

    public static void error(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void logError(String message) {
        Timber.e(message);
    }
}
