/*
 * Collects a target schema and table plus a multi-row or single-row choice, then turns the
 * selected text into INSERT statements, with one row of values per non-blank line. The constructor
 * builds the form and wires OK to doOK. doOK checks the inputs, saves them back to Sui temporary
 * properties, builds the SQL using formatValue for each field, puts it on the system clipboard and
 * closes the window. Cancel only disposes.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Dialog that converts selected comma-separated text into SQL insert statements.
 * Prompts for target schema/table; copies result to the system clipboard.
 */
public class TextInsStmt extends JFrame {

	private static final long serialVersionUID = 1L;

	private final Container cont;

	private JTextField T_TrgtS;
	private JTextField T_TrgtT;
	private JRadioButton RB_Multi;
	private JRadioButton RB_Single;
	private JButton BU_OK;
	private JButton BU_Cancel;

	private final String selectedText;

	public TextInsStmt(String selText) {
		super("Text -> Insert Statement");
		selectedText = selText;
		cont = getContentPane();
		cont.setLayout(new BorderLayout());
		setResizable(false);

		cont.add(buildInputPanel(), BorderLayout.CENTER);
		cont.add(buildButtonPanel(), BorderLayout.SOUTH);

		// The buttons come from lazy getters, so these calls return the same instances that
		// buildButtonPanel already placed. A new button here would get the listener but never be
		// shown.
		getBU_OK().addActionListener(e -> doOK());
		getBU_Cancel().addActionListener(e -> dispose());
	}

	private JPanel buildInputPanel() {
		JPanel p = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(4, 8, 4, 8);

		gbc.gridx = 0; gbc.gridy = 0; gbc.fill = GridBagConstraints.NONE; gbc.weightx = 0;
		p.add(new JLabel("Target Schema "), gbc);
		gbc.gridx = 1; gbc.fill = GridBagConstraints.HORIZONTAL; gbc.weightx = 1;
		p.add(getTTrgtS(), gbc);

		gbc.gridx = 0; gbc.gridy = 1; gbc.fill = GridBagConstraints.NONE; gbc.weightx = 0;
		p.add(new JLabel("Target Table  "), gbc);
		gbc.gridx = 1; gbc.fill = GridBagConstraints.HORIZONTAL; gbc.weightx = 1;
		p.add(getTTrgtT(), gbc);

		gbc.gridx = 0; gbc.gridy = 2; gbc.fill = GridBagConstraints.NONE; gbc.weightx = 0;
		p.add(new JLabel("Insert Type   "), gbc);
		gbc.gridx = 1; gbc.fill = GridBagConstraints.NONE; gbc.weightx = 0;
		JPanel radioPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
		RB_Multi = new JRadioButton("Multi-row", true);
		RB_Single = new JRadioButton("Single-row");
		ButtonGroup bg = new ButtonGroup();
		bg.add(RB_Multi);
		bg.add(RB_Single);
		radioPanel.add(RB_Multi);
		radioPanel.add(RB_Single);
		p.add(radioPanel, gbc);

		return p;
	}

	private JPanel buildButtonPanel() {
		JPanel p = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(6, 12, 6, 12);
		gbc.gridx = 0; gbc.gridy = 0;
		p.add(getBU_OK(), gbc);
		gbc.gridx = 1;
		p.add(getBU_Cancel(), gbc);
		return p;
	}

	/**
	 * Each call makes a new field prefilled with the last saved SCHEMA value. It is called once,
	 * from buildInputPanel, and the field it stores is the one doOK reads later.
	 */
	private JTextField getTTrgtS() {
		T_TrgtS = new JTextField();
		T_TrgtS.setText(Sui.GetTmpProp("SCHEMA", ""));
		T_TrgtS.setFont(new Font("Dialog", Font.PLAIN, 10));
		T_TrgtS.setPreferredSize(new Dimension(150, 25));
		return T_TrgtS;
	}

	private JTextField getTTrgtT() {
		T_TrgtT = new JTextField();
		T_TrgtT.setText(Sui.GetTmpProp("TABLE", ""));
		T_TrgtT.setFont(new Font("Dialog", Font.PLAIN, 10));
		T_TrgtT.setPreferredSize(new Dimension(150, 25));
		return T_TrgtT;
	}

	private JButton getBU_OK() {
		if (BU_OK == null) {
			BU_OK = new JButton("OK   ");
			BU_OK.setPreferredSize(new Dimension(75, 25));
		}
		return BU_OK;
	}

	private JButton getBU_Cancel() {
		if (BU_Cancel == null) {
			BU_Cancel = new JButton("Cancel");
			BU_Cancel.setPreferredSize(new Dimension(75, 25));
		}
		return BU_Cancel;
	}

	private void doOK() {
		String schema = T_TrgtS.getText().trim();
		String table  = T_TrgtT.getText().trim();
		if (schema.isEmpty() || table.isEmpty()) {
			JOptionPane.showMessageDialog(this, "Schema and Table are required.",
					"Text -> Insert Statement", JOptionPane.WARNING_MESSAGE);
			return;
		}
		// The untrimmed text is saved, so the next dialog shows the fields exactly as they were
		// typed.
		Sui.PutTmpProp("SCHEMA", T_TrgtS.getText());
		Sui.PutTmpProp("TABLE",  T_TrgtT.getText());

		// Split selected text into rows (CR/LF), split each row by comma
		String[] lines = selectedText.split("\\r?\\n", -1);
		List<String[]> rows = new ArrayList<>();
		for (String ln : lines) {
			if (!ln.trim().isEmpty()) rows.add(ln.split(",", -1));
		}
		if (rows.isEmpty()) {
			Sui.SetMsg("No data rows found in selection", "E", "E");
			dispose();
			return;
		}

		String target = schema + "." + table;
		StringBuilder sb = new StringBuilder();
		boolean multiRow = RB_Multi.isSelected();

		if (multiRow) {
			// Multi-row mode builds a single statement. The first tuple is led by a space and
			// later ones by a comma, so rows "1,a" and "2,b" give a VALUES header line, then "
			// (1,'a')" and ",(2,'b')", and a closing ";".
			sb.append("INSERT INTO ").append(target).append(" VALUES\n");
			for (int i = 0; i < rows.size(); i++) {
				sb.append(i == 0 ? " " : ",");
				sb.append("(");
				String[] cols = rows.get(i);
				for (int j = 0; j < cols.length; j++) {
					if (j > 0) sb.append(",");
					sb.append(formatValue(cols[j]));
				}
				sb.append(")\n");
			}
			sb.append(";");
		} else {
			// Single-row mode writes a BATCH=YES; line first, then one INSERT ending in ";" for
			// each row.
			sb.append("BATCH=YES;\n");
			for (String[] cols : rows) {
				sb.append("INSERT INTO ").append(target).append(" VALUES (");
				for (int j = 0; j < cols.length; j++) {
					if (j > 0) sb.append(",");
					sb.append(formatValue(cols[j]));
				}
				sb.append(");\n");
			}
		}

		StringSelection ss = new StringSelection(sb.toString());
		// The StringSelection also serves as its own clipboard owner.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, ss);
		Sui.SetMsg(rows.size() + " insert statement(s) copied to clipboard", "E", "N");
		dispose();
	}

	/**
	 * Trims the field. It returns the SQL null for "null" in any case or for "?", and leaves
	 * a plain decimal number unquoted, such as "42" or "3.5". Anything else is
	 * wrapped in single quotes with inner quotes doubled, so it's becomes 'it''s' and an empty
	 * field becomes ''.
	 */
	private String formatValue(String raw) {
		String v = raw.trim();
		if (v.equalsIgnoreCase("null") || v.equals("?"))
			return "null";
		try {
			Double.parseDouble(v);
			if (!v.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?"))
				throw new NumberFormatException(v);
			return v;
		} catch (NumberFormatException e) {
			return "'" + v.replace("'", "''") + "'";
		}
	}
}
