package com.alrito.common.layout.metadata;

/** A finer kind of a text field. */
public enum FieldSubType {
	Json
}
