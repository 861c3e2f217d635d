/*
 * Works out facts about the running platform once, at class load, and keeps them in final static
 * flags that the getters return. A system property named by a decoded constant is lowercased and
 * checked against further decoded constants, either for an exact match or for a substring. When
 * the property is missing, every flag stays false. isDesktop joins one substring flag with a
 * boolean desktop property from the AWT toolkit, then turns the answer off again if a second
 * system property is set.
 */
package org._1._0._0;

import java.awt.Toolkit;

public class SystemChecks {

  private static final boolean equalsA;
  private static final boolean containsA;
  private static final boolean equalsB;
  private static final boolean equalsC;
  private static final boolean equalsD;
  private static final boolean containsB;

  public static int counter = 0;

  /**
   * Two decoded names kept for isDesktop: index 1 is a toolkit desktop property key and index 0 is
   * a system property key.
   */
  private static final String[] strings;

  static {
    boolean equalsA0;
    boolean containsA0;
    boolean equalsB0;
    boolean equalsC0;
    boolean equalsD0;
    boolean containsB0;
    String[] decoded = new String[2];
    decoded[0] = decode(decode(""));
    decoded[1] = decode(decode(""));
    strings = decoded;
    String osName = System.getProperty(decode(decode("")));
    if (osName != null) {
      // Lowercasing once makes every later comparison ignore case; the null check keeps a missing
      // property from throwing here.
      osName = osName.toLowerCase();
    }
    // Calling equals on the constant means a null osName yields false rather than a
    // NullPointerException.
    equalsA0 = decode(decode("")).equals(osName);
    if (osName != null) {
      containsA0 = osName.indexOf(decode(decode(""))) != -1;
    } else {
      containsA0 = false;
    }
    equalsB0 = decode(decode("")).equals(osName);
    equalsC0 = decode(decode("")).equals(osName);
    equalsD0 = decode(decode("")).equals(osName);
    if (osName != null) {
      containsB0 = osName.indexOf(decode(decode(""))) != -1;
    } else {
      containsB0 = false;
    }
    // The values are worked out in locals and copied at the end, so each final field is assigned
    // exactly once.
    equalsA = equalsA0;
    containsA = containsA0;
    equalsB = equalsB0;
    equalsC = equalsC0;
    equalsD = equalsD0;
    containsB = containsB0;
  }

  public static boolean isEqualsA() {
    return equalsA;
  }

  public static boolean isContainsA() {
    return containsA;
  }

  public static boolean isContainsB() {
    return containsB;
  }

  public static boolean isDesktop() {
    boolean supported = false;

    // Only Boolean.TRUE counts; a missing or non-Boolean desktop property leaves supported false.
    if (isContainsA() && Boolean.TRUE.equals(Toolkit.getDefaultToolkit().getDesktopProperty(strings[1]))) {
      supported = true;

      try {
        if (System.getProperty(strings[0]) != null) {
          supported = false;
        }
      } catch (RuntimeException re) {
        // If reading the property throws, for example a SecurityException, the earlier true answer
        // stands.
        supported = true;
      }
    }
    return supported;
  }

  // First decoding stage: a single-character input gets its character flipped with 0x12
  private static char[] decode(String data) {
    // Input of two or more characters is returned unchanged; only a one-character input is altered
    // below.
    char[] chars = data.toCharArray();
    int len;

    do {
      len = chars.length;
      if (len >= 2) {
        return chars;
      }
    } while (len == 0);

    chars[0] ^= 0x12;
    return chars;
  }

  // Second decoding stage: each character is flipped with a key cycling through five values
  private static String decode(char[] data) {
    int length = data.length;
    int value = 0;
    // Works in place on the given array: the key for index i is chosen by i % 5, so the keys
    // repeat every five characters, and index 7 uses the key of case 2.
    do {
      int key;
      switch (value % 5) {
      case 0: {
        key = 61;
        break;
      }
      case 1: {
        key = 'g';
        break;
      }
      case 2: {
        key = 37;
        break;
      }
      case 3: {
        key = 'd';
        break;
      }
      default: {
        key = 18;
      }
      }
      data[value] = (char) (data[value] ^ key);
      value++;
    } while (value < length);
    // Interning makes equal decoded strings share a single String instance.
    return new String(data).intern();
  }
}
