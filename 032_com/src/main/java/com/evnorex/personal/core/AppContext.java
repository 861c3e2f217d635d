package com.evnorex.personal.core;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;

import javax.swing.JOptionPane;

import com.evnorex.common.theme.ThemePalette;
import com.evnorex.core.data.DataEvent;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.CalendarEventStore;
import com.evnorex.personal.view.MainWindow;

/**
 * The program's shared state: where it keeps its data (-Dpersonal.data, else .personal in the
 * user's home) and its installation (-Dpersonal.home, else the working folder), and the calendar
 * events that it has.
 */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    /** The calendar events that the event picker offers. */
    public final CalendarEventStore calendarEvent = new CalendarEventStore();

    /** Whether the program is installed on this machine (rather than run from where it was unpacked). */
    public static boolean installed = new File(getBaseDirectory(), "installed").exists();

    /** Whether the program is busy with a task that the user must let finish. */
    public volatile boolean busy;

    private AppContext() {
    }

    public static AppContext current() {
        return INSTANCE;
    }

    public void showWarning(String text) {
        showMessage(text, getWindow(), JOptionPane.WARNING_MESSAGE);
    }

    public static void showError(String text) {
        showMessage(text, getWindow(), JOptionPane.ERROR_MESSAGE);
    }

    /** Shows a message of the JOptionPane type under the title over the main window. */
    public static void showMessage(String title, String text, int type) {
        JOptionPane.showMessageDialog(getWindow(), text, title, type);
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static String getDataPath() {
        return System.getProperty("personal.data", System.getProperty("user.home") + File.separator + ".personal");
    }

    /** The installation folder. */
    public static String getBaseDirectory() {
        return System.getProperty("personal.home", System.getProperty("user.dir"));
    }

    /** The installation folder, ending in a separator, that file names are appended to. */
    public static String getBasePath() {
        return getBaseDirectory() + File.separator;
    }

    /** The folder of the program's images, ending in a separator. */
    public static String getImagePath() {
        return getBasePath() + "images" + File.separator;
    }

    /** The colours of the settings: their background and text, and the system's highlight. */
    public ThemePalette getTheme() {
        return getPreferences().getPalette();
    }

    /** The look that the settings file gives. */
    public Settings getPreferences() {
        return new Settings(MainWindow.getModel().getSettingsPath());
    }

    /** Whether the item is a favourite; the program keeps no favourites. */
    public boolean isFavorite(DataEvent item) {
        return false;
    }

    public static MainWindow.UiFlags getFlags() {
        return MainWindow.uiFlags;
    }

    /** Where feedback is posted: -Dpersonal.feedback.url, else this machine. */
    public static String getFeedbackUrl() {
        return System.getProperty("personal.feedback.url", "http://localhost/feedback");
    }

    /** Shows a message over the main window. */
    public static void showMessage(String text) {
        MainWindow.showMessage(text);
    }

    /** Shows a message of the JOptionPane type over the window. */
    public static void showMessage(String text, Window window, int type) {
        JOptionPane.showMessageDialog(window, text, "", type);
    }

    public static String getImageDir() {
        return getImagePath();
    }

    public static String getDataDir() {
        return getDataPath();
    }

    /** Where the program keeps its settings files: its data folder. */
    public static String getSettingsDir() {
        return getDataPath();
    }

    public static String getHomeDir() {
        return System.getProperty("user.home");
    }

    /** The user's documents folder, else the home folder. */
    public static String getDocumentsDir() {
        File documents = new File(getHomeDir(), "Documents");
        return documents.isDirectory() ? documents.getPath() : getHomeDir();
    }

    /** The open main window, or null before it opens. */
    public static MainWindow getMainWindow() {
        return (MainWindow) MainWindow.getOwnerFrame();
    }

    public static String getDataDirectory() {
        return getDataPath();
    }

    /** Where the program's files go when the system names no other place: the data folder. */
    public static String getDefaultPath() {
        return getDataPath();
    }

    /** The installation folder. */
    public static String getInstallPath() {
        return getBaseDirectory();
    }

    /** The name that the program's start-up entry takes: that of its installation folder. */
    public static String getStartupFileBaseName() {
        return new File(getInstallPath()).getAbsoluteFile().getName();
    }

    /** Whether the program keeps its data inside its installation folder, as when it runs from a stick. */
    public static boolean isPortableMode() {
        return new File(getDataPath()).getAbsolutePath().startsWith(new File(getInstallPath()).getAbsolutePath() + File.separator);
    }

    /** The arguments that the system hands the program for a file it opens: the file's path. */
    public static String getAssociationCommand() {
        return "\"%1\"";
    }

    /** The name of the search engine that the program registers: the start-up entry's name. */
    public static String getDefaultEngineName() {
        return getStartupFileBaseName();
    }

    public static Window getWindow() {
        return MainWindow.getOwnerFrame();
    }

    public static Frame getMainFrame() {
        return MainWindow.getOwnerFrame();
    }
}
