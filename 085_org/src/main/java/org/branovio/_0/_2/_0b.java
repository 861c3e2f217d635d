/*
 * Builds a list bound to up to two theme colour groups, and copies its model's entries into a new
 * list on request.
 */
package org.branovio._0._2;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.swing.JList;

import org.branovio._0._2._0._0._1._0_2;

/**
 * A list coloured by the theme.
 */
public class _0b<T> extends JList<T> implements _0I {

    /** The entries shown. */
    public List<T> _1_3() {
        // A fresh copy in model order, so changing it leaves the model unchanged.
        List<T> items = new ArrayList<>();
        for (int i = 0; i < getModel().getSize(); i++) {
            items.add(getModel().getElementAt(i));
        }
        return items;
    }

    public _0b(Optional<_0_2> background, Optional<_0_2> foreground) {
        _0I.bind(this, background);
        _0I.bind(this, foreground);
    }
}
