/*
 * Runs the list-only changes (indexed add, addAll, remove and set, then list-iterator set, remove
 * and add) on the list decorator and checks each one with checkReplayAndUndo.
 */
package org.apache.commons.collections.notifying;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

/**
 * The collection replay tests on a list, where order counts, and the list's own changes.
 */
public abstract class AbstractTestReplayableListEvents extends AbstractTestReplayableCollectionEvents
{
	protected NotifyingList nl;

	public AbstractTestReplayableListEvents(String testName)
	{
		super(testName);
	}

	protected void setUp() throws Exception
	{
		super.setUp();
		// nl is the same decorator as nc, cast so that the indexed List methods can be called.
		nl = (NotifyingList) nc;
	}

	protected void assertSameContents(Collection expected, List actual)
	{
		assertEquals(expected, actual);
	}

	public void testAddIndexed()
	{
		nl.add(2, "b");
		checkReplayAndUndo();
	}

	public void testAddAllIndexed()
	{
		nl.addAll(3, Arrays.asList(new Object[] { "b", "a" }));
		checkReplayAndUndo();
	}

	public void testRemoveIndexed()
	{
		nl.remove(4);
		checkReplayAndUndo();
	}

	public void testSet()
	{
		nl.set(1, "b");
		checkReplayAndUndo();
	}

	public void testListIteratorChanges()
	{
		ListIterator iter = nl.listIterator(2);
		iter.next();
		iter.set("b");
		checkReplayAndUndo();
		// before is reset to a copy of the list as it now stands, so each later iterator step is
		// checked against the state just before it.
		before = new ArrayList(nl);
		iter.remove();
		checkReplayAndUndo();
		before = new ArrayList(nl);
		iter.add("x");
		checkReplayAndUndo();
	}
}
