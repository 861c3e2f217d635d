/*
 * Serializable key-value pair inheriting equals, hashCode and setValue from
 * AbstractMap.SimpleEntry.
 */
package com.alrito.common.utilities;

import java.util.AbstractMap;

/** A key and its value. */
public class SimpleEntry<K, V> extends AbstractMap.SimpleEntry<K, V> {

	private static final long serialVersionUID = 1L;

	public SimpleEntry(K key, V value) {
		super(key, value);
	}
}
