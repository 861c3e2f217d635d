/*
 * Builds a modal dialog that picks a Zowe connection alias, collects user, password and dataset
 * name, reads the dataset through ZoweService and shows the records in a QueryRep window. Changing
 * the alias calls onAliasChanged, which refills user, cached password and dataset history from Sui
 * properties; the loading flag stops the alias listener from re-entering while widgets are
 * repopulated. openDataset validates the form, caches the password and reads on a background
 * thread. Success returns to the EDT to record history, open the result and close the dialog;
 * failure re-enables Open and reports the error. History lives in temporary properties under
 * contiguous keys alias.DSHIST.1..N, most recent first.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * "Open Mainframe dataset" dialog. Reads a sequential dataset or a PDS
 * member via {@link ZoweService} and shows its records in an ordinary
 * SUI query window - one VARCHAR column, one row per record.
 *
 * Connection details (server, port, user) come from the SUI.ZOWE.*
 * connection settings. The password is held only for the session in the
 * temporary properties.
 */
public class ZoweOpenDataset extends JDialog {
	private static final long serialVersionUID = 1L;

	private final Frame parent;
	private final javax.swing.JComboBox<String> cbAlias    = new javax.swing.JComboBox<>();
	private final JTextField                    tfUser     = new JTextField(16);
	private final JPasswordField                tfPw       = new JPasswordField(16);
	private final JButton                       btnShowPw  = new JButton("Show");
	private final javax.swing.JComboBox<String> cbDataset  = new javax.swing.JComboBox<>(); // most recent first
	private final JLabel                        lblStatus  = new JLabel(" ");
	private final JButton                       btnOpen    = new JButton("Open");

	/**
	 * Upper bound on the numbered DSHIST keys, used both when reading and when rewriting; once 200
	 * entries exist, opening a new dataset drops the oldest.
	 */
	private static final int MAX_DS_HISTORY = 200;
	/** Guards against ActionListener recursion while we repopulate widgets. */
	private boolean loading = false;

	/**
	 * Fields are filled for the first alias right after the combo is loaded; with no aliases every
	 * field stays empty and Open later warns that no alias is selected.
	 */
	public ZoweOpenDataset(Frame parent) {
		super(parent, "Open Mainframe Dataset", true);
		this.parent = parent;
		buildUI();
		loadAliases();
		if (cbAlias.getItemCount() > 0) {
			cbAlias.setSelectedIndex(0);
			onAliasChanged();
		}
		pack();
		// Keeps the packed height but widens the dialog to at least 460 pixels.
		setSize(Math.max(460, getWidth()), getHeight());
		setLocationRelativeTo(parent);
	}

	/**
	 * Reads SUI.ZOWE.ALIAS.1, .2, ... until the first missing index, so a gap ends the list: if
	 * ALIAS.2 is absent, ALIAS.3 is never loaded. It appends without clearing, so refreshAliases
	 * empties the combo first.
	 */
	private void loadAliases() {
		for (int i = 1; ; i++) {
			String alias = Sui.GetZoweProp("SUI.ZOWE.ALIAS." + i, null);
			if (alias == null)
				break;
			cbAlias.addItem(alias);
		}
	}

	/** Small plug-like button; falls back to a labeled button on error. */
	private JButton makeConnButton() {
		JButton b;
		try {
			// A missing image or any error while loading it falls into the catch, which gives a
			// plain "..." button instead.
			b = new JButton(new javax.swing.ImageIcon(getClass().getResource("imgs/connect.png")));
			b.setMargin(new java.awt.Insets(2, 4, 2, 4));
		} catch (Exception ex) {
			b = new JButton("...");
		}
		b.setToolTipText("Manage Zowe connections");
		return b;
	}

	/** Reload the alias list, selecting {@code preferred} (or the first) and
	 * refreshing the dependent fields. Guards recursion via {@link #loading}. */
	private void refreshAliases(String preferred) {
		// removeAllItems and setSelectedIndex fire combo events; with loading set, the listener
		// ignores them. onAliasChanged then runs once, after the flag is cleared.
		loading = true;
		try {
			cbAlias.removeAllItems();
			loadAliases();
			int sel = -1;
			if (preferred != null) {
				for (int i = 0; i < cbAlias.getItemCount(); i++) {
					if (preferred.equals(cbAlias.getItemAt(i))) {
						sel = i;
						break;
					}
				}
			}
			// If the preferred alias was deleted in the manager, the first remaining alias is
			// selected instead.
			if (sel < 0 && cbAlias.getItemCount() > 0)
				sel = 0;
			if (sel >= 0)
				cbAlias.setSelectedIndex(sel);
		} finally {
			loading = false;
		}
		if (cbAlias.getItemCount() > 0)
			onAliasChanged();
	}

	private void buildUI() {
		JPanel form = new JPanel(new GridBagLayout());
		form.setBorder(BorderFactory.createTitledBorder("Read Panel"));
		GridBagConstraints gc = new GridBagConstraints();
		gc.insets = new java.awt.Insets(4, 6, 4, 6);
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.HORIZONTAL;
		int row = 0;

		// ---- Alias (+ quick-access connection-manager button)
		gc.gridy = row;
		gc.gridx = 0;
		gc.weightx = 0;
		form.add(new JLabel("Alias"), gc);
		gc.gridx = 1;
		gc.gridwidth = 1;
		gc.weightx = 1;
		cbAlias.setToolTipText("Configured Zowe connection (File > Zowe Connection Manager)");
		form.add(cbAlias, gc);
		gc.gridx = 2;
		gc.weightx = 0;
		gc.fill = GridBagConstraints.NONE;
		JButton btnEditConn = makeConnButton();
		btnEditConn.addActionListener(e -> {
			// The current alias is captured before the manager opens, so refreshAliases can
			// reselect it afterwards if it still exists.
			String prev = (String) cbAlias.getSelectedItem();
			ZoweConnManager zm = new ZoweConnManager(parent);
			zm.setVisible(true);
			refreshAliases(prev);
		});
		form.add(btnEditConn, gc);
		gc.fill = GridBagConstraints.HORIZONTAL;
		row++;

		// ---- User / Password
		gc.gridy = row;
		gc.gridx = 0;
		gc.weightx = 0;
		form.add(new JLabel("User"), gc);
		gc.gridx = 1;
		// Spans columns 1 and 2 because this row has no button in column 2.
		gc.gridwidth = 2;
		gc.weightx = 1;
		tfUser.setToolTipText("Defaults to the user configured for the selected alias");
		form.add(tfUser, gc);
		gc.gridwidth = 1;
		row++;

		gc.gridy = row;
		gc.gridx = 0;
		gc.weightx = 0;
		form.add(new JLabel("Password"), gc);
		gc.gridx = 1;
		gc.weightx = 1;
		tfPw.setToolTipText("Held only for this session (not written to disk)");
		form.add(tfPw, gc);
		gc.gridx = 2;
		gc.weightx = 0;
		// The Show button is sized to the password field's height so the row lines up.
		btnShowPw.setPreferredSize(new java.awt.Dimension(64, tfPw.getPreferredSize().height));
		form.add(btnShowPw, gc);
		row++;

		// ---- Dataset, backed by a Most Recent combo
		gc.gridy = row;
		gc.gridx = 0;
		gc.weightx = 0;
		form.add(new JLabel("Dataset"), gc);
		gc.gridx = 1;
		gc.gridwidth = 2;
		gc.weightx = 1;
		// Editable so a new dataset name can be typed; openDataset reads the editor text, not the
		// selected item.
		cbDataset.setEditable(true);
		cbDataset.setToolTipText("<html>Sequential dataset (e.g. <b>MY.SEQ.DATA</b>) or a PDS member (e.g. <b>MY.PDS.LIB(MEMBER)</b>).<br>The dropdown lists the most recently opened datasets for this alias.</html>");
		form.add(cbDataset, gc);
		gc.gridwidth = 1;
		row++;

		// status / progress line (e.g. "Reading ... " or an error)
		gc.gridy = row;
		gc.gridx = 1;
		gc.gridwidth = 2;
		lblStatus.setForeground(Color.DARK_GRAY);
		form.add(lblStatus, gc);
		gc.gridwidth = 1;

		// ---- buttons
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 4));
		JButton btnCancel = new JButton("Cancel");
		buttons.add(btnOpen);
		buttons.add(btnCancel);

		Container cp = getContentPane();
		cp.setLayout(new BorderLayout(4, 4));
		cp.add(form, BorderLayout.CENTER);
		cp.add(buttons, BorderLayout.SOUTH);

		cbAlias.addActionListener(e -> {
			if (!loading)
				onAliasChanged();
		});
		btnShowPw.addActionListener(e -> {
			// An echo char of 0 displays the password in plain text; the toggle switches between
			// that and '*'.
			if (tfPw.getEchoChar() == (char) 0) {
				tfPw.setEchoChar('*');
				btnShowPw.setText("Show");
			} else {
				tfPw.setEchoChar((char) 0);
				btnShowPw.setText("Hide");
			}
		});
		btnOpen.addActionListener(e -> openDataset());
		btnCancel.addActionListener(e -> dispose());
		// Pressing Enter anywhere in the dialog triggers Open.
		getRootPane().setDefaultButton(btnOpen);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
	}

	/** Selection of an alias refills user/password/dataset from the stored settings. */
	private void onAliasChanged() {
		String alias = (String) cbAlias.getSelectedItem();
		if (alias == null)
			return;
		loading = true;
		try {
			tfUser.setText(Sui.GetZoweProp("SUI.ZOWE." + alias + ".USER", ""));
			// Reads the password cached under alias + ".pw", which openDataset writes before each
			// read.
			tfPw.setText(Sui.GetTmpProp2(alias + ".pw", "")); // holds previous password for this alias only
			// The history is rebuilt for the new alias. With no history, the editor is set to an
			// empty string so the previous alias's dataset does not remain.
			cbDataset.removeAllItems();
			for (String ds : loadDsHistory(alias))
				cbDataset.addItem(ds);
			if (cbDataset.getItemCount() > 0)
				cbDataset.setSelectedIndex(0);
			else
				cbDataset.setSelectedItem("");
			lblStatus.setText(" ");
		} finally {
			loading = false;
		}
	}

	/** Validates the form, reads off-EDT and opens the result in a query window. */
	private void openDataset() {
		String alias = (String) cbAlias.getSelectedItem();
		if (alias == null) {
			warn("Select a Zowe connection alias.");
			return;
		}
		String user = tfUser.getText().trim();
		if (user.isEmpty()) {
			warn("Enter a user id.");
			return;
		}
		String pw = new String(tfPw.getPassword());
		if (pw.isEmpty()) {
			warn("Enter a password.");
			return;
		}
		// The editor item is read so that text typed but not yet committed to the combo is still
		// used.
		Object dsObj = cbDataset.getEditor().getItem();
		String dataset = dsObj == null ? "" : dsObj.toString().trim();
		if (dataset.isEmpty()) {
			warn("Enter a dataset name.");
			return;
		}
		String server = Sui.GetZoweProp("SUI.ZOWE." + alias + ".SERVER", "");
		// The port stays a string and defaults to "443" when the alias has none.
		String port = Sui.GetZoweProp("SUI.ZOWE." + alias + ".PORT", "443");
		if (server.isEmpty()) {
			warn("Alias \"" + alias + "\" has no server configured.");
			return;
		}

		// session-only password cache
		Sui.PutTmpProp2(alias + ".pw", pw);

		// Only the literal "false" (any case) turns certificate rejection off; a missing or other
		// value leaves it on.
		boolean rejectUnauthorized = !Sui.GetZoweProp("SUI.ZOWE." + alias + ".REJECTUNAUTHORIZED", "true").equalsIgnoreCase("false");
		String certSource = Sui.GetZoweProp("SUI.ZOWE." + alias + ".CERTSOURCE", ZoweConnManager.getDefaultCertSource());
		String customTruststore = Sui.GetZoweProp("SUI.ZOWE." + alias + ".CUSTOMTRUSTSTORE", "");

		// read off the EDT so the blocking call does not freeze the UI
		btnOpen.setEnabled(false);
		lblStatus.setForeground(Color.DARK_GRAY);
		lblStatus.setText("Reading " + dataset + " ...");
		new Thread(() -> {
			try {
				List<String> lines = ZoweService.read(server, port, user, pw, dataset,
				        rejectUnauthorized, certSource, customTruststore);
				// Swing state is touched only on the EDT. History is recorded only after a
				// successful read, so failed names never enter the dropdown.
				SwingUtilities.invokeLater(() -> {
					recordDsHistory(alias, dataset);
					showInQueryWindow(dataset, alias, lines);
					dispose();
				});
			} catch (Throwable t) {
				// Unwraps a single level of InvocationTargetException so the message shows the
				// underlying error.
				Throwable cause = (t instanceof InvocationTargetException && t.getCause() != null)
				        ? t.getCause() : t;
				SwingUtilities.invokeLater(() -> {
					btnOpen.setEnabled(true);
					lblStatus.setForeground(Color.RED);
					lblStatus.setText("Failed: " + cause.getMessage());
					JOptionPane.showMessageDialog(ZoweOpenDataset.this,
					        "Could not read dataset \"" + dataset + "\":\n" + cause,
					        "Open Mainframe Dataset", JOptionPane.ERROR_MESSAGE);
				});
			}
		}, "ZoweOpenDataset-Read").start();
	}

	/**
	 * Presents the dataset lines as an ordinary query window: a single
	 * VARCHAR column, one row per record.
	 */
	static void showInQueryWindow(String dataset, String alias, List<String> lines) {
		int n = lines.size();
		String[][] data = new String[n][1];
		// Column width starts at the dataset name's length, since the name is the column label.
		int maxLen = dataset.length();
		for (int i = 0; i < n; i++) {
			// Null records become empty rows so the length checks can't fail.
			String ln = lines.get(i) == null ? "" : lines.get(i);
			data[i][0] = ln;
			if (ln.length() > maxLen)
				maxLen = ln.length();
		}
		String[] labels = { dataset };
		int[] types = { Types.VARCHAR };
		String[] typeNames = { "VARCHAR" };
		// Clamped to 8..250. Example: name MY.SEQ.DATA (11) with a longest record of 80 gives 80;
		// a 300-character record gives 250; a 5-character name with shorter records gives 8.
		int[] lengths = { Math.min(Math.max(maxLen, 8), 250) };
		QueryRep qr = new QueryRep(1, n, labels, data, types, typeNames, lengths,
		        (alias + " : " + dataset), 800, 560, null, "E", 0L);
		qr.setVisible(true);
	}

	// ---- per-alias "most recently used" dataset list ---------------------

	static List<String> loadDsHistory(String alias) {
		// Stops at the first missing or blank key, so history is always read as a contiguous run
		// from index 1.
		List<String> hist = new ArrayList<>();
		for (int i = 1; i <= MAX_DS_HISTORY; i++) {
			String ds = Sui.GetTmpProp(alias + ".DSHIST." + i, null);
			if (ds == null || ds.trim().isEmpty())
				break;
			hist.add(ds.trim());
		}
		// With no numbered entries, falls back to the single last-opened key that recordDsHistory
		// also writes.
		if (hist.isEmpty()) {
			String last = Sui.GetTmpProp(alias + ".dataset", "").trim();
			if (!last.isEmpty())
				hist.add(last);
		}
		return hist;
	}

	static void recordDsHistory(String alias, String dataset) {
		// Example: history [A, B, C] and opening b removes B case-insensitively and puts b first,
		// giving [b, A, C].
		List<String> hist = loadDsHistory(alias);
		hist.removeIf(s -> s.equalsIgnoreCase(dataset));
		hist.add(0, dataset);
		while (hist.size() > MAX_DS_HISTORY)
			hist.remove(hist.size() - 1);
		// Old keys are removed from index 1 up to the first missing one before rewriting, so a
		// shorter list leaves no stale entries past its end.
		for (int i = 1; i <= MAX_DS_HISTORY; i++) {
			if (Sui.GetTmpProp(alias + ".DSHIST." + i, null) != null)
				Sui.RemTmpProp(alias + ".DSHIST." + i);
			else
				break;
		}
		for (int i = 0; i < hist.size(); i++)
			Sui.PutTmpProp(alias + ".DSHIST." + (i + 1), hist.get(i));
		// hist can't be empty here because the dataset was just added at index 0.
		Sui.PutTmpProp(alias + ".dataset", hist.get(0)); // last opened dataset
	}

	/**
	 * The warning is modal and parented to this dialog, so validation stops until it is dismissed.
	 */
	private void warn(String msg) {
		JOptionPane.showMessageDialog(this, msg, "Open Mainframe Dataset", JOptionPane.WARNING_MESSAGE);
	}
}
