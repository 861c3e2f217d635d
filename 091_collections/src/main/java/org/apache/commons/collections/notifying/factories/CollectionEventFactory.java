package org.apache.commons.collections.notifying.factories;

import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.collections.notifying.ModifyingEvent;
import org.apache.commons.collections.notifying.NotifyingCollection;

/**
 * Creates the events of a notifying collection. Each create method runs before the change, and
 * may return null when the change will do nothing. init ties the factory to its collection.
 */
public interface CollectionEventFactory
{
	void init(NotifyingCollection nc, Collection backingCollection);

	ModifyingEvent createAddEvent(Object o);

	ModifyingEvent createAddAllEvent(Collection c);

	ModifyingEvent createClearEvent();

	ModifyingEvent createIteratorRemoveEvent(Iterator iter, Object itemRemoved);

	ModifyingEvent createRemoveEvent(Object o);

	ModifyingEvent createRemoveAllEvent(Collection c);

	ModifyingEvent createRetainAllEvent(Collection c);
}
