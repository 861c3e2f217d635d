package com.talnolio.liverebel.api.utils;

public final class StringUtils {

  private StringUtils() {
  }

  /**
   * @return the trimmed text, or null when it is null or blank
   */
  public static String trimToNull(String s) {
    if (s == null) {
      return null;
    }
    String t = s.trim();
    return t.isEmpty() ? null : t;
  }
}
