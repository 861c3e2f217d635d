package org.branovio._0._2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.util.Optional;

import org.branovio._0._2._0._0._1.ColorGroup;
import org.branovio._0._2._0._0._1.ColorBinding;
import org.branovio._0._2._0._0._1.ColorPart;

/**
 * A themed widget: its bounds can be animated and its colours come from the theme's colour groups.
 * The defaults serve widgets that are plain components.
 */
public interface ThemedWidget {
    /** The shared sentinel that stands for no component and no bounds. */
    Object NONE = new Object();

    /** The current bounds. */
    default Optional<Rectangle> getWidgetBounds() {
        return Optional.of(((Component) this).getBounds());
    }

    /** Moves and sizes the widget; an empty value leaves it. */
    default void setWidgetBounds(Optional<Rectangle> bounds) {
        bounds.ifPresent(((Component) this)::setBounds);
    }

    /** Sets the background colour; an empty value keeps it. */
    default void setBackgroundColor(Optional<Color> color) {
        color.ifPresent(((Component) this)::setBackground);
    }

    /** Sets the foreground colour; an empty value keeps it. */
    default void setForegroundColor(Optional<Color> color) {
        color.ifPresent(((Component) this)::setForeground);
    }

    /** Registers a component with a colour group of the theme, which then colours it. */
    static void bind(Component component, Optional<ColorGroup> style) {
        style.ifPresent(group -> group.bind(new ColorBinding(component, group.getPart().orElse(ColorPart.UNKNOWN))));
    }
}
