/*
 * Wraps the JTable of a DbbTable in a scroll pane and puts a one-line message label below it;
 * selection and cell lookups go straight to that JTable and its model.
 */
package org.renvivel.ohs.core.dbb.client;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

/**
 * A DbbTable with a message line below it.
 */
public class DbbView extends JPanel {

  private final DbbTable table_ = new DbbTable();
  /**
   * Starts with a space rather than empty text, so the label keeps its text height and the layout
   * does not jump when the first message arrives.
   */
  private final JLabel message_ = new JLabel(" ");

  public DbbView() {
    super(new BorderLayout());
    add(new JScrollPane(table_.getTable()), BorderLayout.CENTER);
    add(message_, BorderLayout.SOUTH);
  }

  public DbbTable getTable() {
    return table_;
  }

  public int getSelectedRow() {
    // Gives -1 when no row is selected.
    return table_.getTable().getSelectedRow();
  }

  public void clearSelection() {
    table_.getTable().clearSelection();
  }

  public void setMessage(String message) {
    message_.setText(message);
  }

  /** @return the value in the row under the named column */
  public Object getValueAt(int row, String columnName) {
    DefaultTableModel model = (DefaultTableModel) table_.getTable().getModel();
    // The column is found by its name in the model, so the lookup still works after
    // DbbTable.addColumn has inserted a column and shifted the others.
    return model.getValueAt(row, model.findColumn(columnName));
  }
}
