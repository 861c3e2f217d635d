package com.alrito.common.constants;

public class GUIDevMode {
    /** A developer's GUI source folder, empty outside development: the pages are then read from the class path. */
    public static final String GUI_BASE_PATH = "";
    public static final String APP_URL = "APP_URL";
}
