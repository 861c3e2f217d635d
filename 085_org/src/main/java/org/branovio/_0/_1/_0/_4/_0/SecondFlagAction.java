package org.branovio._0._1._0._4._0;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.AbstractAction;

/** Saves the state of the settings page's second check box in the settings. */
class SecondFlagAction extends AbstractAction {
    final SettingsPanel owner;

    SecondFlagAction(SettingsPanel owner, String name) {
        super(name);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        org.branovio._0._1.MainFrame.getDataStore().setSecondFlag(((AbstractButton) actionEvent.getSource()).isSelected());
    }
}
