package com.alrito.common.layout;

public class Owner {
    private Object ownerId;

    public Object getOwnerId() {
        return ownerId;
    }

    public static Object entity(String arg0) {
        return null;
    }
}
