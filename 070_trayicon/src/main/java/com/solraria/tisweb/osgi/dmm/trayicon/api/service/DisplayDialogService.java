package com.solraria.tisweb.osgi.dmm.trayicon.api.service;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public interface DisplayDialogService {

    /**
     * Shows the message, the template filled with the arguments, in a modal warning box.
     */
    default void showWarningDialog(JFrame owner, String messageTemplate, Object... arguments) {
        JOptionPane.showMessageDialog(owner, String.format(messageTemplate, arguments), "Warning",
                JOptionPane.WARNING_MESSAGE);
    }
}
