package org.branovio._0._2;

import java.util.Optional;

import javax.swing.JPanel;

import org.branovio._0._2._0._0._1._0_2;

/**
 * A panel coloured by the theme: its background (and text) colour groups.
 */
public class _07 extends JPanel implements _0I {

    public _07(Optional<_0_2> background) {
        this(background, Optional.empty());
    }

    public _07(Optional<_0_2> background, Optional<_0_2> foreground) {
        _0I.bind(this, background);
        _0I.bind(this, foreground);
    }
}
