package org.branovio._0._1._0._3;

import java.awt.GridLayout;

import javax.swing.BorderFactory;

import org._1._0.VerticalGapLayout;
import org.apache.tools.ant.ProjectComponent;
import org.branovio._0._1._0._2.ComponentUtils;
import org.branovio._0._1.ClientStyle;
import org.branovio._0._2.PanelWidget;
import org.branovio._0._2.ListWidget;
import org.branovio._0._2.ScrollPaneWidget;
import org.branovio.api.script.listener.PaintListener;

/**
 * A page panel that can lay out two components side by side, such as a table
 * next to some detached information.
 */
public abstract class PopupPanel<T> extends PanelWidget implements ClientStyle, PaintListener {
    /**
     * Shared guard counter; while it is non-zero, the popup skips most of its work.
     */
    public static int updateCount;

    /**
     * Constructor for popup panel
     *
     * @param borderTitle The border title
     */
    public PopupPanel(String borderTitle) {
        super(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(),
              org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());
        this.setBorder(ComponentUtils.createTitledBorder(borderTitle));
    }

    /**
     * Lays out the panel with the child components with 50:50 sizes.
     * <p>
     * This builds the following layout:
     * <pre>
     *     +----------+---------+
     *     |          |         |
     *     |  Table   |  Text   |
     *     |          |         |
     *     +----------+---------+
     *
     * </pre>
     *
     * @param table The table to use
     * @param text  The text component to use
     */
    public void layoutWith(ListWidget<T> table, PanelWidget text) {
        int flag = updateCount;
        this.setLayout(new GridLayout(1, 2, 5, 5));
        ScrollPaneWidget scrollableTable = new ScrollPaneWidget(table, org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
        text.setBorder(LINE_BORDER);
        scrollableTable.setBorder(BorderFactory.createEmptyBorder());
        table.setBorder(LINE_BORDER);
        this.add(scrollableTable);
        this.add(text);
        if (flag != 0) {
            ProjectComponent._0_3++;
        }
    }

    /**
     * Lays out the panel with the two given components.
     *
     * @param one First component
     * @param two Second component
     */
    public void layoutPair(PanelWidget one, PanelWidget two) {
        this.setLayout(new VerticalGapLayout(5));
        two.setBorder(LINE_BORDER);
        this.add(one);
        this.add(two);
    }

    /**
     * Called when the {@link PopupPanel} should refresh.
     */
    public abstract void refresh();
}
