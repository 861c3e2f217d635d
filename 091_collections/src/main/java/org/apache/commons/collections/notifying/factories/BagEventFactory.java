package org.apache.commons.collections.notifying.factories;

import org.apache.commons.collections.notifying.ModifyingEvent;

/**
 * Creates the events of a notifying bag, including its changes by a number of copies.
 */
public interface BagEventFactory extends CollectionEventFactory
{
	ModifyingEvent createAddEvent(Object addItem, int nCopies);

	ModifyingEvent createRemoveEvent(Object removeItem, int nCopies);
}
