import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The tab of the default connection: the driver class and JDBC URL the connection bar starts
 * with (SUI.DBDRIVER, SUI.JDBCURL). Edits go into the settings at once; Apply saves them.
 */
public class PropmC1 extends JPanel {
	private static final long serialVersionUID = 1L;
	private final JPanel C1Pan = new JPanel(new GridLayout(0, 2, 6, 6));

	public PropmC1() {
		C1Pan.add(new JLabel("JDBC driver class"));
		C1Pan.add(field("SUI.DBDRIVER"));
		C1Pan.add(new JLabel("JDBC URL"));
		C1Pan.add(field("SUI.JDBCURL"));
	}

	private static JTextField field(String key) {
		JTextField f = new JTextField(Sui.GetAppProp(key, ""), 30);
		f.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) { Sui.PutAppProp(key, f.getText().trim()); }
			public void removeUpdate(DocumentEvent e) { Sui.PutAppProp(key, f.getText().trim()); }
			public void changedUpdate(DocumentEvent e) { }
		});
		return f;
	}

	public JPanel getC1Pan() {
		return C1Pan;
	}
}
