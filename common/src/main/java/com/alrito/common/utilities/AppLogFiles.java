package com.alrito.common.utilities;

import java.io.File;
import java.util.List;

public class AppLogFiles {

    public static List<String> names() {
        return null;
    }

    public static File fileOf(String arg0) {
        return null;
    }

    /** The bare name of a log file, without its folders. */
    public static String fileNameOf(String fileName) {
        return new File(fileName).getName();
    }

    public static int sanitizeLinesCount(Integer arg0) {
        return 0;
    }

    public static boolean isLegal(String arg0) {
        return false;
    }

    public static String tail(String arg0, int arg1) {
        return null;
    }
}
