/*
 * Declares the parsing side of a date format: text becomes a Date, or fields written into a
 * supplied Calendar, under a pattern, time zone and locale that callers can read back. Only the
 * single-argument forms declare ParseException; the ParsePosition forms carry the parse offset
 * through that object, as in java.text.Format.
 */
package org.apache.commons.lang3.time;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public interface DateParser {
  static boolean FLAG_1 = false;
  static boolean FLAG_2 = false;
  static boolean FLAG_3 = false;
  static boolean FLAG_4 = false;
  static boolean FLAG_5 = false;
  static boolean FLAG_6 = false;
  static boolean FLAG_7 = false;
  static boolean FLAG_8 = false;
  public abstract Date parse(String paramString)
    throws ParseException;
  
  public abstract Date parse(String paramString, ParsePosition paramParsePosition);
  
  /**
   * Fills the caller's Calendar instead of building a new Date, and reports the outcome as a
   * boolean.
   */
  public abstract boolean parse(String paramString, ParsePosition paramParsePosition, Calendar paramCalendar);
  
  public abstract String getPattern();
  
  public abstract TimeZone getTimeZone();
  
  public abstract Locale getLocale();
  
  public abstract Object parseObject(String paramString)
    throws ParseException;
  
  public abstract Object parseObject(String paramString, ParsePosition paramParsePosition);
}
