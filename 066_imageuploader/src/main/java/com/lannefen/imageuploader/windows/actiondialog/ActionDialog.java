package com.lannefen.imageuploader.windows.actiondialog;

import com.lannefen.imageuploader.propertymanagement.PropertySet;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shown while a folder's files are being collected. The user may skip the rest of the folder or
 * cancel the selection; the collecting code asks which one happened.
 */
public class ActionDialog extends JDialog {
    static final long serialVersionUID = 1L;

    private volatile boolean skipped;
    private volatile boolean cancelled;
    private volatile boolean finished;

    public ActionDialog(Frame owner, PropertySet properties) {
        super(owner, properties.getProgressDialogTitle(), false);
        JLabel label = new JLabel(properties.getPreparingText());
        JButton skip = new JButton("Skip");
        JButton cancel = new JButton(properties.getCancelButtonText().length() > 0 ? properties.getCancelButtonText() : "Cancel");
        skip.addActionListener(e -> skipped = true);
        cancel.addActionListener(e -> cancelled = true);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(skip);
        buttons.add(cancel);
        getContentPane().add(label, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(owner);
    }

    public boolean isSkipped() {
        return skipped;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** The collecting is finished once the dialog is hidden. */
    public boolean isFinished() {
        return finished;
    }

    public void setVisible(boolean visible) {
        if (!visible)
            finished = true;
        super.setVisible(visible);
    }
}
