/*
 * Static replay and undo helpers for the rich events. Each one wraps one or a few calls on the
 * target and turns any RuntimeException into a ReplayException carrying the event, the target and
 * the cause. The undo methods expect the target to hold the state just after the event. The list
 * forms rely on the indices recorded in the event.
 */
package org.apache.commons.collections.notifying.impl;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.event.ReplayException;
import org.apache.commons.lang.event.ReplayableEvent;

/**
 * The replay and undo steps that the events share. Replay repeats the recorded call on a target;
 * undo reverses it on a target that holds the state after the call. A failure of the target comes
 * back as a ReplayException naming the event.
 */
public final class ReplaySupport
{
	private ReplaySupport()
	{
	}

	private static ReplayException failed(ReplayableEvent event, Object target, RuntimeException cause)
	{
		return new ReplayException(event, target, cause);
	}

	public static void replayAdd(ReplayableEvent event, Collection target, Object item)
	{
		try { target.add(item); } catch (RuntimeException e) { throw failed(event, target, e); }
	}

	public static void replayAdd(ReplayableEvent event, List target, int index, Object item)
	{
		try { target.add(index, item); } catch (RuntimeException e) { throw failed(event, target, e); }
	}

	public static void replayAddAll(ReplayableEvent event, Collection target, Collection items)
	{
		try { target.addAll(items); } catch (RuntimeException e) { throw failed(event, target, e); }
	}

	public static void replayAddAll(ReplayableEvent event, List target, Collection items, int index)
	{
		try { target.addAll(index, items); } catch (RuntimeException e) { throw failed(event, target, e); }
	}

	public static void replayClear(ReplayableEvent event, Collection target)
	{
		try { target.clear(); } catch (RuntimeException e) { throw failed(event, target, e); }
	}

	public static void replayRemove(ReplayableEvent event, Collection target, Object item)
	{
		try { target.remove(item); } catch (RuntimeException e) { throw failed(event, target, e); }
	}

	public static void replayRemove(ReplayableEvent event, List target, int index)
	{
		try { target.remove(index); } catch (RuntimeException e) { throw failed(event, target, e); }
	}

	public static void replayRemoveAll(ReplayableEvent event, Collection target, Collection items)
	{
		try { target.removeAll(items); } catch (RuntimeException e) { throw failed(event, target, e); }
	}

	public static void replayRetainAll(ReplayableEvent event, Collection target, Collection items)
	{
		try { target.retainAll(items); } catch (RuntimeException e) { throw failed(event, target, e); }
	}

	public static void replaySet(ReplayableEvent event, List target, int index, Object item)
	{
		try { target.set(index, item); } catch (RuntimeException e) { throw failed(event, target, e); }
	}

	public static void undoAdd(ReplayableEvent event, Collection target, Object item)
	{
		// Collection.remove takes out one element equal to item, which need not be the very
		// instance that was added.
		try { target.remove(item); } catch (RuntimeException e) { throw failed(event, target, e); }
	}

	public static void undoAdd(ReplayableEvent event, List target, int index)
	{
		// The index form removes exactly the inserted position.
		try { target.remove(index); } catch (RuntimeException e) { throw failed(event, target, e); }
	}

	/** Takes out one copy of each added item, so that copies held before the add stay. */
	public static void undoAddAll(ReplayableEvent event, Collection target, Collection items)
	{
		try
		{
			// Failing partway leaves the earlier removals in place before the ReplayException is
			// thrown.
			Iterator iter = items.iterator();
			while (iter.hasNext())
			{
				target.remove(iter.next());
			}
		}
		catch (RuntimeException e)
		{
			throw failed(event, target, e);
		}
	}

	/** The items were inserted together starting at index. */
	public static void undoAddAll(ReplayableEvent event, List target, List items, int index)
	{
		// Example: index 3 with two items clears positions 3 and 4, the block the insert made.
		try { target.subList(index, index + items.size()).clear(); } catch (RuntimeException e) { throw failed(event, target, e); }
	}

	public static void undoClear(ReplayableEvent event, Collection target, Collection items)
	{
		// The items are added back at the end in their own order. For a list that was cleared this
		// restores the old order, because the target is empty.
		try { target.addAll(items); } catch (RuntimeException e) { throw failed(event, target, e); }
	}

	public static void undoRemove(ReplayableEvent event, Collection target, Object item)
	{
		try { target.add(item); } catch (RuntimeException e) { throw failed(event, target, e); }
	}

	public static void undoRemove(ReplayableEvent event, List target, Object item, int index)
	{
		try { target.add(index, item); } catch (RuntimeException e) { throw failed(event, target, e); }
	}

	public static void undoRemoveAll(ReplayableEvent event, Collection target, Collection items)
	{
		// The collection forms only add the removed items back, with no positions.
		undoClear(event, target, items);
	}

	/**
	 * indices are the ascending positions the items held before the removal, so putting them back
	 * in that order restores each one to its place.
	 */
	public static void undoRemoveAll(ReplayableEvent event, List target, List items, int[] indices)
	{
		try
		{
			for (int x = 0; x < indices.length; x++)
			{
				// Example: removing indices [1, 3] from [a, b, c, d] leaves [a, c]. add(1, b)
				// gives [a, b, c], and add(3, d) gives [a, b, c, d]. Ascending order matters,
				// because each insert shifts every later position by one.
				target.add(indices[x], items.get(x));
			}
		}
		catch (RuntimeException e)
		{
			throw failed(event, target, e);
		}
	}

	public static void undoRetainAll(ReplayableEvent event, Collection target, Collection items)
	{
		undoClear(event, target, items);
	}

	public static void undoRetainAll(ReplayableEvent event, List target, List items, int[] indices)
	{
		// retainAll and removeAll both record the removed items with their indices, so they undo
		// the same way.
		undoRemoveAll(event, target, items, indices);
	}

	public static void undoSet(ReplayableEvent event, List target, int index, Object previousItem)
	{
		// Undoing a set is a set of the previous item, and replaySet already wraps its failure.
		replaySet(event, target, index, previousItem);
	}
}
