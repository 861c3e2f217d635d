package org.branovio._0._2;

import java.util.Optional;

import javax.swing.JMenuItem;

import org.branovio._0._2._0._0._1._0_2;

/**
 * A menu item coloured by the theme.
 */
public class _0N extends JMenuItem implements _0I {

    public _0N(Optional<_0_2> background, Optional<_0_2> foreground) {
        _0I.bind(this, background);
        _0I.bind(this, foreground);
    }
}
