/*
 * Keeps a colour in a field and shows it on a 48 by 20 button. A click opens the standard colour
 * dialog with the current colour selected. A confirmed choice replaces the field and the button's
 * background.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * A colour swatch; clicking it opens the colour chooser with the given title.
 */
final class ColorChooser extends JPanel {
    /**
     * Starts as the initial colour and changes only when the colour dialog returns a choice.
     */
    Color color;

    ColorChooser(final JDialog owner, Color initial, final String title) {
        super(new FlowLayout(FlowLayout.LEADING, 0, 0));
        color = initial;
        final JButton swatch = new JButton();
        swatch.setPreferredSize(new Dimension(48, 20));
        swatch.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
        swatch.setBackground(color);
        swatch.addActionListener(e -> {
            Color chosen = JColorChooser.showDialog(owner, title, color);
            // showDialog returns null when the dialog is cancelled, so the old colour and swatch
            // stay.
            if (chosen != null) {
                color = chosen;
                swatch.setBackground(color);
            }
        });
        add(swatch);
    }
}
