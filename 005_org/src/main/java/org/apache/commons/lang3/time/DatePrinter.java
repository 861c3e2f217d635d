/*
 * Declares the formatting side of a date format: a millisecond instant, a Date or a Calendar is
 * rendered as text under a pattern, time zone and locale that callers can read back. Each input
 * type has three output forms: a new String, a deprecated StringBuffer form, and a generic
 * Appendable form whose return type is the same destination type it was given, so calls can be
 * chained.
 */
package org.apache.commons.lang3.time;

import java.text.FieldPosition;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public interface DatePrinter {
  static boolean FLAG_1 = false;
  static boolean FLAG_2 = false;
  static boolean FLAG_3 = false;
  static boolean FLAG_4 = false;
  static boolean FLAG_5 = false;
  static boolean FLAG_6 = false;
  static boolean FLAG_7 = false;
  static boolean FLAG_8 = false;
  static boolean FLAG_9 = false;
  static boolean FLAG_10 = false;
  static boolean FLAG_11 = false;
  static boolean FLAG_12 = false;
  static boolean FLAG_13 = false;
  public abstract String format(long paramLong);
  
  public abstract String format(Date paramDate);
  
  public abstract String format(Calendar paramCalendar);
  
  /**
   * StringBuffer implements Appendable, so callers of these deprecated overloads can move to the
   * generic Appendable overloads below without changing their buffer.
   */
  @Deprecated
  public abstract StringBuffer format(long paramLong, StringBuffer paramStringBuffer);
  
  @Deprecated
  public abstract StringBuffer format(Date paramDate, StringBuffer paramStringBuffer);
  
  @Deprecated
  public abstract StringBuffer format(Calendar paramCalendar, StringBuffer paramStringBuffer);
  
  public abstract <B extends Appendable> B format(long paramLong, B paramB);
  
  public abstract <B extends Appendable> B format(Date paramDate, B paramB);
  
  public abstract <B extends Appendable> B format(Calendar paramCalendar, B paramB);
  
  public abstract String getPattern();
  
  public abstract TimeZone getTimeZone();
  
  public abstract Locale getLocale();
  
  /**
   * Matches the java.text.Format signature, which takes any Object plus a FieldPosition.
   */
  public abstract StringBuffer format(Object paramObject, StringBuffer paramStringBuffer, FieldPosition paramFieldPosition);
}
