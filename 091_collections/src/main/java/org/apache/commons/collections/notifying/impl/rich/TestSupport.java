/*
 * Factory used by the rich-implementation tests. Each call wraps a new empty ArrayList with the
 * rich collection or list event factory through NotifyingCollectionsUtils. No state is shared
 * between the returned decorators, so tests cannot see each other's elements.
 */
package org.apache.commons.collections.notifying.impl.rich;

import java.util.ArrayList;

import org.apache.commons.collections.notifying.NotifyingCollectionsUtils;
import org.apache.commons.collections.notifying.NotifyingDecorator;

/**
 * The rich implementation of TestSupport: decorators over new empty ArrayLists.
 */
public class TestSupport {

    public static NotifyingDecorator makeNotifyingCollection()
    {
        return NotifyingCollectionsUtils.notifyingCollection(new ArrayList(),
            RichEventFactories.collectionEventFactory(), 3);
    }

    public static NotifyingDecorator makeNotifyingList()
    {
        return NotifyingCollectionsUtils.notifyingList(new ArrayList(),
            RichEventFactories.listEventFactory(), 3);
    }
}
