/*
 * Compares a region of one character sequence with a region of another, the way
 * String.regionMatches does, optionally ignoring case.
 */
package com.norvabex;

/**
 * String.regionMatches for any CharSequence.
 */
public final class CharSequenceUtil {

    public static boolean regionMatches(CharSequence string, boolean ignoreCase, int offset,
        CharSequence other, int otherOffset, int length) {
        // A region that starts before 0 or runs past either end gives false rather than throwing.
        // A negative length passes this check, the loop is skipped, and the result is true.
        if (offset < 0 || otherOffset < 0 || offset + length > string.length()
            || otherOffset + length > other.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char c1 = string.charAt(offset + i);
            char c2 = other.charAt(otherOffset + i);
            // With ignoreCase, both the upper-case and the lower-case forms are compared, since
            // some characters match only one way.
            if (c1 != c2 && !(ignoreCase && (Character.toUpperCase(c1) == Character.toUpperCase(c2)
                || Character.toLowerCase(c1) == Character.toLowerCase(c2)))) {
                return false;
            }
        }
        return true;
    }

    private CharSequenceUtil() {
    }
}
