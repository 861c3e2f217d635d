/*
 * Supplies event factories for notifying bags, collections, lists and sets. A caller gets a
 * factory from one of the four static methods, calls init with the notifying wrapper and its
 * backing collection, and then asks the factory for an event for each change. Each create method
 * passes only the stored wrapper and a fixed integer code for that kind of change into a new
 * SimpleCollectionEvent; the items, counts, indexes and iterators it receives do not reach the
 * event. The bag, list and set factories reuse the base class's fields and checks and differ
 * mainly in the types that init accepts.
 */
package org.apache.commons.collections.notifying.impl.simple;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.apache.commons.collections.Bag;
import org.apache.commons.collections.notifying.ModifyingEvent;
import org.apache.commons.collections.notifying.NotifyingBag;
import org.apache.commons.collections.notifying.NotifyingCollection;
import org.apache.commons.collections.notifying.NotifyingList;
import org.apache.commons.collections.notifying.NotifyingSet;
import org.apache.commons.collections.notifying.factories.BagEventFactory;
import org.apache.commons.collections.notifying.factories.CollectionEventFactory;
import org.apache.commons.collections.notifying.factories.ListEventFactory;
import org.apache.commons.collections.notifying.factories.SetEventFactory;

/**
 * Hands out a new instance of each factory on every request. init stores the collections in
 * that instance only, so each caller initializes its own factory.
 */
public final class SimpleEventFactories {

    /**
     * Each call returns a separate uninitialized factory, so create methods that call
     * checkInitialization throw IllegalStateException until init has run on that instance.
     */
    public static BagEventFactory bagEventFactory() {
        return new SimpleBagEventFactory();
    }

    public static CollectionEventFactory collectionEventFactory() {
        return new SimpleCollectionEventFactory();
    }

    public static ListEventFactory listEventFactory() {
        return new SimpleListEventFactory();
    }

    public static SetEventFactory setEventFactory() {
        return new SimpleSetEventFactory();
    }

    /**
     * The private constructor keeps this class a holder of static factory methods only.
     */
    private SimpleEventFactories() {}

    private static class SimpleBagEventFactory
        extends SimpleCollectionEventFactory
        implements BagEventFactory {

        protected SimpleBagEventFactory() {}

        /**
         * Neither addItem nor nCopies reaches the event, so adding one copy and adding many copies
         * both yield an event with code 273.
         */
        public ModifyingEvent createAddEvent(Object addItem, int nCopies) {
            checkInitialization();
            return new SimpleCollectionEvent(nc, 273);
        }

        public ModifyingEvent createRemoveEvent(Object removeItem, int nCopies) {
            checkInitialization();
            return new SimpleCollectionEvent(nc, 274);

        }

        /**
         * The instanceof test also rejects nulls, since null is an instance of no type. A bag
         * factory therefore either ends up with both fields set or throws IllegalArgumentException
         * with its fields unchanged.
         */
        public void init(NotifyingCollection nc, Collection backingCollection) {
            if (!((nc instanceof NotifyingBag) && (backingCollection instanceof Bag)))
                throw new IllegalArgumentException(
                    "BagEventFactory#init requires that the two parameters"
                        + " are instances of NotifyingBag and Bag respectively.");
            this.nc = nc;
            this.backingCollection = backingCollection;
        }
    }

    private static class SimpleCollectionEventFactory implements CollectionEventFactory {

        /**
         * Stored only so that checkInitialization can require it to be set; no create method reads
         * it.
         */
        protected Collection backingCollection;
        /**
         * The notifying wrapper handed to every event, and the only state passed on to events.
         */
        protected NotifyingCollection nc;

        protected SimpleCollectionEventFactory() {
            /* do nothing */
        }

        /** throws IllegalStateException if nc or backingCollection == null */
        protected final void checkInitialization() {
            // Every init in this class and its subclasses sets both fields together after its
            // checks pass, so either field being null means init has not run.
            if (nc == null || backingCollection == null)
                throw new IllegalStateException("This event factory has not been initialized.");
        }

        public ModifyingEvent createAddAllEvent(Collection c) {
            checkInitialization();
            // The code is fixed per method, and the list factory's matching method passes the same
            // value, 529.
            return new SimpleCollectionEvent(nc, 529);
        }

        public ModifyingEvent createAddEvent(Object o) {
            checkInitialization();
            return new SimpleCollectionEvent(nc, 257);
        }

        public ModifyingEvent createClearEvent() {
            checkInitialization();
            return new SimpleCollectionEvent(nc, 18);
        }

        public ModifyingEvent createIteratorRemoveEvent(Iterator iter, Object itemRemoved) {
            return new SimpleCollectionEvent(nc, 258);
        }

        public ModifyingEvent createRemoveAllEvent(Collection c) {
            checkInitialization();
            return new SimpleCollectionEvent(nc, 530);
        }

        /**
         * The index is not used; the event gets code 386, the same code the list factory gives
         * index-based and list-iterator removals.
         */
        public ModifyingEvent createRemoveEvent(int index) {
            return new SimpleCollectionEvent(nc, 386);
        }

        public ModifyingEvent createRemoveEvent(Object o) {
            checkInitialization();
            return new SimpleCollectionEvent(nc, 258);
        }

        public ModifyingEvent createRetainAllEvent(Collection c) {
            checkInitialization();
            return new SimpleCollectionEvent(nc, 594);
        }

        public void init(NotifyingCollection nc, Collection backingCollection) {
            // Nulls are rejected here so that checkInitialization can treat a null field as
            // meaning the factory was never initialized.
            if (nc == null || backingCollection == null)
                throw new IllegalArgumentException("Null parameters are not permitted.");
            this.nc = nc;
            this.backingCollection = backingCollection;
        }
    }

    private static class SimpleListEventFactory
            extends SimpleCollectionEventFactory
            implements ListEventFactory {

        protected SimpleListEventFactory() {}

        /**
         * These overrides repeat the base class's codes, so a list factory's collection-level
         * events carry the same codes as those of a plain collection factory.
         */
        public ModifyingEvent createAddAllEvent(Collection c) {
            checkInitialization();
            return new SimpleCollectionEvent(nc, 529);
        }

        public ModifyingEvent createAddAllEvent(int index, Collection itemsAdded) {
            return new SimpleCollectionEvent(nc, 657);
        }

        public ModifyingEvent createAddEvent(int index, Object itemAdded) {
            return new SimpleCollectionEvent(nc, 385);
        }

        public ModifyingEvent createAddEvent(Object o) {
            checkInitialization();
            return new SimpleCollectionEvent(nc, 257);
        }

        public ModifyingEvent createClearEvent() {
            checkInitialization();
            return new SimpleCollectionEvent(nc, 18);
        }

        public ModifyingEvent createIteratorRemoveEvent(Iterator iter, Object itemRemoved) {
            return new SimpleCollectionEvent(nc, 258);
        }

        /**
         * A list-iterator add gets the same code, 385, as createAddEvent with an index; neither
         * the iterator nor the index is passed on.
         */
        public ModifyingEvent createListIteratorAddEvent(ListIterator iterator, int index, Object item) {
            return new SimpleCollectionEvent(nc, 385);
        }

        public ModifyingEvent createListIteratorRemoveEvent(ListIterator iterator, int index, Object itemRemoved) {
            return new SimpleCollectionEvent(nc, 386);
        }

        /**
         * Both set paths, through the iterator here and through createSetEvent, use 388; neither
         * newItem nor previousItem reaches the event.
         */
        public ModifyingEvent createListIteratorSetEvent(ListIterator iterator, int index, Object newItem, Object previousItem) {
            return new SimpleCollectionEvent(nc, 388);
        }

        public ModifyingEvent createRemoveAllEvent(Collection c) {
            checkInitialization();
            return new SimpleCollectionEvent(nc, 530);
        }

        public ModifyingEvent createRemoveEvent(int index) {
            return new SimpleCollectionEvent(nc, 386);
        }

        public ModifyingEvent createRemoveEvent(Object o) {
            checkInitialization();
            return new SimpleCollectionEvent(nc, 258);
        }

        public ModifyingEvent createRetainAllEvent(Collection c) {
            checkInitialization();
            return new SimpleCollectionEvent(nc, 594);
        }

        public ModifyingEvent createSetEvent(int index, Object newItem, Object previousItem) {
            return new SimpleCollectionEvent(nc, 388);
        }

        public void init(NotifyingCollection nc, Collection backingCollection) {
            // The instanceof tests also fail for null, so nulls are rejected just as in the base
            // init, and a backing collection that is not a List is refused.
            if (!((nc instanceof NotifyingList) && (backingCollection instanceof List)))
                throw new IllegalArgumentException(
                    "ListEventFactory#init requires that the two parameters"
                        + "are instances of NotifyingList and List respectively.");
            this.nc = nc;
            this.backingCollection = backingCollection;
        }

        /**
         * Returns a fresh, uninitialized list factory; the caller must call init on it before
         * using the create methods that check initialization.
         */
        public ListEventFactory subListEventFactory(int indexOffset) {
            return new SimpleListEventFactory();
        }
    }

    private static class SimpleSetEventFactory
            extends SimpleCollectionEventFactory
            implements SetEventFactory {

        protected SimpleSetEventFactory() {}

        /**
         * Same contract as the other inits but typed on NotifyingSet and Set. A set factory adds
         * no create methods of its own, so all its events come from the base class.
         */
        public void init(NotifyingCollection notifyingSet, Collection backingSet) {
            if (!((notifyingSet instanceof NotifyingSet) && (backingSet instanceof Set)))
                throw new IllegalArgumentException(
                    "SetEventFactory#init: notifyingSet must be an instance"
                        + " of NotifyingSet, and backingSet must be an instance of Set.");
            this.nc = notifyingSet;
            this.backingCollection = backingSet;
        }
    }
} // class
