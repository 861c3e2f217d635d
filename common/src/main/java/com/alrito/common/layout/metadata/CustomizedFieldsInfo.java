package com.alrito.common.layout.metadata;

import com.alrito.common.constants.Operator;

public class CustomizedFieldsInfo {

    /** The search operator, with Contains made ContainsAllWords (each word of the text, in any order) when word order is ignored. */
    public static String applyIgnoreWordOrder(String arg0, boolean arg1) {
        return arg1 && Operator.Contains.name().equals(arg0) ? Operator.ContainsAllWords.name() : arg0;
    }
}
