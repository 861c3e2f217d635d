/*
 * Wraps a map in a ServiceResponse; the no-argument constructor starts from an empty
 * LinkedHashMap, which keeps insertion order.
 */
package com.alrito.contracts.common.dtos.results;

import java.util.LinkedHashMap;
import java.util.Map;

import com.alrito.common.ServiceResponse;

/** The answer of a back-end call that returns a map. */
public class MapResult<K, V> extends ServiceResponse {

	private static final long serialVersionUID = 1L;
	private Map<K, V> data = new LinkedHashMap<>();

	public MapResult() {
	}

	public MapResult(Map<K, V> data) {
		// Stores the given map itself, so its own ordering, and a null, are kept.
		this.data = data;
	}

	public Map<K, V> getData() {
		return data;
	}

	public void setData(Map<K, V> data) {
		this.data = data;
	}
}
