// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The folders native libraries are looked up in; no library is loaded from them without Windows. */
public final class DefaultLibraryLoader {
    private static final DefaultLibraryLoader INSTANCE = new DefaultLibraryLoader();
    private final List<String> paths = new ArrayList<>();

    public static DefaultLibraryLoader getInstance() {
        return INSTANCE;
    }

    public synchronized void prependPath(File folder) {
        paths.add(0, folder.getPath());
    }

    public synchronized void addPath(String folder) {
        paths.add(folder);
    }
}
