package org.branovio.api.methods;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.branovio.api.methods.filter.Filter;
import org.branovio.api.wrappers.interactive.Entity;
import org.branovio.api.wrappers.interactive.GameObject;
import org.branovio.api.wrappers.interactive.Identifiable;
import org.branovio.api.wrappers.items.GroundItem;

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

    /**
     * The game's class of the interactive objects that tiles hold. Stand-in: the hooks that name it are not rebuilt,
     * so it is Void's, which no object is.
     */
    public Class<?> getGOClass() {
        return Void.class;
    }

    /** The nearest of those with that name, or null when none has it. */
    public T closest(String name) {
        return all(entity -> entity instanceof Identifiable && name.equals(((Identifiable) entity).getName())).stream()
                .min(Comparator.comparingDouble(Entities::distance)).orElse(null);
    }

    private static double distance(Object entity) {
        if (entity instanceof GameObject gameObject) {
            return gameObject.distance();
        }
        if (entity instanceof Entity character) {
            return character.distance();
        }
        return ((GroundItem) entity).distance();
    }
}
