package org.branovio._0._2;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.swing.JList;

import org.branovio._0._2._0._0._1.ColorGroup;

/**
 * A list coloured by the theme.
 */
public class ListWidget<T> extends JList<T> implements ThemedWidget {

    /** The entries shown. */
    public List<T> getItems() {
        List<T> items = new ArrayList<>();
        for (int i = 0; i < getModel().getSize(); i++) {
            items.add(getModel().getElementAt(i));
        }
        return items;
    }

    public ListWidget(Optional<ColorGroup> background, Optional<ColorGroup> foreground) {
        ThemedWidget.bind(this, background);
        ThemedWidget.bind(this, foreground);
    }
}
