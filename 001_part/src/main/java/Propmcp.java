import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The class path tab of the preferences: the jars and folders the JDBC drivers are loaded from
 * (SUI.CLASSPATH.0, .1, ...). UpdList writes the list back; the drivers load from it at the
 * next start or driver reload.
 */
public class Propmcp extends JPanel {
	private static final long serialVersionUID = 1L;
	private final DefaultListModel<String> model = new DefaultListModel<>();
	private final JPanel CpPanel = new JPanel(new BorderLayout());

	public Propmcp() {
		for (int i = 0; Sui.GetCPProp("SUI.CLASSPATH." + i) != null; i++) model.addElement(Sui.GetCPProp("SUI.CLASSPATH." + i));
		JList<String> list = new JList<>(model);
		JButton add = new JButton("Add...");
		add.addActionListener(e -> {
			JFileChooser fc = new JFileChooser(Sui.GetSuiHome());
			fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
			fc.setFileFilter(new FileSuff("jar", "JAR files (*.jar)"));
			if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) model.addElement(fc.getSelectedFile().getAbsolutePath());
		});
		JButton remove = new JButton("Remove");
		remove.addActionListener(e -> {
			int i = list.getSelectedIndex();
			if (i >= 0) model.remove(i);
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(add);
		buttons.add(remove);
		CpPanel.add(new JScrollPane(list), BorderLayout.CENTER);
		CpPanel.add(buttons, BorderLayout.SOUTH);
	}

	public JPanel getCpPanel() {
		return CpPanel;
	}

	/** Writes the list into SUI.CLASSPATH.0 .. n-1 and removes the entries after it. */
	public void UpdList() {
		for (int i = 0; Sui.GetCPProp("SUI.CLASSPATH." + i) != null; i++) Sui.RemCPProp("SUI.CLASSPATH." + i);
		for (int i = 0; i < model.size(); i++) Sui.PutCPProp("SUI.CLASSPATH." + i, model.get(i));
	}
}
