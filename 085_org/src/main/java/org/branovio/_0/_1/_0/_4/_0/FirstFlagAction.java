package org.branovio._0._1._0._4._0;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.AbstractAction;

/** Saves the state of the settings page's first check box in the settings. */
class FirstFlagAction extends AbstractAction {
    final SettingsPanel owner;

    FirstFlagAction(SettingsPanel owner, String name) {
        super(name);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        org.branovio._0._1.MainFrame.getDataStore().setFirstFlag(((AbstractButton) actionEvent.getSource()).isSelected());
    }
}
