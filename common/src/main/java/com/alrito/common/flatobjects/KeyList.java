package com.alrito.common.flatobjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A key with its values, such as a request parameter with all the values it was sent with. */
public class KeyList<T> implements Serializable {

	private String key;
	private List<T> values = new ArrayList<>();

	public KeyList() {
	}

	@SafeVarargs
	public KeyList(String key, T... values) {
		this.key = key;
		this.values = new ArrayList<>(Arrays.asList(values));
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public List<T> getValues() {
		return values;
	}

	public void setValues(List<T> values) {
		this.values = values;
	}
}
