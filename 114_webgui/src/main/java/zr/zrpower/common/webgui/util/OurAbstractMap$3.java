/*
 * Set of keys read live from a map: size and contains go straight to the map, and KeyIterator does
 * the iteration, reaching the map through getMap.
 */
package zr.zrpower.common.webgui.util;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Key view of an {@link OurAbstractMap}.
 */
class OurAbstractMap$3 extends AbstractSet {
	private final Map map;

	OurAbstractMap$3(Map map) {
		this.map = map;
	}

	static Map getMap(OurAbstractMap$3 keys) {
		return keys.map;
	}

	public Iterator iterator() {
		return new KeyIterator(this);
	}

	public int size() {
		return map.size();
	}

	public boolean contains(Object key) {
		return map.containsKey(key);
	}
}
