package com.alrito.common.constants;

public class ViewMode {
    public static final String EDIT = "EDIT";
    public static final String VIEW = "VIEW";
    public static final String NEW = "NEW";
}
