package org.branovio._0._2;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Optional;

/**
 * A themed widget: its bounds can be animated and its colours come from the theme's colour groups.
 */
public interface _0I {
    /** The current bounds. */
    Optional<Rectangle> _0_4();

    /** Moves and sizes the widget; an empty value leaves it. */
    void _2_2(Optional<Rectangle> bounds);

    /** Sets the background colour; an empty value keeps it. */
    void _1_2(Optional<Color> color);

    /** Sets the foreground colour; an empty value keeps it. */
    void _0_3(Optional<Color> color);
}
