/*
 * Stores key-value pairs in an array of singly linked buckets whose length is always a power of
 * two, so a bucket is found by masking the spread hash. A null key is swapped for a private
 * sentinel on the way in and back on the way out, so lookups can always call equals on the key.
 * Inserts push onto the front of a bucket and double the table once size reaches the threshold.
 * Structural changes bump modCount, which iterators check to fail fast, and empty hooks let a
 * subclass follow inserts, accesses and removals.
 */
package zr.zrpower.common.webgui.util;

import java.util.AbstractSet;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Hash table of chained entries, with the hooks that {@link OurLinkedHashMap} overrides to keep its order.
 */
public class OurHashMap extends OurAbstractMap implements Map, Cloneable {
	static final int DEFAULT_INITIAL_CAPACITY = 16;
	static final float DEFAULT_LOAD_FACTOR = 0.75f;
	/**
	 * Sentinel kept in the table for a null key; getKey turns it back into null.
	 */
	private static final Object NULL_KEY = new Object();

	transient Entry[] table;
	transient int size;
	int threshold;
	final float loadFactor;
	transient volatile int modCount;

	public OurHashMap(int initialCapacity, float loadFactor) {
		if (initialCapacity < 0 || !(loadFactor > 0)) {
			throw new IllegalArgumentException(initialCapacity + "/" + loadFactor);
		}
		// Rounds the capacity up to a power of two, as indexFor needs: 20 gives 32, with threshold
		// 24 at the default 0.75. A capacity of 0 gives 1 with threshold 0, so the first insert
		// already doubles the table.
		int capacity = 1;
		while (capacity < initialCapacity) {
			capacity <<= 1;
		}
		this.loadFactor = loadFactor;
		threshold = (int) (capacity * loadFactor);
		table = new Entry[capacity];
		// Runs inside this constructor, so an override runs before the subclass's own field
		// initializers and constructor body.
		createHeader();
	}

	public OurHashMap(int initialCapacity) {
		this(initialCapacity, DEFAULT_LOAD_FACTOR);
	}

	public OurHashMap() {
		this(DEFAULT_INITIAL_CAPACITY, DEFAULT_LOAD_FACTOR);
	}

	public OurHashMap(Map map) {
		// Sizes the table so the copied map fits under the threshold: 30 entries give 41, which
		// rounds up to 64 with threshold 48; small maps get at least 16.
		this(Math.max((int) (map.size() / DEFAULT_LOAD_FACTOR) + 1, DEFAULT_INITIAL_CAPACITY), DEFAULT_LOAD_FACTOR);
		putAll(map);
	}

	/** Called once the table exists; a subclass sets up its own structures here. */
	void createHeader() {
	}

	static Object maskNull(Object key) {
		return key == null ? NULL_KEY : key;
	}

	static Object unmaskNull(Object key) {
		return key == NULL_KEY ? null : key;
	}

	static int hash(Object key) {
		int h = key.hashCode();
		// Folds the high half of the hash into the low half, because indexFor keeps only the low
		// bits.
		return h ^ (h >>> 16);
	}

	static int indexFor(int hash, int length) {
		return hash & (length - 1);
	}

	public int size() {
		return size;
	}

	public boolean containsKey(Object key) {
		return getEntry(key) != null;
	}

	public Object get(Object key) {
		Entry entry = getEntry(key);
		return entry == null ? null : entry.value;
	}

	Entry getEntry(Object key) {
		Object k = maskNull(key);
		int hash = hash(k);
		for (Entry e = table[indexFor(hash, table.length)]; e != null; e = e.next) {
			// The stored hash is compared first as a cheap filter; after masking, k is never null,
			// so k.equals can always be called.
			if (e.hash == hash && (e.key == k || k.equals(e.key))) {
				return e;
			}
		}
		return null;
	}

	public Object put(Object key, Object value) {
		Object k = maskNull(key);
		int hash = hash(k);
		int i = indexFor(hash, table.length);
		for (Entry e = table[i]; e != null; e = e.next) {
			if (e.hash == hash && (e.key == k || k.equals(e.key))) {
				// An existing key only has its value replaced: modCount stays the same, so open
				// iterators keep working, and the subclass hook is told of the access.
				Object old = e.value;
				e.value = value;
				e.recordAccess(this);
				return old;
			}
		}
		modCount++;
		addEntry(hash, k, value, i);
		return null;
	}

	void addEntry(int hash, Object key, Object value, int bucketIndex) {
		createEntry(hash, key, value, bucketIndex);
		// The check comes after insertion: with capacity 16 and threshold 12, the twelfth entry
		// triggers a resize to 32.
		if (size >= threshold) {
			resize(2 * table.length);
		}
	}

	void createEntry(int hash, Object key, Object value, int bucketIndex) {
		table[bucketIndex] = new Entry(hash, key, value, table[bucketIndex]);
		size++;
	}

	void resize(int newCapacity) {
		Entry[] newTable = new Entry[newCapacity];
		transfer(newTable);
		table = newTable;
		threshold = (int) (newCapacity * loadFactor);
	}

	void transfer(Entry[] newTable) {
		Entry[] src = table;
		for (int j = 0; j < src.length; j++) {
			Entry e = src[j];
			while (e != null) {
				Entry next = e.next;
				// Entries keep their stored hash, so nothing is rehashed. After doubling a
				// power-of-two table, an entry from bucket j lands in j or in j plus the old
				// length, and pushing onto the front reverses the order within each bucket.
				int i = indexFor(e.hash, newTable.length);
				e.next = newTable[i];
				newTable[i] = e;
				e = next;
			}
		}
	}

	public Object remove(Object key) {
		Entry e = removeEntryForKey(key);
		return e == null ? null : e.value;
	}

	Entry removeEntryForKey(Object key) {
		Object k = maskNull(key);
		int hash = hash(k);
		int i = indexFor(hash, table.length);
		Entry prev = null;
		// prev trails e so the match can be unlinked whether it heads the chain or sits inside it.
		for (Entry e = table[i]; e != null; prev = e, e = e.next) {
			if (e.hash == hash && (e.key == k || k.equals(e.key))) {
				modCount++;
				size--;
				if (prev == null) {
					table[i] = e.next;
				} else {
					prev.next = e.next;
				}
				e.recordRemoval(this);
				return e;
			}
		}
		return null;
	}

	public void clear() {
		modCount++;
		for (int i = 0; i < table.length; i++) {
			table[i] = null;
		}
		size = 0;
	}

	Iterator keyIterator() {
		return keySet().iterator();
	}

	Iterator valueIterator() {
		return values().iterator();
	}

	Iterator entryIterator() {
		return new HashIterator();
	}

	public Set entrySet() {
		return new AbstractSet() {
			public Iterator iterator() {
				return entryIterator();
			}

			public int size() {
				return size;
			}
		};
	}

	private class HashIterator implements Iterator {
		Entry next;
		int index;
		Entry current;
		/**
		 * Snapshot of modCount; a structural change made other than through this iterator's remove
		 * makes next throw ConcurrentModificationException.
		 */
		int expectedModCount = modCount;

		HashIterator() {
			advance();
		}

		private void advance() {
			while (next == null && index < table.length) {
				next = table[index++];
			}
		}

		public boolean hasNext() {
			return next != null;
		}

		public Object next() {
			if (modCount != expectedModCount) {
				throw new ConcurrentModificationException();
			}
			if (next == null) {
				throw new NoSuchElementException();
			}
			current = next;
			next = next.next;
			advance();
			return current;
		}

		public void remove() {
			if (current == null) {
				throw new IllegalStateException();
			}
			if (modCount != expectedModCount) {
				throw new ConcurrentModificationException();
			}
			// Removes through the map, then resyncs expectedModCount so this iterator's own
			// removal is not taken for a concurrent one. Clearing current makes a second remove
			// without next throw IllegalStateException.
			OurHashMap.this.removeEntryForKey(current.getKey());
			current = null;
			expectedModCount = modCount;
		}
	}

	static class Entry implements Map.Entry {
		final Object key;
		Object value;
		final int hash;
		Entry next;

		Entry(int hash, Object key, Object value, Entry next) {
			this.hash = hash;
			this.key = key;
			this.value = value;
			this.next = next;
		}

		public Object getKey() {
			// Unmasks the sentinel so callers never see it; equals and hashCode also go through
			// getKey, following the Map.Entry contract.
			return unmaskNull(key);
		}

		public Object getValue() {
			return value;
		}

		public Object setValue(Object newValue) {
			Object old = value;
			value = newValue;
			return old;
		}

		public boolean equals(Object o) {
			if (!(o instanceof Map.Entry)) {
				return false;
			}
			Map.Entry e = (Map.Entry) o;
			Object k = getKey();
			Object v = getValue();
			return (k == null ? e.getKey() == null : k.equals(e.getKey()))
					&& (v == null ? e.getValue() == null : v.equals(e.getValue()));
		}

		public int hashCode() {
			Object k = getKey();
			return (k == null ? 0 : k.hashCode()) ^ (value == null ? 0 : value.hashCode());
		}

		public String toString() {
			return getKey() + "=" + value;
		}

		/** Called when an existing entry's value is read or replaced. */
		void recordAccess(OurHashMap map) {
		}

		/** Called when the entry is removed from the table. */
		void recordRemoval(OurHashMap map) {
		}
	}

	/** Entry node of the same chain, for subclasses that link extra nodes. */
	static class Node extends Entry {
		Node(int hash, Object key, Object value, Entry next) {
			super(hash, key, value, next);
		}
	}
}
