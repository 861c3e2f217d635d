package org.renvivel.ohs.core.dbb.client;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * A read-only table of database rows, with columns that can be replaced or added by name.
 */
public class DbbTable {

  private final Map<String, Class> classes_ = new HashMap<>();

  private final DefaultTableModel model_ = new DefaultTableModel() {
    public boolean isCellEditable(int row, int column) {
      return false;
    }

    public Class getColumnClass(int column) {
      Class cls = classes_.get(getColumnName(column));
      return cls == null ? Object.class : cls;
    }
  };

  private final JTable table_ = new JTable(model_);

  public DbbTable() {
    table_.getTableHeader().setReorderingAllowed(false);
  }

  public JTable getTable() {
    return table_;
  }

  /** Replaces columns and rows with those of the result set; column names are the labels. */
  public void setData(ResultSet resultSet) throws SQLException {
    ResultSetMetaData meta = resultSet.getMetaData();
    Vector<String> names = new Vector<>();
    for (int i = 1; i <= meta.getColumnCount(); i++) {
      names.add(meta.getColumnLabel(i));
    }
    Vector<Vector<Object>> rows = new Vector<>();
    while (resultSet.next()) {
      Vector<Object> row = new Vector<>();
      for (int i = 1; i <= names.size(); i++) {
        row.add(resultSet.getObject(i));
      }
      rows.add(row);
    }
    classes_.clear();
    model_.setDataVector(rows, names);
  }

  public void insertRow(Object[] data, int row) {
    model_.insertRow(row, data);
  }

  /** Puts the values, one per row, into the column at the index and names it. */
  public void setColumn(String name, Object[] values, Class cls, int index) {
    Vector<Object> names = columnNames();
    names.set(index, name);
    Vector<Vector> rows = model_.getDataVector();
    for (int i = 0; i < rows.size(); i++) {
      rows.get(i).set(index, i < values.length ? values[i] : null);
    }
    classes_.put(name, cls);
    model_.setColumnIdentifiers(names);
  }

  /** Inserts a column at the index, or fills the column of that name if there is one. */
  public void addColumn(String name, Object[] values, Class cls, int index) {
    int existing = model_.findColumn(name);
    if (existing >= 0) {
      setColumn(name, values, cls, existing);
      return;
    }
    Vector<Object> names = columnNames();
    names.add(index, name);
    Vector<Vector> rows = model_.getDataVector();
    for (int i = 0; i < rows.size(); i++) {
      rows.get(i).add(index, i < values.length ? values[i] : null);
    }
    classes_.put(name, cls);
    model_.setColumnIdentifiers(names);
  }

  private Vector<Object> columnNames() {
    Vector<Object> names = new Vector<>();
    for (int i = 0; i < model_.getColumnCount(); i++) {
      names.add(model_.getColumnName(i));
    }
    return names;
  }
}
