package org.branovio._0._2._0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * The {@link Wrapper} class defines a keyed container holding a value and a list of items.
 * 
 * @param <E> The key of the wrapper.
 * @param <T> The value of the wrapper.
 * @param <D> The type of the stored items.
 */
public abstract class Wrapper<E, T, D> {
	
	/**
	 * Enciphered texts: the name of a wrapper that takes no items, and the name shown when no key is set.
	 */
	private static final String[] STRINGS = { decode(""), decode("") };
	
	private final Optional<E> key;
	
	private final List<D> items;
	
	private Optional<T> value;
	
	
	/**
	 * Constructs a {@link Wrapper}.
	 */
	public Wrapper() {
		key = Optional.empty();
		value = Optional.empty();
		items = Collections.emptyList();
	}
	
	/**
	 * Constructs a {@link Wrapper}.
	 * 
	 * @param key Provides the name of the wrapper.
	 * @param display Provides the value of the wrapper.
	 */
	public Wrapper(E key, Optional<T> display) {
		this.key = Optional.ofNullable(key);
		this.value = display;
		items = new ArrayList<>();
	}

	/**
	 * Returns the stored items.
	 * 
	 * @return The items.
	 */
	public List<D> getItems() {
		return this.items;
	}


	/**
	 * Adds an item unless this wrapper takes no items.
	 * 
	 * @param item Provides the item.
	 * 
	 * @return Whether the item is now stored.
	 */
	public boolean addItem(D item) {
		if (toString().equals(STRINGS[0])) {
			return false;
		}
		return items.contains(item) || this.items.add(item);
	}

	public Optional<E> getKey() {
		return key;
	}
	
	/**
	 * Returns the {@link Wrapper} value.
	 * 
	 * @return The value.
	 */
	public Optional<T> getValue() {
		return value;
	}
	
	/**
	 * Sets the {@link Wrapper} value.
	 * 
	 * @param value Provides the value.
	 */
	public void setValue(Optional<T> value) {
		this.value = value;
	}
	
	/**
	 * Returns the string representation of the {@link Wrapper}; a present key is shown in its {@link Optional} form.
	 */
	@Override
	public String toString() {
		return key.isPresent() ? key.toString() : STRINGS[1];
	}
	
	/**
	 * Deciphers a text by xor-ing each character with a repeating five-value key.
	 * 
	 * @param text Provides the enciphered text.
	 * 
	 * @return The deciphered text.
	 */
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int mask;
			switch (index % 5) {
				case 0:
					mask = 16;
					break;
				case 1:
					mask = 82;
					break;
				case 2:
					mask = 32;
					break;
				case 3:
					mask = 96;
					break;
				default:
					mask = 3;
					break;
			}
			chars[index] = (char) (chars[index] ^ mask);
		}
		return new String(chars).intern();
	}
}
