package com.evnorex.personal.view;

import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

import com.evnorex.common.db.DatabaseAccess;
import com.evnorex.common.net.Connection;
import com.evnorex.common.theme.ThemePalette;
import com.evnorex.core.message.Message;
import com.evnorex.core.message.MessageTarget;
import com.evnorex.core.search.SearchIndex;
import com.evnorex.core.ui.ComponentHost;
import com.evnorex.core.data.DataEvent;
import com.evnorex.personal.calendarui.CalendarPanel;
import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.data.store.DataManager;
import com.evnorex.personal.data.store.tasks.BusyState;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.shortcuts.ShortcutTableModel;
import com.evnorex.personal.view.dialogs.FeedbackDialog;
import com.evnorex.personal.view.dialogs.ItemListDialog;
import com.evnorex.personal.view.dialogs.OptionsDialog;
import com.evnorex.personal.view.model.tags.TagModel;
import com.evnorex.personal.view.dialogs.PreferencesDialog;
import com.evnorex.personal.view.filelist.FileBrowser;
import com.evnorex.ui.autocomplete.AutoCompleteField;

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
    private final Document document = new Document();
    private final Selection selection = new Selection();
    private final BusyState busyState = new BusyState(this);
    private final ShortcutTableModel shortcuts = new ShortcutTableModel();
    private final ThemePalette preferences;
    private final NotesPanel notesPanel;
    private final MiniFrame miniFrame;
    private JFrame detachedFrame;
    private final Timer animator;
    private final Thread refreshThread;
    private volatile int refreshInterval;
    private volatile boolean suspended;

    /** Whether the window has been shown. */
    public boolean displayed;

    /** The window's panes: the main one with the items, the side one with the links. */
    public final Panes panes = new Panes();

    /** The window's menus that open on a right click. */
    public final Menus menus = new Menus();

    public MainWindow() {
        current = this;
        model = new DataManager(this);
        settings = new Settings(model.getSettingsPath());
        preferences = settings.getPalette();
        refreshInterval = settings.refreshInterval;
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
        shortcuts.add(preferences, null);
        shortcuts.add(options, null);
        shortcuts.add(files, null);
        JMenuItem notes = new JMenuItem("Notes");
        notes.addActionListener(e -> showNotes());
        menu.add(notes);
        shortcuts.add(notes, null);
        JMenuItem mini = new JMenuItem("Mini view");
        mini.addActionListener(e -> getMiniFrame().setVisible(true));
        menu.add(mini);
        shortcuts.add(mini, null);
        JMenuItem items = new JMenuItem("Items");
        items.addActionListener(e -> ItemListDialog.createDialog(this));
        menu.add(items);
        shortcuts.add(items, null);
        JMenuItem feedback = new JMenuItem("Feedback");
        feedback.addActionListener(e -> FeedbackDialog.showDialog(this));
        menu.add(feedback);
        shortcuts.add(feedback, null);
        JMenuBar bar = new JMenuBar();
        bar.add(menu);
        setJMenuBar(bar);
        item = model.itemNamed(System.getProperty("user.name"));
        selection.model.items = new DataEvent[] {item};
        displayPane = new DisplayPane(new CalendarPanel(this, item));
        setContentPane(displayPane);
        setGlassPane(searchHost());
        getGlassPane().setVisible(true);
        notesPanel = new NotesPanel(this);
        miniFrame = new MiniFrame(this, mini);
        animator = new Timer(40, e -> displayPane.repaint());
        refreshThread = new Thread(this::refreshEvery, "refresh");
        refreshThread.setDaemon(true);
        refreshThread.start();
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                displayed = true;
            }
        });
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

    /**
     * The search field, over the window's view: it suggests the items by the typed start of their names, and
     * the chosen one is selected in the window.
     */
    private ComponentHost searchHost() {
        ComponentHost host = new ComponentHost();
        host.setOpaque(false);
        com.evnorex.core.ui.ThemePalette palette = new com.evnorex.core.ui.ThemePalette(host);
        AutoCompleteField field = new AutoCompleteField(palette);
        field.attach(host);
        SearchIndex index = new SearchIndex();
        for (DataEvent each : model.getItems()) {
            index.add(model.getRecord(each, false, false));
        }
        Message join = new Message(this);
        join.setId((short) 100);
        join.setArea(host, palette, index);
        field.handleMessage(join);
        field.setMessageTarget(new MessageTarget() {
            public void handleMessage(Message message) {
                if (message.getId() == 52 && message.getRecord() != null) {
                    selectItem(message.getRecord().getId());
                }
            }

            public void setMessageTarget(MessageTarget target) {
            }
        });
        return host;
    }

    /** Opens a window with the note of the window's item; the note is kept when the window closes. */
    private void showNotes() {
        JDialog dialog = new JDialog(this, "Notes");
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                notesPanel.save();
            }
        });
        dialog.setContentPane(notesPanel);
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        openDialog(dialog);
        dialog.setVisible(true);
    }

    /** Shows the item anew every refresh interval, unless suspended; an interrupt starts the wait anew. */
    private void refreshEvery() {
        while (isDisplayable() || !displayed) {
            try {
                Thread.sleep(refreshInterval);
            } catch (InterruptedException e) {
                continue;
            }
            if (!suspended) {
                SwingUtilities.invokeLater(this::refreshContent);
            }
        }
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

    /** The catalogue database of the window's data folder; null when it can't be opened. */
    public DatabaseAccess getSession() {
        return model.getConnection();
    }

    public NotesPanel getNotesPanel() {
        return notesPanel;
    }

    /** The view of the item: the calendar. */
    public DisplayPane getGraphView() {
        return displayPane;
    }

    public DisplayPane getCanvas() {
        return displayPane;
    }

    public MiniFrame getMiniFrame() {
        return miniFrame;
    }

    /** Whether the view shows in a frame of its own; this window keeps it inside. */
    public boolean isDetached() {
        return detachedFrame != null;
    }

    public JFrame getDetachedFrame() {
        return detachedFrame;
    }

    /** Repaints the view while animation is on. */
    public Timer getAnimator() {
        return animator;
    }

    public Thread getRefreshThread() {
        return refreshThread;
    }

    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    /** The item the window shows, as a document. */
    public Document getDocument() {
        return document;
    }

    /** The look of the window's view and notes. */
    public ThemePalette getPreferences() {
        return preferences;
    }

    /** Keeps a dialog that the window opened while it is open. */
    public void registerDialog(Dialog dialog) {
        addDialog(dialog);
    }

    public void unregisterDialog(Dialog dialog) {
        removeDialog(dialog);
    }

    /** Stops refreshing and animating while a dialog changes the window's settings. */
    public void suspendActivity() {
        suspended = true;
        animator.stop();
    }

    public void resumeActivity() {
        suspended = false;
    }

    /** Shows the view and notes in the palette's colours and fonts. */
    public void applyPreferences() {
        displayPane.applyBackgroundColor(preferences.getColor(0));
        displayPane.setForeground(preferences.getColor(1));
        notesPanel.applyStyles();
        refreshDisplay();
    }

    public void refreshDisplay() {
        displayPane.refresh(false, false);
        repaint();
    }

    public void refreshDocument() {
        refreshContent();
    }

    /** Shows the commands' keys anew. */
    public void updateActions() {
        shortcuts.refreshRows();
    }

    public void restoreFocus() {
        toFront();
        requestFocus();
    }

    /** Marks the program installed (a file "installed" in its folder) or not. */
    public void setInstalled(boolean installed) {
        File marker = new File(AppContext.getBaseDirectory(), "installed");
        try {
            if (installed) {
                marker.createNewFile();
            } else {
                marker.delete();
            }
            AppContext.installed = installed;
        } catch (IOException e) {
            showMessage(e.getMessage());
        }
    }

    /** The keys of the window's menu commands. */
    public ShortcutTableModel getShortcuts() {
        return shortcuts;
    }

    public ShortcutTableModel getShortcutManager() {
        return shortcuts;
    }

    /** The window of the program that the user works in. */
    public Window getActiveWindow() {
        return this;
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

    /** The item the window shows, as a document: its current item. */
    public final class Document {
        public DataEvent getCurrentEvent() {
            return item;
        }
    }

    /** The window's panes: the items and the item's links. */
    public static final class Panes {
        public final JPanel main = new JPanel();
        public final JPanel side = new JPanel();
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
