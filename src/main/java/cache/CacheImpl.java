/*
 * Keeps the Cache values in a HashMap owned by the instance: put replaces a key's earlier value,
 * get returns null for a key never put, and clear drops everything.
 */
package cache;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/** An in-memory Cache. */
public class CacheImpl implements Cache {
    private final Map<String, Object> values = new HashMap<>();

    @Inject
    public CacheImpl() {
    }

    @Override public void put(String key, Object value) { values.put(key, value); }

    @Override public Object get(String key) { return values.get(key); }

    @Override public void clear() { values.clear(); }
}
