package org.branovio._0._2;

import java.util.Optional;

import javax.swing.JLabel;

import org.branovio._0._2._0._0._1.ColorGroup;

/**
 * A label whose text colour comes from the theme.
 */
public class LabelWidget extends JLabel implements ThemedWidget {

    /** A label without text yet. */
    public LabelWidget(Optional<ColorGroup> foreground) {
        this(Optional.empty(), foreground);
    }

    public LabelWidget(Optional<String> text, Optional<ColorGroup> foreground) {
        super(text.orElse(""));
        ThemedWidget.bind(this, foreground);
    }
}
