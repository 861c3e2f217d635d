package org.branovio._0._2;

import java.util.Optional;

import javax.swing.JTextArea;

import org.branovio._0._2._0._0._1.ColorGroup;

/**
 * A text area coloured by the theme.
 */
public class TextAreaWidget extends JTextArea implements ThemedWidget {

    public TextAreaWidget(Optional<String> text, Optional<ColorGroup> background, Optional<ColorGroup> foreground) {
        super(text.orElse(""));
        ThemedWidget.bind(this, background);
        ThemedWidget.bind(this, foreground);
    }
}
