package com.norvabex.util.logging;

/**
 * Builds a log line indented by two spaces per level.
 */
public class ToString {
    private final StringBuilder text = new StringBuilder();

    public ToString(int level) {
        for (int i = 0; i < level; i++) {
            text.append("  ");
        }
    }

    public ToString append(String label, Object value) {
        text.append(label).append(value);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
