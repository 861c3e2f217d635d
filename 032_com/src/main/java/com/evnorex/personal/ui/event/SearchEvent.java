package com.evnorex.personal.ui.event;

import java.util.Date;

import com.evnorex.core.records.RecordItem;

/**
 * A search that the user set up from a panel: its details, its settings, when they were last
 * changed, a summary, and which of its six options are on.
 */
public class SearchEvent extends PanelEvent {
    private final RecordItem settings;
    private final Date lastModified;
    private final String summary;
    private final boolean[] options = new boolean[6];

    public SearchEvent(Object panel, String details, RecordItem settings, Date lastModified, String summary) {
        super(panel, 0, details);
        this.settings = settings;
        this.lastModified = lastModified;
        this.summary = summary;
    }

    public RecordItem getSettings() {
        return settings;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isOption(int index) {
        return options[index];
    }

    public void setOption0(boolean on) {
        options[0] = on;
    }

    public void setOption1(boolean on) {
        options[1] = on;
    }

    public void setOption2(boolean on) {
        options[2] = on;
    }

    public void setOption3(boolean on) {
        options[3] = on;
    }

    public void setOption4(boolean on) {
        options[4] = on;
    }

    public void setOption5(boolean on) {
        options[5] = on;
    }
}
