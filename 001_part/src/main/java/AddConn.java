import java.awt.Container;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** The old connection window's Add dialog: names a new alias in connprop.pro. */
public class AddConn extends JDialog {

	private static final long serialVersionUID = 1L;

	private final ConnProp Cp;
	private final JComboBox<String> box = new JComboBox<>();
	private final JTextField TAlias = new JTextField(15);

	public AddConn(Container cont, ConnProp Cp) {
		super(SwingUtilities.getWindowAncestor(cont), "Add Connection");
		this.Cp = Cp;
		setLayout(new FlowLayout());
		add(new JLabel("New alias"));
		add(TAlias);
		add(new JLabel("Existing"));
		add(box);
		JButton BAdd = new JButton("Add");
		add(BAdd);
		BAdd.addActionListener(e -> addAlias());
		setSize(300, 130);
		setLocationRelativeTo(cont);
	}

	/** Refills the list of the aliases already stored. */
	public void rbldBox() {
		box.removeAllItems();
		for (int i = 1; Cp.GetConnProp("SUI.CONN.ALIAS." + i) != null; i++) {
			box.addItem(Cp.GetConnProp("SUI.CONN.ALIAS." + i));
		}
		TAlias.setText("");
	}

	/** Stores the typed alias as the next SUI.CONN.ALIAS entry, unless it is empty or already there. */
	private void addAlias() {
		String al = TAlias.getText().trim();
		if (al.isEmpty()) return;
		int i = 1;
		for (; Cp.GetConnProp("SUI.CONN.ALIAS." + i) != null; i++) {
			if (al.equals(Cp.GetConnProp("SUI.CONN.ALIAS." + i))) {
				Sui.SetMsg("Alias " + al + " already exists", "E", "E");
				return;
			}
		}
		Cp.PutConnProp("SUI.CONN.ALIAS." + i, al);
		Cp.StoreProp();
		setVisible(false);
	}
}
