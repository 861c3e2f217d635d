package com.alrito.common.constants;

public class ViewMode {
    public static final String EDIT = "EDIT";
}
