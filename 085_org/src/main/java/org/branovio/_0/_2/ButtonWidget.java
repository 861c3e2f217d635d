package org.branovio._0._2;

import java.util.Optional;

import javax.swing.JButton;

import org.branovio._0._2._0._0._1.ColorGroup;

/**
 * A text button coloured by the theme; flat until a caller turns its border and fill on.
 */
public class ButtonWidget extends JButton implements ThemedWidget {
    private Optional<ColorGroup> background;

    /** A button on its host's background: only its text is coloured. */
    public ButtonWidget(Optional<String> text, Optional<ColorGroup> foreground) {
        this(text, Optional.empty(), foreground);
    }

    public ButtonWidget(Optional<String> text, Optional<ColorGroup> background, Optional<ColorGroup> foreground) {
        super(text.orElse(""));
        setFocusPainted(false);
        setBorderPainted(false);
        setContentAreaFilled(false);
        this.background = background;
        ThemedWidget.bind(this, background);
        ThemedWidget.bind(this, foreground);
    }

    /** The colour group of the fill. */
    public Optional<ColorGroup> getBackgroundGroup() {
        return background;
    }

    /** Fills the button with the colour of another group, as a highlight. */
    public void highlightBackground(Optional<ColorGroup> background) {
        this.background = background;
        setBackgroundColor(background.flatMap(ColorGroup::getColor));
    }

    /** Writes the text in the colour of another group, as a highlight. */
    public void highlightForeground(Optional<ColorGroup> foreground) {
        setForegroundColor(foreground.flatMap(ColorGroup::getColor));
    }
}
