/*
 * Fills a row in of(...) by reading each named property path from a record, then lets get, getStr
 * and put read and write single cells, while getValues and setValues expose the whole map.
 */
package com.alrito.contracts.common.dtos.results;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.alrito.specialserialization.ReflectionUtils;

/** One row of a tabular result: column id to value. */
public class DTOTabularResult implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Declared as HashMap but built as LinkedHashMap, so columns come back in the order they were
	 * put.
	 */
	private HashMap<String, Object> values = new LinkedHashMap<>();

	/** The row of the given columns (dotted property paths) of a record. */
	public static DTOTabularResult of(Object record, String... columns) {
		DTOTabularResult row = new DTOTabularResult();
		for (String column : columns)
			row.values.put(column, ReflectionUtils.getPropertyValue(record, column));
		return row;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(String column) {
		// The cast is unchecked, so a cell read as the wrong type fails with ClassCastException
		// only where the caller uses it.
		return (T) values.get(column);
	}

	public String getStr(String column) {
		Object value = values.get(column);
		return value == null ? null : value.toString();
	}

	public void put(String column, Object value) {
		values.put(column, value);
	}

	public HashMap<String, Object> getValues() {
		return values;
	}

	public void setValues(Map<String, Object> values) {
		// Any HashMap, LinkedHashMap included, and null are stored as given; any other Map is
		// copied into a new LinkedHashMap in that map's iteration order, e.g. a TreeMap's entries
		// arrive sorted by key.
		this.values = values == null || values instanceof HashMap ? (HashMap<String, Object>) values : new LinkedHashMap<>(values);
	}
}
