import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Offers to open (launch) or delete the file that a LOB cell was written to. */
public class BlobPan extends JDialog {
	private static final long serialVersionUID = 1L;

	BlobPan(String file) {
		setTitle("LOB file");
		JButton open = new JButton("Open");
		open.addActionListener(e -> {
			try {
				SafeExec.launch(Sui.GetAppProp("SUI.XLSLAUNCHCMD", ""), file);
				dispose();
			} catch (IOException ex) {
				Sui.SetMsg("Cannot open " + file + ": " + ex.getMessage(), "E", "E");
			}
		});
		JButton delete = new JButton("Delete");
		delete.addActionListener(e -> {
			try {
				SafeExec.delete(Sui.GetAppProp("SUI.TMPDELCMD", ""), file);
				dispose();
			} catch (IOException ex) {
				Sui.SetMsg("Cannot delete " + file + ": " + ex.getMessage(), "E", "E");
			}
		});
		JButton close = new JButton("Close");
		close.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout());
		buttons.add(open);
		buttons.add(delete);
		buttons.add(close);
		getContentPane().add(new JLabel(" " + file), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setLocationByPlatform(true);
	}
}
