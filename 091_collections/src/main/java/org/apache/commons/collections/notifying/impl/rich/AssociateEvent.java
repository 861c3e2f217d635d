package org.apache.commons.collections.notifying.impl.rich;

import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.KeyValueRecord;
import org.apache.commons.collections.notifying.NotifyingDecorator;

/**
 * Base class for events representing the association of one or more keyed objects
 * with a {@link org.apache.commons.collections.notifying.NotifyingCollection}.
 */
public abstract class AssociateEvent
    extends RichCollectionEvent
{

    /** The single entry in the collection */
    protected final KeyValueRecord entry;

    /** The entry as a singleton List */
    protected final List records;

    /**
     * Constructor takes source, sequence and attributes to pass
     * through to the event that it extends.
     * 
     * @param entry the key/value record of the association
     */
    protected AssociateEvent(NotifyingDecorator nd, long sequence, int attributes,
            KeyValueRecord entry)
    {
        super(nd, sequence, attributes);
        this.entry = entry;
        // The event always holds exactly one record, and getKeyValueRecords returns this fixed
        // singleton, which cannot be modified.
        this.records = Collections.singletonList(entry);
    }

    /**
     * The key, the value and the previous value are all read from the single record given at
     * construction.
     */
    public Object getKey()
    {
        return entry.getKey();
    }

    public List getKeyValueRecords()
    {
        return records;
    }

    public Object getPreviousValue()
    {

        return entry.getPreviousValue();
    }

    public Object getValue()
    {
        return entry.getValue();
    }

    public boolean hasPreviousValue()
    {
        return entry.hasPreviousValue();
    }
}
