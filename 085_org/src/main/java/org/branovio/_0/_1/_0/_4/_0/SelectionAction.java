package org.branovio._0._1._0._4._0;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SelectionAction extends AbstractAction {
    final _0I owner;

    SelectionAction(_0I owner, String name) {
        super(name);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        org.branovio._0._1.MainFrame._0c_2()._4_2(_0I._7_3(owner).isSelected());
    }
}
