package com.alrito.common.layout.metadata;

public enum FieldType {
}
