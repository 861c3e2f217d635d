/*
 * Checks that rich collection events record each item a bulk change touched. They can also be
 * split into one event per item, and a change that alters nothing fires no event. Each test starts
 * from super.setUp, which leaves the inherited decorator in nd. Tests then read the last event
 * from the inherited listener and vetoListener.
 */
package org.apache.commons.collections.notifying.impl.rich;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.notifying.NotifyingCollection;
import org.apache.commons.collections.notifying.NotifyingCollectionsTestSupport;
import org.apache.commons.collections.notifying.NotifyingDecorator;

/**
 * Tests what the rich collection events tell of a change: the items it touched, one by one.
 */
public class TestOOCollectionEvents extends NotifyingCollectionsTestSupport
{
    protected NotifyingCollection nc;

    public TestOOCollectionEvents(String testName)
    {
        super(testName);
    }

    public NotifyingDecorator newDecoratorInstance()
    {
        return TestSupport.makeNotifyingCollection();
    }

    protected void setUp() throws Exception
    {
        super.setUp();
        // The cast holds because newDecoratorInstance here builds a collection decorator.
        nc = (NotifyingCollection) nd;
    }

    public void testAddAllEventSplitsIntoAtomicEvents()
    {
        nc.addAll(Arrays.asList(new Object[] { "x", "y" }));
        AddEvent event = (AddEvent) listener.event;
        assertEquals(Arrays.asList(new Object[] { "x", "y" }), event.getAllAdded());
        // One AddEvent per added item, so two for "x" and "y".
        List atomic = event.asAtomicEvents();
        assertEquals(2, atomic.size());
        List replayed = new ArrayList();
        // The collection was empty before addAll, so replaying each atomic event onto an empty
        // list must rebuild exactly its contents.
        for (Iterator iter = atomic.iterator(); iter.hasNext();)
            ((AddEvent) iter.next()).replay(replayed);
        assertEquals(new ArrayList(nc), replayed);
    }

    public void testRemoveAllEventHoldsEveryRemovedCopy()
    {
        nc.addAll(Arrays.asList(new Object[] { "a", "b", "a" }));
        nc.removeAll(Arrays.asList(new Object[] { "a" }));
        RemoveEvent event = (RemoveEvent) listener.event;
        // removeAll drops both copies of "a", and the event lists each copy rather than the single
        // argument value.
        assertEquals(Arrays.asList(new Object[] { "a", "a" }), event.getAllRemoved());
        assertEquals(2, event.asAtomicEvents().size());
    }

    public void testChangeThatDoesNothingFiresNoEvent()
    {
        nc.add("a");
        // Forgets the event from the add, so that only the two calls below can set an event.
        clearListenerEvents();
        // "z" is absent and the added list is empty, so neither call changes nc, and neither
        // listener may record an event.
        nc.removeAll(Arrays.asList(new Object[] { "z" }));
        nc.addAll(new ArrayList());
        assertNull(listener.event);
        assertNull(vetoListener.event);
    }
}
