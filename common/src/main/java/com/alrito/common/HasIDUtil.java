package com.alrito.common;

import java.util.ArrayList;
import java.util.List;

/** Lookups by id in lists of things with ids. */
public class HasIDUtil {

	public static <T extends HasId> T find(String id, List<T> list) {
		if (list != null && id != null)
			for (T item : list)
				if (item != null && id.equals(item.getId()))
					return item;
		return null;
	}

	/** Like find, but an id that no element has exactly matches one with the same id in another case. */
	public static <T extends HasId> T smartFind(String id, List<T> list) {
		T found = find(id, list);
		if (found != null || list == null || id == null)
			return found;
		for (T item : list)
			if (item != null && id.equalsIgnoreCase(item.getId()))
				return item;
		return null;
	}

	/**
	 * The index of the element with the id, searched from startIndex on and then from the start, so
	 * that lists walked in step are found at once; -1 when none has it.
	 */
	public static int smartFind(List<? extends HasId> list, String id, int startIndex) {
		if (list == null || id == null)
			return -1;
		for (int n = 0; n < list.size(); n++) {
			int i = (Math.max(startIndex, 0) + n) % list.size();
			if (list.get(i) != null && id.equals(list.get(i).getId()))
				return i;
		}
		return -1;
	}

	public static int indexOf(String id, List<? extends HasId> list) {
		if (list != null)
			for (int i = 0; i < list.size(); i++)
				if (list.get(i) != null && list.get(i).getId() != null && list.get(i).getId().equals(id))
					return i;
		return -1;
	}

	public static List<String> getIds(List<? extends HasId> list) {
		List<String> ids = new ArrayList<>();
		if (list != null)
			for (HasId item : list)
				ids.add(item.getId());
		return ids;
	}

	/** The elements with the given ids, in the order of the ids. */
	public static <T extends HasId> List<T> getSubList(List<T> list, List<String> ids) {
		List<T> result = new ArrayList<>();
		for (String id : ids) {
			T item = find(id, list);
			if (item != null)
				result.add(item);
		}
		return result;
	}
}
