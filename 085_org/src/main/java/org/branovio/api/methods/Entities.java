package org.branovio.api.methods;

import java.util.ArrayList;
import java.util.List;

import org.branovio.api.methods.filter.Filter;

/**
 * The entities of one kind that the game's scene holds.
 */
public class Entities<T> {
    private final List<T> entities;

    public Entities(List<T> entities) {
        this.entities = entities;
    }

    public List<T> all() {
        return new ArrayList<>(entities);
    }

    public List<T> all(Filter<T> filter) {
        List<T> matching = new ArrayList<>();
        for (T entity : entities) {
            if (filter.match(entity)) {
                matching.add(entity);
            }
        }
        return matching;
    }
}
