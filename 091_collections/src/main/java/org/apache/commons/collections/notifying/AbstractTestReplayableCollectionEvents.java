/*
 * setUp fills the notifying collection that the support class supplies as nd and snapshots it in
 * before. Each test makes one change, then checkReplayAndUndo takes the event the listener
 * recorded. The event is replayed on a copy of before and undone on a copy of the current
 * contents.
 */
package org.apache.commons.collections.notifying;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.event.ReplayException;
import org.apache.commons.lang.event.ReplayableEvent;

/**
 * Each test makes one change and then checks the event it fired: replayed on a copy of the state
 * before, it gives the state after; undone on a copy of the state after, it gives the state
 * before.
 */
public abstract class AbstractTestReplayableCollectionEvents extends NotifyingCollectionsTestSupport
{
	protected NotifyingCollection nc;
	protected List before;

	public AbstractTestReplayableCollectionEvents(String testName)
	{
		super(testName);
	}

	/**
	 * Adds "a" before and after fullList, so the collection holds "a" at least twice. The snapshot
	 * is taken only after filling, and listener events are cleared so the setup's own events
	 * aren't checked.
	 */
	protected void setUp() throws Exception
	{
		super.setUp();
		nc = (NotifyingCollection) nd;
		nc.add("a");
		nc.addAll(fullList);
		nc.add("a");
		before = new ArrayList(nc);
		clearListenerEvents();
	}

	/** Collections compare as bags; lists compare in order. */
	protected void assertSameContents(Collection expected, List actual)
	{
		// Both sides are copied and sorted, so order is ignored here; the elements must be
		// mutually Comparable.
		List e = new ArrayList(expected);
		List a = new ArrayList(actual);
		Collections.sort(e);
		Collections.sort(a);
		assertEquals(e, a);
	}

	protected void checkReplayAndUndo()
	{
		// listener.event holds the event of the one change the test just made.
		ReplayableEvent event = (ReplayableEvent) listener.event;
		// Replay and undo each work on a copy, so nc and before stay unchanged.
		List replayed = new ArrayList(before);
		event.replay(replayed);
		assertSameContents(nc, replayed);
		List undone = new ArrayList(nc);
		event.undo(undone);
		assertSameContents(before, undone);
	}

	public void testAdd()
	{
		nc.add("b");
		checkReplayAndUndo();
	}

	public void testAddAll()
	{
		nc.addAll(Arrays.asList(new Object[] { "b", "c" }));
		checkReplayAndUndo();
	}

	public void testRemove()
	{
		nc.remove("e");
		checkReplayAndUndo();
	}

	public void testRemoveAll()
	{
		// "x" is not in the collection and "a" is in it at least twice.
		nc.removeAll(Arrays.asList(new Object[] { "a", "d", "x" }));
		checkReplayAndUndo();
	}

	public void testRetainAll()
	{
		nc.retainAll(Arrays.asList(new Object[] { "a", "f" }));
		checkReplayAndUndo();
	}

	public void testClear()
	{
		nc.clear();
		checkReplayAndUndo();
	}

	public void testIteratorRemove()
	{
		Iterator iter = nc.iterator();
		// The second element the iterator returns is the one removed.
		iter.next();
		iter.next();
		iter.remove();
		checkReplayAndUndo();
	}

	public void testReplayFailures()
	{
		nc.add("b");
		ReplayableEvent event = (ReplayableEvent) listener.event;
		try
		{
			// A String target is refused with IllegalArgumentException.
			event.replay("not a collection");
			fail("a target of the wrong type is refused");
		}
		catch (IllegalArgumentException e)
		{
		}
		try
		{
			// An unmodifiable list throws UnsupportedOperationException on the change; the replay
			// must wrap it in ReplayException.
			event.replay(Collections.unmodifiableList(new ArrayList(before)));
			fail("a target that refuses the change fails the replay");
		}
		catch (ReplayException e)
		{
			assertTrue(e.getCause() instanceof UnsupportedOperationException);
		}
	}
}
