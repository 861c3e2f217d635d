import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A window that shows an SQL text, with buttons to copy it and to put it into the query sheet.
 * When editable, the text may be changed before it is copied or sent.
 */
public class ShowSQL extends JFrame {
	private static final long serialVersionUID = 1L;

	ShowSQL(String sql, boolean editable) {
		super("SQL Statement");
		JTextArea ta = new JTextArea(sql == null ? "" : sql, 20, 70);
		ta.setEditable(editable);
		ta.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
		JButton copy = new JButton("Copy");
		copy.addActionListener(e -> Toolkit.getDefaultToolkit().getSystemClipboard()
				.setContents(new StringSelection(ta.getText()), null));
		JButton toSheet = new JButton("To query sheet");
		toSheet.addActionListener(e -> Sui.setSQL(ta.getText()));
		JButton close = new JButton("Close");
		close.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(copy);
		buttons.add(toSheet);
		buttons.add(close);
		getContentPane().add(new JScrollPane(ta), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		setLocationByPlatform(true);
		setVisible(true);
	}
}
