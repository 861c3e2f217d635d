package com.alrito.common;

/** Holds one value that a called method may replace, such as the amount still left to pay. */
public class NamaSingleValue<T> {

	private T value;

	public NamaSingleValue(T value) {
		this.value = value;
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}
}
