package org.apache.commons.collections.notifying.impl.rich;

import java.util.List;

import org.apache.commons.collections.KeyValueRecord;
import org.apache.commons.collections.notifying.NotifyingList;
import org.apache.commons.collections.notifying.impl.ReplaySupport;

/**
 * An event representing the (re)setting of an indexed element within a
 * List.
 */
public class ListElementSetEvent
    extends AssociateEvent
{
    /** The index of the set operation */
    protected final int index;

    protected ListElementSetEvent(NotifyingList list, long sequence,
            int attributes, int index, Object value,
            Object previousValue) {
        // The index is boxed as the record key, so getKey returns an Integer equal to getIndex.
        // The new and previous values go into the same record.
        super(list, sequence, attributes, 
                new KeyValueRecord(new Integer(index), value, previousValue));
        // The index is also kept as a primitive, so getIndex needs no unboxing.
        this.index = index;
    }

    /**
     * Returns the index at which the element value was set.
     */
    public int getIndex()
    {
        return index;
    }

    public void replay(Object target) {
        if (!(target instanceof List))
            throw new IllegalArgumentException("'target' must be of type 'List'");
        
        // Unlike the add and remove events, no attribute code is checked here. Every set event
        // replays as setting getValue at getIndex.
        ReplaySupport.replaySet(this, (List) target, getIndex(), getValue());
    }
    
    
    /**
     * Returns a String representation of this instance.
     */
    public String toString()
    {
        return new StringBuffer("List element at index ").append(
                this.index).append(" set to {").append(getValue()).append('}').toString();
    }

    /**
     * Undoes the ListElementSetEvent on a {@link java.util.List}.
     * <p>
     * The ListElementSetEvent contains the <code>args</code> and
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
        // Undo writes the previous value back at the same index.
        ReplaySupport.undoSet(this, (List) target, getIndex(), getPreviousValue());
    }
}
