package com.alrito.erp.gui.core.shared.validation;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A request body read as several values, each under its own key and of its own type.
 */
public class MultiValueRequest implements Serializable {

	private final Map<String, Object> values = new HashMap<>();

	public void put(String key, Object value) {
		values.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(String key) {
		return (T) values.get(key);
	}
}
