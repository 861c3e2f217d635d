package com.alrito.specialserialization;

public class SimpleXMLMarshaller {
    public static final String Format = "Format";
    private Object instance;

    public Object getInstance() {
        return instance;
    }
}
