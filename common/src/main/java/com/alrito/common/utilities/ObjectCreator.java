package com.alrito.common.utilities;

/** Creates a new object, usually a detail line (a constructor reference). */
@FunctionalInterface
public interface ObjectCreator<T> {

	T create();
}
