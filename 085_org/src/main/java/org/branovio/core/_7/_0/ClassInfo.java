package org.branovio.core._7._0;

/**
 * A class hook of the game: the name of the game's class (its type) that holds one kind of object.
 */
public class ClassInfo {
    public final String type;

    public ClassInfo(String type) {
        this.type = type;
    }
}
