/*
 * Copies a checkbox menu item's selection into Debugger's second overlay flag. The event source
 * must be a CheckBoxMenuItemWidget or the cast fails.
 */
package org.branovio._0._1._3._0;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ToggleAction extends AbstractAction {

    ToggleAction(String title) {
        super(title);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        org.branovio._0._2.CheckBoxMenuItemWidget source = (org.branovio._0._2.CheckBoxMenuItemWidget) e.getSource();
        org.branovio.core._8._0.Debugger.setSecondOverlay(source.isSelected());
    }
}
