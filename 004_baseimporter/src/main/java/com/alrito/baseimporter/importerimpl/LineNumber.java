/*
 * Keeps a separate row cursor for each sheet id. activate selects a cursor and starts unseen ids
 * at -1, so the first increment gives row 0.
 */
package com.alrito.baseimporter.importerimpl;

import java.util.HashMap;

public class LineNumber {
	private HashMap<String, Integer> numbers = new HashMap<>();
	private String current = "";

	public void activate(String id) {
		if (numbers.get(id) == null) {
			numbers.put(id, -1);
		}
		current = id;
	}

	public void increment() {
		numbers.put(current, numbers.get(current) + 1);
	}

	public int get() {
		return numbers.get(current);
	}
}
