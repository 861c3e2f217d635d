package org.branovio._0._2;

import java.util.Optional;

import javax.swing.JMenuItem;

import org.branovio._0._2._0._0._1._0_2;

/**
 * A menu item coloured by the theme.
 */
public class MenuItemWidget extends JMenuItem implements ThemedWidget {

    public MenuItemWidget(Optional<_0_2> background, Optional<_0_2> foreground) {
        ThemedWidget.bind(this, background);
        ThemedWidget.bind(this, foreground);
    }
}
