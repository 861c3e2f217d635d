package org.apache.commons.collections.notifying.impl.rich;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.KeyValueRecord;
import org.apache.commons.collections.XCollectionUtils;
import org.apache.commons.collections.notifying.NotifyingDecorator;
import org.apache.commons.collections.notifying.NotifyingMap;

/**
 * An event that represents the association of a value with a key in a
 * {@link org.apache.commons.collections.notifying.NotifyingMap}.
 */
public class MapPutEvent extends AssociateEvent
{

    /**
     * This list is built on the first call to asAtomicEvents and cached after that.
     */
    protected List atomicEvents = null;

    /**
     * Constructor which provides needed values to super.
     * 
     * @param entry the key/value record of the put
     */
    protected MapPutEvent(NotifyingDecorator source, long sequence, int attributes,
            KeyValueRecord entry)
    {
        super(source, sequence, attributes, entry);
    }

    /**
     * Returns the event as a List of single entry MapPutEvents.
     * 
     * @see #getKeyValueRecords()
     */
    public List asAtomicEvents()
    {
        if (atomicEvents == null)
        {
            // records is always a singleton from AssociateEvent, so this branch always applies and
            // the event is returned as its own atomic list.
            if (getEntries().size() == 1)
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
     * Returns the key/value records of the event.
     * 
     * @see #getKeyValueRecords()
     */
    public List getEntries()
    {

        // This is the same singleton list as getKeyValueRecords, and it cannot be modified.
        return records;
    }

    /**
     * Constructs a new MapPutEvent for each key:value entry in the map.
     * 
     * @return a List of single entry MapPutEvents
     */
    protected List makeAtomicEvents()
    {

        List list = new ArrayList(records.size());
        Iterator iter = getEntries().iterator();
        while (iter.hasNext())
            list.add(new MapPutEvent((NotifyingMap) getNotifyingSource(), sequence,
                    attributes, (KeyValueRecord) iter.next()));
        return list;
    }

    /**
     * Replaying on a {@link java.util.Map} is not supported.
     * 
     * @throws IllegalArgumentException if the target is not a Map
     * @throws UnsupportedOperationException always otherwise
     */
    public void replay(Object target) {
        // The type check runs first, so a non-Map target gets IllegalArgumentException and a Map
        // target gets UnsupportedOperationException.
        if (!(target instanceof Map))
            throw new IllegalArgumentException("'target' must be of type 'Map'");
        throw new UnsupportedOperationException();
    }

    /*
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return new StringBuffer().append(XCollectionUtils.collectionToString(getEntries())).append(
                " added to collection").toString();
    }


    /**
     * Undoing on a {@link java.util.Map} is not supported.
     * 
     * @throws IllegalArgumentException if the target is not a Map
     * @throws UnsupportedOperationException always otherwise
     */
    public void undo(Object target) {
        if (!(target instanceof Map))
            throw new IllegalArgumentException("'target' must be of type 'Collection'");
        throw new UnsupportedOperationException();
    }
}
