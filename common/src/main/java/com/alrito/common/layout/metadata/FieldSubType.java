package com.alrito.common.layout.metadata;

public class FieldSubType {
    public static final String Json = "Json";
}
