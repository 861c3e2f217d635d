package com.alrito.common.layout;

public class TitledID {
    private Object id;

    public Object getId() {
        return id;
    }
}
