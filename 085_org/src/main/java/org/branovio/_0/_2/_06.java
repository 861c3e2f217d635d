/*
 * Builds a drop-down, either empty or filled from an array, and registers it with up to two theme
 * colour groups; an absent group is skipped.
 */
package org.branovio._0._2;

import java.util.Optional;

import javax.swing.JComboBox;

import org.branovio._0._2._0._0._1._0_2;

/**
 * A drop-down list coloured by the theme.
 */
public class _06<T> extends JComboBox<T> implements _0I {

    /** An empty drop-down. */
    public _06(Optional<_0_2> background, Optional<_0_2> foreground) {
        _0I.bind(this, background);
        _0I.bind(this, foreground);
    }

    public _06(T[] items, Optional<_0_2> background, Optional<_0_2> foreground) {
        super(items);
        _0I.bind(this, background);
        _0I.bind(this, foreground);
    }
}
