// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32.io;

import java.io.File;

/** Drive facts: the type of a drive takes Windows to tell, so it is unknown here; sizes come from Java. */
public final class FileSystem {
    private FileSystem() {
    }

    public enum DriveType {
        UNKNOWN, NO_ROOT_DIR, REMOVABLE, FIXED, REMOTE
    }

    public static DriveType getDriveType(File root) {
        return DriveType.UNKNOWN;
    }

    public static long getDiskTotalSize(String drivePath) {
        return new File(drivePath).getTotalSpace();
    }
}
