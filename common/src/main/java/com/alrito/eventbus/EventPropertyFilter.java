/*
 * Matches one named event property against a fixed list of text values.
 */
package com.alrito.eventbus;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** Accepts the events whose property has any of the values (compared as text). */
public class EventPropertyFilter implements EventFilter {

	private final String property;
	private final List<String> values;

	private EventPropertyFilter(String property, List<String> values) {
		this.property = property;
		this.values = values;
	}

	public static EventPropertyFilter anyValue(String property, String... values) {
		return new EventPropertyFilter(property, Arrays.asList(values));
	}

	@Override
	public boolean accepts(NaMaEvent2 event) {
		Object value = event.getProperty(property);
		// Turns the property into text with toString before comparing, so an Integer 5 matches
		// "5". An absent or null property is rejected, even when a listed value is the text
		// "null".
		return value != null && values.contains(Objects.toString(value));
	}
}
