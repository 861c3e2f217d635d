/*
 * Rebuilds a FlatObject from the JSON tree of one argument. deserialize reads the tree and hands
 * it to flat, which picks the class name and passes each field to put. put resolves dotted ids and
 * looks up the property's getter by reflection. value then turns the field's JSON into a nested
 * flat object, a FlatObjectList or a plain value of the getter's type. Because flat, put, value
 * and list call each other, nesting in the JSON becomes nesting in the result, and an unknown
 * class or getter makes the value read untyped instead of failing.
 */
package com.alrito.erp.gui.core.server;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.specialserialization.ReflectionUtils;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

/**
 * Reads a flat object of a remote call's arguments as the server's DTOs need it: a nested flat object or flat list
 * stays one (also when sent as a plain JSON object or array for a record or list property of its class), a value
 * takes its property's type, and a dotted field id ("settings.userLevel") goes into the nested flat object of its
 * first part.
 */
class FlatObjectDeserializer extends StdDeserializer<FlatObject> {

	private static final long serialVersionUID = 1L;
	/**
	 * Used for plain-value conversions; it is transient, so it is left out if the deserializer
	 * itself is serialized.
	 */
	private final transient ObjectMapper mapper;

	FlatObjectDeserializer(ObjectMapper mapper) {
		super(FlatObject.class);
		this.mapper = mapper;
	}

	@Override
	public FlatObject deserialize(JsonParser parser, DeserializationContext context) throws IOException {
		return flat(parser.readValueAsTree(), null);
	}

	private FlatObject flat(JsonNode node, Class<?> declared) {
		// A sent actualClassName wins. Otherwise the declared property type is used, and an absent
		// or Object declared type leaves the class unknown.
		String className = node.hasNonNull("actualClassName") ? node.get("actualClassName").asText()
				: declared == null || declared == Object.class ? null : declared.getName();
		FlatObject flat = new FlatObject(className);
		// In the wrapped form the fields come from valuesMap, and a missing valuesMap reads as
		// empty, so {"actualClassName":"X"} yields an empty flat object of X. Otherwise the node
		// itself is the values map.
		JsonNode values = node.has("valuesMap") || node.has("actualClassName") ? node.path("valuesMap") : node;
		for (Iterator<Map.Entry<String, JsonNode>> fields = values.fields(); fields.hasNext();) {
			Map.Entry<String, JsonNode> field = fields.next();
			put(flat, field.getKey(), field.getValue());
		}
		return flat;
	}

	private void put(FlatObject flat, String fieldId, JsonNode node) {
		int dot = fieldId.indexOf('.');
		// Only a dot after the first character splits the id: "settings.userLevel" goes into the
		// settings object as userLevel, while ".x" is stored as it stands.
		if (dot > 0) {
			String head = fieldId.substring(0, dot);
			// An existing nested flat object is reused, so several dotted ids with one head fill
			// the same object; any other value under that head is replaced.
			if (!(flat.getValuesMap().get(head) instanceof FlatObject)) {
				Method getter = getter(flat.getActualClassName(), head);
				flat.getValuesMap().put(head, new FlatObject(getter == null ? null : getter.getReturnType().getName()));
			}
			put((FlatObject) flat.getValuesMap().get(head), fieldId.substring(dot + 1), node);
			return;
		}
		Method getter = getter(flat.getActualClassName(), fieldId);
		flat.getValuesMap().put(fieldId, value(node, getter == null ? Object.class : getter.getGenericReturnType()));
	}

	private Object value(JsonNode node, Type type) {
		if (node == null || node.isNull())
			return null;
		Class<?> raw = type instanceof ParameterizedType p ? (Class<?>) p.getRawType() : type instanceof Class<?> c ? c : Object.class;
		// A wrapped list is recognized by its list array, whatever type the property declares.
		if (node.isObject() && node.has("list") && node.get("list").isArray())
			return list(node.get("list"), node.path("actualClassName").asText(null), elementType(type));
		// A bare array becomes a flat list only for a List property; under an unknown type it
		// falls through to the plain conversion below.
		if (node.isArray() && List.class.isAssignableFrom(raw))
			return list(node, null, elementType(type));
		if (node.isObject() && (node.has("valuesMap") || node.has("actualClassName") || isRecord(raw)))
			return flat(node, raw);
		// Enums and unknown types stay plain JSON values, with an enum as its name string, not as
		// a typed constant.
		if (raw == Object.class || raw.isEnum())
			return mapper.convertValue(node, Object.class);
		return mapper.convertValue(node, mapper.constructType(type));
	}

	private FlatObjectList list(JsonNode lines, String className, Type lineType) {
		FlatObjectList list = new FlatObjectList();
		// The sent class name comes first, then the element type if it is a record class, else
		// none; lines that are objects are then read as that class.
		list.setActualClassName(className != null ? className : lineType instanceof Class<?> c && isRecord(c) ? c.getName() : null);
		for (JsonNode line : lines)
			list.getList().add(line.isObject() ? flat(line, list.getActualClassName() == null ? null : load(list.getActualClassName()))
					: value(line, lineType == null ? Object.class : lineType));
		return list;
	}

	private static Type elementType(Type type) {
		// For List<DTOLine> this gives DTOLine, while a raw List gives null and its lines are read
		// untyped.
		return type instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
	}

	/** A class of the program's records, which travel as nested flat objects. */
	private static boolean isRecord(Class<?> type) {
		return !type.isPrimitive() && !type.isArray() && !type.isEnum() && !type.isInterface()
				&& !java.lang.reflect.Modifier.isAbstract(type.getModifiers()) && type != EntityReferenceData.class
				&& !Map.class.isAssignableFrom(type) && !type.getName().startsWith("java");
	}

	private static Method getter(String className, String property) {
		Class<?> klass = className == null ? null : load(className);
		// An empty property, as the tail of "settings.", finds no getter.
		return klass == null || property.isEmpty() ? null : ReflectionUtils.findGetter(klass, property);
	}

	private static Class<?> load(String className) {
		try {
			// Passing false skips static initialization, and a name not on the class path gives
			// null, so lookups fall back to untyped reading.
			return Class.forName(className, false, FlatObjectDeserializer.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}
