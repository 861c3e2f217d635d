import java.awt.Component;
import java.awt.print.PrinterException;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;

/** Prints an SQL text, after the print dialog. */
public class PrintQry {

	PrintQry(Component parent, String sql) {
		JTextArea text = new JTextArea(sql == null ? "" : sql);
		text.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9));
		try {
			text.print();
		} catch (PrinterException e) {
			JOptionPane.showMessageDialog(parent, "Printing error:" + e.getMessage());
		}
	}
}
