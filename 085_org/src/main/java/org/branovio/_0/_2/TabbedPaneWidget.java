package org.branovio._0._2;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.swing.JTabbedPane;

import org.branovio._0._2._0._0._1.ColorGroup;

/**
 * Tabs coloured by the theme, each holding one page of type T.
 */
public class TabbedPaneWidget<T extends Component> extends JTabbedPane implements ThemedWidget {

    public TabbedPaneWidget(Optional<ColorGroup> background) {
        ThemedWidget.bind(this, background);
    }

    /** The pages in tab order. */
    @SuppressWarnings("unchecked")
    public List<T> getPages() {
        List<T> pages = new ArrayList<>();
        for (int i = 0; i < getTabCount(); i++) {
            pages.add((T) getComponentAt(i));
        }
        return pages;
    }

    /** The page that is shown. */
    @SuppressWarnings("unchecked")
    public T getSelectedPage() {
        return (T) getSelectedComponent();
    }
}
