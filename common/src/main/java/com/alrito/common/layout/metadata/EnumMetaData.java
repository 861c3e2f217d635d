package com.alrito.common.layout.metadata;

public class EnumMetaData {
    private Object enumName;
    private Object allowedValues;

    public Object getEnumName() {
        return enumName;
    }

    public Object getAllowedValues() {
        return allowedValues;
    }
}
