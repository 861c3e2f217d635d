package com.alrito.common.constants;

public class GridAction {
    public static final String DeleteLine = "DeleteLine";
}
