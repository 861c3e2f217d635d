package com.alrito.common.utilities;

/** Says whether an element is kept. */
@FunctionalInterface
public interface Filter<T> {

	boolean include(T element);
}
