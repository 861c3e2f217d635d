package org.zeroturnaround.jrebel.ide.common.utils;

public class SystemUtils {

    /**
     * Replaces every character other than letters, digits, '.', '-' and '_' with '_', so the name
     * can stand in a file path and in a URL.
     */
    public static String ensurePathAndURLSafeName(String name) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
