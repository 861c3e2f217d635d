package com.alrito.specialserialization;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;

/**
 * Turns DTOs into flat objects and back, by reflection over their getter and setter pairs. Plain values
 * (text, numbers, dates, booleans, references) stay as they are, an enum becomes its name, a list
 * becomes a FlatObjectList and any other object a nested FlatObject that names its class.
 */
public class FlatObjectUtilies {

	private static final Map<Class<?>, Map<String, Method[]>> properties = new java.util.concurrent.ConcurrentHashMap<>();

	public static FlatObject createFlatObject(Object dto) {
		if (dto == null)
			return null;
		if (dto instanceof FlatObject flat)
			return flat;
		FlatObject flat = new FlatObject(dto.getClass().getName());
		for (Map.Entry<String, Method[]> property : propertiesOf(dto.getClass()).entrySet())
			flat.getValuesMap().put(property.getKey(), toFlatValue(ReflectionUtils.callMethod(dto, property.getValue()[0])));
		return flat;
	}

	static Object toFlatValue(Object value) {
		if (value == null || isPlain(value.getClass()))
			return value;
		if (value instanceof Enum<?> e)
			return e.name();
		if (value instanceof FlatObject || value instanceof FlatObjectList)
			return value;
		if (value instanceof Collection<?> c)
			return processCollection(c, null);
		if (value instanceof Map<?, ?> m) {
			Map<Object, Object> copy = new LinkedHashMap<>();
			m.forEach((k, v) -> copy.put(k, toFlatValue(v)));
			return copy;
		}
		if (value.getClass().isArray())
			return value;
		return createFlatObject(value);
	}

	static boolean isPlain(Class<?> type) {
		return type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type) || type == Boolean.class
				|| type == Character.class || Date.class.isAssignableFrom(type) || type == EntityReferenceData.class
				|| type.getName().startsWith("java.time.") || type == byte[].class;
	}

	/** The lines in flat form, as the detail field's list. */
	public static FlatObjectList processCollection(Collection<?> lines, String fieldId) {
		FlatObjectList list = new FlatObjectList();
		list.setParantDetail(fieldId);
		if (lines == null)
			return list;
		List<Object> flat = new ArrayList<>();
		for (Object line : lines) {
			if (list.getActualClassName() == null && line != null)
				list.setActualClassName(line.getClass().getName());
			flat.add(toFlatValue(line));
		}
		list.setList(flat);
		return list;
	}

	public static List<FlatObject> convertToListOfFlatObjects(Collection<?> lines) {
		List<FlatObject> list = new ArrayList<>();
		if (lines != null)
			for (Object line : lines)
				list.add(createFlatObject(line));
		return list;
	}

	public static FlatObjectList emptyList() {
		return new FlatObjectList();
	}

	public static FlatObjectList emptyList(String fieldId) {
		return processCollection(new ArrayList<>(), fieldId);
	}

	/** The DTO a flat object stands for; a flat list gives its lines, any other value itself. */
	@SuppressWarnings("unchecked")
	public static <T> T toRealObject(Object flat) {
		if (flat instanceof FlatObject fo)
			return (T) toRealObject(fo, fo.getActualClassName());
		if (flat instanceof FlatObjectList list)
			return (T) toRealList(list);
		return (T) flat;
	}

	/** The object of the given class that the flat value stands for. */
	@SuppressWarnings("unchecked")
	public static <T> T toRealObject(Object flat, String className) {
		if (flat == null)
			return null;
		if (flat instanceof FlatObjectList list)
			return (T) listOfFLatToReal(list.getList(), list.getActualClassName());
		if (!(flat instanceof FlatObject fo) || className == null)
			return toRealObject(flat);
		Class<?> klass = loadClass(className);
		Object real = ReflectionUtils.constructObject(klass);
		Map<String, Method[]> props = propertiesOf(klass);
		for (Map.Entry<String, Object> value : fo.getValuesMap().entrySet()) {
			Method[] accessors = props.get(value.getKey());
			if (accessors == null || accessors[1] == null)
				continue;
			Method setter = accessors[1];
			ReflectionUtils.callMethod(real, setter, toRealValue(value.getValue(), setter.getParameterTypes()[0],
					setter.getGenericParameterTypes()[0]));
		}
		return (T) real;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	static Object toRealValue(Object value, Class<?> type, Type genericType) {
		if (value == null)
			return type.isPrimitive() ? defaultOf(type) : null;
		if (value instanceof FlatObjectList list) {
			Class<?> element = elementType(genericType);
			String className = list.getActualClassName() != null ? list.getActualClassName() : element == null ? null : element.getName();
			return listOfFLatToReal(list.getList(), className);
		}
		if (value instanceof FlatObject fo) {
			if (type.isInstance(fo))
				return fo;
			return toRealObject(fo, fo.getActualClassName() != null ? fo.getActualClassName() : type.getName());
		}
		if (type.isEnum())
			return value instanceof Enum<?> ? value : Enum.valueOf((Class<Enum>) type, value.toString());
		if (type.isInstance(value))
			return value;
		if (value instanceof Number n) {
			Class<?> t = ReflectionUtils.wrap(type);
			if (t == BigDecimal.class)
				return new BigDecimal(n.toString());
			if (t == Integer.class)
				return n.intValue();
			if (t == Long.class)
				return n.longValue();
			if (t == Double.class)
				return n.doubleValue();
			if (t == Float.class)
				return n.floatValue();
			if (t == Short.class)
				return n.shortValue();
			if (t == BigInteger.class)
				return new BigInteger(n.toString());
		}
		if (value instanceof String s) {
			Class<?> t = ReflectionUtils.wrap(type);
			if (t == BigDecimal.class)
				return new BigDecimal(s);
			if (t == Integer.class)
				return Integer.valueOf(s);
			if (t == Long.class)
				return Long.valueOf(s);
			if (t == Boolean.class)
				return Boolean.valueOf(s);
		}
		if (ReflectionUtils.wrap(type).isInstance(value))
			return value;
		return value;
	}

	private static Object defaultOf(Class<?> type) {
		if (type == boolean.class)
			return false;
		if (type == char.class)
			return '\0';
		return toRealValue(0, type, type);
	}

	private static Class<?> elementType(Type genericType) {
		if (genericType instanceof ParameterizedType p && p.getActualTypeArguments()[0] instanceof Class<?> c)
			return c;
		return null;
	}

	public static <T> List<T> toRealList(FlatObjectList list) {
		if (list == null)
			return null;
		return listOfFLatToReal(list.getList(), list.getActualClassName());
	}

	/** The real lines of a list whose lines may be flat; a flat line without class name takes the given one. */
	@SuppressWarnings("unchecked")
	public static <T> List<T> toRealList(List<?> lines) {
		return (List<T>) listOfFLatToReal(lines, null);
	}

	/** Raw, so that callers may take or cast it to a list of the lines' class. */
	@SuppressWarnings("rawtypes")
	public static List listOfFLatToReal(List<?> lines, String className) {
		List<Object> list = new ArrayList<>();
		if (lines != null)
			for (Object line : lines)
				if (line instanceof FlatObject fo)
					list.add(toRealObject(fo, fo.getActualClassName() != null ? fo.getActualClassName() : className));
				else
					list.add(toRealObject(line));
		return list;
	}

	/** A copy of the object as an object of the other class, property by property of the same name. */
	@SuppressWarnings("unchecked")
	public static <T> T convertBetweenCompatibleTypes(Object source, Class<T> klass) {
		if (source == null)
			return null;
		FlatObject flat = createFlatObject(source);
		return (T) toRealObject(flat, klass.getName());
	}

	/** The lines as copies of the given class; the class may be known only at run time (Class<?>). */
	@SuppressWarnings("unchecked")
	public static <T> List<T> convertListToAnotherType(Collection<?> lines, Class<?> klass) {
		List<T> list = new ArrayList<>();
		if (lines != null)
			for (Object line : lines)
				list.add((T) convertBetweenCompatibleTypes(line, klass));
		return list;
	}

	/** A deep copy of the object. */
	@SuppressWarnings("unchecked")
	public static <T> T cloneObject(T source) {
		if (source == null)
			return null;
		return (T) convertBetweenCompatibleTypes(source, source.getClass());
	}

	/** Makes the lines of the flat object's detail field lines of the given class. */
	public static void updateDetailsClassName(FlatObject flat, String detailField, Class<?> klass) {
		Object detail = flat.getFieldValue(detailField);
		if (detail instanceof FlatObjectList list) {
			list.setActualClassName(klass.getName());
			for (Object line : list.getList())
				if (line instanceof FlatObject fo)
					fo.setActualClassName(klass.getName());
		}
	}

	/** The constant of the enum with that name, or null for an empty or unknown name. */
	public static <E extends Enum<E>> E tryParse(Class<E> enumClass, String name) {
		if (name == null || name.isBlank())
			return null;
		try {
			return Enum.valueOf(enumClass, name.trim());
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	static Class<?> loadClass(String className) {
		try {
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			return Class.forName(className, true, loader != null ? loader : FlatObjectUtilies.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("Unknown class " + className, e);
		}
	}

	/** Property name to getter and setter (the setter may be null), cached: to be read only. */
	public static Map<String, Method[]> propertiesOf(Class<?> klass) {
		return properties.computeIfAbsent(klass, k -> {
			Map<String, Method[]> map = new LinkedHashMap<>();
			for (Method getter : k.getMethods()) {
				if (getter.getParameterCount() != 0 || Modifier.isStatic(getter.getModifiers()) || getter.getDeclaringClass() == Object.class)
					continue;
				String name = getter.getName();
				String property;
				if (name.startsWith("get") && name.length() > 3)
					property = name.substring(3);
				else if (name.startsWith("is") && name.length() > 2 && ReflectionUtils.wrap(getter.getReturnType()) == Boolean.class)
					property = name.substring(2);
				else
					continue;
				Method setter = null;
				for (Method m : k.getMethods())
					if (m.getName().equals("set" + property) && m.getParameterCount() == 1
							&& m.getParameterTypes()[0].isAssignableFrom(getter.getReturnType()))
						setter = m;
				if (setter == null)
					continue;
				map.put(Character.toLowerCase(property.charAt(0)) + property.substring(1), new Method[] { getter, setter });
			}
			return map;
		});
	}
}
