package org.branovio.api.methods.filter;

/**
 * Picks the items that a script is after.
 */
public interface Filter<T> {
    boolean match(T item);
}
