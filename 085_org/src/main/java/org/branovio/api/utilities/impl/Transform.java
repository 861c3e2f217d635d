package org.branovio.api.utilities.impl;

/**
 * Turns one item into another; a null result drops the item.
 */
public interface Transform<F, T> {
    T transform(F item);
}
