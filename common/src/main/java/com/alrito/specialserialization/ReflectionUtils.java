package com.alrito.specialserialization;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;

/** Reflection helpers over getters, setters and fields. */
public class ReflectionUtils {

	/** The values of the class's static String fields (the ids a constants class lists). */
	public static List<String> classFieldsToList(Class<?> klass) {
		List<String> values = new ArrayList<>();
		for (Field field : klass.getDeclaredFields())
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class)
				try {
					field.setAccessible(true);
					values.add((String) field.get(null));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
		return values;
	}

	public static <T> T constructObject(Class<T> klass) {
		try {
			var constructor = klass.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Can't create " + klass.getName(), e);
		}
	}

	/** Removes the abstract classes and interfaces from the set. */
	public static void removeAbstractClasses(Collection<? extends Class<?>> classes) {
		classes.removeIf(c -> c.isInterface() || Modifier.isAbstract(c.getModifiers()));
	}

	/** The object's public method of that name without parameters, or null when it has none. */
	public static Method tryGetMethod(Object target, String methodName) {
		try {
			return target.getClass().getMethod(methodName);
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

	public static Object callMethod(Object target, Method method, Object... args) {
		try {
			method.setAccessible(true);
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Calls the public method of that name whose parameter count matches; the result is typed by the caller. */
	@SuppressWarnings("unchecked")
	public static <T> T callMethod(Object target, String methodName, Object... args) {
		for (Method method : target.getClass().getMethods())
			if (method.getName().equals(methodName) && method.getParameterCount() == args.length)
				return (T) callMethod(target, method, args);
		throw new IllegalArgumentException(target.getClass().getName() + " has no method " + methodName);
	}

	/** The value of a property (its getter, else its field) of the object. */
	public static Object getFieldValue(String property, Object object) {
		if (object == null)
			return null;
		if (object instanceof Map<?, ?> map)
			return map.get(property);
		if (object instanceof FlatObject flat)
			return flat.getFieldValue(property);
		Method getter = findGetter(object.getClass(), property);
		if (getter != null)
			return callMethod(object, getter);
		if (object instanceof EntityReferenceData ref)
			return ref.get(property);
		Field field = findField(object.getClass(), property);
		if (field == null)
			return null;
		try {
			field.setAccessible(true);
			return field.get(object);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The value at a dotted property path ("item.code"); null once a step is null. */
	public static Object getPropertyValue(Object object, String path) {
		Object value = object;
		for (String property : path.split("\\.")) {
			if (value == null)
				return null;
			value = getFieldValue(property, value);
		}
		return value;
	}

	/** Sets a property through its setter, else its field. */
	public static void setProperty(Object object, String property, Object value) {
		Method setter = findSetter(object.getClass(), property, value);
		if (setter != null) {
			callMethod(object, setter, value);
			return;
		}
		Field field = findField(object.getClass(), property);
		if (field == null)
			throw new IllegalArgumentException(object.getClass().getName() + " has no property " + property);
		try {
			field.setAccessible(true);
			field.set(object, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The public getter (get..., else is...) of the property that returns a value; null when the class has none. */
	public static Method findGetter(Class<?> klass, String property) {
		String suffix = Character.toUpperCase(property.charAt(0)) + property.substring(1);
		for (String name : new String[] { "get" + suffix, "is" + suffix })
			try {
				Method m = klass.getMethod(name);
				if (m.getReturnType() != void.class)
					return m;
			} catch (NoSuchMethodException e) {
				// try the next form
			}
		return null;
	}

	static Method findSetter(Class<?> klass, String property, Object value) {
		String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
		for (Method m : klass.getMethods())
			if (m.getName().equals(name) && m.getParameterCount() == 1
					&& (value == null ? !m.getParameterTypes()[0].isPrimitive() : wrap(m.getParameterTypes()[0]).isInstance(value)))
				return m;
		return null;
	}

	static Field findField(Class<?> klass, String name) {
		for (Class<?> c = klass; c != null; c = c.getSuperclass())
			try {
				return c.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
				// look in the super class
			}
		return null;
	}

	/** The class of the type's values: a primitive's wrapper, else the type itself. */
	public static Class<?> wrap(Class<?> type) {
		if (!type.isPrimitive())
			return type;
		return switch (type.getName()) {
		case "int" -> Integer.class;
		case "long" -> Long.class;
		case "boolean" -> Boolean.class;
		case "double" -> Double.class;
		case "float" -> Float.class;
		case "short" -> Short.class;
		case "byte" -> Byte.class;
		case "char" -> Character.class;
		default -> Void.class;
		};
	}
}
