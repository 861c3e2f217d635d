/*
 * Keeps a map in access order, so each get or put makes its key the newest; every method locks the
 * cache.
 */
package com.evnorex.common.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that holds at most so many entries, dropping the one used least recently.
 */
public class BoundedCache<K, V> {
    private final Map<K, V> map;

    public BoundedCache(int capacity) {
        map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // Checked after each put: with capacity 2, putting a, b, getting a, then putting c
                // drops b.
                return size() > capacity;
            }
        };
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized void put(K key, V value) {
        map.put(key, value);
    }

    public synchronized void remove(K key) {
        map.remove(key);
    }

    public synchronized boolean containsKey(K key) {
        return map.containsKey(key);
    }

    public synchronized void clear() {
        map.clear();
    }
}
