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

    public static Window getWindow() {
        return MainWindow.getOwnerFrame();
    }

    public static Frame getMainFrame() {
        return MainWindow.getOwnerFrame();
    }
}
