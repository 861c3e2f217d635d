package org.branovio._0._1._3._0;

import java.awt.Rectangle;
import java.util.Optional;

import org.branovio._0._1.Layout;
import org.branovio._0._1.MainFrame;
import org.branovio._0._2.PanelWidget;
import org.branovio._0._2._0._0._0.Animation;

/**
 * The main window's slide-out menu along its left edge: the menu bar's icon slides it out and in.
 */
public class SlideOutMenu extends PanelWidget {
    final MainFrame frame;
    private boolean open;

    public SlideOutMenu(MainFrame frame) {
        super(org.branovio._0._1._2._0.ThemeColor.MENU_BAR.getColorGroup());
        this.frame = frame;
        Rectangle closed = new Rectangle(Layout.leftBarBounds.x, Layout.leftBarBounds.y, 0, Layout.leftBarBounds.height);
        setBounds(closed);
        org.branovio._0._1._2._0.ThemeAnimation.MENU_SLIDE_OUT.getAnimationGroup().ifPresent(group -> group.register(Optional.of(this), Optional.of(new Animation(Optional.of(Layout.leftBarBounds)))));
        org.branovio._0._1._2._0.ThemeAnimation.MENU_SLIDE_IN.getAnimationGroup().ifPresent(group -> group.register(Optional.of(this), Optional.of(new Animation(Optional.of(closed)))));
    }

    /** Whether the menu is out. */
    public boolean isOpen() {
        return open;
    }

    /** Marks the menu as out or in. */
    public void setOpen(boolean open) {
        this.open = open;
    }
}
