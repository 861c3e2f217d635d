package com.evnorex.personal.view.model;

/**
 * A tag: its number, name, colour (an RGB value, or null for the theme's) and whether it is
 * checked (shown).
 */
public class Entry {
    private final int id;
    private final String name;
    private final Integer color;
    private final boolean checked;

    public Entry(int id, String name, Integer color, boolean checked) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getColor() {
        return color;
    }

    public boolean isChecked() {
        return checked;
    }
}
