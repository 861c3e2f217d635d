/*
 * On each action event, copies the selection state of the owning SettingsPanel's rightButton5
 * field into the data store's twelfth flag through MainFrame.getDataStore.
 */
package org.branovio._0._1._0._4._0;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SelectionAction extends AbstractAction {
    final SettingsPanel owner;

    SelectionAction(SettingsPanel owner, String name) {
        super(name);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        org.branovio._0._1.MainFrame.getDataStore().setTwelfthFlag(owner.rightButton5.isSelected());
    }
}
