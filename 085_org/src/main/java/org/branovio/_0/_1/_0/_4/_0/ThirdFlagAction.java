package org.branovio._0._1._0._4._0;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.AbstractAction;

/** Saves the state of the first mouse check box in the settings. */
class ThirdFlagAction extends AbstractAction {
    final SettingsPanel owner;

    ThirdFlagAction(SettingsPanel owner, String name) {
        super(name);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        org.branovio._0._1.MainFrame.getDataStore().setThirdFlag(((AbstractButton) actionEvent.getSource()).isSelected());
    }
}
