/*
 * Matches any non-null item whose name exactly equals one of the given names, case included. With
 * no names, nothing matches.
 */
package org.branovio.api.methods.filter.impl;

import java.util.Arrays;
import java.util.List;

import org.branovio.api.methods.filter.Filter;
import org.branovio.api.wrappers.interactive.Identifiable;

/**
 * Picks what has one of the given names.
 */
public class NameFilter<T extends Identifiable> implements Filter<T> {
    private final List<String> names;

    public NameFilter(String... names) {
        this.names = Arrays.asList(names);
    }

    @Override
    public boolean match(T item) {
        // Nameless items never match, even when a null is among the given names.
        return item != null && item.getName() != null && names.contains(item.getName());
    }
}
