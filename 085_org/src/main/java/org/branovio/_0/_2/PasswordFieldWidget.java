package org.branovio._0._2;

import java.util.Optional;

import javax.swing.JPasswordField;

import org.branovio._0._2._0._0._1.ColorGroup;

/**
 * A password field coloured by the theme.
 */
public class PasswordFieldWidget extends JPasswordField implements ThemedWidget {

    public PasswordFieldWidget(Optional<String> text, Optional<ColorGroup> background, Optional<ColorGroup> foreground) {
        super(text.orElse(""));
        ThemedWidget.bind(this, background);
        ThemedWidget.bind(this, foreground);
    }
}
