package com.evnorex.core.data;

/**
 * The key of an item of the program's data (a thought, a folder, a file): its number.
 */
public final class DataEvent {
    private final int id;

    public DataEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DataEvent && ((DataEvent) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return String.valueOf(id);
    }
}
