/*
 * Provides event factories that notifying collections, sets and lists call just before a change,
 * to build MonolithicCollectionEvent objects that describe it. Each factory must first be bound by
 * init to the notifying view and its backing collection; until then, checkInitialization throws.
 * Each factory numbers its events with its own SequenceGenerator, except that a sub-list factory
 * shares its parent's generator and adds an index offset to every index it records. Several create
 * methods return null when the operation would change nothing, such as removing an element that is
 * absent.
 */
package org.apache.commons.collections.notifying.impl.monolithic;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.apache.commons.collections.XCollectionUtils;
import org.apache.commons.collections.notifying.ModifyingEvent;
import org.apache.commons.collections.notifying.NotifyingCollection;
import org.apache.commons.collections.notifying.NotifyingList;
import org.apache.commons.collections.notifying.NotifyingSet;
import org.apache.commons.collections.notifying.factories.BagEventFactory;
import org.apache.commons.collections.notifying.factories.CollectionEventFactory;
import org.apache.commons.collections.notifying.factories.ListEventFactory;
import org.apache.commons.collections.notifying.factories.SetEventFactory;
import org.apache.commons.collections.primitives.ArrayIntList;
import org.apache.commons.collections.primitives.IntList;
import org.apache.commons.lang.event.util.SequenceGenerator;

/**
 * Static access to the monolithic event factories. Every factory is new on each call, so no
 * factory is shared between callers.
 */
public final class MonolithicEventFactories {

    /**
     * Each call returns a new, uninitialized factory; init must be called on it before any create
     * method.
     */
    public static CollectionEventFactory collectionEventFactory() {
        return new MonolithicCollectionEventFactory();
    }

    public static ListEventFactory listEventFactory() {
        return new MonolithicListEventFactory();
    }

    public static SetEventFactory setEventFactory() {
        return new MonolithicSetEventFactory();
    }

    private MonolithicEventFactories() {}

    private static BagEventFactory bef = null;

    private static class MonolithicSetEventFactory extends MonolithicCollectionEventFactory implements SetEventFactory {
        protected MonolithicSetEventFactory() {
            super();
        }

        /**
         * Narrows init so that both arguments must be set types; otherwise it throws
         * IllegalArgumentException and leaves the fields unset.
         */
        public void init(NotifyingCollection notifyingSet, Collection backingSet) {
            if (notifyingSet instanceof NotifyingSet
                && backingSet instanceof Set) {
                this.nc = notifyingSet;
                this.backingCollection = backingSet;
            } else {
                throw new IllegalArgumentException("SetEventFactory#init: notifyingSet must be an instance of NotifyingSet, and "+
                                   "backingSet must be an instance of Set.");
            }
        }
    }

    private static class MonolithicCollectionEventFactory implements CollectionEventFactory {
        protected MonolithicCollectionEventFactory() {}

        /**
         * The collection factory's init accepts nulls, so this check is what catches both a
         * missing init and an init with null arguments.
         */
        protected final void checkInitialization() {
            if (nc == null || backingCollection == null) {
                throw new IllegalStateException("This event factory has not been initialized.");
            }
        }

        public ModifyingEvent createAddAllEvent(Collection c) {
            checkInitialization();
            // The snapshot keeps later changes to c out of the event, and the same list serves as
            // both args and items. Unlike the list factory, this method still creates an event
            // when c is empty.
            List copy = XCollectionUtils.unmodifiableListCopy(c);
            return new MonolithicCollectionEvent(nc,
                sequencer.next(), 
                529,
                copy, copy);
        }

        public ModifyingEvent createAddEvent(Object o) {
            checkInitialization();
            return new MonolithicCollectionEvent(nc, sequencer.next(), 
                257,
                o, Collections.singletonList(o));
        }

        public ModifyingEvent createClearEvent() {
            checkInitialization();
            // Snapshots the contents before they are cleared, so that undoClear can put them back.
            List copy = XCollectionUtils.unmodifiableListCopy(backingCollection);
            return new MonolithicCollectionEvent(nc, sequencer.next(), 
                18,
                null, copy);
        }

        public ModifyingEvent createIteratorRemoveEvent(Iterator iter, Object removeItem) {
            checkInitialization();
            return new MonolithicCollectionEvent(nc, sequencer.next(), 
                258,
                removeItem, Collections.singletonList(removeItem));
        }

        public ModifyingEvent createRemoveAllEvent(Collection c) {
            checkInitialization();
            // The result of XCollectionUtils.retainAll over the backing collection is recorded as
            // the items to be removed. If that result is empty, nothing would change and no event
            // is created.
            List toBeRemoved = (List) XCollectionUtils.retainAll(backingCollection, c);
            if (toBeRemoved.size() == 0) {
                return null;
            }
            return new MonolithicCollectionEvent(nc,
                sequencer.next(),
                530,
                XCollectionUtils.unmodifiableListCopy(c), toBeRemoved);
        }

        public ModifyingEvent createRemoveEvent(Object o) {
            checkInitialization();
            // Membership is checked on the notifying view, not on the backing collection; an
            // absent element yields null.
            if (nc.contains(o)) {
                return new MonolithicCollectionEvent(nc,
                    sequencer.next(),
                    258,
                    o, Collections.singletonList(o));
            } else {
                return null;
            }
        }

        public ModifyingEvent createRetainAllEvent(Collection c) {
            checkInitialization();
            // Mirror of removeAll: the removeAll result is what retainAll will drop, and if it is
            // empty no event is created.
            List toBeRemoved = (List) XCollectionUtils.removeAll(backingCollection, c);
            if (toBeRemoved.size() == 0) {
                return null;
            }
            return new MonolithicCollectionEvent(nc,
                sequencer.next(),
                594,
                XCollectionUtils.unmodifiableListCopy(c),
                toBeRemoved);
        }

        public void init(NotifyingCollection nc, Collection backingCollection) {
            // No validation here; checkInitialization rejects nulls later, when a create method is
            // called.
            this.nc = nc;
            this.backingCollection = backingCollection;
        }

        protected Collection backingCollection;
        protected NotifyingCollection nc;
        /**
         * Sequence numbers are counted per factory instance, because each instance creates its own
         * generator.
         */
        protected final SequenceGenerator sequencer = new SequenceGenerator();
    }

    private static class MonolithicListEventFactory implements ListEventFactory {
        /**
         * Top-level list factory: it has no offset and its own sequence.
         */
        protected MonolithicListEventFactory() {
            super();
            this.isSubList = false;
            this.indexOffset = 0;
            this.sequencer = new SequenceGenerator();
        }

        /**
         * Sub-list form: the shared generator puts events from a sub-list and its parent into a
         * single numbering.
         */
        protected MonolithicListEventFactory(boolean isSubList,
            int indexOffset,
            SequenceGenerator sequencer) 
        {
            this.indexOffset = indexOffset;
            this.isSubList = isSubList;
            this.sequencer = sequencer;
        }

        private final void checkInitialization() {
            if (nl == null || backingList == null) {
                throw new IllegalStateException(
                    "This event factory has not yet been initialized using #init()."
                );
            }
        }

        public ModifyingEvent createAddAllEvent(Collection c) {
            checkInitialization();
            // Adding nothing changes nothing, so no event is created.
            if (c.size() == 0) {
                return null;
            }
            List copy = XCollectionUtils.unmodifiableListCopy(c);
            // Appends are recorded at the end of the backing list plus the offset; for example, a
            // backing size of 3 with offset 10 records index 13.
            return new MonolithicCollectionEvent(
                nl, sequencer.next(),
                529,
                copy, copy,
                new int[] { backingList.size() + indexOffset });
        }

        public ModifyingEvent createAddAllEvent(final int index, final Collection c) {
            checkInitialization();
            if (c.size() == 0) {
                return null;
            }
            List copy = XCollectionUtils.unmodifiableListCopy(c);
            return new MonolithicCollectionEvent(
                nl, sequencer.next(),
                657,
                copy, copy,
                new int[] { index + indexOffset });
        }

        public ModifyingEvent createAddEvent(final int index, final Object addItem) {
            checkInitialization();
            // A sub-list at offset 5 receiving add(2, x) records index 7.
            return new MonolithicCollectionEvent(
                nl, sequencer.next(),
                385,
                addItem, Collections.singletonList(addItem),
                new int[] { index + indexOffset });
        }

        public ModifyingEvent createAddEvent(Object addItem) {
            checkInitialization();
            return new MonolithicCollectionEvent(
                nl, sequencer.next(),
                257,
                addItem, Collections.singletonList(addItem),
                new int[] { backingList.size() + indexOffset });
        }

        public ModifyingEvent createClearEvent() {
            checkInitialization();
            ModifyingEvent event = null;
            // One index is recorded for every position, each shifted by the offset; size 3 with
            // offset 2 gives {2, 3, 4}.
            int[] indices = new int[backingList.size()];
            for (int x=0; x<indices.length; x++) {
                indices[x] = x + indexOffset;
            }
            return new MonolithicCollectionEvent(
                nl, sequencer.next(),
                18,
                null, XCollectionUtils.unmodifiableListCopy(backingList),
                indices);
        }

        public ModifyingEvent createIteratorRemoveEvent(Iterator iter, Object itemRemoved) {
            // List events need a position, which a plain Iterator cannot supply.
            throw new UnsupportedOperationException(
                "#createIteratorRemoveEvent is not supported by ListEventFactory. "+
                "Use #createListIteratorRemoveEvent instead."
            );
        }

        public ModifyingEvent createListIteratorAddEvent(ListIterator iterator, int index, Object addItem) {
            checkInitialization();
            return new MonolithicCollectionEvent(
                nl, sequencer.next(),
                385,
                addItem, Collections.singletonList(addItem),
                new int[] { index + indexOffset });
        }

        public ModifyingEvent createListIteratorRemoveEvent(ListIterator iter, int index, Object removeItem) {
            checkInitialization();
            return new MonolithicCollectionEvent(
                nl, sequencer.next(),
                386,
                removeItem, Collections.singletonList(removeItem),
                new int[] { index + indexOffset });
        }

        public ModifyingEvent createListIteratorSetEvent(
            ListIterator iter, int index, Object newItem, Object previousItem) 
        {
            checkInitialization();
            // previousItem goes into the constructor's oldItem slot and newItem into its newItem
            // slot, so getPreviousValue returns previousItem.
            return new MonolithicCollectionEvent(
                nl, sequencer.next(),
                388,
                previousItem, newItem, index + indexOffset);
        }

        public ModifyingEvent createRemoveAllEvent(final Collection c) {
            checkInitialization();
            // The view is scanned in order, so indices are ascending and every matching occurrence
            // is recorded. For example, [a, b, a] with c = {a} and offset 0 gives items [a, a] and
            // indices {0, 2}.
            List toBeRemoved = new ArrayList(Math.min(c.size(), nl.size()));
            IntList indices = new ArrayIntList(toBeRemoved.size());
            Iterator iter = nl.iterator();
            Object item;
            int x=0;
            while (iter.hasNext()) {
                item = iter.next();
                if (c.contains(item)) {
                    toBeRemoved.add(item);
                    indices.add(x + indexOffset);
                }
                x++;
            }

            if (toBeRemoved.size() == 0) {
                return null;
            }

            return new MonolithicCollectionEvent(nl,
                sequencer.next(),
                530,
                XCollectionUtils.unmodifiableListCopy(c), toBeRemoved,
                indices.toArray());
        }

        public ModifyingEvent createRemoveEvent(int index) {
            checkInitialization();
            // The item is captured before the removal happens; an out-of-range index makes get
            // throw before any event exists.
            Object removeItem = nl.get(index);
            return new MonolithicCollectionEvent(
                nl, sequencer.next(),
                386,
                removeItem, Collections.singletonList(removeItem),
                new int[] { index + indexOffset });
        }

        public ModifyingEvent createRemoveEvent(Object removeItem) {
            checkInitialization();
            // indexOf finds the first occurrence, which is the one List.remove(Object) removes; -1
            // means there is nothing to remove and no event.
            int index = nl.indexOf(removeItem);
            if (index == -1) {
                return null;
            }
            return new MonolithicCollectionEvent(
                nl, sequencer.next(),
                258,
                removeItem, Collections.singletonList(removeItem),
                new int[] { index + indexOffset });
        }

        public ModifyingEvent createRetainAllEvent(final Collection c) {
            checkInitialization();
            ArrayList toBeRemoved = new ArrayList(nl.size());
            Iterator iter = nl.iterator();
            Object item;
            IntList indices = new ArrayIntList(toBeRemoved.size());
            int x=0;
            while (iter.hasNext()) {
                item = iter.next();
                // This is the inverse test of removeAll: elements missing from c are dropped. For
                // example, [a, b, c] with c = {b} gives items [a, c] and indices {0, 2}.
                if (!c.contains(item)) {
                    toBeRemoved.add(item);
                    indices.add(x + indexOffset);
                }
                x++;
            }

            if (toBeRemoved.size() == 0) {
                return null;
            }

            return new MonolithicCollectionEvent(nl,
                sequencer.next(),
                594,
                XCollectionUtils.unmodifiableListCopy(c), toBeRemoved,
                indices.toArray());
        }

        public ModifyingEvent createSetEvent(int index, Object newItem, Object previousItem) {
            checkInitialization();
            return new MonolithicCollectionEvent(nl, sequencer.next(),
                388,
                previousItem, newItem, index + indexOffset);
        }

        public void init(NotifyingCollection nc, Collection backingList) {
            // Both arguments must be list types; otherwise it throws IllegalArgumentException and
            // the factory stays uninitialized.
            if (nc instanceof NotifyingList && backingList instanceof List) {
                this.nl = (NotifyingList) nc;
                this.backingList = (List) backingList;
            } else {
                throw new IllegalArgumentException("ListEventFactory#init: nc must be an instance of NotifyingList, and "+
                                   "backingList must be an instance of List.");
            }
        }

        public ListEventFactory subListEventFactory(int indexOffset) {
            // The new factory shares this factory's sequencer but is not initialized; it must be
            // given the sub-list's views through init. The offset passed in is used as is and is
            // not added to this factory's own indexOffset.
            MonolithicListEventFactory factory = new MonolithicListEventFactory(true, indexOffset, this.sequencer);

            return factory;
        }

        protected NotifyingList nl;
        protected List backingList;
        protected final boolean isSubList;
        /**
         * Added to every index this factory records, so that indices refer to positions in the
         * parent list.
         */
        protected final int indexOffset;
        protected final SequenceGenerator sequencer;
    }
}
