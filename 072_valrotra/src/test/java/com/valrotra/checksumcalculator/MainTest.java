package com.valrotra.checksumcalculator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the checksum window as Main.main shows it (under Xvfb). */
class MainTest {

    @Test
    void generatesTheFilesMd5AndWarnsWithoutAFile(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("form.xml");
        Files.writeString(file, "<form>checksum me</form>", StandardCharsets.UTF_8);
        String expected = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file)));

        Main.main(new String[0]);
        Main frame = waitFor(Main.class);
        List<JTextField> fields = find(frame, JTextField.class);
        JButton generate = find(frame, JButton.class).stream()
                .filter(b -> b.getText().equals("Generate Check Sum")).findFirst().orElseThrow();

        SwingUtilities.invokeLater(generate::doClick);
        JDialog dialog = waitFor(JDialog.class);
        assertTrue(find(dialog, JLabel.class).stream()
                .anyMatch(l -> "Input File is blank. Select any file.".equals(l.getText())));
        SwingUtilities.invokeAndWait(dialog::dispose);

        SwingUtilities.invokeAndWait(() -> {
            fields.get(0).setText(file.toString());
            generate.doClick();
        });
        assertEquals(expected, fields.get(1).getText());

        // a file that cannot be read clears the old checksum and says so
        SwingUtilities.invokeAndWait(() -> fields.get(0).setText(dir.resolve("gone.xml").toString()));
        SwingUtilities.invokeLater(generate::doClick);
        JDialog blank = waitFor(JDialog.class);
        assertTrue(find(blank, JLabel.class).stream().anyMatch(l -> "Checksum is blank.".equals(l.getText())));
        assertEquals("", fields.get(1).getText());
        SwingUtilities.invokeAndWait(blank::dispose);
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    private static <T extends Window> T waitFor(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static <T> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container inner) {
                found.addAll(find(inner, type));
            }
        }
        return found;
    }
}
