/*
 * Modal dialog that gathers a connection alias, credentials and a target dataset name, then writes
 * lines obtained from the caller's LineSource through ZoweService.write. The constructor lays out
 * the form and loads aliases from Sui properties. Choosing an alias refills the user, the session
 * password and the dataset history, and the loading flag stops those programmatic changes from
 * re-entering the alias handler. Save validates every field on the event thread, can reformat the
 * text as SQL, and asks for confirmation before the write runs on a worker thread. That thread
 * then hands back to the event thread either to record history and close, or to report the failure
 * and re-enable Save.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Save dialog for mainframe Zowe datasets - picks a connection alias and a
 * target dataset, then writes the caller's lines to it.
 */
public class ZoweSaveDataset extends JDialog {

	private static final long	serialVersionUID	= 1L;

	/** A source of lines to write: the selection (when any) or the whole text. */
	interface LineSource {
		/**
		 * saveDataset calls isEmpty on the result, so it must not be null; an empty list stops the
		 * save with a warning naming the chosen scope.
		 */
		List<String> getLines(boolean selectedOnly);
	}

	/**
	 * Used as the owner of the connection manager dialog opened from the alias row.
	 */
	private final Frame parent;
	private final LineSource source;

	private final JComboBox<String>	cbAlias		= new JComboBox<>();
	private final JTextField		tfUser		= new JTextField(16);
	private final JPasswordField	tfPw		= new JPasswordField(16);
	private final JButton			btnShowPw	= new JButton("Show");
	private final JComboBox<String>	cbDataset	= new JComboBox<>();
	/**
	 * The label comes from the caller, and the box's state is passed straight to
	 * LineSource.getLines.
	 */
	private final JCheckBox			cbSelected;
	/**
	 * Null when sqlFormatWidth is not positive; the form row and the preference update in
	 * saveDataset are both skipped in that case.
	 */
	private final JCheckBox			cbFormat;
	/**
	 * Target column count handed to FormSQL2.formatToWidth; zero or a negative value hides the
	 * format option entirely.
	 */
	private final int				sqlFormatWidth;
	private final JLabel			lblStatus	= new JLabel(" ");
	private final JButton			btnSave		= new JButton("Save");

	/** True while the form is being populated, to ignore change events. */
	private boolean loading = false;

	/**
	 * buildUI must run before refreshAliases, because the alias listener and the fields that
	 * refreshAliases fills are created and wired there. After pack the width is raised to at least
	 * 520 pixels, so a packed width of 430 becomes 520 while 600 stays 600.
	 */
	public ZoweSaveDataset(Frame parent, String selectionLabel, LineSource source, int sqlFormatWidth) {
		super(parent, "Save to Mainframe Dataset", true);
		this.parent = parent;
		this.source = source;
		this.sqlFormatWidth = sqlFormatWidth;
		this.cbSelected = new JCheckBox(selectionLabel);
		if (sqlFormatWidth > 0) {
			this.cbFormat = new JCheckBox("Format SQL to " + sqlFormatWidth + " columns before saving");
			// The preference is kept in a Sui temporary property: only the exact value Y ticks the
			// box, and saveDataset writes it back on each save.
			this.cbFormat.setSelected("Y".equals(Sui.GetTmpProp("SUI.ZOWE.SAVEFMT", "N")));
		} else {
			this.cbFormat = null;
		}
		buildUI();
		refreshAliases(null);
		pack();
		setSize(Math.max(520, getWidth()), getHeight());
		setLocationRelativeTo(parent);
	}

	/** Appends the configured aliases to the alias list. */
	private void loadAliases() {
		// Aliases are numbered from 1 with no upper bound, and the scan stops at the first missing
		// number, so with entries 1, 2 and 4 only the first two are listed.
		for (int i = 1; ; i++) {
			String alias = Sui.GetZoweProp("SUI.ZOWE.ALIAS." + i, null);
			if (alias == null)
				break;
			cbAlias.addItem(alias);
		}
	}

	/**
	 * Builds a three-column grid (label, field, optional button) plus a right-aligned button bar.
	 * A single constraints object is reused for every row, so each row resets gridwidth, weightx
	 * and fill before the next one.
	 */
	private void buildUI() {
		JPanel form = new JPanel(new GridBagLayout());
		form.setBorder(BorderFactory.createTitledBorder("Write Panel"));
		GridBagConstraints gc = new GridBagConstraints();
		gc.insets = new Insets(4, 6, 4, 6);
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.HORIZONTAL;

		int row = 0;

		// Alias + connection manager button
		gc.gridy = row;
		gc.gridx = 0;
		gc.weightx = 0;
		form.add(new JLabel("Alias"), gc);
		gc.gridx = 1;
		gc.gridwidth = 1;
		gc.weightx = 1.0;
		cbAlias.setToolTipText("Configured Zowe connection (File > Zowe Connection Manager)");
		form.add(cbAlias, gc);
		// The button column uses no fill so the button keeps its preferred size; fill goes back to
		// HORIZONTAL right after it is added so later rows stretch again.
		gc.gridx = 2;
		gc.weightx = 0;
		gc.fill = GridBagConstraints.NONE;
		JButton btnEditConn = makeConnButton();
		btnEditConn.addActionListener(e -> {
			// The current alias is remembered so refreshAliases can select it again after
			// setVisible returns, provided it still exists in the reloaded list.
			String prev = (String) cbAlias.getSelectedItem();
			ZoweConnManager zm = new ZoweConnManager(parent);
			zm.setVisible(true);
			refreshAliases(prev);
		});
		form.add(btnEditConn, gc);
		gc.fill = GridBagConstraints.HORIZONTAL;
		row++;

		// User
		gc.gridy = row;
		gc.gridx = 0;
		gc.weightx = 0;
		form.add(new JLabel("User"), gc);
		gc.gridx = 1;
		// Rows without a button let the field span columns 1 and 2; gridwidth is reset to 1
		// afterwards so the next row does not inherit the span.
		gc.gridwidth = 2;
		gc.weightx = 1.0;
		tfUser.setToolTipText("Defaults to the user configured for the selected alias");
		form.add(tfUser, gc);
		gc.gridwidth = 1;
		row++;

		// Password (+ show button)
		gc.gridy = row;
		gc.gridx = 0;
		gc.weightx = 0;
		form.add(new JLabel("Password"), gc);
		gc.gridx = 1;
		gc.weightx = 1.0;
		tfPw.setToolTipText("Held only for this session (not written to disk)");
		form.add(tfPw, gc);
		gc.gridx = 2;
		gc.weightx = 0;
		// Matched to the password field's height so the row lines up, with a fixed 64-pixel width
		// that fits both the Show and Hide labels.
		btnShowPw.setPreferredSize(new Dimension(64, tfPw.getPreferredSize().height));
		form.add(btnShowPw, gc);
		row++;

		// Dataset / Member (editable history, like ZoweOpenDataset)
		gc.gridy = row;
		gc.gridx = 0;
		gc.weightx = 0;
		form.add(new JLabel("Dataset"), gc);
		gc.gridx = 1;
		gc.gridwidth = 2;
		gc.weightx = 1.0;
		// Editable so names missing from the history can be typed; saveDataset reads the editor
		// text rather than the selected item.
		cbDataset.setEditable(true);
		cbDataset.setToolTipText("<html>Existing sequential dataset (e.g. <b>MY.SEQ.DATA</b>) "
				+ "or PDS member (e.g. <b>MY.PDS.LIB(MEMBER)</b>).<br>"
				+ "The target must already exist \u00e2\u20ac\u201d datasets are not created here.</html>");
		form.add(cbDataset, gc);
		gc.gridwidth = 1;
		row++;

		// Save scope + status
		gc.gridy = row;
		gc.gridx = 1;
		gc.gridwidth = 2;
		gc.weightx = 1.0;
		form.add(cbSelected, gc);
		gc.gridwidth = 1;
		// The format row exists only when cbFormat does, so row advances inside the branch, and
		// the status row always takes the next free row after it.
		if (cbFormat != null) {
			row++;
			gc.gridy = row;
			gc.gridx = 1;
			gc.gridwidth = 2;
			gc.weightx = 1.0;
			cbFormat.setToolTipText("Run Ext Format SQL and wrap to " + sqlFormatWidth
					+ " columns before writing (uses your Ext Format SQL settings)");
			form.add(cbFormat, gc);
			gc.gridwidth = 1;
		}
		row++;
		gc.gridy = row;
		gc.gridx = 1;
		gc.gridwidth = 2;
		lblStatus.setForeground(Color.DARK_GRAY);
		form.add(lblStatus, gc);
		gc.gridwidth = 1;

		// Buttons
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 4));
		JButton btnCancel = new JButton("Cancel");
		buttons.add(btnSave);
		buttons.add(btnCancel);

		Container cp = getContentPane();
		cp.setLayout(new BorderLayout(4, 4));
		cp.add(form, BorderLayout.CENTER);
		cp.add(buttons, BorderLayout.SOUTH);

		// Selection events raised while refreshAliases or onAliasChanged are refilling the lists
		// are ignored; only a selection made by the user reloads the fields.
		cbAlias.addActionListener(e -> { if (!loading) onAliasChanged(); });
		btnShowPw.addActionListener(e -> {
			// An echo character of 0 means the text is shown in clear, so each click swaps between
			// masked and visible text and the label follows.
			if (tfPw.getEchoChar() == 0) {
				tfPw.setEchoChar('*');
				btnShowPw.setText("Show");
			} else {
				tfPw.setEchoChar((char) 0);
				btnShowPw.setText("Hide");
			}
		});
		btnSave.addActionListener(e -> saveDataset());
		btnCancel.addActionListener(e -> dispose());

		// Pressing Enter anywhere in the dialog runs saveDataset.
		getRootPane().setDefaultButton(btnSave);
		// Closing the window disposes the dialog exactly as Cancel does.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
	}

	/** Builds the connection manager button - prefers an icon, falls back to a text label. */
	private JButton makeConnButton() {
		JButton b;
		try {
			// If building the icon throws, for example because the resource is absent, a small
			// text button is used instead.
			b = new JButton(new ImageIcon(getClass().getResource("imgs/connect.png")));
			b.setMargin(new Insets(2, 4, 2, 4));
		} catch (Exception ex) {
			b = new JButton("...");
		}
		b.setToolTipText("Manage Zowe connections");
		return b;
	}

	/**
	 * Reloads the alias list and selects <code>preferred</code> (or the first
	 * item) - used after returning from the connection manager so config
	 * changes are picked up.
	 */
	private void refreshAliases(String preferred) {
		// loading stays true while the list is cleared and refilled, so the intermediate selection
		// events do not call onAliasChanged; the finally block resets it even if loadAliases
		// throws.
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
			// Falls back to the first alias when the preferred one is gone or none was given. With
			// an empty list nothing is selected, and the user, password and dataset fields keep
			// their previous contents.
			if (sel < 0 && cbAlias.getItemCount() > 0)
				sel = 0;
			if (sel >= 0)
				cbAlias.setSelectedIndex(sel);
		} finally {
			loading = false;
		}
		// Called once explicitly after loading is cleared, because every selection event during
		// the reload was ignored.
		if (cbAlias.getItemCount() > 0)
			onAliasChanged();
	}

	/** Populates user + dataset history when the alias selection changes. */
	private void onAliasChanged() {
		String alias = (String) cbAlias.getSelectedItem();
		if (alias == null)
			return;
		loading = true;
		try {
			// A missing user property gives an empty field rather than leaving the previous
			// alias's user in place.
			tfUser.setText(Sui.GetZoweProp("SUI.ZOWE." + alias + ".USER", ""));
			// Restore the session password for this connection if it was
			// typed earlier.
			tfPw.setText(Sui.GetTmpProp2(alias + ".pw", ""));
			cbDataset.removeAllItems();
			for (String ds : ZoweOpenDataset.loadDsHistory(alias))
				cbDataset.addItem(ds);
			// Selects the first history entry when there is one; otherwise the editor text is
			// cleared.
			if (cbDataset.getItemCount() > 0)
				cbDataset.setSelectedIndex(0);
			else
				cbDataset.setSelectedItem("");
			// Clears any earlier saving or failure message.
			lblStatus.setText(" ");
		} finally {
			loading = false;
		}
	}

	/** Validates the form, confirms, then writes the lines on a background thread. */
	private void saveDataset() {
		// Checks run in form order and stop at the first problem, so only one warning is shown per
		// click.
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
		// Taking the editor's item picks up a name that has been typed but not yet committed to
		// the combo box.
		Object dsObj = cbDataset.getEditor().getItem();
		String dataset = dsObj == null ? "" : dsObj.toString().trim();
		if (dataset.isEmpty()) {
			warn("Enter the target dataset name.");
			return;
		}
		String server = Sui.GetZoweProp("SUI.ZOWE." + alias + ".SERVER", "");
		// The port defaults to 443 when unset, but the server has no default and an empty value
		// blocks the save.
		String port = Sui.GetZoweProp("SUI.ZOWE." + alias + ".PORT", "443");
		if (server.isEmpty()) {
			warn("Alias \"" + alias + "\" has no server configured.");
			return;
		}
		// Any value other than false, in any case and including a missing property, keeps strict
		// certificate checking: FALSE turns it off, while yes or no keeps it on.
		boolean rejectUnauthorized = !Sui.GetZoweProp("SUI.ZOWE." + alias + ".REJECTUNAUTHORIZED", "true").equalsIgnoreCase("false");
		String certSource = Sui.GetZoweProp("SUI.ZOWE." + alias + ".CERTSOURCE", ZoweConnManager.getDefaultCertSource());
		String customTruststore = Sui.GetZoweProp("SUI.ZOWE." + alias + ".CUSTOMTRUSTSTORE", "");

		// Lines are fetched only after every field has passed validation.
		List<String> sourceLines = source.getLines(cbSelected.isSelected());
		if (sourceLines.isEmpty()) {
			warn(cbSelected.isSelected() ? "Nothing is selected to save." : "There is no content to save.");
			return;
		}
		if (cbFormat != null) {
			boolean fmt = cbFormat.isSelected();
			// The box state is stored before the confirmation, so it is remembered even if the
			// user then cancels.
			Sui.PutTmpProp("SUI.ZOWE.SAVEFMT", fmt ? "Y" : "N");
			if (fmt) {
				// The lines are joined with LF, formatted as one text, and split again on CRLF, CR
				// or LF. The -1 limit keeps trailing empty strings, so text ending in a newline
				// gains a final empty record that the confirmation count includes.
				String formatted = FormSQL2.formatToWidth(String.join("\n", sourceLines), sqlFormatWidth);
				sourceLines = Arrays.asList(formatted.split("\r\n|\r|\n", -1));
			}
		}
		final List<String> lines = sourceLines;
		// Keep the password for the session so it is reused for this connection.
		Sui.PutTmpProp2(alias + ".pw", pw);

		// The record count shown is taken after any formatting, so it matches what will be
		// written.
		int rc = JOptionPane.showConfirmDialog(this,
				"Save " + lines.size() + " record(s) to \"" + dataset + "\"?\n\n"
						+ "If the dataset or member does not exist the write will fail.",
				"Confirm Save", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
		if (rc != JOptionPane.OK_OPTION)
			return;
		// Disabling Save stops a second click or Enter from starting another write while the
		// worker runs; showError re-enables it, and success closes the dialog.
		btnSave.setEnabled(false);
		lblStatus.setForeground(Color.DARK_GRAY);
		doWrite(alias, server, port, user, pw, dataset, lines, rejectUnauthorized, certSource, customTruststore);
	}

	private void doWrite(final String alias, final String server, final String port, final String user,
			final String pw, final String dataset, final List<String> lines, final boolean rejectUnauthorized,
			final String certSource, final String customTruststore) {
		lblStatus.setForeground(Color.DARK_GRAY);
		lblStatus.setText("Saving " + dataset + " ...");
		// The write runs off the event thread so the dialog stays responsive, and both outcomes
		// post their UI updates back through invokeLater.
		new Thread(() -> {
			try {
				ZoweService.write(server, port, user, pw, dataset, lines, rejectUnauthorized, certSource, customTruststore);
				SwingUtilities.invokeLater(() -> {
					// History is updated only after the write has returned without throwing.
					ZoweOpenDataset.recordDsHistory(alias, dataset);
					Sui.SetMsg("Saved " + lines.size() + " record(s) to " + dataset, "E", "I");
					dispose();
				});
			} catch (Throwable ex) {
				// Catching Throwable means any failure, including reflective lookup errors, resets
				// the Save button and reports the problem.
				showError("Could not save dataset \"" + dataset + "\"", ex);
			}
		}, "ZoweSaveDataset-Write").start();
	}

	private void showError(String context, Throwable ex) {
		// ZoweService makes its calls through reflection, so the service's own exception usually
		// arrives wrapped in InvocationTargetException; one level is unwrapped to show the real
		// message.
		final Throwable cause = (ex instanceof InvocationTargetException && ex.getCause() != null) ? ex.getCause() : ex;
		SwingUtilities.invokeLater(() -> {
			btnSave.setEnabled(true);
			lblStatus.setForeground(Color.RED);
			lblStatus.setText("Failed: " + cause.getMessage());
			JOptionPane.showMessageDialog(this, context + ":\n" + cause, "Save to Mainframe Dataset", JOptionPane.ERROR_MESSAGE);
		});
	}

	/**
	 * Used only for validation problems, which leave the dialog open and Save enabled.
	 */
	private void warn(String msg) {
		JOptionPane.showMessageDialog(this, msg, "Save to Mainframe Dataset", JOptionPane.WARNING_MESSAGE);
	}
}
