package com.norvabex;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Control;

/**
 * <p>
 * Utility functions for using strings.
 * </p>
 */
public final class StringUtil {

    /**
     * Ellipsizes the given text for the specified control to a maximum of
     * <code>maxWidth</code>.
     * <p>
     * If <code>maxWidth</code> is <code>-1</code>, up to 90% of the control's
     * width (borders subtracted) is available for <code>text</code>.
     * </p>
     * 
     * @param text
     * @param control
     * @param maxWidth
     * @return
     */
    public static String ellipsize(String text, Control control, int maxWidth) {
        // Null text yields an empty string before any GC is created.
        if (text == null) {
            return "";
        }
        // The GC holds a native resource, so the finally block disposes it on every return path.
        GC gc = new GC(control);
        try {
            // Example: a control 200 pixels wide with a 2 pixel border gives (200 - 4) * .90 =
            // 176.4, truncated to 176.
            if (maxWidth == -1) {
                maxWidth =
                    (int) ((control.getSize().x - 2 * control.getBorderWidth()) * .90);
            }
            int textLength = text.length();
            String ellipsizedText = text;
            do {
                int width = gc.textExtent(ellipsizedText).x;
                int overflow = width - maxWidth;
                if (overflow <= 0) {
                    return ellipsizedText;
                }
                int ellipsizedTextLength = ellipsizedText.length();
                // Estimates how many characters to drop, assuming all characters are equally wide.
                // Example: width 300, maxWidth 200 and 60 characters give overflow 100 and
                // ceil(100 * 60 / 300) = 20.
                int minus =
                    (int) Math.ceil(overflow * ellipsizedTextLength
                        / (double) width);
                // If the estimate reaches the whole original length, shortening stops and the
                // current text is returned, even though it is still too wide.
                if (textLength <= minus) {
                    return ellipsizedText;
                }
                // Each pass starts again from the original text and keeps 30% of the target length
                // at the start and 70% at the end. Example: a target of 40 keeps 12 + "..." + 28
                // characters.
                String newEllipsizedText =
                    ellipsize(text, (int) ((ellipsizedTextLength - minus) * .3),
                        (int) ((ellipsizedTextLength - minus) * .7));
                // The added "..." can leave the new text no shorter than the old one, so the loop
                // stops here instead of running forever. The result may still exceed maxWidth.
                if (ellipsizedTextLength <= newEllipsizedText.length()) {
                    return ellipsizedText;
                }
                ellipsizedText = newEllipsizedText;
            } while (true);
        } finally {
            gc.dispose();
        }
    }

    /**
     * Ellipsizes the given string by inserting &quot;...&quot; between the
     * first <code>startChars</code> and the last <code>endChars</code>.
     * 
     * @param string
     * @param startChars
     * @param endChars
     * @return the ellipsized string or <code>string</code>
     */
    public static String ellipsize(String string, int startChars, int endChars) {
        int substringLength = startChars + endChars;
        int length = string.length();
        // Only strings longer than startChars + endChars are shortened. The result then has
        // startChars + endChars + 3 characters, e.g. 3 and 4 turn "abcdefghij" into "abc...ghij".
        if (length <= substringLength) {
            return string;
        }
        return string.substring(0, startChars)
            + "..."
            + string.substring(length - endChars);
    }

    /**
     * Returns an empty string if <code>string</code> is
     * <code>null</code>; returns <code>string</code> otherwise.
     * 
     * @param string
     * @return an empty string if <code>string</code> is
     *         <code>null</code>; returns <code>string</code> otherwise
     */
    public static String getSafeString(String string) {
        return string == null ? "" : string;
    }

    /**
     * 
     * @param string
     * @return <code>true</code> if <code>string</code> is <code>null</code>
     *         or an empty string
     */
    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }

    /**
     * Returns a String that is created from concatenating the string
     * representation of the given objects, separated by <code>separator</code>
     * .
     * 
     * @param objects
     * @param from
     * @param to
     * @param separator
     * @return
     */
    public static String join(Object[] objects, int from, int to,
        String separator) {
        StringBuffer result = new StringBuffer();
        // Every element but the last is followed by the separator, so none trails. Example: {"a",
        // "b", "c"} from 0 to 3 with "," gives "a,b,c".
        for (int i = from; i < to - 1; i++) {
            result.append(objects[i]);
            result.append(separator);
        }
        // An empty range (to <= from) yields an empty string.
        if (to > from) {
            result.append(objects[to - 1]);
        }
        return result.toString();
    }

    /**
     * Returns a String that is created from concatenating the string
     * representation of the given objects, separated by <code>separator</code>
     * .
     * 
     * @param objects
     * @param separator
     * @return
     */
    public static String join(Object[] objects, String separator) {
        return join(objects, 0, objects.length, separator);
    }

    /**
     * Replaces all occurrences of <code>target</code> in <code>string</code>
     * with <code>replacement</code>.
     * <p>
     * If <code>target</code> is not contained in <code>string</code>, or one
     * of <code>string</code> or <code>target</code> is <code>null</code>,
     * <code>string</code> is returned unchanged.
     * </p>
     * 
     * @param string
     * @param target
     * @param replacement
     * @return <code>string</code> with all occurrences of <code>target</code>
     *         replaced with <code>replacement</code>; <code>string</code> if
     *         <code>target</code> is not contained in <code>string</code>
     *         or one of <code>string</code> or <code>target</code> is
     *         <code>null</code>
     */
    public static String replace(String string, String target,
        String replacement) {
        if (string == null || target == null || target.length() == 0) {
            return string;
        }
        StringBuffer buffer = new StringBuffer(string);
        int targetLength = target.length();
        int replacementLength = replacement == null ? 0 : replacement.length();
        int pos = 0;
        int index;
        while (-1 < (index = buffer.indexOf(target, pos))) {
            buffer.replace(index, index + targetLength,
                replacement == null ? "" : replacement);
            // The search resumes after the inserted replacement, so replacement text is never
            // matched again. Replacing "a" with "aa" therefore ends.
            pos = index + replacementLength;
        }
        return buffer.toString();
    }

    /**
     * Tests if this string starts with the specified prefix, ignoring case.
     * 
     * @param string
     * @param prefix
     * @return <code>true</code> if the character sequence represented by the
     *         argument is a prefix of the character sequence represented by
     *         this string, ignoring case; <code>false</code> otherwise
     */
    public static boolean startsWithIgnoreCase(CharSequence string,
        CharSequence prefix) {
        return startsWith(string, prefix, true);
    }

    /**
     * Helper function for
     * {@link #startsWithIgnoreCase(CharSequence, CharSequence)}.
     * 
     * @param string
     * @param prefix
     * @param ignoreCase
     * @return <code>true</code> if the character sequence represented by the
     *         argument is a prefix of the character sequence represented by
     *         this string, ignoring case if <code>ignoreCase</code> is set;
     *         <code>false</code> otherwise
     */
    private static boolean startsWith(CharSequence string,
        CharSequence prefix, boolean ignoreCase) {
        if (string == null || prefix == null) {
            // Two nulls count as a match; a single null never does.
            return string == null && prefix == null;
        }
        // A prefix longer than the string cannot match, and this check comes before the region
        // comparison.
        if (prefix.length() > string.length()) {
            return false;
        }
        return CharSequenceUtil.regionMatches(string, ignoreCase, 0, prefix,
            0, prefix.length());
    }

    /**
     * Disallow creation of new instances.
     */
    private StringUtil() {
    }
}
