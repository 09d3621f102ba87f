// Stand-in for the ECEBS RTD enabler SDK (ITSO smartcards); the real SDK is not served by any registry here.
package com.ecebs.rtd.enabler;

import android.util.Log;

import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

/** A java.util.logging handler that writes each record to android.util.Log. */
public class LogcatHandler extends Handler {

    private static final String DEFAULT_TAG = "ITSO";
    private static final int MAX_TAG_LENGTH = 23;

    private final Formatter messageFormatter = new SimpleFormatter();

    @Override
    public void publish(LogRecord record) {
        if (record == null || !isLoggable(record)) {
            return;
        }
        Formatter formatter = getFormatter();
        String message = formatter != null ? formatter.format(record) : messageFormatter.formatMessage(record);
        if (formatter == null && record.getThrown() != null) {
            message = message + '\n' + Log.getStackTraceString(record.getThrown());
        }
        Log.println(priority(record.getLevel()), tag(record.getLoggerName()), message == null ? "" : message);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    private static int priority(Level level) {
        int value = level.intValue();
        if (value >= Level.SEVERE.intValue()) {
            return Log.ERROR;
        } else if (value >= Level.WARNING.intValue()) {
            return Log.WARN;
        } else if (value >= Level.INFO.intValue()) {
            return Log.INFO;
        } else if (value >= Level.FINE.intValue()) {
            return Log.DEBUG;
        }
        return Log.VERBOSE;
    }

    private static String tag(String loggerName) {
        if (loggerName == null || loggerName.isEmpty()) {
            return DEFAULT_TAG;
        }
        String tag = loggerName.substring(loggerName.lastIndexOf('.') + 1);
        if (tag.isEmpty()) {
            tag = DEFAULT_TAG;
        }
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }
}
