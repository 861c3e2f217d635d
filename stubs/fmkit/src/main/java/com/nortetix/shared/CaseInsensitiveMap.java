// Stand-in for the database editor's plug-in host kit (not served): only the members this project calls.
package com.nortetix.shared;

import java.util.LinkedHashMap;
import java.util.Locale;

/** Keys are kept lower-cased, in insertion order, so any casing finds them. */
public class CaseInsensitiveMap<V> extends LinkedHashMap<String, V> {
    private static String key(Object key) {
        return key == null ? null : key.toString().toLowerCase(Locale.ROOT);
    }

    @Override
    public V put(String key, V value) {
        return super.put(key(key), value);
    }

    @Override
    public V get(Object key) {
        return super.get(key(key));
    }

    @Override
    public boolean containsKey(Object key) {
        return super.containsKey(key(key));
    }

    @Override
    public V remove(Object key) {
        return super.remove(key(key));
    }
}
