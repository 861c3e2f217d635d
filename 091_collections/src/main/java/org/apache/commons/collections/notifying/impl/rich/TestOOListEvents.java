package org.apache.commons.collections.notifying.impl.rich;

import java.util.Arrays;

import org.apache.commons.collections.notifying.CollectionExceptionEvent;
import org.apache.commons.collections.notifying.NotifyingCollectionsTestSupport;
import org.apache.commons.collections.notifying.NotifyingDecorator;
import org.apache.commons.collections.notifying.NotifyingList;

/**
 * Tests the indices the rich list events record.
 */
public class TestOOListEvents extends NotifyingCollectionsTestSupport
{
    protected NotifyingList nl;

    public TestOOListEvents(String testName)
    {
        super(testName);
    }

    public NotifyingDecorator newDecoratorInstance()
    {
        return TestSupport.makeNotifyingList();
    }

    protected void setUp() throws Exception
    {
        super.setUp();
        nl = (NotifyingList) nd;
        nl.addAll(Arrays.asList(new Object[] { "a", "b", "a", "c" }));
    }

    public void testInsertedItemsKeepTheirIndices()
    {
        nl.addAll(1, Arrays.asList(new Object[] { "x", "y" }));
        ListAddEvent event = (ListAddEvent) listener.event;
        assertTrue(Arrays.equals(new int[] { 1, 2 }, event.getIndices()));
        assertEquals(1, event.getIndex());
        assertEquals(2, ((ListAddEvent) event.asAtomicEvents().get(1)).getIndex());
    }

    public void testRemovedItemsKeepTheirIndices()
    {
        nl.removeAll(Arrays.asList(new Object[] { "a" }));
        ListRemoveEvent event = (ListRemoveEvent) listener.event;
        assertTrue(Arrays.equals(new int[] { 0, 2 }, event.getIndices()));
        assertEquals(2, ((ListRemoveEvent) event.asAtomicEvents().get(1)).getIndex());
    }

    public void testSetEventKnowsThePreviousValue()
    {
        nl.set(1, "z");
        ListElementSetEvent event = (ListElementSetEvent) listener.event;
        assertEquals(1, event.getIndex());
        assertEquals("z", event.getValue());
        assertEquals("b", event.getPreviousValue());
    }

    public void testFailureOfTheListReachesListeners()
    {
        try
        {
            nl.add(99, "x");
            fail("the backing list refuses the index");
        }
        catch (IndexOutOfBoundsException e)
        {
            CollectionExceptionEvent event = (CollectionExceptionEvent) listener.event;
            assertSame(e, event.getException());
            assertTrue(event.getAbortedEvent() instanceof ListAddEvent);
        }
        assertEquals(4, nl.size());
    }
}
