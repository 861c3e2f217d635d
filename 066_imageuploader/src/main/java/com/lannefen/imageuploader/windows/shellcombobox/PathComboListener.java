package com.lannefen.imageuploader.windows.shellcombobox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * When the user picks a folder in the combo, builds its path and tells the combo's go-to-path
 * listeners. A selection the combo made itself (pathChanged) is only acknowledged.
 */
public class PathComboListener implements ActionListener, ItemListener {

    private final ShellComboBox combo;

    public PathComboListener(ShellComboBox combo) {
        this.combo = combo;
    }

    public void actionPerformed(ActionEvent e) {
        if (combo.pathChanged) {
            combo.pathChanged = false;
            return;
        }
        combo.buildPath();
        if (combo.getPath() != null)
            combo.fireGoToPath(combo.getPath());
    }

    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED && combo.getSelectedItem() instanceof PathItem)
            combo.setToolTipText(((PathItem) combo.getSelectedItem()).getPath());
    }
}
