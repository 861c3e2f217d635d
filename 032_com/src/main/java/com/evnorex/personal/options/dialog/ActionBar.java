package com.evnorex.personal.options.dialog;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.UIManager;

import unnamed.XorStringDecoder;

/**
 * The options dialog's buttons: OK, which only valid input enables, and Cancel. They send the
 * dialog the commands that its Enter and Escape keys send.
 */
final class ActionBar extends JPanel {
    private final JButton okButton = new JButton(UIManager.getString("OptionPane.okButtonText"));

    ActionBar(OptionsDialog dialog) {
        super(new FlowLayout(FlowLayout.RIGHT));
        JButton cancelButton = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
        okButton.setActionCommand(XorStringDecoder.decodeXor(""));
        cancelButton.setActionCommand(XorStringDecoder.decodeXor(""));
        okButton.addActionListener(dialog);
        cancelButton.addActionListener(dialog);
        okButton.addKeyListener(dialog);
        cancelButton.addKeyListener(dialog);
        add(okButton);
        add(cancelButton);
    }

    void markValid() {
        okButton.setEnabled(true);
    }

    void markInvalid() {
        okButton.setEnabled(false);
    }
}
