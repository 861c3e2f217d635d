package org.branovio._0._1._0._4._0;

import java.util.Optional;

import javax.swing.table.TableModel;

import org.branovio._0._2.BoundTable;
import org.branovio._0._2._0._0._1.ColorGroup;

/**
 * The colour page's table of colour groups: its cells are not typed in, a group's colour is picked instead.
 */
class ColorGroupTable extends BoundTable {
    final ColorPopupPanel owner;

    ColorGroupTable(ColorPopupPanel owner, TableModel model, Optional<ColorGroup> background, Optional<ColorGroup> foreground) {
        super(model, background, foreground);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
