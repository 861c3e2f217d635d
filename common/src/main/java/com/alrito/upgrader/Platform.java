package com.alrito.upgrader;

public class Platform {

    public static boolean isWindows() {
        return false;
    }

    public static boolean isLinux() {
        return false;
    }
}
