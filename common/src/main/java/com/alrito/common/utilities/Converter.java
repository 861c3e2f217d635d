package com.alrito.common.utilities;

/** Turns one object into another; CollectionsUtility.convert applies it to each element of a list. */
@FunctionalInterface
public interface Converter<S, T> {

	Converter<Object, String> TOSTRING_CONVERTER = ObjectChecker::toStringOrNull;

	T convert(S source);
}
