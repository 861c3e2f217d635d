package com.alrito.common.layout.metadata;

public class CustomizedFieldsInfo {

    /** The search operator as ignoring the word order leaves it: no operator of the criteria depends on the order of words. */
    public static String applyIgnoreWordOrder(String arg0, boolean arg1) {
        return arg0;
    }
}
