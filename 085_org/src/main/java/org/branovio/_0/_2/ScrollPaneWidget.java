package org.branovio._0._2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.util.Optional;

import javax.swing.JScrollPane;

import org.branovio._0._2._0._0._1.ColorGroup;
import org.branovio._0._2._0._0._1.ColorBinding;
import org.branovio._0._2._0._0._1.ColorPart;

/**
 * Implementation of {@link JScrollPane}.
 *
 * @see ThemedWidget
 *
 */
public class ScrollPaneWidget extends JScrollPane implements ThemedWidget, org.branovio._0._1.ClientStyle {

    /** The style which is applied to this node. */
    private Optional<ColorGroup> style;

    /**
     * Creates a {@link ScrollPaneWidget}.
     *
     * @param style The initial style applied to the {@link ScrollPaneWidget}.
     */
    public ScrollPaneWidget(Optional<ColorGroup> style) {
        // This constructor has no view. The scrollbars already exist after JScrollPane's
        // constructor, so they can be bound below.
        this.style = style;

        style.ifPresent(this::bindStyle);

        // Each scrollbar gets its own UI instance. The UI is installed after the style binding
        // above.
        getVerticalScrollBar().setUI(new org.branovio._0._2._3.FlatScrollBarUI());
        getHorizontalScrollBar().setUI(new org.branovio._0._2._3.FlatScrollBarUI());

        // The pane and both scrollbars are kept out of keyboard focus, so focus moves past them to
        // the viewed component.
        setFocusable(false);
        getVerticalScrollBar().setFocusable(false);
        getHorizontalScrollBar().setFocusable(false);
    }

    /**
     * Creates a {@link ScrollPaneWidget}.
     *
     * @param view The view to display in this {@link ScrollPaneWidget}.
     * @param style The initial style applied to the {@link ScrollPaneWidget}.
     */
    public ScrollPaneWidget(Component view, Optional<ColorGroup> style) {
        // The view is placed in the viewport before any style is bound.
        super(view);

        this.style = style;

        style.ifPresent(this::bindStyleWithView);

        getVerticalScrollBar().setUI(new org.branovio._0._2._3.FlatScrollBarUI());
        getHorizontalScrollBar().setUI(new org.branovio._0._2._3.FlatScrollBarUI());

        setFocusable(false);
        getVerticalScrollBar().setFocusable(false);
        getHorizontalScrollBar().setFocusable(false);
    }

    @Override
    public Optional<Rectangle> getWidgetBounds() {
        // Always present, because getBounds returns a new rectangle.
        return Optional.ofNullable(super.getBounds());
    }

    @Override
    public void setWidgetBounds(Optional<Rectangle> bounds) {
        // An empty Optional leaves the bounds unchanged.
        bounds.ifPresent(this::setBounds);
    }

    @Override
    public void setBackgroundColor(Optional<Color> color) {
        color.ifPresent(this::applyBackground);
    }

    @Override
    public void setForegroundColor(Optional<Color> color) {
        color.ifPresent(this::applyForeground);
    }

    @Override
    public void repaint() {
        super.repaint();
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
     * Registers this widget and its scrollbars with the style.
     *
     * @param style The style being bound.
     */
    private void bindStyle(ColorGroup style) {
        // One style registers three targets: the pane, then each scrollbar. Each target gets the
        // style's value, or UNKNOWN when absent.
        style.bind(new ColorBinding(this, style.getPart().orElse(ColorPart.UNKNOWN)));

        // bind the style for the vertical and horizontal scrollbars
        style.bind(new ColorBinding(getVerticalScrollBar(), style.getPart().orElse(ColorPart.UNKNOWN)));
        style.bind(new ColorBinding(getHorizontalScrollBar(), style.getPart().orElse(ColorPart.UNKNOWN)));
    }

    /**
     * Registers this widget and its scrollbars with the style.
     *
     * @param style The style being bound.
     */
    private void bindStyleWithView(ColorGroup style) {
        // These are the same bindings as bindStyle. The view passed to the constructor is not
        // registered with the style.
        style.bind(new ColorBinding(this, style.getPart().orElse(ColorPart.UNKNOWN)));

        // bind the style for the vertical and horizontal scrollbars
        style.bind(new ColorBinding(getVerticalScrollBar(), style.getPart().orElse(ColorPart.UNKNOWN)));
        style.bind(new ColorBinding(getHorizontalScrollBar(), style.getPart().orElse(ColorPart.UNKNOWN)));
    }

}
