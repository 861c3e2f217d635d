package org.apache.commons.collections.notifying.factories;

import java.util.Collection;
import java.util.ListIterator;

import org.apache.commons.collections.notifying.ModifyingEvent;

/**
 * Creates the events of a notifying list, including its indexed and list-iterator changes.
 */
public interface ListEventFactory extends CollectionEventFactory
{
	ModifyingEvent createAddEvent(int index, Object itemAdded);

	ModifyingEvent createAddAllEvent(int index, Collection itemsAdded);

	ModifyingEvent createRemoveEvent(int index);

	ModifyingEvent createSetEvent(int index, Object newItem, Object previousItem);

	ModifyingEvent createListIteratorAddEvent(ListIterator iterator, int index, Object item);

	ModifyingEvent createListIteratorRemoveEvent(ListIterator iterator, int index, Object itemRemoved);

	ModifyingEvent createListIteratorSetEvent(ListIterator iterator, int index, Object newItem, Object previousItem);

	/** A new factory, to be given init, for a sublist that starts at indexOffset. */
	ListEventFactory subListEventFactory(int indexOffset);
}
