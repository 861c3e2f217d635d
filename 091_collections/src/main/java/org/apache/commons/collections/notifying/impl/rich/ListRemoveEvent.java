package org.apache.commons.collections.notifying.impl.rich;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.notifying.NotifyingList;
import org.apache.commons.collections.notifying.impl.ReplaySupport;
import org.apache.commons.lang.event.ReplayException;

/**
 * An event representing the removal of an item from an indexed list.
 */
public class ListRemoveEvent extends RemoveEvent 
{

    /**
     * The indicies where the removed objects were (or would have been), when
     * present.
     */
    protected final int[] indices;

    /**
     * Constructor delegates to super with required values and saves the indices
     * of removal.
     * 
     * @param args
     * @param removed
     * @param indices
     */
    public ListRemoveEvent(NotifyingList source, long sequence, int attributes,
            Collection args, List removed, int[] indices) {
        super(source, sequence, attributes, args, removed);
        // indices[i] belongs to the i-th removed item, so the array must have at least as many
        // entries as the removed list. It is kept by reference.
        this.indices = indices;
    }
    
    public ListRemoveEvent(NotifyingList source, long sequence, int attributes,
            Object removed, int index) {
        super(source, sequence, attributes, removed);
        // The single-item form stores its index as a one-element array, so getIndex and
        // makeAtomicEvents read it the same way.
        this.indices = new int[] { index };
    }

    /**
     * Returns the single index of the removed item.
     * 
     * @return the single index of the removed item.
     */
    public int getIndex()
    {
        return indices[0];
    }

    /**
     * Returns a copy of the array containing the indices where the item(s)
     * were (or would have been) removed.
     * 
     * @see #getAllRemoved()
     * @see #getRemovedItem()
     */
    public int[] getIndices()
    {
        return indices.clone();
    }

    /**
     * Constructs a new ListRemoveEvent for the single object to be removed for
     * each Object in a list of objects to be removed.
     * 
     * @return a List of single item ListRemoveEvents
     */
    protected List makeAtomicEvents()
    {

        // The removed items and the indices are walked together. Items [a, b] with indices {4, 7}
        // give the events (a, 4) and (b, 7). Fewer indices than items throws
        // ArrayIndexOutOfBoundsException.
        List list = new ArrayList(getAllRemoved().size());
        int x = 0;
        Iterator iter = getAllRemoved().iterator();
        while (iter.hasNext())
            list
                    .add(new ListRemoveEvent((NotifyingList) getNotifyingSource(),
                            sequence, attributes, iter.next(), indices[x++]));
        return list;
    }

    /**
     * Replays the NotifyingCollectionEvent on a {@link java.util.List}.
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
        if (!(target instanceof List))
            throw new IllegalArgumentException("'target' must be of type 'List'");
        // Only the low 12 bits choose the operation. Single removes replay by index, and bulk
        // codes replay using the original args. An unknown code raises ReplayException.
        switch(attributes & 0xfff) {
        case 258:
        case 386:
            ReplaySupport.replayRemove(this, (List) target, getIndex());
            break;
        case 530:
            // This case requires that the event was built with a Collection as args, or the cast
            // throws ClassCastException.
            ReplaySupport.replayRemoveAll(this, (Collection) target,
                    (Collection) args);
            break;
        case 594:
            ReplaySupport.replayRetainAll(this, (Collection) target,
                    (Collection) args);
            break;
        case 18:
            ReplaySupport.replayClear(this, (Collection) target);
            break;
        default:
            throw new ReplayException(this, target, new IllegalStateException(
                    "Event attributes do not match any known method."));
        }
    }

    /**
     * Undoes the NotifyingCollectionEvent on a {@link java.util.List}.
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
        if (!(target instanceof List))
            throw new IllegalArgumentException("'target' must be of type 'List'");
        switch(attributes & 0xfff) {
        // Undo puts removed items back at their recorded positions, so the bulk cases pass the
        // full indices array.
        case 258:
        case 386:
            ReplaySupport.undoRemove(this, (List) target,
                    getRemovedItem(), getIndex());
            break;
        case 530:
            ReplaySupport.undoRemoveAll(this, (List) target,
                    getAllRemoved(), indices);
            break;
        case 594:
            ReplaySupport.undoRetainAll(this, (List) target,
                    getAllRemoved(), indices);
            break;
        // Clear is undone from the removed items alone, and no positions are passed.
        case 18:
            ReplaySupport.undoClear(this, (Collection) target,
                    getAllRemoved());
            break;
        default:
            throw new ReplayException(this, target, new IllegalStateException(
                    "Event attributes do not match any known method."));
        }
    }
}
