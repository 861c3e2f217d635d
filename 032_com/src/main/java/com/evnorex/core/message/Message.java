package com.evnorex.core.message;

import java.util.ArrayList;
import java.util.List;

import com.evnorex.core.records.RecordItem;
import com.evnorex.core.search.SearchIndex;
import com.evnorex.core.ui.ComponentHost;
import com.evnorex.core.ui.ThemePalette;

/**
 * A message between the parts of a host area: its number, sender, the record it is about, its
 * option and arguments, data, a point, an extended code, and for a part that joins the area the
 * area's host, palette and search index.
 */
public class Message {
    private short id;
    private Object source;
    private RecordItem record;
    private short option;
    private final List<Object> arguments = new ArrayList<>();
    private Object data;
    private int x;
    private int y;
    private int extendedCode;
    private ComponentHost host;
    private ThemePalette palette;
    private SearchIndex searchIndex;

    public Message(Object source) {
        this.source = source;
    }

    /** Makes the other message a copy of this one. */
    public void copyTo(Message other) {
        other.id = id;
        other.source = source;
        other.record = record;
        other.option = option;
        other.arguments.clear();
        other.arguments.addAll(arguments);
        other.data = data;
        other.x = x;
        other.y = y;
        other.extendedCode = extendedCode;
        other.host = host;
        other.palette = palette;
        other.searchIndex = searchIndex;
    }

    public short getId() {
        return id;
    }

    public void setId(short id) {
        this.id = id;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public RecordItem getRecord() {
        return record;
    }

    public void setRecord(RecordItem record) {
        this.record = record;
    }

    public void setOption(short option) {
        this.option = option;
    }

    public void setArgument(Object argument) {
        arguments.add(argument);
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setLocation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getExtendedCode() {
        return extendedCode;
    }

    public void setExtendedCode(int extendedCode) {
        this.extendedCode = extendedCode;
    }

    public ComponentHost getHost() {
        return host;
    }

    public ThemePalette getPalette() {
        return palette;
    }

    public SearchIndex getSearchIndex() {
        return searchIndex;
    }

    /** Tells a part that joins the area the area's host, palette and search index. */
    public void setArea(ComponentHost host, ThemePalette palette, SearchIndex searchIndex) {
        this.host = host;
        this.palette = palette;
        this.searchIndex = searchIndex;
    }
}
