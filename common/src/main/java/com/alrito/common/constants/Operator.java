package com.alrito.common.constants;

public class Operator {
    public static final String LessThan = "LessThan";
}
