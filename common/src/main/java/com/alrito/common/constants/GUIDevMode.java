package com.alrito.common.constants;

public class GUIDevMode {
    public static final String GUI_BASE_PATH = "GUI_BASE_PATH";
    public static final String APP_URL = "APP_URL";
}
