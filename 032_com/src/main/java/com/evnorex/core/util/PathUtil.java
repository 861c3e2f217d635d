package com.evnorex.core.util;

import java.io.File;

/**
 * File paths as the catalogue keeps them: relative to a root, in the machine's separators.
 */
public final class PathUtil {
    private PathUtil() {
    }

    /** The path in this machine's separators, without a trailing one; null stays null. */
    public static String normalize(String path) {
        if (path == null) {
            return null;
        }
        String normalized = path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
        while (normalized.length() > 1 && normalized.endsWith(File.separator)) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        return normalized;
    }

    /** The path under the root, unless it is absolute already. */
    public static String resolve(String root, String path) {
        if (path == null) {
            return null;
        }
        File file = new File(normalize(path));
        return file.isAbsolute() ? file.getPath() : new File(root, file.getPath()).getPath();
    }

    /** The name with the characters that file names can't hold made '_'. */
    public static String sanitize(String name) {
        return name.trim().replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    /** The name in the folder. */
    public static String join(String folder, String name) {
        return new File(folder, name).getPath();
    }
}
