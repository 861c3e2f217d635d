package com.alrito.specialserialization;

import com.alrito.common.utilities.ObjectCreator;

/** Creators of new objects of a class, through its no-argument constructor. */
public class ObjectCreatorUtil {

	public static <T> ObjectCreator<T> creator(Class<? extends T> klass) {
		return () -> ReflectionUtils.constructObject(klass);
	}

	/** A creator for the class of that name. */
	@SuppressWarnings("unchecked")
	public static <T> ObjectCreator<T> creator(String className) {
		try {
			return creator((Class<T>) Class.forName(className));
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("No class " + className, e);
		}
	}
}
