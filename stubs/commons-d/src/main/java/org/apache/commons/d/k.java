// Stand-in for an obfuscated copy of commons-io's file helpers (not served): only the member this project calls.
package org.apache.commons.d;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public final class k {
    private k() {
    }

    /** Copies the file to the target, keeping its date. */
    public static void G(File source, File target) throws IOException {
        FileUtils.copyFile(source, target);
    }
}
