package com.evnorex.personal.view.dialogs;

import static com.evnorex.personal.view.SwingLookup.find;
import static com.evnorex.personal.view.SwingLookup.showing;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.CellRendererPane;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.evnorex.core.data.DataEvent;
import com.evnorex.core.records.RecordItem;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.action.ActionLauncher;
import com.evnorex.personal.view.list.ItemListModel;
import com.evnorex.personal.view.list.ListItem2;

class DialogsTest {
    @TempDir
    Path data;

    @Test
    void preferencesShowTheStoredLookAndPreviewAChange() throws Exception {
        System.setProperty("personal.data", data.toString());
        Settings stored = new Settings("none");
        stored.fontName = "Serif";
        stored.secondColor = new Color(0x10, 0x20, 0x30);
        Files.writeString(data.resolve("settings.css"), stored.toString());

        SwingUtilities.invokeLater(() -> PreferencesDialog.show(null));
        PreferencesDialog dialog = showing(PreferencesDialog.class);
        assertNotNull(dialog);
        final PreferencesDialog shown = dialog;
        SwingUtilities.invokeAndWait(() -> {
            JComboBox<?> fonts = find(shown.getContentPane(), JComboBox.class);
            assertEquals("Serif", fonts.getSelectedItem());
            fonts.setSelectedItem("Monospaced");
            String preview = find(shown.getContentPane(), JEditorPane.class).getText();
            assertTrue(preview.contains("Monospaced") && preview.contains("#102030"), preview);
            shown.dispose();
        });
    }

    @Test
    void settingsFileRoundTripsAndDefaultsWhenMissing() throws Exception {
        Settings settings = new Settings(data.resolve("absent.css").toString());
        assertEquals(Color.BLACK, settings.firstColor);
        settings.fontName = "Dialog Input";
        settings.firstColor = Color.RED;
        settings.localeCode = "de";
        Path file = Files.writeString(data.resolve("s.css"), settings.toString());
        Settings read = new Settings(file.toString());
        assertEquals("Dialog Input", read.fontName);
        assertEquals(Color.RED, read.firstColor);
        assertEquals(Color.WHITE, read.secondColor);
        assertEquals("de", read.localeCode);
    }

    @Test
    void oneLabelOfAGroupIsSelectedAtATime() {
        SelectionGroup group = new SelectionGroup();
        SelectableLabel first = new SelectableLabel("a", new ImageIcon(), group);
        SelectableLabel second = new SelectableLabel("b", new ImageIcon(), group);
        press(first);
        assertTrue(first.isSelected());
        press(second);
        assertTrue(second.isSelected());
        assertFalse(first.isSelected());
        assertEquals(Color.WHITE, first.getBackground());
    }

    @Test
    void anItemListRowShowsTheItemsActivityBar() throws Exception {
        System.setProperty("personal.data", data.toString());
        DataEvent item = new DataEvent(1);
        for (int i = 0; i < 50; i++) MainWindow.getModel().touch(item);
        JList<ListItem2> list = new JList<>(new ItemListModel(new ActionLauncher[] {new ActionLauncher(new RecordItem(item, "Garden"))}));
        CellRendererPane pane = new CellRendererPane();
        list.add(pane);
        BufferedImage image = new BufferedImage(200, 20, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            Component row = new ChoiceCellRenderer(true).getListCellRendererComponent(list, list.getModel().getElementAt(0), 0, false, false);
            pane.paintComponent(image.getGraphics(), row, list, 0, 0, 200, 20);
        });
        assertNotEquals(image.getRGB(2, 10), image.getRGB(150, 10), "the bar in the right half stands out from the row");
    }

    private static void press(SelectableLabel label) {
        MouseEvent event = new MouseEvent(label, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false);
        for (var listener : label.getMouseListeners()) listener.mousePressed(event);
    }
}
