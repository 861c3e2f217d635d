/*
 * Table model for a one-column row-number gutter: it stores only a row count and renders row r as
 * the text r+1, so it holds no cell data and ignores edits.
 */
import javax.swing.table.AbstractTableModel;

public class FixedAdapter extends AbstractTableModel {
	private static final long serialVersionUID = 1L;
	int Rows;
		
	public FixedAdapter(int Row) {
		this.Rows = Row;
	}
	/**
	 * Fires a deletion for the single row and then a full data change, so every label below the
	 * removed row is redrawn.
	 */
	public void removeRow(int row) {
		Rows--;
		this.fireTableRowsDeleted(row, row);
		this.fireTableDataChanged();
    }
	
	public void bldTab(int Rowt) {
		this.Rows = Rowt;
		this.fireTableChanged(null);
	}

	public String getColumnName(int column) {
		return "#";
	}

	public Class<String> getColumnClass(int column) {
		return String.class;
	}

	public boolean isCellEditable(int row, int column) {
		return false;
	}

	public int getColumnCount() {
		return 1;
	}

	public int getRowCount() {
		return this.Rows;
	}

	/**
	 * Resets the count without firing any table event.
	 */
	public void clear() {
		this.Rows = 0;
	}

	public Object getValueAt(int aRow, int aColumn) {
		if (aRow >= 0 && aRow < this.Rows) {
			return String.valueOf(aRow + 1);
		} else {
			return null;
		}
	}

	public void setValueAt(Object obj, int aRow, int aColumn) {
		return;
	}
}
