package org.branovio._0._1._3._1;

import java.awt.Dimension;

import org.branovio._0._1.Layout;
import org.branovio._0._1.MainFrame;
import org.branovio._0._2.PanelWidget;

/**
 * The main window's footer bar along its bottom edge.
 */
public class Footer extends PanelWidget {
    public Footer(MainFrame frame) {
        super(org.branovio._0._1._2._0.ThemeColor.MENU_BAR.getColorGroup());
        setPreferredSize(new Dimension(Layout.windowSize.width, Layout.footerHeight));
    }
}
