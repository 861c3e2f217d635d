/*
 * Collection of values read live from a map: size goes straight to it, contains goes through
 * containsValue, and ValueIterator reaches the map through getMap.
 */
package zr.zrpower.common.webgui.util;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/**
 * Value view of an {@link OurAbstractMap}.
 */
class OurAbstractMap$4 extends AbstractCollection {
	private final Map map;

	OurAbstractMap$4(Map map) {
		this.map = map;
	}

	static Map getMap(OurAbstractMap$4 values) {
		return values.map;
	}

	public Iterator iterator() {
		return new ValueIterator(this);
	}

	public int size() {
		return map.size();
	}

	public boolean contains(Object value) {
		return map.containsValue(value);
	}
}
