import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * The difference of two results (or two CSV files): rows are paired by their key columns (all
 * columns when no key is given) and shown as "&lt;" (left only), "&gt;" (right only) or "≠"
 * (changed: the left row, then the right row, changed cells marked). Equal rows are counted.
 */
public class DiffRep extends JFrame {
	private static final long serialVersionUID = 1L;
	private final JLabel summary = new JLabel();
	private int identical;
	private int onlyLeft;
	private int onlyRight;
	private int changed;
	private int baseIdentical;

	DiffRep(String[][] left, String[][] right, String[] leftLabels, String[] rightLabels, int[] types,
			String[] typeNames, int[] lengths, int[] prec, int[] scale, int[] nulls, String title,
			String leftName, String rightName, int[] keys, String leftSql, String rightSql) {
		super(title);
		// A result window's arrays hold one spare column and spare rows (RunIt sizes them
		// MaxRows + 1 by col + 1): only the labelled columns and the rows that hold a value count.
		int cols = 0;
		while (cols < leftLabels.length && leftLabels[cols] != null) cols++;
		int[] keyCols = keys;
		if (keyCols == null || keyCols.length == 0) {
			keyCols = new int[cols];
			for (int i = 0; i < cols; i++) keyCols[i] = i;
		}
		Map<String, List<String[]>> rightByKey = new LinkedHashMap<>();
		for (String[] r : rows(right, cols)) rightByKey.computeIfAbsent(key(r, keyCols), k -> new ArrayList<>()).add(r);

		String[] head = new String[cols + 1];
		head[0] = "Diff";
		System.arraycopy(leftLabels, 0, head, 1, cols);
		DefaultTableModel model = new DefaultTableModel(head, 0) {
			private static final long serialVersionUID = 1L;

			public boolean isCellEditable(int r, int c) {
				return false;
			}
		};
		Map<Integer, boolean[]> changedCells = new HashMap<>();
		for (String[] l : rows(left, cols)) {
			List<String[]> match = rightByKey.get(key(l, keyCols));
			if (match == null || match.isEmpty()) {
				onlyLeft++;
				model.addRow(row("<", l, cols));
				continue;
			}
			String[] r = match.remove(0);
			boolean[] diff = new boolean[cols + 1];
			boolean any = false;
			for (int c = 0; c < cols; c++) {
				diff[c + 1] = !same(cell(l, c), cell(r, c));
				any |= diff[c + 1];
			}
			if (!any) {
				identical++;
				continue;
			}
			changed++;
			changedCells.put(model.getRowCount(), diff);
			model.addRow(row("≠", l, cols));
			changedCells.put(model.getRowCount(), diff);
			model.addRow(row("≠", r, cols));
		}
		for (List<String[]> rest : rightByKey.values()) {
			for (String[] r : rest) {
				onlyRight++;
				model.addRow(row(">", r, cols));
			}
		}
		JTable table = new JTable(model);
		table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			private static final long serialVersionUID = 1L;

			public Component getTableCellRendererComponent(JTable t, Object v, boolean sel, boolean foc, int r, int c) {
				Component comp = super.getTableCellRendererComponent(t, v, sel, foc, r, c);
				if (!sel) {
					boolean[] d = changedCells.get(r);
					Object state = t.getValueAt(r, 0);
					comp.setBackground(d != null && d[c] ? new Color(255, 230, 150)
							: "<".equals(state) ? new Color(255, 215, 215)
							: ">".equals(state) ? new Color(215, 240, 215) : Color.WHITE);
				}
				return comp;
			}
		});
		getContentPane().add(new JLabel(" < " + leftName + "    > " + rightName), BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		getContentPane().add(summary, BorderLayout.SOUTH);
		showSummary();
		setSize(900, 500);
		setLocationByPlatform(true);
		setVisible(true);
	}

	/** Counts identical rows that were compared elsewhere and not handed in. */
	public void setBaseIdenticalRows(int rows) {
		baseIdentical = rows;
		showSummary();
	}

	private void showSummary() {
		summary.setText(" Identical: " + (identical + baseIdentical) + "   Changed: " + changed + "   Left only: "
				+ onlyLeft + "   Right only: " + onlyRight);
	}

	private static List<String[]> rows(String[][] data, int cols) {
		List<String[]> list = new ArrayList<>();
		if (data != null) {
			for (String[] r : data) {
				boolean filled = false;
				for (int c = 0; r != null && c < Math.min(cols, r.length) && !filled; c++) filled = r[c] != null;
				if (filled) list.add(r);
			}
		}
		return list;
	}

	private static String cell(String[] r, int c) {
		return c < r.length && r[c] != null ? r[c].trim() : "";
	}

	private static boolean same(String a, String b) {
		return comparable(a).equals(comparable(b));
	}

	/** The cell as it is compared and paired: a number in its plain form without trailing zeros, text as it is. */
	private static String comparable(String v) {
		try {
			return new java.math.BigDecimal(v).stripTrailingZeros().toPlainString();
		} catch (NumberFormatException notNumber) {
			return v;
		}
	}

	private static String key(String[] r, int[] keyCols) {
		StringBuilder sb = new StringBuilder();
		for (int k : keyCols) sb.append(comparable(cell(r, k))).append('\u0001');
		return sb.toString();
	}

	private static Object[] row(String state, String[] r, int cols) {
		Object[] o = new Object[cols + 1];
		o[0] = state;
		for (int c = 0; c < cols; c++) o[c + 1] = c < r.length ? r[c] : null;
		return o;
	}
}
