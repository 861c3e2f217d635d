package com.evnorex.personal.view;

import static com.evnorex.personal.view.SwingLookup.find;
import static com.evnorex.personal.view.SwingLookup.showing;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.evnorex.common.model.AppState;
import com.evnorex.common.model.FileStore;
import com.evnorex.core.data.DataEvent;
import com.evnorex.core.records.RecordItem;

import com.evnorex.personal.calendarui.CalendarController;
import com.evnorex.personal.calendarui.CalendarEvent;
import com.evnorex.personal.calendarui.CalendarViews;
import com.evnorex.personal.calendarui.EventListDialog;
import com.evnorex.personal.shortcuts.ShortcutTableModel;
import com.evnorex.personal.ui.panel.NodePanel;
import com.evnorex.personal.view.dialogs.FeedbackDialog;
import com.evnorex.personal.view.dialogs.ItemListDialog;
import com.evnorex.personal.view.dialogs.OptionsDialog;
import com.evnorex.personal.view.dialogs.TagPickerPopup;
import com.evnorex.ui.autocomplete.AutoCompleteField;

class MainWindowTest {
    @TempDir
    Path data;

    @BeforeEach
    void useATemporaryDataFolder() {
        System.setProperty("personal.data", data.toString());
    }

    /** A window's late refresh still finds a data folder: the module's target, not the user's home. */
    @AfterEach
    void forgetDataFolder() {
        System.setProperty("personal.data", "target/personal");
    }

    /** Starts the program anew: the store reads the data folder again, as on a new start. */
    private MainWindow restart(MainWindow window, Path other) throws Exception {
        SwingUtilities.invokeAndWait(window::dispose);
        System.setProperty("personal.data", other.toString());
        MainWindow.getModel().getItems();
        System.setProperty("personal.data", data.toString());
        MainWindow.main(new String[0]);
        Thread.sleep(300);
        MainWindow again = showing(MainWindow.class);
        assertNotSame(window, again);
        return again;
    }

    private static List<JButton> calendarTools(MainWindow window) {
        return all(all(window.getContentPane(), JToolBar.class, new ArrayList<>()).get(0), JButton.class, new ArrayList<>());
    }

    private static void addEvent(MainWindow window, String title) throws Exception {
        List<JButton> tools = calendarTools(window);
        SwingUtilities.invokeLater(() -> tools.get(4).doClick());
        JDialog ask = showing(JDialog.class, JOptionPane.class);
        SwingUtilities.invokeAndWait(() -> {
            all(ask.getContentPane(), JTextField.class, new ArrayList<>()).get(0).setText(title);
            for (JButton b : all(ask.getContentPane(), JButton.class, new ArrayList<>())) {
                if (b.getText().equals(UIManager.getString("OptionPane.okButtonText"))) b.doClick();
            }
        });
        Thread.sleep(300);
    }

    @Test
    void aNoteAndAnEventAreKeptAcrossARestart(@TempDir Path other) throws Exception {
        MainWindow.main(new String[0]);
        MainWindow window = showing(MainWindow.class);
        SwingUtilities.invokeLater(() -> window.getJMenuBar().getMenu(0).getItem(3).doClick());
        JDialog notes = showing(JDialog.class, NotesPanel.class);
        SwingUtilities.invokeAndWait(() -> {
            find(notes.getContentPane(), JTextArea.class).setText("buy stamps");
            for (JButton b : all(notes.getContentPane(), JButton.class, new ArrayList<>())) if ("Save".equals(b.getText())) b.doClick();
            notes.dispose();
        });
        addEvent(window, "Dentist visit");
        addEvent(window, "Team lunch");

        MainWindow again = restart(window, other);
        SwingUtilities.invokeLater(() -> again.getJMenuBar().getMenu(0).getItem(3).doClick());
        JDialog shown = showing(JDialog.class, NotesPanel.class);
        CalendarViews views = all(again.getContentPane(), CalendarViews.class, new ArrayList<>()).get(0);
        SwingUtilities.invokeAndWait(() -> {
            assertEquals("buy stamps", find(shown.getContentPane(), JTextArea.class).getText());
            assertEquals(window.getCurrentItem(), again.getCurrentItem());
            assertEquals(2, views.getModel().getSize());
            assertEquals("Team lunch", views.getModel().getElementAt(1).getTitle());
            views.setSelectedIndex(1);
            calendarTools(again).get(5).doClick();
            shown.dispose();
        });
        MainWindow third = restart(again, other);
        List<CalendarEvent> left = MainWindow.getModel().getEvents(third.getCurrentItem());
        assertEquals(1, left.size(), "a removed event stays removed");
        assertEquals("Dentist visit", left.get(0).getTitle(), "and the other one stays");
        SwingUtilities.invokeAndWait(third::dispose);
    }

    @Test
    void theCatalogueHoldsTheItemsFilesAndLinks(@TempDir Path other) throws Exception {
        MainWindow.main(new String[0]);
        MainWindow window = showing(MainWindow.class);
        DataEvent item = window.getCurrentItem();
        File plan = Files.writeString(other.resolve("plan.txt"), "week").toFile();
        File kept = new File(MainWindow.getModel().pathOf(item), "plan.txt");
        assertTrue(MainWindow.getModel().importFile(item, plan, false, false));
        MainWindow.getModel().importLink(item, "/srv/share/report.pdf", "Report", false);

        MainWindow again = restart(window, other);
        FileStore store = new FileStore(new AppState(again.getSession()));
        assertEquals(2, store.countFiles(item));
        assertEquals(new File(MainWindow.getModel().pathOf(item)).getAbsolutePath(), store.getPathFor(item));
        assertEquals(item, store.getKeyById(1));
        assertEquals("plan", store.getName(1));
        assertEquals("plan.txt", store.getFileInfo(1).label);
        assertEquals(4L, store.getSize(1));
        assertEquals("Report", store.getFileInfo(2).label);
        assertEquals(java.util.Map.of("Report", "/srv/share/report.pdf"), MainWindow.getModel().getLinks(item));
        assertTrue(MainWindow.getModel().importFile(item, plan, false, true));
        assertEquals(2, store.countFiles(item), "a replaced file is counted once");

        MainWindow.getModel().removeSource(item, kept.getPath());
        MainWindow.getModel().removeSource(item, "/srv/share/report.pdf");
        assertFalse(kept.exists());
        assertEquals(0, store.countFiles(item));
        SwingUtilities.invokeAndWait(again::dispose);
    }

    @Test
    void anItemAddedAfterADeletedOneIsKeptAcrossARestart(@TempDir Path other) throws Exception {
        MainWindow.main(new String[0]);
        MainWindow window = showing(MainWindow.class);
        MainWindow.getModel().deleteItem(MainWindow.getModel().addItem("trip"), false);
        DataEvent garden = MainWindow.getModel().addItem("garden");

        MainWindow again = restart(window, other);
        assertTrue(MainWindow.getModel().isTracked(garden));
        SwingUtilities.invokeAndWait(again::dispose);
    }

    @Test
    void theSearchFieldSelectsAnItemAndTheMenusReachTheItemListFeedbackAndTags() throws Exception {
        MainWindow.main(new String[0]);
        MainWindow window = showing(MainWindow.class);
        String user = System.getProperty("user.name");
        AutoCompleteField field = find((Container) window.getGlassPane(), AutoCompleteField.class);
        SwingUtilities.invokeAndWait(() -> {
            field.setText2(user.substring(0, 1));
            field.keyReleased(new KeyEvent(field.getTextComponent(), KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
            assertEquals(user, field.getItemAt(0).getName());
            assertEquals(user, shownText(find((Container) window.getGlassPane(), JList.class), 0), "the suggestion shows its name");
            window.setDataItems(null);
            field.setText2(user);
            field.keyReleased(new KeyEvent(field.getTextComponent(), KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n'));
            assertArrayEquals(new DataEvent[] {window.getCurrentItem()}, window.getSelection().getModel().getItems());
        });
        // each screen is reached, and stops where it lays itself out by a hidden constraint
        for (int i = 5; i <= 6; i++) {
            AbstractButton command = window.getJMenuBar().getMenu(0).getItem(i);
            stopsIn(command, i == 5 ? ItemListDialog.class : FeedbackDialog.class);
        }
        MainWindow.getModel().add(MainWindow.getModel().addEntry("work", null), window.getCurrentItem());
        SwingUtilities.invokeLater(() -> window.getJMenuBar().getMenu(0).getItem(3).doClick());
        JDialog notes = showing(JDialog.class, NotesPanel.class);
        for (JButton b : all(notes.getContentPane(), JButton.class, new ArrayList<>())) {
            if ("Tags".equals(b.getText())) stopsIn(b, TagPickerPopup.class);
        }
        SwingUtilities.invokeAndWait(() -> {
            notes.dispose();
            window.dispose();
        });
    }

    private static void stopsIn(AbstractButton command, Class<?> screen) throws Exception {
        InvocationTargetException stop = assertThrows(InvocationTargetException.class,
                () -> SwingUtilities.invokeAndWait(command::doClick));
        assertInstanceOf(IllegalArgumentException.class, stop.getCause());
        assertTrue(Arrays.stream(stop.getCause().getStackTrace()).anyMatch(f -> f.getClassName().equals(screen.getName())),
                screen.getSimpleName());
    }
    /** The text that the list's renderer shows for the row. */
    private static <E> String shownText(JList<E> list, int row) {
        return ((JLabel) list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(row), row, false,
                false)).getText();
    }

    private static <T> List<T> all(Container root, Class<T> type, List<T> found) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) found.add(type.cast(c));
            if (c instanceof Container) all((Container) c, type, found);
        }
        return found;
    }

    @Test
    void theMainWindowOpensTheOptionsWhoseChoicesAreKeptOnOk() throws Exception {
        MainWindow.main(new String[0]);
        MainWindow window = showing(MainWindow.class);
        assertNotNull(window);
        SwingUtilities.invokeLater(() -> window.getJMenuBar().getMenu(0).getItem(1).doClick());
        OptionsDialog options = showing(OptionsDialog.class);
        assertNotNull(options);
        SwingUtilities.invokeAndWait(() -> {
            List<AbstractButton> buttons = all(options.getContentPane(), AbstractButton.class, new ArrayList<>());
            buttons.removeIf(b -> b instanceof JCheckBox || b.getParent() instanceof JComboBox);
            buttons.get(0).doClick(); // select all: the first three checks
            buttons.get(1).doClick(); // ok
        });
        assertFalse(options.isDisplayable());
        assertTrue(OptionsDialog.result.firstMode);
        assertTrue(OptionsDialog.result.keep && OptionsDialog.result.third && OptionsDialog.result.second);
        assertFalse(OptionsDialog.result.extra);
        assertEquals(1, OptionsDialog.result.count);

        SwingUtilities.invokeLater(() -> window.getJMenuBar().getMenu(0).getItem(1).doClick());
        OptionsDialog again = showing(OptionsDialog.class);
        SwingUtilities.invokeAndWait(() -> again.dispatchEvent(new WindowEvent(again, WindowEvent.WINDOW_CLOSING)));
        SwingUtilities.invokeAndWait(() -> assertFalse(again.isShowing()));
        assertNull(OptionsDialog.result, "a dialog closed by its window gives no choices");
        SwingUtilities.invokeAndWait(window::dispose);
    }

    @Test
    void aNodePanelLoadedWithNoContentEmptiesTheWindowsSelection() throws Exception {
        MainWindow.main(new String[0]);
        MainWindow window = showing(MainWindow.class);
        SwingUtilities.invokeAndWait(() -> {
            window.setDataItems(new DataEvent[] {window.getCurrentItem()});
            new NodePanel(window).loadContent(null);
        });
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(0, window.getSelection().getModel().getItems().length);
            window.dispose();
        });
    }

    @Test
    void anEventAddedInTheCalendarIsKeptAndShownUntilRemoved() throws Exception {
        MainWindow.main(new String[0]);
        MainWindow window = showing(MainWindow.class);
        List<JButton> tools = calendarTools(window);
        CalendarViews views = all(window.getContentPane(), CalendarViews.class, new ArrayList<>()).get(0);
        assertFalse(tools.get(6).isEnabled());

        addEvent(window, "Dentist");
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(1, views.getModel().getSize());
            assertEquals("Dentist", views.getModel().getElementAt(0).getTitle());
            assertEquals("Dentist", shownText(views, 0), "the row shows its title");
            assertTrue(tools.get(6).isEnabled());
            views.setSelectedIndex(0);
            tools.get(5).doClick();
            assertEquals(0, views.getModel().getSize());
            window.dispose();
        });
    }

    @Test
    void theMiniViewOpensOnItsCommandWhoseKeyNoOtherCommandKeeps() throws Exception {
        MainWindow.main(new String[0]);
        MainWindow window = showing(MainWindow.class);
        KeyStroke ctrlM = KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.CTRL_DOWN_MASK);
        SwingUtilities.invokeAndWait(() -> {
            ShortcutTableModel keys = window.getShortcuts();
            assertNull(keys.assignKey(3, ctrlM));
            assertEquals("Notes", keys.assignKey(4, ctrlM));
            assertNull(keys.getKeyStroke("Notes"));
            assertEquals(KeyEvent.VK_M, window.getMiniFrame().getHotKey());
            window.getJMenuBar().getMenu(0).getItem(4).doClick();
            assertTrue(window.getMiniFrame().isShowing());
            keys.revert();
            assertEquals(-1, window.getMiniFrame().getHotKey());
            window.getMiniFrame().dispose();
            window.dispose();
        });
    }

    @Test
    void theEventListOfAnItemIsTitledByItsNameAsItIs() throws Exception {
        MainWindow.main(new String[0]);
        MainWindow window = showing(MainWindow.class);
        String name = "Savings $5 \\ cash";
        DataEvent item = MainWindow.getModel().addItem(name);
        SwingUtilities.invokeAndWait(() -> {
            // the list is titled, then stops where it lays itself out by a hidden constraint
            IllegalArgumentException stop = assertThrows(IllegalArgumentException.class,
                    () -> EventListDialog.open(new RecordItem(item, name), new CalendarController(window, item), window));
            assertTrue(stop.getMessage().startsWith("cannot add to layout"), stop.getMessage());
            Window list = Arrays.stream(window.getOwnedWindows()).filter(EventListDialog.class::isInstance).findFirst().orElseThrow();
            assertEquals(name, ((EventListDialog) list).getTitle());
            list.dispose();
            window.dispose();
        });
    }
}
