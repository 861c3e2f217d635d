/*
 * Builds a window with one check box per column. OK joins the ticked columns into a SELECT on the
 * schema and table name that Sui returns, using "*" when none is ticked, puts the text on the
 * system clipboard, calls Sui.PasteQry with its length and closes; Cancel only closes. The count
 * must not exceed the lengths of columns and numeric.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Column picker of "Draw SELECT": the ticked columns of the table (all when none is ticked) make
 * a SELECT statement that is pasted into the query sheet. Numeric columns are marked "#".
 */
public class TableComboBox extends JFrame {
	private static final long serialVersionUID = 1L;

	TableComboBox(int count, String[] columns, boolean[] numeric) {
		super("Select columns of " + Sui.GetTbNm());
		JCheckBox[] boxes = new JCheckBox[count];
		JPanel list = new JPanel(new GridLayout(0, 1));
		for (int i = 0; i < count; i++) {
			boxes[i] = new JCheckBox(columns[i] + (numeric[i] ? "  #" : ""));
			list.add(boxes[i]);
		}
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> {
			StringBuilder cols = new StringBuilder();
			for (int i = 0; i < count; i++) {
				// The first ticked column is indented and each later one starts a new line with a
				// leading comma: ticking A and C gives "  A\n  ,C".
				if (boxes[i].isSelected()) cols.append(cols.length() == 0 ? "  " : "\n  ,").append(columns[i]);
			}
			if (cols.length() == 0) cols.append("  *");
			String schema = Sui.GetSchema();
			// A null or empty schema leaves the table name unqualified.
			String sql = "SELECT\n" + cols + "\nFROM " + (schema == null || schema.isEmpty() ? "" : schema + ".")
					+ Sui.GetTbNm() + Sui.getSQLEndStmt() + "\n";
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(sql), null);
			// The clipboard is set before this call, which receives the statement's length.
			Sui.PasteQry(sql.length());
			dispose();
		});
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setLocationByPlatform(true);
	}
}
