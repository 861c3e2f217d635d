import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks which tables ("T") or procedures ("P") to list: schema and name patterns (SQL LIKE, "%"
 * for all) and, for tables, the table types. OK stores them in Sui and runs the listing
 * (type Y for tables, Z for procedures).
 */
public class TbFlt extends JDialog {
	private static final long serialVersionUID = 1L;

	TbFlt(String kind) {
		super(Sui.getFrame(), "P".equals(kind) ? "Procedure filter" : "Table filter", true);
		JTextField schema = new JTextField(Sui.GetSchema() == null ? "%" : Sui.GetSchema(), 20);
		JTextField name = new JTextField("%", 20);
		JTextField types = new JTextField("TABLE,VIEW", 20);
		JPanel fields = new JPanel(new GridLayout(0, 2, 6, 6));
		fields.add(new JLabel("Schema"));
		fields.add(schema);
		fields.add(new JLabel("Name"));
		fields.add(name);
		if (!"P".equals(kind)) {
			fields.add(new JLabel("Types (comma separated, % for all)"));
			fields.add(types);
		}
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> {
			Sui.SetSchema(schema.getText().trim().isEmpty() ? "%" : schema.getText().trim());
			Sui.SetTbNm(name.getText().trim().isEmpty() ? "%" : name.getText().trim());
			Sui.SetTbTp(types.getText().trim().isEmpty() ? new String[] { "%" } : types.getText().trim().split("\\s*,\\s*"));
			dispose();
			new RunSql(null, "P".equals(kind) ? "Z" : "Y");
		});
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(getOwner());
	}
}
