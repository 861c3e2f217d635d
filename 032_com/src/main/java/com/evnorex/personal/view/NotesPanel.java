package com.evnorex.personal.view;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import com.evnorex.common.theme.ThemePalette;

/**
 * The note of the window's item, in the palette's font and colours; edited here unless an
 * external editor is chosen (the palette's text 0).
 */
public final class NotesPanel extends JPanel {
    private final MainWindow window;
    private final JTextArea text = new JTextArea(12, 40);

    NotesPanel(MainWindow window) {
        super(new BorderLayout());
        this.window = window;
        add(new JScrollPane(text), BorderLayout.CENTER);
        text.setLineWrap(true);
        text.setText(MainWindow.getModel().getNote(window.getCurrentItem()));
        applyStyles();
        updateEditor();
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
