package com.alrito.common.layout.metadata;

public class CustomizedFieldsInfo {

    public static String applyIgnoreWordOrder(String arg0, boolean arg1) {
        return null;
    }
}
