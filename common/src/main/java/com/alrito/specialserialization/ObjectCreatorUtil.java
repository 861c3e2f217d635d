package com.alrito.specialserialization;

import com.alrito.common.utilities.ObjectCreator;

/** Creators of new objects of a class, through its no-argument constructor. */
public class ObjectCreatorUtil {

	public static <T> ObjectCreator<T> creator(Class<T> klass) {
		return () -> ReflectionUtils.constructObject(klass);
	}
}
