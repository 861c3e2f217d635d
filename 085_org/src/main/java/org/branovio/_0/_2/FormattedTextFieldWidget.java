package org.branovio._0._2;

import java.util.Optional;

import javax.swing.JFormattedTextField;

import org.branovio._0._2._0._0._1.ColorGroup;

/**
 * A formatted text field coloured by the theme.
 */
public class FormattedTextFieldWidget extends JFormattedTextField implements ThemedWidget {

    public FormattedTextFieldWidget(AbstractFormatter formatter, Optional<String> text, Optional<ColorGroup> background, Optional<ColorGroup> foreground) {
        super(formatter);
        setText(text.orElse(""));
        ThemedWidget.bind(this, background);
        ThemedWidget.bind(this, foreground);
    }
}
