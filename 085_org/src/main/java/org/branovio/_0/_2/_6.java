package org.branovio._0._2;

import java.util.Optional;

import javax.swing.JButton;

import org.branovio._0._2._0._0._1._0_2;

/**
 * A text button coloured by the theme; flat until a caller turns its border and fill on.
 */
public class _6 extends JButton implements _0I {

    public _6(Optional<String> text, Optional<_0_2> background, Optional<_0_2> foreground) {
        super(text.orElse(""));
        setFocusPainted(false);
        setBorderPainted(false);
        setContentAreaFilled(false);
        _0I.bind(this, background);
        _0I.bind(this, foreground);
    }
}
