package com.alrito.common.utilities;

import java.util.Arrays;
import java.util.List;

/** A map key made of several values; equal when all its values are equal. */
public class MultiKeyHash {

	private final List<Object> keys;

	public MultiKeyHash(Object... keys) {
		this.keys = Arrays.asList(keys);
	}

	public static MultiKeyHash of(Object... keys) {
		return new MultiKeyHash(keys);
	}

	public List<Object> getKeys() {
		return keys;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof MultiKeyHash other && keys.equals(other.keys);
	}

	@Override
	public int hashCode() {
		return keys.hashCode();
	}

	@Override
	public String toString() {
		return keys.toString();
	}
}
