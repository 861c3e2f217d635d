package org.branovio.api.wrappers.interactive;

/**
 * A scene object that is an interactive object.
 */
public interface SceneObject extends GameObject {
}
