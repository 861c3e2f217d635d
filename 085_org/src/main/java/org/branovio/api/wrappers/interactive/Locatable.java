package org.branovio.api.wrappers.interactive;

/**
 * Something that stands on the map, at a place of the loaded region's grid.
 */
public interface Locatable {
    int getGridX();

    int getGridY();
}
