package org.branovio._0._1._3._3;

import java.util.Optional;

import org.branovio._0._1._1.GameTab;
import org.branovio._0._1._2._0.ThemeColor;
import org.branovio._0._2.LabelWidget;

/**
 * The header's status of the selected tab: the account its script runs with, and the tab itself.
 */
public class TabStatus extends LabelWidget {
    private GameTab tab;

    public TabStatus() {
        super(Optional.empty(), ThemeColor.MENU_BAR_TEXT.getColorGroup());
    }

    /** The selected tab; none while no game tab is open. */
    public GameTab getTab() {
        return tab;
    }
}
