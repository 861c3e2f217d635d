package org.apache.commons.collections.notifying;

/**
 * Reads the attribute codes of a ModifyingEvent. The low 12 bits name the method: the kind of
 * change (add 0x1, remove 0x2, associate 0x4), and how it was asked for (bulk 0x10, the inverse
 * of its argument 0x40, indexed 0x80, one object argument 0x100, a collection argument 0x200).
 * For example add(Object) is 257 and retainAll(Collection) is 594.
 */
public final class EventAttributes
{
	private static final int METHOD_MASK = 0xfff;
	private static final int ADD = 0x1;
	private static final int REMOVE = 0x2;
	private static final int ASSOCIATE = 0x4;
	private static final int BULK = 0x10;
	private static final int INDEXED = 0x80;

	private EventAttributes()
	{
	}

	public static boolean matchesMethod(int attributes, int method)
	{
		return (attributes & METHOD_MASK) == (method & METHOD_MASK);
	}

	public static boolean isAddOperation(int attributes)
	{
		return (attributes & ADD) != 0;
	}

	public static boolean isRemoveOperation(int attributes)
	{
		return (attributes & REMOVE) != 0;
	}

	public static boolean isAssociateOperation(int attributes)
	{
		return (attributes & ASSOCIATE) != 0;
	}

	public static boolean isBulk(int attributes)
	{
		return (attributes & BULK) != 0;
	}

	public static boolean isIndexed(int attributes)
	{
		return (attributes & INDEXED) != 0;
	}
}
