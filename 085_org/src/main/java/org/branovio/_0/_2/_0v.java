package org.branovio._0._2;

import java.awt.Rectangle;
import java.util.Optional;

import javax.swing.JDialog;

import org.branovio._0._2._0._0._1._0_2;

/**
 * A window of the client coloured by the theme: its size, title and a title bar at its top.
 */
public class _0v extends JDialog {

    private final Optional<_07> titleBar;

    public _0v(Optional<Rectangle> bounds, Optional<_0_2> background) {
        this(bounds, Optional.empty(), background);
    }

    /** A window that stays above the others while it is shown. */
    public _0v(Optional<Rectangle> bounds, Optional<String> title, Optional<_0_2> background, boolean alwaysOnTop) {
        this(bounds, title, background);
        setAlwaysOnTop(alwaysOnTop);
    }

    public _0v(Optional<Rectangle> bounds, Optional<String> title, Optional<_0_2> background) {
        bounds.ifPresent(rectangle -> setBounds(rectangle));
        title.ifPresent(this::setTitle);
        _0I.bind(getContentPane(), background);
        _07 bar = new _07(background);
        bar.setBounds(0, 0, bounds.map(rectangle -> rectangle.width).orElse(0), 25);
        add(bar);
        titleBar = Optional.of(bar);
    }

    /** The title bar. */
    public Optional<_07> _1_3() {
        return titleBar;
    }
}
