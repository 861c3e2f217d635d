package org.branovio.api.wrappers.interactive;

/**
 * A scene object that is a wall decoration.
 */
public interface WallObject extends GameObject {
}
