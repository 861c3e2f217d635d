package com.alrito.common.utilities;

import java.io.File;

public class CommonFilesUtil {

    public static boolean isInsideFolder(File arg0, File arg1) {
        return false;
    }
}
