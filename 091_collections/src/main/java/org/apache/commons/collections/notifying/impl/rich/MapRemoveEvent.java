package org.apache.commons.collections.notifying.impl.rich;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.notifying.NotifyingList;

/**
 * An event representing the removal of items from a Map.
 */
public class MapRemoveEvent extends RemoveEvent
{

    /**
     * Constructor provides needed values to super
     * 
     * @param args
     * @param removeItems
     */
    public MapRemoveEvent(NotifyingList source, long sequence,
            int attributes, Collection args, List removeItems)
    {
        // Bulk form: the args and the removed list are handed to RemoveEvent unchanged.
        super(source, sequence, attributes, args, removeItems);
    }

    /**
     * Constructor provides needed values to super
     * 
     * @param arg the removed entry
     */
    public MapRemoveEvent(NotifyingList source, long sequence,
            int attributes, Map.Entry arg)
    {

        // The entry itself becomes both the args and the single removed item.
        super(source, sequence, attributes, arg);
    }

    /**
     * Replaying on a {@link java.util.Map} is not supported.
     * 
     * @throws IllegalArgumentException if the target is not a Map
     * @throws UnsupportedOperationException always otherwise
     */
    public void replay(Object target) {
        // The type is checked before the unsupported throw, so a wrong target type is reported as
        // IllegalArgumentException.
        if (!(target instanceof Map))
            throw new IllegalArgumentException("'target' must be of type 'Map'");
        throw new UnsupportedOperationException();
    }

    /**
     * Undoing on a {@link java.util.Map} is not supported.
     * 
     * @throws IllegalArgumentException if the target is not a Map
     * @throws UnsupportedOperationException always otherwise
     */
    public void undo(Object target) {
        if (!(target instanceof Map))
            throw new IllegalArgumentException("'target' must be of type 'Map'");
        throw new UnsupportedOperationException();
    }
}
