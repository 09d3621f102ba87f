package config;

import java.util.HashMap;
import java.util.Map;

/**
 * Values that one screen leaves for another under a key, for the length of the process.
 */
public final class TicketType2 {

    private static final Map<String, Object> VALUES = new HashMap<>();

    private TicketType2() {
    }

    public static synchronized Object getValue(String key) {
        return VALUES.get(key);
    }

    public static synchronized void setValue(String key, Object value) {
        VALUES.put(key, value);
    }
}
