package org.branovio._0._2;

import java.util.Optional;

import javax.swing.JComboBox;

import org.branovio._0._2._0._0._1.ColorGroup;

/**
 * A drop-down list coloured by the theme.
 */
public class ComboBoxWidget<T> extends JComboBox<T> implements ThemedWidget {

    /** An empty drop-down. */
    public ComboBoxWidget(Optional<ColorGroup> background, Optional<ColorGroup> foreground) {
        ThemedWidget.bind(this, background);
        ThemedWidget.bind(this, foreground);
    }

    public ComboBoxWidget(T[] items, Optional<ColorGroup> background, Optional<ColorGroup> foreground) {
        super(items);
        ThemedWidget.bind(this, background);
        ThemedWidget.bind(this, foreground);
    }
}
