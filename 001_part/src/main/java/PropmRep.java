import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The Report tab of the preferences: row limits, the result font size and how result windows
 * look and print. AppPropmRep writes the fields back as application properties.
 */
public class PropmRep extends JPanel {
	private static final long serialVersionUID = 1L;

	private final JTextField TMaxRows = new JTextField(Sui.GetAppProp("SUI.MAXROWS", "5000"), 8);
	private final JTextField TMaxSel = new JTextField(Sui.GetAppProp("SUI.MAXSEL", "10000"), 8);
	private final JTextField TFontR = new JTextField(Sui.GetAppProp("SUI.FONTR", "12"), 4);
	private final JCheckBox ChPyjamas = new JCheckBox("Striped rows", Sui.UsePyjamas());
	private final JCheckBox ChIntColLen = new JCheckBox("Column width from the data", "Y".equals(Sui.GetIntColLen()));
	private final JCheckBox ChPrinAll = new JCheckBox("Print the SQL with a report", Sui.GetPrinAll());
	private final JPanel RepPan = new JPanel(new BorderLayout());

	public PropmRep() {
		JPanel p = new JPanel(new GridBagLayout());
		p.setBorder(BorderFactory.createTitledBorder("Result windows"));
		GridBagConstraints gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(2, 6, 2, 6);
		row(p, gc, 0, "Rows kept in a result window (0 = all)", TMaxRows);
		row(p, gc, 1, "Rows fetched by a statement", TMaxSel);
		row(p, gc, 2, "Font size", TFontR);
		gc.gridx = 0;
		gc.gridy = 3;
		p.add(ChPyjamas, gc);
		gc.gridy = 4;
		p.add(ChIntColLen, gc);
		gc.gridy = 5;
		p.add(ChPrinAll, gc);
		RepPan.add(p, BorderLayout.NORTH);
	}

	private static void row(JPanel p, GridBagConstraints gc, int y, String label, JTextField field) {
		gc.gridx = 0;
		gc.gridy = y;
		p.add(new JLabel(label), gc);
		gc.gridx = 1;
		p.add(field, gc);
	}

	public JPanel getRepPan() {
		return RepPan;
	}

	public void AppPropmRep() {
		Sui.PutAppProp("SUI.MAXROWS", digits(TMaxRows.getText(), "5000"));
		Sui.PutAppProp("SUI.MAXSEL", digits(TMaxSel.getText(), "10000"));
		Sui.PutAppProp("SUI.FONTR", digits(TFontR.getText(), "12"));
		Sui.PutAppProp("SUI.PYJAMAS", ChPyjamas.isSelected() ? "Y" : "N");
		Sui.PutAppProp("SUI.INTCOLLEN", ChIntColLen.isSelected() ? "Y" : "N");
		Sui.PutAppProp("SUI.PRINALL", ChPrinAll.isSelected() ? "Y" : "N");
	}

	private static String digits(String s, String def) {
		return s.trim().matches("\\d+") ? s.trim() : def;
	}
}
