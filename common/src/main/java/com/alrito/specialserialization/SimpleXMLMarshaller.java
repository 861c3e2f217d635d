package com.alrito.specialserialization;

public class SimpleXMLMarshaller {
    public static final String Format = "Format";

    public static Object getInstance() {
        return null;
    }
}
