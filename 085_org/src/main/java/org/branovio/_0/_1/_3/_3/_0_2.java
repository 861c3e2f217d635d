package org.branovio._0._1._3._3;

import java.util.Optional;

import org.branovio._0._1._1._1;
import org.branovio._0._1._2._0.ThemeColor;
import org.branovio._0._2.LabelWidget;

/**
 * The header's status of the selected tab: the account its script runs with, and the tab itself.
 */
public class _0_2 extends LabelWidget {
    private _1 tab;

    public _0_2() {
        super(Optional.empty(), ThemeColor.MENU_BAR_TEXT.getColorGroup());
    }

    /** The selected tab; none while no game tab is open. */
    public _1 _6_3() {
        return tab;
    }
}
