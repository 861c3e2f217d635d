/*
 * Static helpers for the web GUI: currency formatting, splitting text into words with a locale
 * word BreakIterator, capturing a stack trace as text, conversions between bytes and chars, XOR
 * transforms, hex rendering of bytes and numbers, and hex message digests from a cached
 * MessageDigest. Every method is static and the class is final.
 */
package zr.zrpower.common.webgui.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

import zr.zrpower.common.webgui.commons.exception.BaseRuntimeException;

public final class Utils {
  /**
   * Parses value as a double and formats it with the China locale. Text that is not a number
   * yields null, while a null value lets the NullPointerException from parseDouble escape.
   */
  public static String formatCurrency(String value) {
    try {
      return formatCurrency(Double.parseDouble(value), Locale.CHINA);
    }
    catch (NumberFormatException e) {
      return null;
    }
  }
  public static String formatCurrency(String value, Locale locale) {
    try {
      return formatCurrency(Double.parseDouble(value), locale);
    }
    catch (NumberFormatException e) {
      return null;
    }
  }
  public static String formatCurrency(double value) {
    // The two-digit fraction settings come first, and the pattern that xorString supplies is
    // applied afterwards.
    final DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(
        Locale.CHINA);
    format.setMinimumFractionDigits(2);
    format.setMaximumFractionDigits(2);
    format.setDecimalSeparatorAlwaysShown(true);
    format.applyPattern(xorString(""));

    return format.format(value);

  }

  public static String formatPlainCurrency(double value) {
		final DecimalFormat formatter = (DecimalFormat) NumberFormat.getCurrencyInstance(
			Locale.CHINA);
		formatter.setMaximumFractionDigits(2);
		formatter.setMinimumFractionDigits(2);
		formatter.setDecimalSeparatorAlwaysShown(true);
		formatter.applyPattern(xorString(""));

		return formatter.format(value);
	  }

      /**
       * Uses the locale's own currency format and creates a new formatter on each call, so callers
       * never share formatter state.
       */
      public static String formatCurrency(double value, Locale locale) {
        final  NumberFormat formatter = NumberFormat.getCurrencyInstance(
            locale);
        return formatter.format(value);
      }

  /**
   * parse the keywords
   * @return Vector a list of keywords
   */
  public static Vector parseKeywords(String s) {
    if (s == null) {
      return null;
    }
    Vector words = new Vector();
    final java.text.BreakIterator boundary = java.text.BreakIterator.
        getWordInstance(Locale.CHINA);
    int start = 0;
    int end = 0;
    boundary.setText(s);
    try {
      // Each pass takes the text between two consecutive boundaries and keeps it unless it is only
      // whitespace. For "ab cd" the boundaries are 0, 2, 3 and 5, giving "ab", " " (dropped) and
      // "cd". An empty string skips the loop and returns an empty Vector.
      while (end < s.length()) {
        start = end;
        end = boundary.next();
        String single = s.substring(start, end);
        if (!single.trim().equals("")) {
          words.addElement(single);
        }
      }
      return words;
    }
    catch (Throwable e) {
      return null;
    }

  }
  /**
   * parse the keywords
   * @return Vector a list of keywords
   */
      public static Vector parseKeywords(String s, Locale locale) {
        if (s == null) {
          return null;
        }
        Vector words = new Vector();
        final java.text.BreakIterator boundary = java.text.BreakIterator.
            getWordInstance(locale);
        int start = 0;
        int end = 0;
        boundary.setText(s);
        try {
          // Same splitting as the China-locale overload, but with word boundaries taken from the
          // given locale.
          while (end < s.length()) {
            start = end;
            end = boundary.next();
            String single = s.substring(start, end);
            if (!single.trim().equals("")) {
              words.addElement(single);
            }
          }
          return words;
        }
        catch (Throwable e) {
          return null;
        }

      }

  /**
   * return the stack trace capture
   * @param t Throwable
   * @return String the trace
   */
  public static final String stackTrace(Throwable t) {
    String trace = null;
    try {
      ByteArrayOutputStream ostr = new ByteArrayOutputStream();
      // With autoflush on, each line that printStackTrace writes is flushed into the byte stream
      // before toString reads it. A null t throws NullPointerException, which the catch below
      // turns into a null result.
      PrintWriter writer = new PrintWriter(ostr, true);
      t.printStackTrace(writer);
      trace = ostr.toString();
    }
    catch (Exception ex) {
      trace = null;
    }
    return trace;
  }

  public static String toString(byte[] src) {
    final StringBuffer out = new StringBuffer();
    for (int i = 0; i < src.length; i++) {
      out.append( (char) (0xFF & src[i]));
    }
    return out.toString();
  }

  public static byte[] getBytes(String str) {
    final StringBuffer out = new StringBuffer(str);
    byte[] bytes = new byte[out.length()];
    final int size = out.length();
    for (int i = 0; i < size; i++) {
      bytes[i] = (byte) out.charAt(i);
    }
    return bytes;
  }

  public static String encrypt(String source) {
    final StringBuffer out = new StringBuffer(source);
    final char[] chars = source.toCharArray();
    int step = source.length();
    for (int i = 0; i < step; i++) {
      // XOR with 0x5f5f changes both bytes of each char, e.g. 'A' (0x0041) becomes 0x5f1e. The
      // result has the same length as the input.
      out.setCharAt(i, (char) ((int) chars[i] ^ 0x5f5f));
    }
    String rets = new String(out);
    return rets;
  }

  public static String decrypt(String source) {
    // The first char is dropped before XORing, so decrypt("x" + encrypt(s)) returns s. An empty
    // source throws StringIndexOutOfBoundsException.
    source = source.substring(1);
    final StringBuffer out = new StringBuffer(source);
    final char[] chars = source.toCharArray();
    int step = source.length();
    for (int i = 0; i < step; i++) {
      out.setCharAt(i, (char) ((int) chars[i] ^ 0x5f5f));
    }
    return new String(out);
  }

  //byte[] and byte
  public static byte[] XOR(byte[] src, byte ch) {
    // Writes into a new array and leaves src untouched; XORing the result with the same ch gives
    // back the original bytes.
    byte[] dest = new byte[src.length];
    for (int i = 0; i < src.length; i++) {
      dest[i] = (byte) (src[i] ^ ch);
    }
    return dest;
  }

  public static String toHexString(byte[] b) {
    int len = b.length;
    StringBuffer buf = new StringBuffer(len * 2);
    for (int i = 0; i < len; i++) {
      int n = b[i];
      // Adding 256 maps a negative byte to the range 0 to 255, e.g. -1 becomes 255 and renders as
      // "ff".
      if (n < 0) {
        n += 256;
      }
      String s = Integer.toHexString(n);
      if (s.length() == 1) {
        buf.append("");
      }
      buf.append(s);
    }
    return buf.toString();
  }

  public static String toHex(byte b) {
    char[] digit = "".toCharArray();
    char[] chs = {
        digit[ (int) ( (b >> 4) & 0x0f)], digit[ (int) (b & 0x0f)]};
    return new String(chs);
  }

  public static String toHex(char ch) {
    // Splits the char into its high byte and its low byte, e.g. 0x1234 gives 0x12 and 0x34, and
    // renders the high byte first.
    byte b1 = (byte) (ch >>> 8);
    byte b2 = (byte) (ch & 0xff);
    return new StringBuffer().append(toHex(b1)).append(toHex(b2)).toString();
  }

  /**
   * Lowercase hex digits, indexed by a 4-bit value from 0 to 15.
   */
  final static char[] hexDigits =
                    {
      '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
      'f'};

  public static String toHexString(int i, int size) {
    // size must be between 0 and 32, or IllegalArgumentException is thrown.
    if (size > 32 || size < 0) {
      throw new IllegalArgumentException(xorString(""));
    }
    final int shift = 4;
    final char[] buffer = new char[32];
    int charPos = 32;
    int radix = 1 << shift;
    int mask = radix - 1;
    // Fills buffer from the end, one hex digit per 4 bits. The unsigned shift means a negative i
    // stops after 8 digits, and i = 0 still writes one '0'.
    do {
      buffer[ --charPos] = hexDigits[i & mask];
      i >>>= shift;
    } while (i != 0);
    int len = buffer.length - charPos;
    // When there are more digits than size, the leading, most significant ones are kept, e.g.
    // 0x1234 with size 2 gives "12".
    if (len > size) {
      return new String(buffer, charPos, size);
    }
    else {
      StringBuffer aBuffer = new StringBuffer(size * 2);
      for (int j = 0; j < size - len; j++) {
        aBuffer.append("");
      }
      aBuffer.append(new String(buffer, charPos, len));
      return aBuffer.toString();
    }
  }

  public static String toHexString(long i, int size) {
    if (size > 64 || size < 0) {
      throw new IllegalArgumentException(xorString(""));
    }
    final int shift = 4;
    final char[] buffer = new char[64];
    int charPos = 64;
    long radix = 1 << shift;
    long mask = radix - 1;
    // Same scheme as the int overload with a 64-char buffer; -1 stops after 16 digits, giving
    // sixteen 'f's.
    do {
      buffer[ --charPos] = hexDigits[ (int) (i & mask)];
      i >>>= shift;
    } while (i != 0);
    int len = buffer.length - charPos;
    if (len > size) {
      return new String(buffer, charPos, size);
    }
    else {
      StringBuffer aBuffer = new StringBuffer(size * 2);
      for (int j = 0; j < size - len; j++) {
        aBuffer.append("");
      }
      aBuffer.append(new String(buffer, charPos, len));
      return aBuffer.toString();
    }
  }

  /**
   * Created on first use by toShaString and then reused across calls.
   */
  static MessageDigest digest = null;

  public static String toShaString(String src) {
    try {
      if (digest == null) {
        digest = MessageDigest.getInstance(xorString(""));
      }
      // Each call works on a clone, so the cached digest is never updated. The input is encoded
      // with the platform default charset, and the digest bytes are rendered as hex by
      // toHexString(byte[]).
      MessageDigest md = (MessageDigest) digest.clone();
      md.update(src.getBytes());
      byte[] digestData = md.digest();
      String shaStr = toHexString(digestData);
      return shaStr;
    }
    catch (NoSuchAlgorithmException ex) {
      throw new BaseRuntimeException(xorString(""), ex);
    }
    catch (CloneNotSupportedException ce) {
      throw new BaseRuntimeException(xorString(""), ce);
    }
  }

  public static boolean isShaEqual(String src, String target) {
    // Compares against the hex string exactly, so case matters. A null target gives false, and a
    // null src throws NullPointerException.
    return toShaString(src).equals(target);
  }

  private static final int seed = 0x5f5f;

  static Class clazz = null;
  public static void main(String[] args) {
    Utils.encrypt(xorString(""));
  }

/**
 * Same position-keyed XOR as the one in Page, but with its own five keys, so each class's strings
 * must go through that class's own function.
 */
private static String xorString(String input){
		char[] chars = input.toCharArray();
		int len = chars.length;
		int i = 0;
		// XOR each char with a key cycling over five values; the first char is always read
		do{
			char c = chars[i];
			switch(i%5){
				case 0 : chars[i] = (char)(c^86); break;
				case 1 : chars[i] = (char)(c^40); break;
				case 2 : chars[i] = (char)(c^30); break;
				case 3 : chars[i] = (char)(c^9); break;
				default : chars[i] = (char)(c^57);
			}
			i++;
		}while(i < len);
		return new String(chars);
	}
}
