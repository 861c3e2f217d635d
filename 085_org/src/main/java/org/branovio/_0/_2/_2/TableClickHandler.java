package org.branovio._0._2._2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * Hands a table's row clicks to an action.
 */
public class TableClickHandler {
    private final JTable table;
    private final ActionListener action;

    public TableClickHandler(JTable table, ActionListener action) {
        this.table = table;
        this.action = action;
    }

    /**
     * Runs the action when a row is clicked so many times.
     *
     * @return the table
     */
    public JTable onClicks(int clicks) {
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent event) {
                if (event.getClickCount() == clicks && table.getSelectedRow() >= 0) {
                    action.actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, null));
                }
            }
        });
        return table;
    }
}
