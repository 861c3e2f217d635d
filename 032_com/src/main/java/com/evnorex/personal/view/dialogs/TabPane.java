/*
 * Puts labels in a vertical box on the left and pages in a card layout in the centre. Each page's
 * card name is the order in which it was added, as a string. The selection group's listener shows
 * the card named by the selected index.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.BorderLayout;
import java.awt.CardLayout;

import javax.swing.Box;
import javax.swing.JPanel;

/** Pages chosen by a column of labels: selecting a label shows its page. */
final class TabPane extends JPanel {
    private final SelectionGroup tabList = new SelectionGroup();
    private final Box labels = Box.createVerticalBox();
    private final CardLayout cards = new CardLayout();
    private final JPanel pages = new JPanel(cards);

    TabPane() {
        super(new BorderLayout());
        add(labels, BorderLayout.WEST);
        add(pages, BorderLayout.CENTER);
        tabList.onSelect(index -> cards.show(pages, String.valueOf(index)));
    }

    SelectionGroup getTabList() {
        return tabList;
    }

    void addTab(SelectableLabel label, JPanel page) {
        labels.add(label);
        // The name is the number of pages before this one, so the first page is "0" and the second
        // "1". These names are matched against the index the group reports.
        pages.add(page, String.valueOf(pages.getComponentCount()));
        // While no label in the group reports itself selected, the first tab is selected, so a
        // page is showing.
        if (tabList.getSelectedIndex() < 0) {
            selectTab(0);
        }
    }

    void selectTab(int index) {
        tabList.selectIndex(index);
    }
}
