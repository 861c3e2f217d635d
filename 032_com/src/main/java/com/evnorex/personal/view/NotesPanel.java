package com.evnorex.personal.view;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import com.evnorex.common.theme.ThemePalette;
import com.evnorex.personal.view.dialogs.TagPickerPopup;

/**
 * The note of the window's item, in the palette's font and colours; edited here unless an
 * external editor is chosen (the palette's text 0), and kept on Save. Tags opens the tag picker under it.
 */
public final class NotesPanel extends JPanel {
    private final MainWindow window;
    private final JTextArea text = new JTextArea(12, 40);

    NotesPanel(MainWindow window) {
        super(new BorderLayout());
        this.window = window;
        add(new JScrollPane(text), BorderLayout.CENTER);
        JButton save = new JButton("Save");
        save.addActionListener(e -> save());
        JButton tags = new JButton("Tags");
        tags.addActionListener(e -> {
            window.getTagModel().getEntries().refresh();
            new TagPickerPopup(window, (Dialog) SwingUtilities.getWindowAncestor(this),
                    MainWindow.getModel().getTags(window.getCurrentItem()), 0, getHeight());
        });
        JPanel buttons = new JPanel();
        buttons.add(save);
        buttons.add(tags);
        add(buttons, BorderLayout.SOUTH);
        text.setLineWrap(true);
        text.setText(MainWindow.getModel().getNote(window.getCurrentItem()));
        applyStyles();
        updateEditor();
    }

    /** Keeps the note of the window's item. */
    public void save() {
        MainWindow.getModel().setNote(window.getCurrentItem(), text.getText());
    }

    /** Shows the note in the palette's font and colours. */
    public void applyStyles() {
        ThemePalette palette = window.getPreferences();
        String fontName = palette.getString(3);
        if (fontName != null) {
            text.setFont(new Font(fontName, Font.PLAIN, text.getFont().getSize()));
        }
        text.setBackground(palette.getColor(0));
        text.setForeground(palette.getColor(1));
    }

    public void repaintNotes() {
        text.repaint();
    }

    /** Lets the note be edited here only while no external editor is chosen. */
    public void updateEditor() {
        String editor = window.getPreferences().getString(0);
        text.setEditable(editor == null || editor.isEmpty());
    }
}
