package org.branovio.api.wrappers.interactive;

/**
 * A scene object that is a decoration on the floor.
 */
public interface FloorDecoration extends GameObject {
}
