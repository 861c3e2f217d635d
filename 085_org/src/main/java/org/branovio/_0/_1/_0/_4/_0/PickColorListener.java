package org.branovio._0._1._0._4._0;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Optional;

import javax.swing.JColorChooser;

/**
 * Picks a new colour for the colour group chosen in the colour page's table.
 */
class PickColorListener implements ActionListener {
    final ColorPopupPanel owner;

    PickColorListener(ColorPopupPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        org.branovio._0._1._2._0.ThemeColor group = ColorPopupPanel.selectedGroupOf(owner);
        Color current = group.getColorGroup().flatMap(org.branovio._0._2._0._0._1.ColorGroup::getColor).orElse(null);
        Color chosen = JColorChooser.showDialog(owner, group.name(), current);
        if (chosen != null) {
            group.getColorGroup().ifPresent(colors -> colors.setColor(Optional.of(chosen)));
        }
    }
}
