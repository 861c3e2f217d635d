/*
 * Factories of the rich events. Each create method runs before the change and reads the backing
 * collection to record the items, and for lists the indices, that the change will touch. Some
 * changes known to do nothing, such as adding an empty collection or removing an absent item, give
 * null instead of an event. A collection factory numbers its events with its own
 * SequenceGenerator. A list factory shares its generator with every sublist factory made from it,
 * so their events fall into one order.
 */
package org.apache.commons.collections.notifying.impl.rich;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.collections.XCollectionUtils;
import org.apache.commons.collections.notifying.ModifyingEvent;
import org.apache.commons.collections.notifying.NotifyingCollection;
import org.apache.commons.collections.notifying.NotifyingList;
import org.apache.commons.collections.notifying.factories.CollectionEventFactory;
import org.apache.commons.collections.notifying.factories.ListEventFactory;
import org.apache.commons.collections.primitives.ArrayIntList;
import org.apache.commons.collections.primitives.IntList;
import org.apache.commons.lang.event.util.SequenceGenerator;

/**
 * Factories of the rich events: each change becomes an AddEvent, RemoveEvent or one of their list
 * forms, holding the items it touches (and, for lists, their indices). Changes that will do
 * nothing give no event. Each factory serves one collection, so each call gives a new one.
 */
public final class RichEventFactories
{
    private RichEventFactories()
    {
    }

    /**
     * Each call gives a new factory, because init binds a factory to one collection.
     */
    public static CollectionEventFactory collectionEventFactory()
    {
        return new RichCollectionEventFactory();
    }

    public static ListEventFactory listEventFactory()
    {
        // A top-level list starts at offset 0 with a fresh generator.
        return new RichListEventFactory(0, new SequenceGenerator());
    }

    private static class RichCollectionEventFactory implements CollectionEventFactory
    {
        protected NotifyingCollection nc;
        protected Collection backingCollection;
        protected final SequenceGenerator sequencer = new SequenceGenerator();

        public void init(NotifyingCollection nc, Collection backingCollection)
        {
            // Both arguments must be non-null. A second call would rebind the factory.
            if (nc == null || backingCollection == null)
                throw new IllegalArgumentException("Null parameters are not permitted.");
            this.nc = nc;
            this.backingCollection = backingCollection;
        }

        protected final void checkInitialization()
        {
            // nc is set only by init, so every create call made before init throws.
            if (nc == null)
                throw new IllegalStateException("This event factory has not been initialized.");
        }

        public ModifyingEvent createAddEvent(Object o)
        {
            checkInitialization();
            // An add always gives an event, with no no-op check. 257 is one object argument 0x100
            // plus add 0x1.
            return new AddEvent(nc, sequencer.next(), 257, o);
        }

        public ModifyingEvent createAddAllEvent(Collection c)
        {
            checkInitialization();
            // An empty argument gives null. 529 is collection argument 0x200, bulk 0x10 and add
            // 0x1.
            return c.isEmpty() ? null : new AddEvent(nc, sequencer.next(), 529, XCollectionUtils.unmodifiableListCopy(c));
        }

        public ModifyingEvent createClearEvent()
        {
            checkInitialization();
            // Always gives an event, even when the collection is empty. The current contents are
            // kept so that undo can add them back. 18 is bulk 0x10 plus remove 0x2.
            return new RemoveEvent(nc, sequencer.next(), 18, null, XCollectionUtils.unmodifiableListCopy(backingCollection));
        }

        public ModifyingEvent createIteratorRemoveEvent(Iterator iter, Object itemRemoved)
        {
            checkInitialization();
            return new RemoveEvent(nc, sequencer.next(), 258, itemRemoved);
        }

        public ModifyingEvent createRemoveEvent(Object o)
        {
            checkInitialization();
            // contains is asked of the decorator, and an absent item gives null.
            return nc.contains(o) ? new RemoveEvent(nc, sequencer.next(), 258, o) : null;
        }

        public ModifyingEvent createRemoveAllEvent(Collection c)
        {
            checkInitialization();
            // For removeAll the removed items come from XCollectionUtils.retainAll of the backing
            // collection and c, and createRetainAllEvent pairs the other way round. An empty
            // result gives null.
            List removed = (List) XCollectionUtils.retainAll(backingCollection, c);
            return removed.isEmpty() ? null
                    : new RemoveEvent(nc, sequencer.next(), 530, XCollectionUtils.unmodifiableListCopy(c), removed);
        }

        public ModifyingEvent createRetainAllEvent(Collection c)
        {
            checkInitialization();
            List removed = (List) XCollectionUtils.removeAll(backingCollection, c);
            // 594 is collection argument 0x200, inverse 0x40, bulk 0x10 and remove 0x2.
            return removed.isEmpty() ? null
                    : new RemoveEvent(nc, sequencer.next(), 594, XCollectionUtils.unmodifiableListCopy(c), removed);
        }
    }

    /**
     * Indices are recorded in the coordinates of the outermost list: a sublist's factory adds its
     * offset.
     */
    private static class RichListEventFactory implements ListEventFactory
    {
        protected NotifyingList nl;
        protected List backingList;
        /**
         * Added to every recorded index so that indices refer to the outermost list.
         */
        protected final int indexOffset;
        /**
         * Shared with the sublist factories made by subListEventFactory.
         */
        protected final SequenceGenerator sequencer;

        RichListEventFactory(int indexOffset, SequenceGenerator sequencer)
        {
            this.indexOffset = indexOffset;
            this.sequencer = sequencer;
        }

        public void init(NotifyingCollection nc, Collection backingList)
        {
            // Both arguments must be lists, because the list events need indices and get.
            if (!(nc instanceof NotifyingList && backingList instanceof List))
                throw new IllegalArgumentException("ListEventFactory#init: nc must be an instance of NotifyingList, and "
                        + "backingList must be an instance of List.");
            this.nl = (NotifyingList) nc;
            this.backingList = (List) backingList;
        }

        private void checkInitialization()
        {
            if (nl == null)
                throw new IllegalStateException("This event factory has not yet been initialized using #init().");
        }

        /** count indices from first on. */
        private int[] range(int first, int count)
        {
            // Example: range(3, 2) gives {3, 4} at offset 0 and {5, 6} at offset 2.
            int[] indices = new int[count];
            for (int x = 0; x < count; x++)
                indices[x] = first + x + indexOffset;
            return indices;
        }

        public ModifyingEvent createAddEvent(Object o)
        {
            // A plain add appends, so its index is the current size. A list of five records index
            // 5.
            return createAddEvent(257, backingList.size(), o);
        }

        public ModifyingEvent createAddEvent(int index, Object itemAdded)
        {
            // 385 is one object argument 0x100, indexed 0x80 and add 0x1.
            return createAddEvent(385, index, itemAdded);
        }

        public ModifyingEvent createListIteratorAddEvent(ListIterator iterator, int index, Object item)
        {
            // An iterator add gets the same attributes as an indexed add. The iterator argument is
            // not used.
            return createAddEvent(385, index, item);
        }

        private ModifyingEvent createAddEvent(int attributes, int index, Object item)
        {
            checkInitialization();
            return new ListAddEvent(nl, sequencer.next(), attributes, item, index + indexOffset);
        }

        public ModifyingEvent createAddAllEvent(Collection c)
        {
            // A plain addAll appends at the current size.
            return createAddAllEvent(529, backingList.size(), c);
        }

        public ModifyingEvent createAddAllEvent(int index, Collection itemsAdded)
        {
            // 657 is collection argument 0x200, indexed 0x80, bulk 0x10 and add 0x1.
            return createAddAllEvent(657, index, itemsAdded);
        }

        private ModifyingEvent createAddAllEvent(int attributes, int index, Collection c)
        {
            checkInitialization();
            // An empty collection gives null in both the plain and the indexed form.
            if (c.isEmpty())
                return null;
            return new ListAddEvent(nl, sequencer.next(), attributes, XCollectionUtils.unmodifiableListCopy(c),
                    range(index, c.size()));
        }

        public ModifyingEvent createClearEvent()
        {
            checkInitialization();
            // The indices 0 to size - 1, plus the offset, are taken before the clear empties the
            // list.
            return new ListRemoveEvent(nl, sequencer.next(), 18, null, XCollectionUtils.unmodifiableListCopy(backingList),
                    range(0, backingList.size()));
        }

        public ModifyingEvent createIteratorRemoveEvent(Iterator iter, Object itemRemoved)
        {
            // List events need an index, which a plain Iterator cannot supply.
            throw new UnsupportedOperationException("Use #createListIteratorRemoveEvent instead.");
        }

        public ModifyingEvent createListIteratorRemoveEvent(ListIterator iterator, int index, Object itemRemoved)
        {
            checkInitialization();
            // index is the iterator's lastIndex, in sublist coordinates until the offset is added.
            return new ListRemoveEvent(nl, sequencer.next(), 386, itemRemoved, index + indexOffset);
        }

        public ModifyingEvent createRemoveEvent(int index)
        {
            checkInitialization();
            // get reads the element before it goes. An out-of-range index throws here, so no event
            // is made.
            return new ListRemoveEvent(nl, sequencer.next(), 386, backingList.get(index), index + indexOffset);
        }

        public ModifyingEvent createRemoveEvent(Object o)
        {
            checkInitialization();
            // indexOf gives the first occurrence, the one that List.remove(Object) takes. -1 gives
            // null.
            int index = backingList.indexOf(o);
            return index == -1 ? null : new ListRemoveEvent(nl, sequencer.next(), 258, o, index + indexOffset);
        }

        public ModifyingEvent createRemoveAllEvent(Collection c)
        {
            // inC is true for removeAll, since items in c go, and false for retainAll, since items
            // outside c go.
            return createBulkRemoveEvent(530, c, true);
        }

        public ModifyingEvent createRetainAllEvent(Collection c)
        {
            return createBulkRemoveEvent(594, c, false);
        }

        /** The elements whose membership in c equals inC go, with their ascending indices. */
        private ModifyingEvent createBulkRemoveEvent(int attributes, Collection c, boolean inC)
        {
            checkInitialization();
            List removed = new ArrayList();
            IntList indices = new ArrayIntList();
            // Walking upward gives ascending indices, which undoRemoveAll needs. Example: [c, d,
            // e] with removeAll([d]) records [d] at index 1, or at index 3 under offset 2.
            for (int x = 0; x < backingList.size(); x++)
            {
                Object item = backingList.get(x);
                // Tested per element, so each duplicate in the list is recorded with its own
                // index.
                if (c.contains(item) == inC)
                {
                    removed.add(item);
                    indices.add(x + indexOffset);
                }
            }
            if (removed.isEmpty())
                return null;
            return new ListRemoveEvent(nl, sequencer.next(), attributes, XCollectionUtils.unmodifiableListCopy(c),
                    removed, indices.toArray());
        }

        public ModifyingEvent createSetEvent(int index, Object newItem, Object previousItem)
        {
            checkInitialization();
            // 388 is one object argument 0x100, indexed 0x80 and associate 0x4.
            return new ListElementSetEvent(nl, sequencer.next(), 388, index + indexOffset, newItem, previousItem);
        }

        public ModifyingEvent createListIteratorSetEvent(ListIterator iterator, int index, Object newItem,
                Object previousItem)
        {
            // An iterator set gives the same event as an indexed set.
            return createSetEvent(index, newItem, previousItem);
        }

        public ListEventFactory subListEventFactory(int indexOffset)
        {
            // Offsets add up through nested sublists. A factory at offset 2 asked for offset 1
            // gives offset 3.
            return new RichListEventFactory(this.indexOffset + indexOffset, sequencer);
        }
    }
}
