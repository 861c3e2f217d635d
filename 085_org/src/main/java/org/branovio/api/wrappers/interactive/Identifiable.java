package org.branovio.api.wrappers.interactive;

/**
 * Something of the game known by an id and a name, as filters pick it.
 */
public interface Identifiable {
    int getID();

    String getName();
}
