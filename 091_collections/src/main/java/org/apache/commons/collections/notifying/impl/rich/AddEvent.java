package org.apache.commons.collections.notifying.impl.rich;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.XCollectionUtils;
import org.apache.commons.collections.notifying.NotifyingCollection;
import org.apache.commons.collections.notifying.NotifyingDecorator;
import org.apache.commons.collections.notifying.impl.ReplaySupport;
import org.apache.commons.lang.event.ReplayException;

/**
 * A collection event for when items are added to a NotifyingCollection. The
 * added items may be accessed: <ul> <li>in sets via
 * <code>getAllAdded </code> method; <li>individually via the
 * <code>asAtomicEvents </code> method. </ul>
 */
public class AddEvent extends RichCollectionEvent
{
    
    /**
     * The 'arguments' the operation was invoked with, or if the argument was a
     * collection, the collection of items added.
     */
    protected final List addedItems;
    

    /**
     * The atomic events as a List.
     */
    protected List atomicAddEvents = null;
    
    /**
     * Constructs an AddEvent with a Collection of 'addedItems'.
     * 
     * @param addedItems Collection of items added to the NotifyingCollection
     */
    protected AddEvent(NotifyingDecorator source, long sequence, int attributes,
            final List addedItems)
    {
        super(source, sequence, attributes);
        // The list is kept by reference, not copied. Changing it after construction changes what
        // getAllAdded, replay and undo see.
        this.addedItems = addedItems;
    }
    
    
    /**
     * Constructs an AddEvent with a single 'addItem'.
     * 
     * @param addItem the item added to the NotifyingCollection
     */
    protected AddEvent(NotifyingDecorator source, long sequence, int attributes,
            Object addItem)
    {
        super(source, sequence, attributes);
        // The single item is wrapped so getAllAdded and getAddedItem work the same for single and
        // bulk adds. The wrapper cannot be modified.
        this.addedItems = Collections.singletonList(addItem);
    }

    /*
     * JavaDoc copied from interface.
     */
    public List asAtomicEvents()
    {
        // The list is built on the first call and cached, so later calls return the same list.
        if (atomicAddEvents == null)
        {
            // A single-item event is already atomic, so it stands for itself. An empty add gets an
            // empty list from makeAtomicEvents.
            if (getAllAdded().size() == 1)
            {
                atomicAddEvents = Collections.singletonList(this);
            }
            else
            {
                // The list is wrapped so callers cannot change the cached list that later calls
                // share.
                atomicAddEvents = Collections.unmodifiableList(makeAtomicEvents());
            }
        }
        return atomicAddEvents;
    }

    /**
     * Returns the single item added to the collection.
     * 
     * @return the single item added to the collection.
     */
    public Object getAddedItem()
    {
        // Throws IndexOutOfBoundsException when the list is empty. For a bulk add only the first
        // item is returned.
        return addedItems.get(0);
    }

    /**
     * Returns a Collection of the items added to the collection.
     */
    public List getAllAdded()
    {
        return addedItems;
    }

    /**
     * Constructs a new single item AddEvent for each of the added items.
     * 
     * @return a List of single item AddEvents
     */
    protected List makeAtomicEvents()
    {
        // Each atomic event keeps this event's sequence and attributes, so its code still matches
        // a case in replay and undo.
        List list = new ArrayList(addedItems.size());
        Iterator iter = addedItems.iterator();
        while (iter.hasNext())
            list.add(new AddEvent((NotifyingCollection) getNotifyingSource(),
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
     * <b>Note:</b> This method will substitute the <code>target </code>
     * parameter for the events <code>NotifyingSource </code> instance.
     * </p>
     */
    public void replay(Object target) {
        // The type is checked before dispatch, so the Collection casts below cannot fail.
        if (!(target instanceof Collection))
            throw new IllegalArgumentException("'target' must be of type 'Collection'");
        
        // Only the low 12 bits of attributes choose the operation, and higher bits are ignored. An
        // unlisted code raises ReplayException instead of being skipped.
        switch(attributes & 0xfff) {
        case 257:
            ReplaySupport.replayAdd(this, (Collection) target, getAddedItem());
            break;
        // Codes 273 and 529 both replay as an addAll of the whole item list.
        case 273:
            ReplaySupport.replayAddAll(this, (Collection) target,
                    getAllAdded());           
            break;
        case 529:
            ReplaySupport.replayAddAll(this, (Collection) target,
                    getAllAdded());           
            break;
        default:
            throw new ReplayException(this, target,
                    new IllegalStateException("Event attributes do not match any known method."));
        }
    }

    /*
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return new StringBuffer().append(XCollectionUtils.collectionToString(getAllAdded())).append(
                " added to collection").toString();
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
        // This dispatch mirrors replay: one code undoes a single add, and the other two undo the
        // whole added list.
        switch(attributes & 0xfff) {
        case 257:
            ReplaySupport.undoAdd(this, (Collection) target, getAddedItem());
            break;
        case 273:
            ReplaySupport.undoAddAll(this, (Collection) target,
                    getAllAdded());           
            break;
        case 529:
            ReplaySupport.undoAddAll(this, (Collection) target,
                    getAllAdded());           
            break;
        default:
            throw new ReplayException(this, target,
                    new IllegalStateException("Event attributes do not match any known method."));
        }
    }
}
