import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The filter dialog of a result column: operator, value and (for BETWEEN) a second value.
 * Text columns (type 1) offer "=" (contains), "!=", "LIKE" and the comparisons; number columns
 * (type 2) offer the comparisons and BETWEEN. OK hands the filter to the listeners as
 * {value, value2, operator}.
 */
public class FilterDef extends JDialog {
	private static final long serialVersionUID = 1L;

	/** Told when the filter was set. */
	interface FiltListener {
		void filterSet(FilterDef source);
	}

	private final List<FiltListener> listeners = new ArrayList<>();
	private String[] filtInfo = { "", "", "=" };

	FilterDef(int type, int length, String value, String value2, String op) {
		setTitle("Filter");
		setModal(false);
		String[] ops = type == 2 ? new String[] { "=", "!=", "<", "<=", ">", ">=", "BETWEEN" }
				: new String[] { "=", "!=", "LIKE", "<", "<=", ">", ">=", "BETWEEN" };
		JComboBox<String> opBox = new JComboBox<>(ops);
		opBox.setSelectedItem(op == null || op.isEmpty() ? "=" : op);
		int cols = Math.max(10, Math.min(40, length));
		JTextField v1 = new JTextField(value == null ? "" : value, cols);
		JTextField v2 = new JTextField(value2 == null ? "" : value2, cols);
		JPanel fields = new JPanel(new GridLayout(0, 2, 6, 6));
		fields.add(new JLabel("Operator"));
		fields.add(opBox);
		fields.add(new JLabel("Value"));
		fields.add(v1);
		fields.add(new JLabel("Second value (BETWEEN)"));
		fields.add(v2);
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> {
			filtInfo = new String[] { v1.getText().trim(), v2.getText().trim(), (String) opBox.getSelectedItem() };
			dispose();
			for (FiltListener l : listeners) l.filterSet(this);
		});
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationByPlatform(true);
		setVisible(true);
	}

	public void addFiltListener(FiltListener l) {
		listeners.add(l);
	}

	/** @return {value, second value, operator}; an empty value means no filter */
	public String[] getFiltInfo() {
		return filtInfo;
	}
}
