/*
 * Holds the one shared set of six on/off options and six texts, handed out by getCurrent, with the
 * time of the last real change. Each setter goes through one synchronized set method keyed by
 * index, so a flag and its text change together. The date moves only when a value actually
 * differs. Getters read the arrays without that lock.
 */
package com.evnorex.personal.options.dialog;

import java.util.Date;

import com.evnorex.core.records.RecordItem;

/**
 * The search settings that the options dialog edits: six options that are on or off, six
 * texts, and when they were last changed. The program has one set.
 */
final class Settings {
    /**
     * Created eagerly with the class, so getCurrent never gives null.
     */
    private static final Settings CURRENT = new Settings();

    private final boolean[] options = new boolean[6];
    /**
     * Texts start empty, and setters can't make them null, since a null value keeps the old text.
     */
    private final String[] fields = {"", "", "", "", "", ""};
    /**
     * Starts at creation time and is only ever replaced by a new Date, so it is never null.
     */
    private Date lastModified = new Date();

    static Settings getCurrent() {
        return CURRENT;
    }

    /** The settings as an item: unsaved, named by their first text. */
    RecordItem getRecordItem() {
        return new RecordItem(null, fields[0]);
    }

    Date getLastModified() {
        return lastModified;
    }

    /** Sets an option and, when given, its text; a change is dated now. */
    private synchronized void set(int index, boolean on, String value) {
        // A null value means keep the text, which is how setOptionNEnabled changes only the flag.
        String text = value == null ? fields[index] : value;
        // E.g. with option 1 on and text "a", setOption1Enabled(true) changes nothing and keeps
        // the date, while setField1Value("b") stores "b" and dates it now.
        if (options[index] != on || !fields[index].equals(text)) {
            options[index] = on;
            fields[index] = text;
            lastModified = new Date();
        }
    }

    public boolean isOption0Enabled() {
        return options[0];
    }

    public void setOption0Enabled(boolean on) {
        set(0, on, null);
    }

    public String getField0Value() {
        return fields[0];
    }

    /**
     * Passes the current flag so only the text can change.
     */
    public void setField0Value(String value) {
        set(0, options[0], value);
    }

    public boolean isOption1Enabled() {
        return options[1];
    }

    public void setOption1Enabled(boolean on) {
        set(1, on, null);
    }

    public String getField1Value() {
        return fields[1];
    }

    public void setField1Value(String value) {
        set(1, options[1], value);
    }

    public boolean isOption2Enabled() {
        return options[2];
    }

    public void setOption2Enabled(boolean on) {
        set(2, on, null);
    }

    public String getField2Value() {
        return fields[2];
    }

    public void setField2Value(String value) {
        set(2, options[2], value);
    }

    public boolean isOption3Enabled() {
        return options[3];
    }

    public void setOption3Enabled(boolean on) {
        set(3, on, null);
    }

    public String getField3Value() {
        return fields[3];
    }

    public void setField3Value(String value) {
        set(3, options[3], value);
    }

    public boolean isOption4Enabled() {
        return options[4];
    }

    public void setOption4Enabled(boolean on) {
        set(4, on, null);
    }

    public String getField4Value() {
        return fields[4];
    }

    public void setField4Value(String value) {
        set(4, options[4], value);
    }

    public boolean isOption5Enabled() {
        return options[5];
    }

    public void setOption5Enabled(boolean on) {
        set(5, on, null);
    }

    public String getField5Value() {
        return fields[5];
    }

    public void setField5Value(String value) {
        set(5, options[5], value);
    }
}
