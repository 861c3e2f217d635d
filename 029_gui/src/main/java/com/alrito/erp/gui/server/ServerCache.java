/*
 * Process-wide cache shared by all callers, keyed by a sub-cache id plus a key so different
 * sub-caches can reuse the same keys.
 */
package com.alrito.erp.gui.server;

import com.alrito.common.utilities.MultiKeyHash;

import java.util.concurrent.ConcurrentHashMap;

public class ServerCache {
  private static ConcurrentHashMap<MultiKeyHash, Object> cache = new ConcurrentHashMap<>();

  public static void put(String subCacheId, Object key, Object value) {
    cache.put(MultiKeyHash.of(subCacheId, key), value);
  }

  /**
   * Returns null on a miss; the cast is unchecked, so a wrong T fails only where the caller uses
   * the value.
   */
  public static <T> T get(String subCacheId, Object key) {
    return (T) cache.get(MultiKeyHash.of(subCacheId, key));
  }
}
