package org.apache.commons.collections.notifying.impl.rich;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.XCollectionUtils;
import org.apache.commons.collections.notifying.NotifyingList;
import org.apache.commons.collections.notifying.impl.ReplaySupport;
import org.apache.commons.lang.event.ReplayException;

/**
 * An Add event for a NotifyingList.
 */
public class ListAddEvent extends AddEvent
{

    /**
     * The indices of the list where the elements were added/inserted.
     */
    protected final int[] indices;

    /**
     * Constructor provides values to super and sets the target list indices.
     * 
     * @param addedItems
     * @param indices
     */
    protected ListAddEvent(NotifyingList source, long sequence, int attributes,
            List addedItems, final int[] indices)
    {
        super(source, sequence, attributes, addedItems);
        // The array is kept by reference. getIndices hands out copies, so outside code cannot
        // change it through the getter.
        this.indices = indices;
    }
    
    /**
     * Constructor provides values to super and sets the target list index.
     * 
     * @param addedItem
     * @param index
     */
    protected ListAddEvent(NotifyingList source, long sequence, int attributes,
            Object addedItem, int index)
    {
        super(source, sequence, attributes, addedItem);
        // A single add still uses a one-element array, so getIndex and indices[0] work with either
        // constructor.
        this.indices = new int[] { index };
    }

    /**
     * Returns the index where the single item was added.
     * 
     * @return the index where the single item was added.
     */
    public int getIndex()
    {
        // Returns only the first index, and throws if the array is empty.
        return indices[0];
    }

    /**
     * Returns an array containing the indices where the objects were added,
     * matching the elements returned by getAllAdded.
     * 
     * @see #getAllAdded()
     * @see #getAddedItem()
     */
    public int[] getIndices()
    {
        // Returns a new copy on each call, so changing the result does not affect the event.
        return indices.clone();
    }

    /*
     * JavaDoc copied from interface.
     */
    protected List makeAtomicEvents()
    {
        List list = new ArrayList(addedItems.size());
        // Each atomic event takes the index recorded in indices for the matching added item.
        int x = 0;
        Iterator iter = addedItems.iterator();
        while (iter.hasNext())
            list.add(new ListAddEvent((NotifyingList) getNotifyingSource(),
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
     * <b>Note:</b> This method will substitute the <code>target</code>
     * parameter for the events <code>NotifyingSource</code> instance.
     * </p>
     */
    public void replay(Object target) {
        // A List is required because both replay paths insert at an index.
        if (!(target instanceof List))
            throw new IllegalArgumentException("'target' must be of type 'List'");
        
        // Single-item codes insert at indices[0], and bulk codes insert the whole list starting at
        // indices[0]. The code 273, which AddEvent accepts, is rejected here.
        switch(attributes & 0xfff) {
        case 257:
        case 385:
            ReplaySupport.replayAdd(this, (List) target, indices[0], getAddedItem());
            break;
        case 529:
        case 657:
            ReplaySupport.replayAddAll(this, (List) target,
                    getAllAdded(), indices[0]);           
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
        // Only the first index is shown, even for a bulk add.
        return new StringBuffer().append(XCollectionUtils.collectionToString(getAllAdded())).append(
                " added to collection @ index ").append(getIndex()).toString();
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
        // Undo uses the same starting index as replay. The bulk case also passes the added list
        // along with it.
        case 257:
        case 385:
            ReplaySupport.undoAdd(this, (List) target, getIndex());
            break;
        case 529:
        case 657:
            ReplaySupport.undoAddAll(this, (List) target,
                    getAllAdded(), getIndex());
            break;
        default:
            throw new ReplayException(this, target,
                    new IllegalStateException("Event attributes do not match any known method."));
        }
    }
}
