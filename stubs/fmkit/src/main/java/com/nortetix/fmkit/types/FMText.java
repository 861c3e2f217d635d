// Stand-in for the database editor's plug-in host kit (not served): only the members this project calls.
package com.nortetix.fmkit.types;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import com.nortetix.fmkit.PluginContext;

/** Text with styled runs, as the host shows it. */
public class FMText extends FMType {
    private final StringBuilder text = new StringBuilder();
    private final List<Object[]> runs = new ArrayList<>();   // {style, start, length}

    public FMText(PluginContext context, String text) {
        this.text.append(text);
    }

    public FMText(PluginContext context, Reader reader) {
        char[] buffer = new char[8192];
        try (reader) {
            for (int n; (n = reader.read(buffer)) > 0; ) text.append(buffer, 0, n);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Styles length characters from start; a null style leaves them plain. */
    public void setStyle(FMCharacterStyle style, long start, long length, PluginContext context) {
        if (start < 0 || start + length > text.length()) {
            throw new IndexOutOfBoundsException("run " + start + "+" + length + " outside " + text.length());
        }
        if (style != null) runs.add(new Object[]{style, start, length});
    }

    public void appendText(FMText other, PluginContext context) {
        long shift = text.length();
        text.append(other.text);
        for (Object[] run : other.runs) runs.add(new Object[]{run[0], (Long) run[1] + shift, run[2]});
    }

    public long getTextLength(PluginContext context) {
        return text.length();
    }

    public String getAsString(PluginContext context) {
        return text.toString();
    }

    /** The style last set on the character at index, or null when it is plain. */
    public FMCharacterStyle getStyleAt(int index) {
        FMCharacterStyle found = null;
        for (Object[] run : runs) {
            long start = (Long) run[1];
            if (index >= start && index < start + (Long) run[2]) found = (FMCharacterStyle) run[0];
        }
        return found;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
