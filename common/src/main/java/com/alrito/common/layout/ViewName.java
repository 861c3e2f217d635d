package com.alrito.common.layout;

public class ViewName {
    private Object type;
    private Object id;

    public Object getType() {
        return type;
    }

    public Object getId() {
        return id;
    }
}
