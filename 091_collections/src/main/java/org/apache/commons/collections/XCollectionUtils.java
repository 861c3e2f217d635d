/*
 * Static helpers that format a collection as text and build new lists from one, either read-only
 * copies or filtered copies, without changing the inputs.
 */
package org.apache.commons.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class XCollectionUtils
{
	
	/**
	 * The size goes in brackets, then the elements joined by ", " inside braces: elements "x" and
	 * "y" give "[2]{x, y}". A null collection gives null, and an empty one gives "[0]{}".
	 */
	public static final String collectionToString(Collection c)
	{
		if (c == null)
		{
			return null;
		}
		if (c.size() == 0)
		{
			return "[0]{}";
		}
		StringBuffer buf = new StringBuffer();
		buf.append('[').append(c.size()).append(']').append('{');
		Iterator iter = c.iterator();
		while (iter.hasNext())
		{
			buf.append(iter.next());
			if (iter.hasNext())
			{
				buf.append(',').append(' ');
			}
		}
		buf.append('}');
		return buf.toString();
	}
	
	public static Collection unmodifiableCollectionCopy(Collection c)
	{
		// Copying into an ArrayList first keeps later changes to c out of the read-only view.
		return Collections.unmodifiableCollection(new ArrayList(c));
	}

	public static List unmodifiableListCopy(Collection c)
	{
		return Collections.unmodifiableList(new ArrayList(c));
	}

	/**
	 * Keeps the elements of c that retain contains, in c's iteration order with duplicates kept:
	 * [a, b, a] with {a} gives [a, a].
	 */
	public static Collection retainAll(Collection c, Collection retain)
	{
		List list = new ArrayList(Math.min(c.size(), retain.size()));
		Object item = null;
		Iterator iter = c.iterator();
		while (iter.hasNext())
		{
			item = iter.next();
			if (retain.contains(item))
			{
				list.add(item);
			}
		}
		return list;
	}

	/**
	 * Drops the elements of c that remove contains, in c's order: [a, b, a] minus {a} gives [b].
	 */
	public static Collection removeAll(Collection c, Collection remove)
	{
		List list = new ArrayList(c.size());
		Object o = null;
		Iterator iter = c.iterator();
		while (iter.hasNext())
		{
			o = iter.next();
			if (!remove.contains(o))
			{
				list.add(o);
			}
		}
		return list;
	}
}
