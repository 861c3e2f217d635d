package org.renvivel.ohs.phrs.common;

/**
 * A decimal with one digit after the point, stored in the database as a whole number ten times
 * the value: 25 is 2.5.
 */
public class DecimalType {

  /** @return the value as text, e.g. "2.5" for 25; "" for null */
  public String fromDatabaseData(Object obj) {
    if (obj == null) {
      return "";
    }
    return String.valueOf(((Number) obj).intValue() / 10.0);
  }
}
