package com.talnolio.liverebel.util;

public final class ErrorUtil {

  private ErrorUtil() {
  }

  /**
   * Throws an unchecked throwable as it is; returns a checked one wrapped, for the caller to throw.
   */
  public static RuntimeException rethrow(Throwable t) {
    if (t instanceof RuntimeException) {
      throw (RuntimeException) t;
    }
    if (t instanceof Error) {
      throw (Error) t;
    }
    return new RuntimeException(t);
  }
}
