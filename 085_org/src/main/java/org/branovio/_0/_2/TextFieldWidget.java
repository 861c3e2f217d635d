package org.branovio._0._2;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.util.Optional;

import javax.swing.JTextField;

import org.branovio._0._2._0._0._1.ColorGroup;
import org.branovio._0._2._0._0._1.ColorBinding;
import org.branovio._0._2._0._0._1.ColorPart;

/**
 * Implementation of {@link JTextField}.
 *
 * @see ThemedWidget
 *
 */
public class TextFieldWidget extends JTextField implements ThemedWidget {

    /** The style which is applied to this node. */
    private Optional<ColorGroup> firstStyle;

    /** The second style which is applied to this node. */
    private Optional<ColorGroup> secondStyle;

    /**
     * Creates an empty {@link TextFieldWidget} without styles.
     */
    public TextFieldWidget() {
        // Starts with empty text and no styles, so no style is bound to this field.
        this(Optional.empty(), Optional.empty(), Optional.empty());
    }

    /**
     * Creates a {@link TextFieldWidget}.
     *
     * @param text The text which the {@link TextFieldWidget} will display.
     * @param firstStyle The initial style applied to the {@link TextFieldWidget}.
     * @param secondStyle The secondary style applied to the {@link TextFieldWidget}.
     */
    public TextFieldWidget(Optional<String> text, Optional<ColorGroup> firstStyle, Optional<ColorGroup> secondStyle) {
        // An absent text becomes the empty string, so the field never starts with null text.
        super(text.orElse(""));

        // The I-beam cursor is set here rather than left to the look and feel.
        setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));

        this.firstStyle = firstStyle;
        this.secondStyle = secondStyle;

        // Binding order is the second style, then the first. Each present style registers this
        // widget once; an absent style registers nothing.
        secondStyle.ifPresent(this::bindSecondStyle);
        firstStyle.ifPresent(this::bindFirstStyle);
    }

    @Override
    public Optional<Rectangle> getWidgetBounds() {
        // Component.getBounds returns a new rectangle, so the result is present and callers may
        // change it without moving the widget.
        return Optional.ofNullable(super.getBounds());
    }

    @Override
    public void setWidgetBounds(Optional<Rectangle> bounds) {
        // An empty Optional leaves the current bounds unchanged.
        bounds.ifPresent(this::setBounds);
    }

    @Override
    public void setBackgroundColor(Optional<Color> color) {
        // An absent colour keeps the current background.
        color.ifPresent(this::applyBackground);
    }

    @Override
    public void setForegroundColor(Optional<Color> foreground) {
        foreground.ifPresent(this::applyForeground);
    }

    /**
     * Applies the foreground color to this widget.
     *
     * @param color The color to apply.
     */
    private void applyForeground(Color color) {
        super.setForeground(color);
    }

    /**
     * Applies the background color to this widget.
     *
     * @param color The background color to apply.
     */
    private void applyBackground(Color color) {
        super.setBackground(color);
    }

    /**
     * Registers this widget with the first style.
     *
     * @param style The style being bound.
     */
    private void bindFirstStyle(ColorGroup style) {
        style.bind(new ColorBinding(this, style.getPart().orElse(ColorPart.UNKNOWN)));
    }

    /**
     * Registers this widget with the second style.
     *
     * @param style The style being bound.
     */
    private void bindSecondStyle(ColorGroup style) {
        style.bind(new ColorBinding(this, style.getPart().orElse(ColorPart.UNKNOWN)));
    }

}
