package evrirel.textessentials.tabs;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.alexandriasoftware.swing.JSplitButton;

import evrirel.textessentials.MainGUI;

class EditorTabTest {

    @TempDir
    Path dir;
    MainGUI gui;
    EditorTab tab;
    RSyntaxTextArea area;

    interface Step { void run() throws Exception; }

    static void onEdt(Step step) throws Exception {
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try { step.run(); } catch (Exception e) { failure[0] = e; }
        });
        if (failure[0] != null) throw failure[0];
    }

    static <T extends Component> List<T> all(Container root, Class<T> type, Predicate<T> test) {
        List<T> found = new ArrayList<>();
        Component[] children = root instanceof JMenu m ? m.getMenuComponents() : root.getComponents();
        for (Component c : children) {
            if (type.isInstance(c) && test.test(type.cast(c))) found.add(type.cast(c));
            if (c instanceof Container k) found.addAll(all(k, type, test));
        }
        return found;
    }

    AbstractButton button(String text) {
        return all(tab, AbstractButton.class, b -> text.equals(b.getText())).get(0);
    }

    void menu(String split, String item) {
        JSplitButton b = all(tab, JSplitButton.class, s -> split.equals(s.getText())).get(0);
        all(b.getPopupMenu(), AbstractButton.class, i -> item.equals(i.getText())).get(0).doClick();
    }

    void waitForCheckBoxes(String... names) throws Exception {
        for (int i = 0; i < 100; i++) {
            List<String> shown = new ArrayList<>();
            onEdt(() -> all(tab, JCheckBox.class, c -> true).forEach(c -> shown.add(c.getText())));
            if (shown.equals(List.of(names))) return;
            Thread.sleep(50);
        }
        fail("check boxes never became " + List.of(names));
    }

    @BeforeEach
    void open() throws Exception {
        onEdt(() -> {
            gui = new MainGUI(dir.resolve("te.properties").toFile());
            tab = (EditorTab) gui._tabbedPane2.getComponentAt(0);
            area = tab.sourceArea.get(0);
        });
        waitForCheckBoxes(EditorTab._CVMAP.keySet().toArray(new String[0]));
    }

    @Test
    void editingMarksTheTitleAndSaveWritesTheFile() throws Exception {
        File file = dir.resolve("notes.txt").toFile();
        onEdt(() -> {
            area.setText("Grüße");
            assertEquals("Editor *", gui._tabbedPane2.getTitleAt(0));
            ((JComponent) tab.tPane1.getComponentAt(0)).putClientProperty(File.class, file);
            button("Save").doClick();
            assertEquals("notes.txt", gui._tabbedPane2.getTitleAt(0));
        });
        assertEquals("Grüße", Files.readString(file.toPath(), StandardCharsets.UTF_8));
        assertTrue(Files.readString(dir.resolve("te.properties")).contains("_last-dir="));
    }

    @Test
    void findAndReplaceBar() throws Exception {
        onEdt(() -> {
            area.setText("one two One");
            List<JTextField> fields = all(tab, JTextField.class, f -> true);
            fields.get(0).setText("two");
            button("F↓").doClick();
            assertEquals("two", area.getSelectedText());
            fields.get(0).setText("one");
            fields.get(1).setText("1");
            button("cC").doClick();
            button("RpA").doClick();
            assertEquals("1 two 1", area.getText());
        });
    }

    @Test
    void caseWordAndLineActions() throws Exception {
        onEdt(() -> {
            area.setText("pear apple\nfig apple");
            menu("Cs", "WordCase");
            assertEquals("Pear Apple\nFig Apple", area.getText());
            menu("Wd", "Sort Reverse");
            assertEquals("Pear\nFig\nApple\nApple", area.getText());
            menu("Wd", "Unique");
            assertEquals("Pear\nFig\nApple\n", area.getText());
            area.setText("hello big world\n  new york ");
            menu("Ln", "Initials");
            assertEquals("hbw\nny\n", area.getText());
            area.setText("Déjà vu");
            menu("Tl", "Decompose/Accents");
            assertEquals("Deja vu", area.getText());
            // with "{}" on and nothing selected there is nothing to change
            button("{}").doClick();
            menu("Cs", "WordCase");
            assertEquals("Deja vu", area.getText());
        });
    }

    @Test
    void transliteratesCyrillic() throws Exception {
        onEdt(() -> {
            area.setText("Привет");
            menu("Tl", "Cyrillic-Latin");
            assertEquals("Privet", area.getText());
            area.setText("Юлия Щеглова");
            menu("Tl", "WIKIPEDIA");
            assertEquals("Yuliya Shcheglova", area.getText());
        });
    }

    @Test
    void consonantVowelRulesAndStopwords() throws Exception {
        onEdt(() -> {
            area.setText("# mine\n\"VAE\" = [ \"a\", \"e\" ]\nCH = [ch]");
            button("<↓>").doClick();
        });
        waitForCheckBoxes("VAE", "CH");
        onEdt(() -> {
            all(tab, JCheckBox.class, c -> true).forEach(c -> c.setSelected(true));
            area.setText("Chat!");
            button("<C/V>").doClick();
            assertEquals("<CH><VAE><C>\n", area.getText());

            gui.getStopWordsArea().sourceArea.get(0).setText("# stop\nthe A\n");
            area.setText("The cat a");
            menu("Filter", "Remove Stopwords");
            assertEquals("cat ", area.getText());
        });
    }

    @Test
    void fontSizeStepsAndIsStored() throws Exception {
        onEdt(() -> {
            button("A↑").doClick();
            assertEquals(14, area.getFont().getSize());
            // the split button's main part runs its action
            button("+F").getAction().actionPerformed(new ActionEvent(tab, 0, "+F"));
        });
        assertTrue(Files.readString(dir.resolve("te.properties")).contains("_font-size-editor=14"));
        onEdt(() -> assertEquals(14, new MainGUI(dir.resolve("te.properties").toFile())._tabbedPane2
                .getComponentAt(0) instanceof EditorTab e ? e._fontSize : 0));
    }
}
