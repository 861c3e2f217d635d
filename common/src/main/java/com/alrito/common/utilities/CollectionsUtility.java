package com.alrito.common.utilities;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/** List, map and array helpers; a missing list counts as empty. */
public class CollectionsUtility {

	@SafeVarargs
	public static <T> List<T> asList(T... items) {
		return new ArrayList<>(Arrays.asList(items));
	}

	@SafeVarargs
	public static <T> T[] array(T... items) {
		return items;
	}

	/** The arrays one after the other in one array. */
	public static <T> T[] join(T[]... arrays) {
		int length = 0;
		for (T[] a : arrays)
			length += a == null ? 0 : a.length;
		@SuppressWarnings("unchecked")
		T[] joined = (T[]) Array.newInstance(arrays.getClass().getComponentType().getComponentType(), length);
		int i = 0;
		for (T[] a : arrays)
			if (a != null) {
				System.arraycopy(a, 0, joined, i, a.length);
				i += a.length;
			}
		return joined;
	}

	public static <T> List<T> toList(T item) {
		List<T> list = new ArrayList<>();
		list.add(item);
		return list;
	}

	public static <T> T[] toArray(List<T> list, Class<T> klass) {
		@SuppressWarnings("unchecked")
		T[] array = (T[]) Array.newInstance(klass, list.size());
		return list.toArray(array);
	}

	/** A map of the given keys and values, taken in pairs. */
	@SuppressWarnings("unchecked")
	public static <K, V> Map<K, V> map(Object... keysAndValues) {
		Map<K, V> map = new LinkedHashMap<>();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2)
			map.put((K) keysAndValues[i], (V) keysAndValues[i + 1]);
		return map;
	}

	public static <T> List<T> newIfNull(List<T> list) {
		return list == null ? new ArrayList<>() : list;
	}

	@SafeVarargs
	public static <T> List<T> listOfNotEmptyObjects(T... items) {
		List<T> list = new ArrayList<>();
		for (T item : items)
			if (ObjectChecker.isNotEmptyOrNull(item))
				list.add(item);
		return list;
	}

	public static <S, T> List<T> convert(Collection<? extends S> list, Converter<? super S, ? extends T> converter) {
		List<T> result = new ArrayList<>();
		if (list != null)
			for (S item : list)
				result.add(converter.convert(item));
		return result;
	}

	/** Converts the lines of a flat list. */
	public static <T> List<T> convert(com.alrito.common.flatobjects.FlatObjectList list, Converter<Object, ? extends T> converter) {
		return convert(list == null ? null : list.getList(), converter);
	}

	public static <T> List<T> filter(Collection<? extends T> list, Filter<? super T> filter) {
		List<T> result = new ArrayList<>();
		if (list != null)
			for (T item : list)
				if (filter.include(item))
					result.add(item);
		return result;
	}

	public static <T> T filterAndReturnLast(Collection<? extends T> list, Filter<? super T> filter) {
		return getLast(filter(list, filter));
	}

	public static <T> T getFirst(List<? extends T> list) {
		return list == null || list.isEmpty() ? null : list.get(0);
	}

	public static <T> T getLast(List<? extends T> list) {
		return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
	}

	public static <T> T getLast(T[] array) {
		return array == null || array.length == 0 ? null : array[array.length - 1];
	}

	public static Object[] toArray(Collection<?> list) {
		return list.toArray();
	}

	/** The lists one after the other in one list. */
	@SafeVarargs
	public static <T> List<T> join(List<? extends T>... lists) {
		List<T> joined = new ArrayList<>();
		for (List<? extends T> list : lists)
			if (list != null)
				joined.addAll(list);
		return joined;
	}

	/** The sets' elements in one set, in their order; null sets are skipped. */
	@SafeVarargs
	public static <T> Set<T> join(Set<? extends T>... sets) {
		Set<T> joined = new LinkedHashSet<>();
		for (Set<? extends T> set : sets)
			if (set != null)
				joined.addAll(set);
		return joined;
	}

	public static <T> T getFirstMatching(Collection<? extends T> list, Predicate<? super T> predicate) {
		if (list != null)
			for (T item : list)
				if (predicate.test(item))
					return item;
		return null;
	}

	/** Groups the elements by key, each group in the order of the list. */
	public static <K, T> Map<K, List<T>> mapList(Collection<? extends T> list, Function<? super T, ? extends K> key) {
		return mapList(list, key, new LinkedHashMap<>());
	}

	public static <K, T, M extends Map<K, List<T>>> M mapList(Collection<? extends T> list, Function<? super T, ? extends K> key, M map) {
		if (list != null)
			for (T item : list)
				map.computeIfAbsent(key.apply(item), k -> new ArrayList<>()).add(item);
		return map;
	}

	public static <K, T> Set<K> mapToSet(Collection<? extends T> list, Function<? super T, ? extends K> key) {
		Set<K> set = new LinkedHashSet<>();
		if (list != null)
			for (T item : list)
				set.add(key.apply(item));
		return set;
	}

	/** The list kept under the key, added when missing. */
	public static <K, T> List<T> getOrAdd(K key, Map<K, List<T>> map) {
		return map.computeIfAbsent(key, k -> new ArrayList<>());
	}

	public static <T> BigDecimal totalize(Collection<? extends T> list, Function<? super T, BigDecimal> value) {
		BigDecimal total = BigDecimal.ZERO;
		if (list != null)
			for (T item : list)
				total = total.add(ObjectChecker.toZeroIfNull(value.apply(item)));
		return total;
	}

	/** Sets the value in every line through the setter. */
	public static <T, V> void setInDetails(Collection<? extends T> lines, BiConsumer<? super T, ? super V> setter, V value) {
		if (lines != null)
			for (T line : lines)
				setter.accept(line, value);
	}

	/** Sets the value only in the lines that pass the condition. */
	public static <T, V> void setInDetails(Collection<? extends T> lines, BiConsumer<? super T, ? super V> setter, V value,
			Predicate<? super T> condition) {
		if (lines != null)
			for (T line : lines)
				if (condition.test(line))
					setter.accept(line, value);
	}

	/** Adds new elements to the second list, or removes its last ones, until it is as long as the first. */
	public static <T> void makeSecondSameSize(List<?> first, List<T> second, Supplier<? extends T> creator) {
		int size = first == null ? 0 : first.size();
		while (second.size() < size)
			second.add(creator.get());
		while (second.size() > size)
			second.remove(second.size() - 1);
	}

	/** A creator that hands out the list's first element (removing it) while there is one, else a new one. */
	public static <T> ObjectCreator<T> removeFirstOrCreateNewCreator(List<? extends T> list, ObjectCreator<? extends T> creator) {
		return () -> list != null && !list.isEmpty() ? list.remove(0) : creator.create();
	}

	/** A creator that hands out the list's elements in order (leaving the list as it is), then new ones. */
	public static <T> ObjectCreator<T> getFirstOrCreateNewCreator(List<? extends T> list, Supplier<? extends T> creator) {
		int[] next = { 0 };
		return () -> list != null && next[0] < list.size() ? list.get(next[0]++) : creator.get();
	}

	/** The elements of the first list that are not in the second. */
	public static <T> List<T> subtractTwoLists(Collection<? extends T> first, Collection<?> second) {
		List<T> result = new ArrayList<>(first);
		if (second != null)
			result.removeAll(second);
		return result;
	}

	public static <T extends Comparable<? super T>> List<T> sort(Collection<? extends T> list) {
		List<T> sorted = new ArrayList<>(list);
		Collections.sort(sorted);
		return sorted;
	}

	public static <T> Function<Object, T> cast(Class<T> klass) {
		return klass::cast;
	}

	@SuppressWarnings("unchecked")
	public static <T> List<T> castList(List<?> list) {
		return (List<T>) list;
	}

	/**
	 * Gives each line a new id, and points the slave lines' master row ids (in the second list) from the
	 * old ids of the first list's lines to their new ones.
	 */
	public static void fixMasterRowIds(List<?> masters, List<?> slaves, Supplier<String> idProvider) {
		Map<Object, String> newIds = new HashMap<>();
		if (masters != null)
			for (Object master : masters) {
				String newId = idProvider.get();
				newIds.put(com.alrito.specialserialization.ReflectionUtils.getFieldValue("id", master), newId);
				com.alrito.specialserialization.ReflectionUtils.setProperty(master, "id", newId);
			}
		if (slaves != null)
			for (Object slave : slaves) {
				Object oldMaster = com.alrito.specialserialization.ReflectionUtils.getFieldValue("masterRowId", slave);
				if (newIds.containsKey(oldMaster))
					com.alrito.specialserialization.ReflectionUtils.setProperty(slave, "masterRowId", newIds.get(oldMaster));
			}
	}
}
