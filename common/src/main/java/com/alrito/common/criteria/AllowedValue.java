package com.alrito.common.criteria;

public class AllowedValue {
    private Object value;

    public Object getValue() {
        return value;
    }
}
