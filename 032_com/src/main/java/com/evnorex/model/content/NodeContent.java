/*
 * Holds what a node panel shows. The given tag list and section map are copied when it is built,
 * so later changes to the caller's collections do not reach it. Tags are read by index below
 * getTagCount, and sections by name or as an enumeration in the iteration order of the map passed
 * in.
 */
package com.evnorex.model.content;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a node panel shows of a node: its title, its tags and its sections of links by name.
 */
public class NodeContent {
    private final String title;
    private final List<String> tags;
    private final Map<String, ItemList> sections;

    public NodeContent(String title, List<String> tags, Map<String, ItemList> sections) {
        this.title = title;
        this.tags = new ArrayList<>(tags);
        // A LinkedHashMap keeps the given map's iteration order, and sections() hands that order
        // back out.
        this.sections = new LinkedHashMap<>(sections);
    }

    public String getTitle() {
        return title;
    }

    public int getTagCount() {
        return tags.size();
    }

    public String getTag(int index) {
        return tags.get(index);
    }

    public int getSectionCount() {
        return sections.size();
    }

    public boolean hasSection(String name) {
        return sections.containsKey(name);
    }

    public ItemList getSection(String name) {
        return sections.get(name);
    }

    /** The sections, in order. */
    public Enumeration<ItemList> sections() {
        return Collections.enumeration(sections.values());
    }
}
