package com.lannefen.imageuploader.tools;

/** One pattern of a file filter, such as "*.jpg", trimmed. */
public class ExtensionPattern {

    private final String pattern;

    public ExtensionPattern(String pattern) {
        this.pattern = pattern.trim();
    }

    public String getPattern() {
        return pattern;
    }
}
