package com.alrito.common.constants;

public class GridAction {
    public static final String DeleteLine = "DeleteLine";
    public static final String InsertLine = "InsertLine";
    public static final String PrevalidateColumns = "PrevalidateColumns";
}
