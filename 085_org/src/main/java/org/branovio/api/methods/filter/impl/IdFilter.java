/*
 * Matches any non-null item whose id is one of the ids given to the constructor. With no ids,
 * nothing matches.
 */
package org.branovio.api.methods.filter.impl;

import java.util.Arrays;
import java.util.List;

import org.branovio.api.methods.filter.Filter;
import org.branovio.api.wrappers.interactive.Identifiable;

/**
 * Picks what has one of the given ids.
 */
public class IdFilter<T extends Identifiable> implements Filter<T> {
    private final List<Integer> ids;

    public IdFilter(Integer... ids) {
        this.ids = Arrays.asList(ids);
    }

    @Override
    public boolean match(T item) {
        // List.contains compares by equals, so boxed ids match by value.
        return item != null && ids.contains(item.getID());
    }
}
