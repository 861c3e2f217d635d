/*
 * Prints each loggable, formatted record to the console: WARNING and above go to standard error,
 * lower levels to standard output.
 */
package com.norvabex.util.logging;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.StreamHandler;

final class ConsoleHandler extends StreamHandler {

  public ConsoleHandler() {
    setOutputStream(System.out);
  }

  @Override
  public synchronized void publish(LogRecord record) {
    if (!isLoggable(record)) {
      return;
    }
    try {
      String msg = getFormatter().format(record);
      // The levels are compared by number: WARNING is 900, so an INFO record (800) prints to
      // stdout.
      boolean isError = record.getLevel().intValue() >= Level.WARNING.intValue();
      (isError ? System.err : System.out).print(msg);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
