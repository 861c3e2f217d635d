package com.norvabex.util;

/**
 * Walks a string by code points.
 */
public class CodePointIterator {
    private final String text;
    private int index;
    private int lastIndex = -1;

    public CodePointIterator(String text) {
        this.text = text;
    }

    /** The length of the string in chars. */
    public int length() {
        return text.length();
    }

    public boolean hasNext() {
        return index < text.length();
    }

    public int next() {
        final int c = text.codePointAt(index);
        lastIndex = index;
        index += Character.charCount(c);
        return c;
    }

    /** The char index of the code point next returned last, or -1 before the first. */
    public int lastIndex() {
        return lastIndex;
    }
}
