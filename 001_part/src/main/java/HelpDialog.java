import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/** Shows a help text (help/NAME.md on the class path) in a dialog. */
public class HelpDialog {

	static void show(Component parent, String document, String title) {
		String text;
		try (InputStream in = HelpDialog.class.getResourceAsStream("/help/" + document)) {
			text = in == null ? "No help is available for " + document + "."
					: new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			text = e.getMessage();
		}
		Window owner = parent instanceof Window ? (Window) parent
				: parent == null ? null : SwingUtilities.getWindowAncestor(parent);
		JDialog dlg = new JDialog(owner, title, Dialog.ModalityType.MODELESS);
		JTextArea ta = new JTextArea(text, 25, 80);
		ta.setEditable(false);
		ta.setLineWrap(true);
		ta.setWrapStyleWord(true);
		dlg.getContentPane().add(new JScrollPane(ta), BorderLayout.CENTER);
		dlg.pack();
		dlg.setLocationRelativeTo(parent);
		dlg.setVisible(true);
	}
}
