package com.evnorex.personal.platform;

import java.awt.Desktop;
import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.swing.JFileChooser;

import com.evnorex.common.model.AppState;
import com.evnorex.personal.platform.mac.MacIntegration;
import com.evnorex.personal.system.SystemIntegration;

/**
 * Facts about the machine the program runs on.
 */
public final class Environment {
    public static final String pathSeparator = File.separator;
    public static final String SEPARATOR = File.separator;
    public static final String fileSeparator = File.separator;
    /** What ends a line in the files the program writes. */
    public static final String DELIMITER = System.lineSeparator();
    private static volatile boolean foreground;
    private static final Environment INSTANCE = new Environment();

    private Environment() {
    }

    public static Environment getInstance() {
        return INSTANCE;
    }

    public static boolean isMac() {
        return System.getProperty("os.name", "").toLowerCase(Locale.ROOT).startsWith("mac");
    }

    public static boolean isWindows() {
        return System.getProperty("os.name", "").toLowerCase(Locale.ROOT).startsWith("windows");
    }

    /** Whether the program starts with the system (Windows' start-up entry, a Mac's launch agent). */
    public static boolean isStartupFileEnabled() {
        if (isWindows()) {
            return SystemIntegration.isScriptEnabled();
        }
        return isMac() && MacIntegration.isScriptEnabled();
    }

    /** Asks for a file, starting in the folder; its path, or null when none is chosen. */
    public static String chooseFile(Frame owner, String title, String folder, String approveText) {
        JFileChooser chooser = new JFileChooser(folder);
        chooser.setDialogTitle(title);
        return chooser.showDialog(owner, approveText) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile().getPath() : null;
    }

    /** The value of the system's environment variable, or null. */
    public static String resolveEnvironmentVariable(String name) {
        return System.getenv(name);
    }

    /** Notes whether one of the program's windows is in front. */
    public static void updateState(boolean inFront) {
        foreground = inFront;
    }

    /** Whether the machine lacks the Windows shell that the program integrates with. */
    public static boolean isLimited() {
        return !isWindows();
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
