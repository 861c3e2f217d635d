/*
 * Records a collection's size before and after one modification. The size before is read when the
 * event is constructed, and the size after is read when finalizeState runs, which may happen only
 * once. All three finalizeState overloads end in the same size read.
 */
package org.apache.commons.collections.notifying.impl.simple;

import org.apache.commons.collections.notifying.ModifyingEvent;
import org.apache.commons.collections.notifying.NotifyingCollection;

public final class SimpleCollectionEvent extends ModifyingEvent {

    // The cached values returned by #getPostEventSize and
    // #getPreEventSize.
    private int postEventCollectionSize = -1;
    /**
     * Fixed at construction, so the event must be created before the source collection changes.
     */
    private final int preEventCollectionSize;

    // Used to cache the result of #toString.
    private String string = null;

    SimpleCollectionEvent(NotifyingCollection source, int attributes) {
        super(source, attributes);
        this.preEventCollectionSize = source.size();
    }

    /**
     * The value -1 means not yet finalized, so a second call throws IllegalStateException.
     */
    protected final void finalizeState() {
        if (postEventCollectionSize != -1)
            throw new IllegalStateException("#finalizeState has already been called.");
        postEventCollectionSize = getNotifyingSource().size();
    }

    /**
     * The result argument is ignored; only the size after the change is kept.
     */
    protected final void finalizeState(boolean result) {
        finalizeState();
    }

    protected final void finalizeState(Object result) {
        finalizeState();
    }
    /**
     * Returns -1 until finalizeState has run.
     */
    public final int getPostEventSize() {
        return postEventCollectionSize;
    }

    public final int getPreEventSize() {
        return preEventCollectionSize;
    }

    /**
     * The text is built on the first call and the same string is returned afterward.
     */
    public final String toString() {
        if (string == null)
            string = new StringBuffer("SimpleCollectionEvent: old size=")
                         .append(getPreEventSize())
                         .append(", new size=")
                         .append(getPostEventSize())
                         .toString();
        return string;
    }
} // class
