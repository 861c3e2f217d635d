package org.branovio.api.methods.container;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.branovio.api.Client;
import org.branovio.api.methods.MethodContext;
import org.branovio.api.methods.filter.Filter;
import org.branovio.api.methods.filter.impl.IdFilter;
import org.branovio.api.methods.filter.impl.NameFilter;
import org.branovio.api.wrappers.interactive.Identifiable;

/**
 * A game interface that holds items in numbered slots (the inventory, the deposit box): what each slot holds, and the
 * look-ups over them.
 */
public abstract class AbstractItemContainer<T extends Identifiable> {
    protected final Client ctx;
    protected final MethodContext methodContext;
    private final List<T> slots;

    protected AbstractItemContainer(Client ctx, int capacity) {
        this.ctx = ctx;
        this.methodContext = ctx.getMethodContext();
        this.slots = new ArrayList<>(Collections.nCopies(capacity, (T) null));
    }

    public abstract int widgetParentId();

    public abstract int widgetChildId();

    public abstract int capacity();

    /** What each slot holds, in slot order; null where a slot is empty. */
    public List<T> all() {
        return new ArrayList<>(slots);
    }

    protected void set(int slot, T item) {
        slots.set(slot, item);
    }

    /** The items that match the filter, in slot order. */
    public List<T> all(Filter<T> filter) {
        List<T> matching = new ArrayList<>();
        for (T item : all()) {
            if (item != null && filter.match(item)) {
                matching.add(item);
            }
        }
        return matching;
    }

    /** The first item that matches the filter, or null. */
    public T get(Filter<T> filter) {
        List<T> matching = all(filter);
        return matching.isEmpty() ? null : matching.get(0);
    }

    public T get(String name) {
        return get(new NameFilter<>(name));
    }

    public T get(int id) {
        return get(new IdFilter<>(id));
    }

    /** What the slot holds, or null when it is empty or out of range. */
    public T getItemInSlot(int slot) {
        List<T> items = all();
        return slot < 0 || slot >= items.size() ? null : items.get(slot);
    }

    /** The first slot that holds the item with that id, or -1. */
    public int slot(int id) {
        return slot(new IdFilter<>(id));
    }

    /** The first slot that holds the item with that name, or -1. */
    public int slot(String name) {
        return slot(new NameFilter<>(name));
    }

    private int slot(Filter<T> filter) {
        List<T> items = all();
        for (int slot = 0; slot < items.size(); slot++) {
            if (items.get(slot) != null && filter.match(items.get(slot))) {
                return slot;
            }
        }
        return -1;
    }

    public boolean isSlotFull(int slot) {
        return getItemInSlot(slot) != null;
    }

    public boolean isEmpty() {
        return all(item -> true).isEmpty();
    }

    public boolean contains(Filter<T> filter) {
        return get(filter) != null;
    }

    /** Whether every item held matches the filter. */
    public boolean onlyContains(Filter<T> filter) {
        return all(filter).size() == all(item -> true).size();
    }
}
