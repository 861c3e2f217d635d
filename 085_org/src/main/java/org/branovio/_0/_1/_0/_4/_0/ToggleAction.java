package org.branovio._0._1._0._4._0;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToggleAction extends AbstractAction {
    final _0t owner;

    ToggleAction(_0t owner, String name) {
        super(name);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        if (_0t._3_5(owner).isSelected()) {
            owner._0_6(false);
            owner._3_3(true);
        } else {
            owner._0_6(true);
            owner._3_3(false);
        }

        if (_0t._3_5(owner).isSelected()) {
            org.branovio._0._1._5._0e_2._3_2().ifPresent(_0t._3_5(owner)::setDisabledIcon);
        } else {
            org.branovio._0._1._5._1c._3_2().ifPresent(_0t._3_5(owner)::setDisabledIcon);
        }
    }
}
