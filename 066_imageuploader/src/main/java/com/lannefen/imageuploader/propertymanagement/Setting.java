/*
 * Pairs a default value with a parser lambda, so each parameter constant reads its string through
 * parse. Parse falls back to the default whenever the input is null, empty or makes the parser
 * throw. The static factories build the parsers, and callers reach them only through the shared
 * constants.
 */
package com.lannefen.imageuploader.propertymanagement;

/**
 * A named applet setting: its default value and how a parameter string is read into it. Empty or
 * unreadable input gives the default.
 */
public final class Setting<T> {

    interface Parser<T> {
        /**
         * May throw anything; parse turns every failure into the default value.
         */
        T parse(String value) throws Exception;
    }

    private final T defaultValue;

    private final Parser<T> parser;

    Setting(final T defaultValue, final Parser<T> parser) {
        this.defaultValue = defaultValue;
        this.parser = parser;
    }

    static Setting<String> text(final String defaultValue) {
        return new Setting<String>(defaultValue, value -> value);
    }

    static Setting<Integer> number(final int defaultValue) {
        return new Setting<Integer>(defaultValue, value -> Integer.valueOf(value.trim()));
    }

    static Setting<Boolean> flag(final boolean defaultValue) {
        // Boolean.valueOf never throws, so any non-empty text other than "true" (case ignored)
        // gives false, not the default.
        return new Setting<Boolean>(defaultValue, value -> Boolean.valueOf(value.trim()));
    }

    /** Colours are given as "#RRGGBB" or "RRGGBB". */
    static Setting<Integer> color(final int defaultValue) {
        // Trims, drops one leading # and reads hex. For example "#FF8000" and "FF8000" both give
        // 0xFF8000, while "##FF" leaves "#FF", which fails and gives the default.
        return new Setting<Integer>(defaultValue, value -> Integer.parseInt(value.trim().replaceFirst("^#", ""), 16));
    }

    public T defaultValue() {
        return defaultValue;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public T parse(final String value) {
        // Only null and zero length stop here. Whitespace-only text reaches the parser: text keeps
        // it, number fails and gives the default.
        if (value == null || value.length() == 0)
            return defaultValue;
        try {
            return parser.parse(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public T convert(final String value) {
        return parse(value);
    }
}
