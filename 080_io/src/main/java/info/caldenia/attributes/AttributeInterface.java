package info.caldenia.attributes;

import org.graphdrawing.graphml.h.DataMap;

/**
 * A named value of one type on each node, or each edge, of a network.
 */
public interface AttributeInterface<T> {

	String getName();

	AttributeStructure.AttributeType getType();

	/** The element's value, or null when it has none. */
	T get(Object element);

	/**
	 * Sets the element's value, converted to the attribute's type; a text that is no number of
	 * a numeric attribute throws NumberFormatException.
	 */
	void set(Object element, Object value);

	/** Sets the value of every element from the map, as set(element, value) does. */
	void set(DataMap values);

	/**
	 * Sets every element's value from the map if each element has a value and no two share
	 * one, as identifiers must; otherwise changes nothing and returns false.
	 */
	boolean setFrom(DataMap values);
}
