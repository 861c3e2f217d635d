/*
 * Static helpers for arrays, most working through java.lang.reflect.Array, so primitive arrays are
 * accepted where the parameter is Object. Null arrays count as empty in equals and
 * newInstanceFromAppend.
 */
package com.norvabex.util;

import com.norvabex.ObjectUtil;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ArrayUtil {

	public static <T extends Comparable<? super T>> List<T> asSortedList(final Collection<T> collection) {
		final ArrayList<T> list = new ArrayList<T>(collection);
		Collections.sort(list);
		return list;
	}

	public static <T> T[] copyOf(final T[] elements, final int newLength) {
		// The runtime class of elements keeps the copy's component type, for example String[]
		// stays String[].
		return copyOf(elements, newLength, (Class<? extends T[]>) elements.getClass());
	}

	public static <T, U> T[] copyOf(final U[] elements, final int newLength, final Class<? extends T[]> newType) {
		// An Object[] target is allocated directly; any other type goes through reflection on its
		// component type.
		final Object[] copy = Object[].class.equals(newType) ? new Object[newLength]
				: (Object[]) Array.newInstance(newType.getComponentType(), newLength);
		// Copies the shorter of the two lengths: growing a 3-element array to 5 leaves the last 2
		// slots null, and shrinking drops the tail.
		System.arraycopy(elements, 0, copy, 0, Math.min(elements.length, newLength));
		return (T[]) copy;
	}

	public static boolean equals(final Object array1, final Object array2) {
		// A null array has length 0 here, so null and an empty array compare equal.
		final int length1 = array1 == null ? 0 : Array.getLength(array1);
		final int length2 = array2 == null ? 0 : Array.getLength(array2);
		if (length1 != length2)
			return false;

		for (int i = 0; i < length1; i++)
			if (!ObjectUtil.areEqual(Array.get(array1, i), Array.get(array2, i)))
				return false;
		return true;
	}

	/**
	 * Searches the half-open range from start up to but not including end, and returns -1 when
	 * nothing is found.
	 */
	public static int indexOf(final Object[] array, final int start, final int end, final Object obj) {
		for (int i = start; i < end; i++)
			if (ObjectUtil.areEqual(array[i], obj))
				return i;
		return -1;
	}

	public static int indexOf(final Object[] array, final Object obj) {
		return indexOf(array, 0, array.length, obj);
	}

	public static Object newInstanceFromAppend(final Class componentClass, final Object array1, final Object array2) {
		final int length1 = array1 != null ? Array.getLength(array1) : 0;
		final int length2 = array2 != null ? Array.getLength(array2) : 0;
		// The result's element type comes from componentClass. With lengths 2 and 3 it has length
		// 5, and array2 starts at offset 2.
		final Object array = Array.newInstance(componentClass, length1 + length2);
		if (length1 > 0)
			System.arraycopy(array1, 0, array, 0, length1);
		if (length2 > 0)
			System.arraycopy(array2, 0, array, length1, length2);
		return array;
	}

	public static void print(final ArrayList list, final boolean err) {
		for (final Object o : list)
			if (err)
				System.err.println(o != null ? o.toString() : "null");
			else
				System.out.println(o != null ? o.toString() : "null");
	}

	public static void print(final Object[] objects, final boolean err) {
		for (final Object o : objects)
			if (err)
				System.err.println(o != null ? o.toString() : "null");
			else
				System.out.println(o != null ? o.toString() : "null");
	}

	private ArrayUtil() {
	}
}
