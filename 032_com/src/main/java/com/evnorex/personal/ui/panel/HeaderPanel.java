/*
 * Builds a left-aligned row of labels on the owning node panel's background: an optional bold
 * title, then one plain label for each tag, shown with String.valueOf.
 */
package com.evnorex.personal.ui.panel;

import java.awt.FlowLayout;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The head of a node panel's rows: the node's title in bold, then its tags.
 */
final class HeaderPanel extends JPanel {
    HeaderPanel(NodePanel panel, Vector tags) {
        this(panel, null, tags);
    }

    HeaderPanel(NodePanel panel, String title, Vector tags) {
        super(new FlowLayout(FlowLayout.LEFT));
        setBackground(panel.getBackground());
        if (title != null) {
            JLabel label = new JLabel(title);
            label.setFont(label.getFont().deriveFont(Font.BOLD));
            add(label);
        }
        // A null tag list adds no labels, and a null tag shows as the text null.
        if (tags != null) {
            for (Object tag : tags) {
                add(new JLabel(String.valueOf(tag)));
            }
        }
    }
}
