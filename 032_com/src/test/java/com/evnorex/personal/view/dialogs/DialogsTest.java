/*
 * Checks three dialog parts against real Swing objects. The preferences dialog must show the
 * settings stored in the data folder and update its preview when the font changes. A settings text
 * must survive being written and read back, with defaults for anything absent. Labels sharing one
 * selection group must be selected one at a time. The first test needs the personal.data property
 * and the settings.css file in place before the dialog is created, and it does all component work
 * on the event thread.
 */
package com.evnorex.personal.view.dialogs;

import static com.evnorex.personal.view.SwingLookup.find;
import static com.evnorex.personal.view.SwingLookup.showing;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.evnorex.personal.settings.Settings;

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

        // Queued rather than run here, so that even if showing the dialog blocks, the test thread
        // still goes on to poll for the window for up to ten seconds.
        SwingUtilities.invokeLater(() -> PreferencesDialog.show(null));
        PreferencesDialog dialog = showing(PreferencesDialog.class);
        assertNotNull(dialog);
        final PreferencesDialog shown = dialog;
        // An assertion that fails inside invokeAndWait comes back wrapped in an
        // InvocationTargetException, which still fails the test.
        SwingUtilities.invokeAndWait(() -> {
            JComboBox<?> fonts = find(shown.getContentPane(), JComboBox.class);
            assertEquals("Serif", fonts.getSelectedItem());
            fonts.setSelectedItem("Monospaced");
            String preview = find(shown.getContentPane(), JEditorPane.class).getText();
            // The stored colour 0x10, 0x20, 0x30 is expected in the preview as #102030, so the
            // preview must carry both the newly chosen font and the stored second colour.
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

    private static void press(SelectableLabel label) {
        MouseEvent event = new MouseEvent(label, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false);
        for (var listener : label.getMouseListeners()) listener.mousePressed(event);
    }
}
