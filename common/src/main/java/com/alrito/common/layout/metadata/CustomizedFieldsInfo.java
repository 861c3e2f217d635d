package com.alrito.common.layout.metadata;

import com.alrito.common.constants.Operator;

public class CustomizedFieldsInfo {

    /** The search operator, with Contains made ContainsAllWords (each word of the text, in any order) when word order is ignored. */
    public static String applyIgnoreWordOrder(String operator, boolean ignoreWordOrder) {
        return ignoreWordOrder && Operator.Contains.name().equals(operator) ? Operator.ContainsAllWords.name() : operator;
    }
}
