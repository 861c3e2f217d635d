/*
 * On each action event, copies the selection state of the owning ContextMenu's secondButton into
 * the data store's fourteenth flag through MainFrame.getDataStore.
 */
package org.branovio._0._1._0._4._0;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SecondButtonAction extends AbstractAction {
    final ContextMenu owner;

    SecondButtonAction(ContextMenu owner, String name) {
        super(name);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        org.branovio._0._1.MainFrame.getDataStore().setFourteenthFlag(owner.secondButton.isSelected());
    }
}
