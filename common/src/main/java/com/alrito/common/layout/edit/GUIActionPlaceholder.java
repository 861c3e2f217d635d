package com.alrito.common.layout.edit;

public class GUIActionPlaceholder {
    private Object id;

    public Object getId() {
        return id;
    }
}
