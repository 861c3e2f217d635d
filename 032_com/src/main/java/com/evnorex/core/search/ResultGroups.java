package com.evnorex.core.search;

import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import com.evnorex.core.records.RecordItem;

/**
 * The records that a search found, in its four groups (0 to 3).
 */
public class ResultGroups {
    private final List<List<RecordItem>> groups;

    public ResultGroups(List<List<RecordItem>> groups) {
        this.groups = groups;
    }

    /** The group's records; a group that the search didn't fill is empty. */
    public Enumeration<RecordItem> getGroup(int group) {
        return group < groups.size() ? Collections.enumeration(groups.get(group)) : new Vector<RecordItem>().elements();
    }
}
