package com.evnorex.personal.ui.panel;

import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.evnorex.model.content.ItemList;
import com.evnorex.model.content.LinkItem;
import com.evnorex.model.content.NodeContent;
import com.evnorex.personal.view.MainWindow;

/**
 * A row of a node panel: its label, then at most so many links of a section (or of all the
 * sections of a node, one after the other).
 */
final class LinkRow extends JPanel {
    private final List<JLabel> links = new ArrayList<>();

    LinkRow(NodePanel panel, int row, String label, int maxLinks, NodeContent content, MainWindow owner) {
        this(panel, row, label, maxLinks, Collections.list(content.sections()), owner);
    }

    LinkRow(NodePanel panel, int row, String label, int maxLinks, ItemList list, MainWindow owner) {
        this(panel, row, label, maxLinks, List.of(list), owner);
    }

    private LinkRow(NodePanel panel, int row, String label, int maxLinks, List<ItemList> lists, MainWindow owner) {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBackground(panel.getBackground());
        JLabel head = new JLabel(label);
        head.setFont(head.getFont().deriveFont(Font.BOLD));
        add(head);
        for (ItemList list : lists) {
            for (Iterator<LinkItem> it = list.items(); it.hasNext() && links.size() < maxLinks;) {
                JLabel link = new JLabel(it.next().toString());
                links.add(link);
                add(link);
            }
        }
    }

    /** Fits the row to the width; lays it out again when asked. */
    void updateWidth(int width, boolean relayout) {
        Dimension size = new Dimension(Math.max(width, 0), getPreferredSize().height);
        setMaximumSize(size);
        for (JLabel link : links) {
            link.setMaximumSize(new Dimension(size.width, link.getPreferredSize().height));
        }
        if (relayout) {
            revalidate();
        }
    }
}
