package com.evnorex.personal.view;

import static com.evnorex.personal.view.SwingLookup.showing;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.evnorex.personal.calendarui.CalendarViews;
import com.evnorex.personal.shortcuts.ShortcutTableModel;
import com.evnorex.personal.view.dialogs.OptionsDialog;

class MainWindowTest {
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
        SwingUtilities.invokeAndWait(window::dispose);
    }

    @Test
    void anEventAddedInTheCalendarIsKeptAndShownUntilRemoved() throws Exception {
        MainWindow.main(new String[0]);
        MainWindow window = showing(MainWindow.class);
        List<JButton> tools = all(all(window.getContentPane(), JToolBar.class, new ArrayList<>()).get(0),
                JButton.class, new ArrayList<>());
        CalendarViews views = all(window.getContentPane(), CalendarViews.class, new ArrayList<>()).get(0);
        assertFalse(tools.get(6).isEnabled());

        SwingUtilities.invokeLater(() -> tools.get(4).doClick());
        JDialog ask = showing(JDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            all(ask.getContentPane(), JTextField.class, new ArrayList<>()).get(0).setText("Dentist");
            for (JButton b : all(ask.getContentPane(), JButton.class, new ArrayList<>())) {
                if (b.getText().equals(UIManager.getString("OptionPane.okButtonText"))) b.doClick();
            }
        });
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(1, views.getModel().getSize());
            assertEquals("Dentist", views.getModel().getElementAt(0).getTitle());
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
}
