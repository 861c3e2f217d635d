package com.evnorex.personal.view;

import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import com.evnorex.common.db.DatabaseAccess;
import com.evnorex.common.net.Connection;
import com.evnorex.core.data.DataEvent;
import com.evnorex.personal.calendarui.CalendarPanel;
import com.evnorex.personal.data.store.DataManager;
import com.evnorex.personal.data.store.tasks.BusyState;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.dialogs.OptionsDialog;
import com.evnorex.personal.view.model.tags.TagModel;
import com.evnorex.personal.view.dialogs.PreferencesDialog;
import com.evnorex.personal.view.filelist.FileBrowser;

/**
 * The program's main window. The window and its data store are one per program, so the owner
 * frame and the model are reached statically (also while no window is open).
 */
public class MainWindow extends JFrame {
    private static MainWindow current;
    private static DataManager model = new DataManager(null);

    /** Whether the window runs in its restricted mode, where some dialogs give way to a message. */
    public static boolean restricted;

    /** The look of the entries, as the settings file gives it when the window opens. */
    public static Settings settings = new Settings(model.getSettingsPath());

    /** How node panels show their links. */
    public static final Options options = new Options();

    /** How the window's lists are ordered. */
    public static final UiFlags uiFlags = new UiFlags();

    private final List<Dialog> dialogs = new ArrayList<>();
    private final DisplayPane displayPane;
    private final TagModel tagModel;
    private final Images images = new Images();
    private final DataEvent item;
    private final Selection selection = new Selection();
    private final BusyState busyState = new BusyState(this);
    private DatabaseAccess session;

    /** The window's menus that open on a right click. */
    public final Menus menus = new Menus();

    public MainWindow() {
        current = this;
        model = new DataManager(this);
        settings = new Settings(model.getSettingsPath());
        tagModel = new TagModel(this);
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        JMenu menu = new JMenu("Personal");
        JMenuItem preferences = new JMenuItem("Preferences");
        preferences.addActionListener(e -> PreferencesDialog.show(this));
        menu.add(preferences);
        JMenuItem options = new JMenuItem("Options");
        options.addActionListener(e -> OptionsDialog.showDialog(this));
        menu.add(options);
        JMenuItem files = new JMenuItem("Files");
        files.addActionListener(e -> showFiles());
        menu.add(files);
        JMenuBar bar = new JMenuBar();
        bar.add(menu);
        setJMenuBar(bar);
        item = model.addItem(System.getProperty("user.name"));
        selection.model.items = new DataEvent[] {item};
        displayPane = new DisplayPane(new CalendarPanel(this, item));
        setContentPane(displayPane);
        applySettings();
        setSize(640, 480);
        setLocationRelativeTo(null);
    }

    /** Opens a window with the files of the window's item. */
    private void showFiles() {
        JDialog dialog = new JDialog(this, "Files");
        dialog.setContentPane(new FileBrowser(this, item));
        dialog.setSize(400, 300);
        dialog.setLocationRelativeTo(this);
        openDialog(dialog);
        dialog.setVisible(true);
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

    /** The item that the window shows. */
    public DataEvent getCurrentItem() {
        return item;
    }

    /** The items selected in the window. */
    public Selection getSelection() {
        return selection;
    }

    /** Selects the item in the window and notes that it was opened. */
    public void selectItem(DataEvent selected) {
        selection.model.items = new DataEvent[] {selected};
        model.touch(selected);
    }

    /** Takes the items that a panel shows as the window's selection (none for null). */
    public void setDataItems(DataEvent[] items) {
        selection.model.items = items == null ? new DataEvent[0] : items.clone();
    }

    /** Empties the window's selection, when a panel shows nothing. */
    public void clearView() {
        setDataItems(null);
    }

    /** Asks whether to delete the items: their count and the first one's name. */
    public boolean confirmDelete(int count, String firstName, boolean permanently) {
        String text = count == 1 ? firstName : firstName + " (+" + (count - 1) + ")";
        return JOptionPane.showConfirmDialog(this, text, "", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION;
    }

    /** Shows the item's calendar anew. */
    public void refreshContent() {
        displayPane.getCalendarPanel().refresh();
    }

    /** Lays out and paints the window's controls anew. */
    public void refreshControls() {
        getRootPane().revalidate();
        repaint();
    }

    /** The catalogue database of the window's data folder, opened on the first call; null when it can't be opened. */
    public synchronized DatabaseAccess getSession() {
        if (session == null) {
            try {
                session = DatabaseAccess.openLocal(new File(model.getRootPath()));
            } catch (SQLException | IOException e) {
                showMessage(e.getMessage());
            }
        }
        return session;
    }

    public BusyState getBusyState() {
        return busyState;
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
        /** Whether files dropped from other programs are copied rather than linked. */
        public boolean copyOnDrop;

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

    /** The context menus: that of the file list. */
    public static final class Menus {
        public final JPopupMenu fileListPopup = new JPopupMenu();
    }

    /** How node panels show their links: all sections in one row, and how many links a row shows. */
    public static final class Options {
        public boolean showAllInOne;
        public int maxLinks = 10;
    }

    /** The window's selection; its model holds the selected items. */
    public static final class Selection {
        private final Model model = new Model();

        public Model getModel() {
            return model;
        }

        public static final class Model {
            private DataEvent[] items = new DataEvent[0];

            public DataEvent[] getItems() {
                return items.clone();
            }
        }
    }
}
