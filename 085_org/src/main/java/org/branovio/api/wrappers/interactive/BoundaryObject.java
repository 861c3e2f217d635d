package org.branovio.api.wrappers.interactive;

/**
 * A scene object that is a boundary such as a fence.
 */
public interface BoundaryObject extends GameObject {
}
