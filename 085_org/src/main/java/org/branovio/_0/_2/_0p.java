package org.branovio._0._2;

import java.util.Optional;

import javax.swing.JCheckBoxMenuItem;

import org.branovio._0._2._0._0._1._0_2;

/**
 * A menu item with a check mark, coloured by the theme.
 */
public class _0p extends JCheckBoxMenuItem implements _0I {

    public _0p(Optional<_0_2> background, Optional<_0_2> foreground) {
        _0I.bind(this, background);
        _0I.bind(this, foreground);
    }
}
