package com.alrito.common.flatobjects;

/**
 * Writes source text line by line. Each line is the concatenation of the parts given; indent writes its
 * line and indents the lines after it by one tab, deIndent takes one tab off and writes its line.
 */
public class IndentedCodeGen {

    private final StringBuilder text = new StringBuilder();
    private int level;

    public void indent(Object... parts) {
        appendln(parts);
        level++;
    }

    public void deIndent(Object... parts) {
        level--;
        appendln(parts);
    }

    public void appendln(Object... parts) {
        text.append("\t".repeat(level));
        for (Object part : parts) {
            text.append(part);
        }
        text.append('\n');
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
