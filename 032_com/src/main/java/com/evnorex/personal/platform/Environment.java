package com.evnorex.personal.platform;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Facts about the machine the program runs on.
 */
public final class Environment {
    public static final String pathSeparator = File.separator;
    private static final Environment INSTANCE = new Environment();

    private Environment() {
    }

    public static Environment getInstance() {
        return INSTANCE;
    }

    public static boolean isMac() {
        return System.getProperty("os.name", "").toLowerCase(Locale.ROOT).startsWith("mac");
    }

    /** Whether the machine lacks the Windows shell that the program integrates with. */
    public static boolean isLimited() {
        return !System.getProperty("os.name", "").toLowerCase(Locale.ROOT).startsWith("windows");
    }

    /** Opens a document in the program that the desktop gives its type. */
    public void openDocument(String path) throws IOException {
        Desktop.getDesktop().open(new File(path));
    }
}
