package org.apache.commons.collections.notifying.impl.rich;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.XCollectionUtils;
import org.apache.commons.collections.notifying.NotifyingCollection;
import org.apache.commons.collections.notifying.impl.ReplaySupport;
import org.apache.commons.lang.event.ReplayException;

/**
 * An event representing the removal of items from a NotifyingCollection. The
 * items removed from the collection are available via a Collection accessed
 * via the <code>getAllRemoved </code> method. Individually via the
 * <code>getRemovedItem </code> and <code>asAtomicEvents </code>
 * methods.
 */
public class RemoveEvent extends RichCollectionEvent
{

    /** The 'arguments' that the method was invoked with. */
    protected final Object args;

    /**
     * The atomic events.
     */
    protected List atomicEvents;

    /** The removed items, as actually removed from the collection. */
    protected final List removeItems;

    /**
     * Constructs a RemoveEvent with a given collection of actual 'removedItems'
     * and the matching 'args'. <p> The collection 'removedItems' is used
     * to undo a bulk remove method. The provided 'args' must also match the
     * original arguments.
     * 
     * @param args collection the remove method was invoked with
     * @param removedItems collection of actual items removed from a collection
     *            that match (isEqual) the items in the 'args' collection
     */
    protected RemoveEvent(NotifyingCollection source, long sequence,
            int attributes, Collection args, List removedItems)
    {
        super(source, sequence, attributes);
        // args keeps what the method was called with, while removeItems holds what actually left
        // the collection. Replay of bulk codes reads args, and undo reads removeItems. Both are
        // kept by reference.
        this.args = args;
        this.removeItems = removedItems;
    }

    /**
     * Constructs a RemoveEvent with a single 'removedItem' that was
     * successfully removed. <p> The event arguments are the single
     * 'removedItem' itself.
     * 
     * @param removedItem the single item removed from the collection
     */
    protected RemoveEvent(NotifyingCollection source, long sequence,
            int attributes, Object removedItem)
    {
        super(source, sequence, attributes);
        // For a single remove the item doubles as args, so args is not a Collection here. Replay
        // for this form reads getRemovedItem instead.
        this.args = removedItem;
        this.removeItems = Collections.singletonList(removedItem);
    }

    /**
     * Returns the remove event as a List of "atomic" remove events, one for
     * each removed item.
     */
    public List asAtomicEvents()
    {
        // The list is built once and cached, so the same list is returned on later calls.
        if (atomicEvents == null)
        {
            // A single removal is its own atomic event. An empty removal gets an empty list from
            // makeAtomicEvents.
            if (getAllRemoved().size() == 1)
            {
                atomicEvents = Collections.singletonList(this);
            }
            else
            {
                atomicEvents = Collections.unmodifiableList(makeAtomicEvents());
            }
        }
        return atomicEvents;
    }

    /**
     * Returns a Collection of all items removed from the Collection.
     * 
     * @return a Collection of all items removed from the Collection
     */
    public List getAllRemoved()
    {
        return removeItems;
    }

    /**
     * Returns one of the items removed from the Collection. If multiple items
     * were removed, only the first of the items is returned.
     * 
     * @return the single item removed from the collection
     */
    public Object getRemovedItem()
    {
        // Throws IndexOutOfBoundsException if nothing was removed.
        return removeItems.get(0);
    }

    /**
     * Constructs a new RemoveEvent for each object in a list of removed
     * objects.
     * 
     * @return a List of single item RemoveEvents generated from a multiple
     *         object RemoveEvent instance.
     */
    protected List makeAtomicEvents()
    {
        // The new events use the single-item constructor, so each one gets its item as args and
        // keeps this event's sequence and attributes.
        List list = new ArrayList(getAllRemoved().size());
        Iterator iter = getAllRemoved().iterator();
        while (iter.hasNext())
            list.add(new RemoveEvent((NotifyingCollection) getNotifyingSource(),
                    sequence, attributes, iter.next()));
        return list;
    }

    /**
     * Replays the NotifyingCollectionEvent on a {@link java.util.Collection}.
     * <p>
     * The NotifyingCollectionEvent contains the <code>args</code> and
     * attributes passed to the modifying method.
     * </p>
     * The event originator should expect only two exceptions to be thrown by
     * this method:
     * <ul>
     * <li>(Unchecked) IllegalArgument exceptions if the argument fails a
     * type check;</li>
     * <li>ReplayException if replaying the event fails for any other reason.
     * The cause of this exception will reflect the details.</li>
     * </ul>
     * 
     * <p>
     * <b>Note:</b> This method will substitute the <code>target</code>
     * parameter for the events <code>notifyingSource</code> instance.
     * </p>
     */
    public void replay(Object target) {
        if (!(target instanceof Collection))
            throw new IllegalArgumentException("'target' must be of type 'Collection'");

        // The low 12 bits choose the operation. The removeAll and retainAll cases cast args to
        // Collection, so they need the bulk constructor.
        switch(attributes & 0xfff) {
        case 258:
            ReplaySupport.replayRemove(this, (Collection)target, getRemovedItem());
            break;
        case 530:
            ReplaySupport.replayRemoveAll(this, (Collection)target,
                (Collection)args);
            break;
        case 594:
            ReplaySupport.replayRetainAll(this, (Collection) target,
                    (Collection) args);
            break;
        case 18:
                // Clear takes no arguments, so only the target is passed.
                ReplaySupport.replayClear(this, (Collection) target);
            break;
        default:
            throw new ReplayException(this, target, new IllegalStateException(
                    "Event attributes do not match any known method."));
        }
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return new StringBuffer().append(XCollectionUtils.collectionToString(getAllRemoved())).append(
                " removed from collection").toString();
    }

    /**
     * Undoes the NotifyingCollectionEvent on a {@link java.util.Collection}.
     * <p>
     * The NotifyingCollectionEvent contains the <code>args</code> and
     * attributes passed to the modifying method.
     * </p>
     * The event originator should expect only two exceptions to be thrown by
     * this method:
     * <ul>
     * <li>(Unchecked) IllegalArgument exceptions if the argument fails a
     * type check;</li>
     * <li>ReplayException if replaying the event fails for any other reason.
     * The cause of this exception will reflect the details.</li>
     * </ul>
     * 
     * <p>
     * <b>Note:</b> This method will substitute the <code>target</code>
     * parameter for the events <code>NotifyingSource</code> instance.
     * </p>
     */
    public void undo(Object target)
    {
        if (!(target instanceof Collection))
            throw new IllegalArgumentException("'target' must be of type 'Collection'");
        // The same bits are read here through getAttributes. Undo puts back removeItems, the items
        // actually taken out, rather than args.
        switch(getAttributes() & 0xfff) {
            case 258:
                    ReplaySupport.undoRemove(this, (Collection)target, getRemovedItem());
                break;
            case 530:
                    ReplaySupport.undoRemoveAll(this, (Collection)target, getAllRemoved());
                break;
            case 594:
                    ReplaySupport.undoRetainAll(this, (Collection)target, getAllRemoved());
                break;
            case 18:
                    // Clear is undone from the recorded removed items.
                    ReplaySupport.undoClear(this, (Collection)target, getAllRemoved());
                break;
            default:
                        throw new ReplayException(this, target,
                new IllegalStateException("Event attributes do not match any known method."));
        }
    }
}
