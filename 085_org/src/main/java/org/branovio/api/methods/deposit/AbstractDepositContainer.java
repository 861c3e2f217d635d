package org.branovio.api.methods.deposit;

import org.branovio.api.Client;
import org.branovio.api.methods.MethodContext;
import org.branovio.api.methods.container.AbstractItemContainer;
import org.branovio.api.methods.filter.Filter;
import org.branovio.api.methods.filter.impl.IdFilter;
import org.branovio.api.wrappers.interactive.Identifiable;

/**
 * A game interface that items are deposited into, slot by slot.
 */
public abstract class AbstractDepositContainer<T extends Identifiable> extends AbstractItemContainer<T> {
    /** The amount that deposits a whole stack: the one amount whose deposit action names no number. */
    public static final int ALL = -9412;

    protected final Client context;
    protected final MethodContext methods;

    protected AbstractDepositContainer(Client context, int capacity) {
        super(context, capacity);
        this.context = context;
        this.methods = context.getMethodContext();
    }

    public abstract boolean isOpen();

    public abstract boolean open();

    public abstract boolean openClosest();

    public abstract boolean depositAllItems();

    public abstract boolean depositAllEquipment();

    public abstract boolean depositAllExcept(Filter<T> filter);

    public abstract boolean deposit(Filter<T> filter, int amount);

    /** Whether the interface is closed; one that is open closes through its own close button. */
    public boolean close() {
        return !isOpen();
    }

    /** Deposits the whole stack of that item. */
    public boolean depositAll(T item) {
        return deposit(new IdFilter<>(item.getID()), ALL);
    }
}
