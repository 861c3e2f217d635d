package org.apache.commons.collections.notifying.impl.simple;

import java.util.ArrayList;

import org.apache.commons.collections.notifying.NotifyingCollectionsUtils;
import org.apache.commons.collections.notifying.NotifyingDecorator;

/** The org.apache.commons.collections.notifying.impl.simple implementation of
  * TestSupport.
  */
public class TestSupport {

    /**
     * Wraps a new empty ArrayList using a new collection event factory.
     */
    public static NotifyingDecorator makeNotifyingCollection() {
        return NotifyingCollectionsUtils.notifyingCollection(
                    new ArrayList(), 
                    SimpleEventFactories.collectionEventFactory(),
                    3);
    }

    /**
     * Same as above, but as a list with a new list event factory.
     */
    public static NotifyingDecorator makeNotifyingList() {
        return NotifyingCollectionsUtils.notifyingList(
                    new ArrayList(),
                    SimpleEventFactories.listEventFactory(),
                    3);
    }
}
