package org.branovio._0._2;

import java.util.Optional;

import javax.swing.JCheckBoxMenuItem;

import org.branovio._0._2._0._0._1.ColorGroup;

/**
 * A menu item with a check mark, coloured by the theme.
 */
public class CheckBoxMenuItemWidget extends JCheckBoxMenuItem implements ThemedWidget {

    public CheckBoxMenuItemWidget(Optional<ColorGroup> background, Optional<ColorGroup> foreground) {
        ThemedWidget.bind(this, background);
        ThemedWidget.bind(this, foreground);
    }
}
