/*
 * Checks that a change made through a subList is reported to the list's listeners with indices in
 * the whole list. Each event is also replayed or undone on a plain ArrayList copy to confirm those
 * indices.
 */
package org.apache.commons.collections.notifying.impl.rich;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.notifying.NotifyingCollectionsTestSupport;
import org.apache.commons.collections.notifying.NotifyingDecorator;
import org.apache.commons.collections.notifying.NotifyingList;

/**
 * Tests that changes through a sublist reach the list's listeners with indices of the whole list.
 */
public class TestOOSubListEvents extends NotifyingCollectionsTestSupport
{
    protected NotifyingList nl;

    public TestOOSubListEvents(String testName)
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
        nl.addAll(Arrays.asList(new Object[] { "a", "b", "c", "d" }));
    }

    public void testSubListChangesReplayOnTheWholeList()
    {
        List before = new ArrayList(nl);
        // The sublist covers whole-list indices 1 and 2, that is "b" and "c".
        List sub = nl.subList(1, 3);
        // Appending to the sublist inserts at its end, which is whole-list index 3, giving [a, b,
        // c, x, d].
        sub.add("x");
        ListAddEvent add = (ListAddEvent) listener.event;
        assertEquals(3, add.getIndex());
        add.replay(before);
        assertEquals(new ArrayList(nl), before);

        // Sublist position 0 is "b", at whole-list index 1.
        sub.remove(0);
        ListRemoveEvent remove = (ListRemoveEvent) listener.event;
        assertEquals(1, remove.getIndex());
        // The copy is taken after the removal, [a, c, x, d]. Undo puts "b" back at index 1.
        remove.undo(before = new ArrayList(nl));
        assertEquals(Arrays.asList(new Object[] { "a", "b", "c", "x", "d" }), before);
    }
}
