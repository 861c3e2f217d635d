package com.evnorex.model.content;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A link in a node's content: the number of what it links to, the type it is to be read as (null
 * for a link that holds its data itself), that data, and named properties.
 */
public class LinkItem {
    private final String id;
    private final String typeAs;
    private final Object data;
    private final Map<String, Property> properties = new LinkedHashMap<>();

    public LinkItem(String id, String typeAs, Object data, Map<String, String> properties) {
        this.id = id;
        this.typeAs = typeAs;
        this.data = data;
        properties.forEach((name, value) -> this.properties.put(name, new Property(value)));
    }

    public String getId() {
        return id;
    }

    public String getTypeAs() {
        return typeAs;
    }

    public Object getData() {
        return data;
    }

    /** The property of the name, or null. */
    public Property getProperty(String name) {
        return properties.get(name);
    }

    @Override
    public String toString() {
        return data != null ? data.toString() : id;
    }

    /** A property's value. */
    public static final class Property {
        private final String value;

        Property(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
