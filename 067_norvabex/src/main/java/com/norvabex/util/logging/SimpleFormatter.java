/*
 * Turns a record into one line of text: an optional timestamp, a four-character level tag, then
 * the parts the Add mask selects (logger name, source class, method, thread id). The message, a
 * "\n" and any stack trace follow. The constructor rejects a null or empty mask. A single Date,
 * argument array and MessageFormat are reused on every call, so format is synchronized, and a
 * formatter shared by several handlers serializes their formatting.
 */
package com.norvabex.util.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Simple log record formatter.
 */
public final class SimpleFormatter extends Formatter {

  /**
   * format never tests ALL, so a mask holding only ALL passes the constructor but adds only the
   * level and message.
   */
  public static enum Add {
    /**
     * Only for the mask.
     */
    ALL,

    /**
     * Write implementation class of the logged source, if provided.
     */
    CLASS_NAME,

    /**
     * Write logger channel name
     */
    LOGGER_NAME,

    /**
     * Write logger channel name without package names
     */
    LOGGER_SHORT_NAME,

    /**
     * Write method name of caller, if provided.
     */
    METHOD_NAME,

    /**
     * Write calling thread number, if present.
     */
    THREAD_ID,

    /**
     * Write log call time.
     */
    TIME;
  }

  /**
   * Renders year.month.day and hours:minutes:seconds:milliseconds, then a trailing space before
   * the level tag.
   */
  private static final String FORMAT = "{0,date,yyyy.MM.dd} {0,time,HH:mm:ss:SSS} ";

  private static final String lineSeparator = "\n";

  private static final String SPACES;

  static {
    // Padding source for the logger-name column; any padding beyond 64 characters is cut to 64.
    char[] chars = new char[64];
    Arrays.fill(chars, ' ');
    SPACES = new String(chars);
  }

  private static final String levelToStr(Level l) {
    // FINE (500) and CONFIG (700) also print as INFO, and anything above SEVERE (1000), such as
    // OFF, prints as "OFF ". Each tag has four characters, so the columns line up.
    if (l.intValue() <= Level.INFO.intValue()) {
      return "INFO";
    } else if (l.intValue() <= Level.WARNING.intValue()) {
      return "WARN";
    } else if (l.intValue() <= Level.SEVERE.intValue()) {
      return "ERR ";
    }

    return "OFF ";
  }

  private final EnumSet<Add> addMask;

  private final Object[] args = new Object[1];

  private final Date date = new Date();

  private final MessageFormat formatter = new MessageFormat(FORMAT);

  /**
   * A value of 0 or less turns padding and truncation off; the default constructor passes -1.
   */
  private final int logNameLimit;

  public SimpleFormatter() {
    this(EnumSet.of(Add.TIME, Add.LOGGER_NAME, Add.THREAD_ID), -1);
  }

  public SimpleFormatter(EnumSet<Add> addMask, int logNameLimit) throws IllegalArgumentException {
    if (addMask == null || addMask.isEmpty()) {
      throw new IllegalArgumentException("Invalid mask " + addMask);
    }
    this.addMask = addMask;
    this.logNameLimit = logNameLimit;
  }

  @Override
  public synchronized String format(final LogRecord record) {
    // CHECKSTYLE:OFF
    final StringBuilder path = new StringBuilder();

    if (addMask.contains(Add.TIME)) {
      date.setTime(record.getMillis());
      args[0] = date;
      StringBuffer text = new StringBuffer();
      formatter.format(args, text, null);
      path.append(text);
    }

    path.append(levelToStr(record.getLevel()));

    if (addMask.contains(Add.LOGGER_NAME) || addMask.contains(Add.LOGGER_SHORT_NAME)) {
      path.append(' ');
      String logName = record.getLoggerName();
      if (logName == null) {
        logName = "";
      }
      int length = logName.length();

      if (addMask.contains(Add.LOGGER_SHORT_NAME)) {
        int index = logName.lastIndexOf('.');
        // "com.a.Foo" becomes "Foo". A name ending in '.' or with no dot is kept whole.
        if (index >= 0 && index < length - 1) {
          logName = logName.substring(index + 1, length);
          length = logName.length();
        }
      }

      if (logNameLimit > 0) {
        // Keeps the rightmost characters: with limit 20, a 25-character name drops its first 5. A
        // 3-character name gets 17 trailing spaces instead.
        if (length > logNameLimit) {
          // CHECKSTYLE:OFF
          logName = logName.substring(length - logNameLimit, length);
          // CHECKSTYLE:ON
        } else {
          logName += SPACES.substring(0, Math.min(SPACES.length(), logNameLimit - length));
        }
      }

      path.append(logName);
    }

    if (addMask.contains(Add.CLASS_NAME) && record.getSourceClassName() != null) {
      path.append(' ');
      path.append(record.getSourceClassName());
    }

    if (addMask.contains(Add.METHOD_NAME) && record.getSourceMethodName() != null) {
      path.append(" ");
      path.append(record.getSourceMethodName());
    }

    if (addMask.contains(Add.THREAD_ID)) {
      path.append(" [").append(record.getThreadID()).append("]");
    }

    path.append(": ");
    path.append(formatMessage(record));
    path.append(lineSeparator);

    // The trace starts on the line after the message. Any exception while printing it is dropped,
    // so the formatted text is still returned.
    if (record.getThrown() != null) {
      try {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        record.getThrown().printStackTrace(pw);
        pw.close();
        path.append(sw.toString());
      } catch (Exception ex) {
        // quiet
      }
    }

    return path.toString();
    // CHECKSTYLE:ON
  }

}
