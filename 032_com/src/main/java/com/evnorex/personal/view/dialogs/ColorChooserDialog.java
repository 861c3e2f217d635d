package com.evnorex.personal.view.dialogs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;

import com.evnorex.personal.view.Messages;

/**
 * Picks a colour, offering the palette's colours as swatches. Each change is shown at once
 * (previewColor), or kept at once with autoSave (commitColor); OK keeps the colour, Cancel
 * takes the change back (cancel).
 */
class ColorChooserDialog extends JDialog {
    /** Whether each change is kept as it is made. */
    boolean autoSave;
    private final JColorChooser chooser = new JColorChooser();
    private final JPanel swatches = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));

    ColorChooserDialog(Dialog owner, Component parent) {
        super(owner, true);
        setLocationRelativeTo(parent);
    }

    void addSwatch(Color color) {
        JButton swatch = new JButton();
        swatch.setBackground(color);
        swatch.setPreferredSize(new Dimension(16, 16));
        swatch.addActionListener(e -> chooser.setColor(color));
        swatches.add(swatch);
    }

    void setInitialColor(Color color) {
        chooser.setColor(color);
    }

    /** Lays the dialog out and starts following the chooser's changes. */
    void initialize() {
        JButton ok = new JButton(Messages.getInstance().text("OK"));
        ok.addActionListener(e -> {
            commitColor(chooser.getColor());
            dispose();
        });
        JButton cancel = new JButton(Messages.getInstance().text("Cancel"));
        cancel.addActionListener(e -> {
            cancel();
            dispose();
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(swatches, BorderLayout.NORTH);
        getContentPane().add(chooser, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        chooser.getSelectionModel().addChangeListener(e -> {
            if (autoSave) {
                commitColor(chooser.getColor());
            } else {
                previewColor(chooser.getColor());
            }
        });
        pack();
    }

    public void commitColor(Color color) {
    }

    public void previewColor(Color color) {
    }

    public void cancel() {
    }
}
