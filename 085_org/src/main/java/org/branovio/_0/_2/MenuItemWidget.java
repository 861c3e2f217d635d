package org.branovio._0._2;

import java.util.Optional;

import javax.swing.JMenuItem;

import org.branovio._0._2._0._0._1.ColorGroup;

/**
 * A menu item coloured by the theme.
 */
public class MenuItemWidget extends JMenuItem implements ThemedWidget {

    public MenuItemWidget(Optional<ColorGroup> background, Optional<ColorGroup> foreground) {
        ThemedWidget.bind(this, background);
        ThemedWidget.bind(this, foreground);
    }
}
