import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model of a result window: the rows of a query as text, typed by their SQL column types,
 * with row filters per column and hidden rows.
 * <p>
 * A filter of a column is a value, a second value and an operator: "=" (text contains the value,
 * case ignored; numbers equal), "!=", "<", "<=", ">", ">=", "BETWEEN" (value and second value,
 * both included) and "LIKE" (SQL pattern with % and _). An empty value is no filter.
 */
public class SuiAdapter extends AbstractTableModel {
	private static final long serialVersionUID = 1L;
	private final String[][] data;
	private final int rows;
	private final int cols;
	private final String[] labels;
	private final int[] types;
	private final List<Integer> view = new ArrayList<>();

	SuiAdapter(String[][] data, int rows, int cols, String[] labels, int[] types, int[] lengths) {
		this.data = data;
		this.rows = rows;
		this.cols = cols;
		this.labels = labels;
		this.types = types;
		for (int r = 0; r < rows; r++) view.add(r);
	}

	public int getRowCount() {
		return view.size();
	}

	public int getColumnCount() {
		return cols;
	}

	public String getColumnName(int c) {
		return labels[c];
	}

	public Class<?> getColumnClass(int c) {
		switch (types[c]) {
		case Types.INTEGER: case Types.SMALLINT: case Types.TINYINT:
			return Integer.class;
		case Types.BIGINT:
			return Long.class;
		case Types.DECIMAL: case Types.NUMERIC: case Types.DOUBLE: case Types.FLOAT: case Types.REAL:
			return BigDecimal.class;
		default:
			return String.class;
		}
	}

	/** @return the cell as its column's class, or as text when it does not parse (e.g. NULL) */
	public Object getValueAt(int r, int c) {
		String s = data[view.get(r)][c];
		Object v = typed(s, getColumnClass(c));
		return v == null ? s : v;
	}

	private static Object typed(String s, Class<?> cls) {
		if (s == null || cls == String.class) return null;
		try {
			String t = s.trim();
			if (cls == Integer.class) return Integer.valueOf(t);
			if (cls == Long.class) return Long.valueOf(t);
			return new BigDecimal(t);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Hides a row of the current view. */
	public void removeRow(int r) {
		view.remove(r);
		fireTableRowsDeleted(r, r);
	}

	/** Shows the rows that pass the filters of every column (hidden rows come back). */
	public void filter(String[] value, String[] value2, String[] op) {
		view.clear();
		for (int r = 0; r < rows; r++) {
			boolean keep = true;
			for (int c = 0; c < cols && keep; c++) {
				if (value[c] != null && !value[c].isEmpty()) keep = matches(data[r][c], c, value[c], value2[c], op[c]);
			}
			if (keep) view.add(r);
		}
		fireTableDataChanged();
	}

	private boolean matches(String cell, int c, String v, String v2, String op) {
		if (cell == null) return false;
		Class<?> cls = getColumnClass(c);
		int cmp;
		Object a = typed(cell, cls);
		Object b = typed(v, cls);
		if (a != null && b != null) cmp = ((Comparable) a).compareTo(b);
		else cmp = cell.trim().compareToIgnoreCase(v.trim());
		switch (op == null ? "=" : op) {
		case "!=": return a != null && b != null ? cmp != 0 : !cell.toLowerCase().contains(v.toLowerCase());
		case "<": return cmp < 0;
		case "<=": return cmp <= 0;
		case ">": return cmp > 0;
		case ">=": return cmp >= 0;
		case "BETWEEN": {
			Object b2 = typed(v2, cls);
			int cmp2 = a != null && b2 != null ? ((Comparable) a).compareTo(b2) : cell.trim().compareToIgnoreCase(v2 == null ? "" : v2.trim());
			return cmp >= 0 && cmp2 <= 0;
		}
		case "LIKE": {
			String re = v.replace("\\", "\\\\").replaceAll("([.^$+?*\\[\\](){}|])", "\\\\$1").replace("%", ".*").replace("_", ".");
			return cell.trim().toLowerCase().matches(re.toLowerCase());
		}
		default: return a != null && b != null ? cmp == 0 : cell.toLowerCase().contains(v.toLowerCase());
		}
	}
}
