package com.evnorex.personal.platform;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.Locale;

import com.evnorex.common.model.AppState;

/**
 * Facts about the machine the program runs on.
 */
public final class Environment {
    public static final String pathSeparator = File.separator;
    public static final String SEPARATOR = File.separator;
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

    /** Whether text fields draw their own native borders (on a Mac), so a field laid over a list takes none. */
    public static boolean hasNativeBorders() {
        return isMac();
    }

    /** Whether the program keeps its files on this machine rather than in the cloud. */
    public static boolean isLocal() {
        return !AppState.isCloudMode();
    }

    /** Whether the machine has the Windows shell, so that the program shows its fuller panels. */
    public static boolean isExtended() {
        return !isLimited();
    }

    /** Whether the folder can be listed by this user. */
    public static boolean isAccessibleFolder(File folder) {
        return folder.isDirectory() && folder.canRead() && folder.list() != null;
    }

    /** Opens a document in the program that the desktop gives its type. */
    public void openDocument(String path) throws IOException {
        Desktop.getDesktop().open(new File(path));
    }
}
