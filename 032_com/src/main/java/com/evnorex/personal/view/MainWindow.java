package com.evnorex.personal.view;

import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import com.evnorex.common.net.Connection;
import com.evnorex.personal.calendarui.CalendarPanel;
import com.evnorex.personal.data.store.DataManager;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.dialogs.OptionsDialog;
import com.evnorex.personal.view.model.tags.TagModel;
import com.evnorex.personal.view.dialogs.PreferencesDialog;

/**
 * The program's main window. The window and its data store are one per program, so the owner
 * frame and the model are reached statically (also while no window is open).
 */
public class MainWindow extends JFrame {
    private static MainWindow current;
    private static DataManager model = new DataManager(null);

    /** Whether the window runs in its restricted mode, where some dialogs give way to a message. */
    public static boolean restricted;

    /** How the window's lists are ordered. */
    public static final UiFlags uiFlags = new UiFlags();

    private final List<Dialog> dialogs = new ArrayList<>();
    private final DisplayPane displayPane;
    private final TagModel tagModel;
    private final Images images = new Images();

    public MainWindow() {
        current = this;
        model = new DataManager(this);
        tagModel = new TagModel(this);
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        JMenu menu = new JMenu("Personal");
        JMenuItem preferences = new JMenuItem("Preferences");
        preferences.addActionListener(e -> PreferencesDialog.show(this));
        menu.add(preferences);
        JMenuItem options = new JMenuItem("Options");
        options.addActionListener(e -> OptionsDialog.showDialog(this));
        menu.add(options);
        JMenuBar bar = new JMenuBar();
        bar.add(menu);
        setJMenuBar(bar);
        displayPane = new DisplayPane(new CalendarPanel(this, model.addItem(System.getProperty("user.name"))));
        setContentPane(displayPane);
        applySettings();
        setSize(640, 480);
        setLocationRelativeTo(null);
    }

    /** Opens the main window. */
    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> new MainWindow().setVisible(true));
    }

    /** The open main window, or null before it opens. */
    public static Frame getOwnerFrame() {
        return current;
    }

    public Frame getFrame() {
        return this;
    }

    public DisplayPane getDisplayPane() {
        return displayPane;
    }

    /** The window's tags. */
    public TagModel getTagModel() {
        return tagModel;
    }

    public static DataManager getModel() {
        return model;
    }

    /** Shows a message over the main window. */
    public static void showMessage(String text) {
        JOptionPane.showMessageDialog(current, text);
    }

    /** Keeps a dialog that the window opened, until it is closed. */
    public void openDialog(Dialog dialog) {
        dialogs.add(dialog);
    }

    /** Keeps a dialog that shows itself, until it is removed. */
    public void addDialog(Dialog dialog) {
        dialogs.add(dialog);
    }

    /** Closes a dialog that the window kept. */
    public void removeDialog(Dialog dialog) {
        closeDialog(dialog);
    }

    public Images getImages() {
        return images;
    }

    /** Closes a dialog that the window opened. */
    public void closeDialog(Dialog dialog) {
        dialogs.remove(dialog);
        dialog.dispose();
    }

    /** Re-reads the settings file and shows the window in its font and colours. */
    public void applySettings() {
        Settings settings = new Settings(model.getSettingsPath());
        getContentPane().setFont(new Font(settings.fontName, Font.PLAIN, 12));
        getContentPane().setForeground(settings.firstColor);
        getContentPane().setBackground(settings.secondColor);
        repaint();
    }

    /**
     * The order of the lists: by which of their styles (columns), ascending or not; and the
     * feedback being written.
     */
    public static final class UiFlags {
        /** Whether connections go through the proxy that the JVM's http.proxyHost and http.proxyPort name. */
        public static boolean customConnection = System.getProperty("http.proxyHost") != null;

        private int styleIndex;
        private boolean ascending = true;
        public String feedbackText;
        public String feedbackSender;
        public String feedbackSubject;
        public boolean feedbackDone;

        /** Points the connection at the JVM's proxy. */
        public static void configure(Connection connection) {
            connection.setProxy(System.getProperty("http.proxyHost"), Integer.getInteger("http.proxyPort", 80));
        }

        public int getStyleIndex() {
            return styleIndex;
        }

        public void setStyleIndex(int styleIndex) {
            this.styleIndex = styleIndex;
        }

        public boolean isAscending() {
            return ascending;
        }

        public void setAscending(boolean ascending) {
            this.ascending = ascending;
        }
    }
}
