/*
 * Holds an event as an id plus named properties, built by chaining property calls. Properties keep
 * their insertion order.
 */
package com.alrito.eventbus;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** An event: its id (such as entityChange) and its properties (such as entityType, code). */
public class NaMaEvent2 implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private Map<String, Object> properties = new LinkedHashMap<>();

	public NaMaEvent2() {
	}

	public NaMaEvent2(String id) {
		this.id = id;
	}

	/**
	 * Returns this so calls can be chained; a second call with the same name replaces the first
	 * value but keeps its original position.
	 */
	public NaMaEvent2 property(String name, Object value) {
		properties.put(name, value);
		return this;
	}

	@SuppressWarnings("unchecked")
	public <T> T getProperty(String name) {
		// The cast is not checked here, so asking for the wrong type throws ClassCastException
		// only where the caller assigns the value.
		return (T) properties.get(name);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Map<String, Object> getProperties() {
		return properties;
	}

	/**
	 * Replaces the whole map with the given one, so its own ordering applies from then on.
	 */
	public void setProperties(Map<String, Object> properties) {
		this.properties = properties;
	}

	@Override
	public String toString() {
		// Joins the id and the map's text with no separator, for example
		// entityChange{entityType=Sector}.
		return id + properties;
	}
}
