package org.apache.commons.collections.notifying.impl.monolithic;

import java.util.ArrayList;

import org.apache.commons.collections.notifying.NotifyingCollectionsUtils;
import org.apache.commons.collections.notifying.NotifyingDecorator;

/**
 * Support methods for the AbstractTestReplayableCollectionEvents and
 * AbstractTestReplayableListEvents tests of the Monolithic framework.
 */
public class TestSupport {

    /** ****** Decorator/Factory Implementation ******* */
    /**
     * Returns a NotifyingCollection instance, using NotifyingCollection as the
     * decorator
     */
    public static NotifyingDecorator makeNotifyingCollection()
    {
        // Wraps a new empty ArrayList using the Monolithic collection event factory; the trailing
        // 3 is passed through as given.
        return NotifyingCollectionsUtils.notifyingCollection(new ArrayList(),
            MonolithicEventFactories.collectionEventFactory(), 3);
    }

    /**
     * Returns a NotifyingCollection instance, using NotifyingList as the
     * decorator
     */
    public static NotifyingDecorator makeNotifyingList()
    {
        // Built the same way as makeNotifyingCollection, but through notifyingList and the list
        // event factory.
        return NotifyingCollectionsUtils.notifyingList(new ArrayList(),
            MonolithicEventFactories.listEventFactory(), 3);
    }

}
