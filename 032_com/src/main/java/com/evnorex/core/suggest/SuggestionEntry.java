/*
 * Holds a suggestion's number and name unchanged; the number alone decides whether a set already
 * has it.
 */
package com.evnorex.core.suggest;

/**
 * A suggested record: its number and name.
 */
public class SuggestionEntry {
    private final int id;
    private final String name;

    public SuggestionEntry(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
