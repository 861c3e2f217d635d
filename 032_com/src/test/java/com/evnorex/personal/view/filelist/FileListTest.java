/*
 * Drives the whole application through its main window. A file is imported into the current item,
 * and the files window is opened from the menu. The listed file is then selected, deleted with the
 * Delete key, and the confirmation is accepted. Afterwards the list must be empty and the file
 * gone from disk. Each window is found by polling, and every Swing access runs on the event
 * thread.
 */
package com.evnorex.personal.view.filelist;

import static com.evnorex.personal.view.SwingLookup.find;
import static com.evnorex.personal.view.SwingLookup.showing;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.evnorex.personal.view.MainWindow;

class FileListTest {
    /** A window's late refresh still finds a data folder: the module's target, not the user's home. */
    @AfterEach
    void forgetDataFolder() {
        System.setProperty("personal.data", "target/personal");
    }

    @Test
    void theFilesWindowListsTheItemsFilesAndDeletesTheSelectedOneOnceConfirmed(@TempDir Path data) throws Exception {
        System.setProperty("personal.data", data.toString());
        MainWindow.main(new String[0]);
        MainWindow window = (MainWindow) showing(MainWindow.class, null);
        File note = Files.writeString(data.resolve("note.txt"), "hello").toFile();
        assertTrue(MainWindow.getModel().importFile(window.getCurrentItem(), note, false, false));
        File kept = new File(MainWindow.getModel().pathOf(window.getCurrentItem()), "note.txt");
        assertTrue(kept.isFile());

        // Queued, because the files window and later the confirmation may block the thread that
        // opens them; the test finds each one by polling instead.
        SwingUtilities.invokeLater(() -> window.getJMenuBar().getMenu(0).getItem(2).doClick());
        FileList list = find((Container) showing(JDialog.class, FileList.class), FileList.class);
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(1, list.getModel().getSize());
            assertEquals("note.txt", ((String[]) list.getModel().getElementAt(0))[0]);
            list.setSelectedIndex(0);
        });
        SwingUtilities.invokeLater(() -> list.dispatchEvent(new KeyEvent(list, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED)));
        Window confirm = showing(JDialog.class, JOptionPane.class);
        SwingUtilities.invokeAndWait(() -> {
            // Each child container of the option pane is searched for its first button, and only a
            // button whose text matches the look and feel's OK label is clicked.
            for (Component c : find((Container) confirm, JOptionPane.class).getComponents()) {
                JButton ok = c instanceof Container ? find((Container) c, JButton.class) : null;
                if (ok != null && ok.getText().equals(UIManager.getString("OptionPane.okButtonText"))) ok.doClick();
            }
        });
        // Gives the deletion and the list refresh time to finish before the model is checked.
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(0, list.getModel().getSize());
            window.dispose();
        });
        assertFalse(kept.exists());
    }
}
