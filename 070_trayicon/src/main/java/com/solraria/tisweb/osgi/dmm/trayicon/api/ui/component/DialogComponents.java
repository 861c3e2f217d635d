/*
 * Base holder for the JFrame that a dialog's widgets belong to; subclasses add the widgets
 * themselves.
 */
package com.solraria.tisweb.osgi.dmm.trayicon.api.ui.component;

import javax.swing.JFrame;

public class DialogComponents {
    public DialogComponents(JFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    private JFrame mainFrame;

    public JFrame getMainFrame() {
        return mainFrame;
    }
}
