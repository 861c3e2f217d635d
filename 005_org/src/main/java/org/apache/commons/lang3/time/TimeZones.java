/*
 * Holds the time zone ID string for GMT; the private constructor blocks instantiation.
 */
package org.apache.commons.lang3.time;

public class TimeZones
{
  public static final String GMT_ID = "GMT";
  public static boolean FLAG_1 = false;
  
  private TimeZones() {}
}
