/*
 * A non-modal dialog for browsing mainframe datasets through ZoweService. The user picks a
 * configured alias, enters a user and password, and types a dsname level pattern. List starts a
 * background thread, and its result replaces the shared row list that the table model reads
 * through the current colKeys and colNames. Double-click or the popup menu drills into the members
 * of a PO dataset, or reads any other dataset into a query window or into the editor. The loading
 * flag mutes the alias listener while combo boxes are rebuilt, and each level that lists
 * successfully is kept per alias as a newest-first history in temporary properties.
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

public class ZoweDatasetList extends JDialog
{
	private static final long serialVersionUID = 1L;

	/**
	 * Parallel to DS_NAMES: index i is the key read from each row map, and DS_NAMES[i] is its
	 * column header, so both arrays must keep the same length and order.
	 */
	private static final String[] DS_KEYS  = { "dsname", "dsorg", "volser", "recfm", "lrecl" };
	private static final String[] DS_NAMES = { "Name", "Org", "Volume", "RECFM", "LRECL" };
	/**
	 * Member view uses a single column keyed by "member", matching the key that selectedDataset
	 * reads.
	 */
	private static final String[] MB_KEYS  = { "member" };
	private static final String[] MB_NAMES = { "Member" };

	/**
	 * Immutable snapshot of the connection settings built by conn(). Worker threads capture it, so
	 * edits to the form while a request runs do not change that request.
	 */
	private static final class Conn
	{
		final String alias, server, port, user, pw, certSource, customTruststore;
		final boolean rejectUnauthorized;

		Conn(String alias, String server, String port, String user, String pw, boolean rejectUnauthorized,
				String certSource, String customTruststore)
		{
			this.alias = alias;
			this.server = server;
			this.port = port;
			this.user = user;
			this.pw = pw;
			this.rejectUnauthorized = rejectUnauthorized;
			this.certSource = certSource;
			this.customTruststore = customTruststore;
		}
	}

	private final javax.swing.JComboBox<String> cbAlias = new javax.swing.JComboBox<>();
	private final JTextField tfUser = new JTextField(16);
	private final JPasswordField tfPw = new JPasswordField(16);
	private final JButton btnShowPw = new JButton("Show");
	private final javax.swing.JComboBox<String> cbLevel = new javax.swing.JComboBox<>();
	private final JButton btnList = new JButton("List");

	private final JLabel breadcrumb = new JLabel(" ");
	private final JButton btnBack = new JButton("\u00e2\u2014\u20ac Back");

	private final JLabel lblStatus = new JLabel(" ");

	private final JTable table;
	/**
	 * Rows shown by the model. They are replaced only on the event thread, by showDatasets or
	 * showMembers, and never edited in place.
	 */
	private final List<Map<String, String>> rows = new ArrayList<>();
	/**
	 * colKeys and colNames are always swapped together; the model reads them on every call, so
	 * switching views only needs a structure-changed event.
	 */
	private String[] colKeys = DS_KEYS;
	private String[] colNames = DS_NAMES;
	/**
	 * Set by showMembers and cleared by showDatasets; selectedDataset uses it with currentPds to
	 * build a PDS(member) name.
	 */
	private boolean memberMode = false;
	private String currentPds = null;
	/**
	 * Level of the last successful dataset listing; Back lists it again.
	 */
	private String lastLevel = "";
	/**
	 * True while combo boxes are being repopulated, so their action events do not trigger
	 * onAliasChanged.
	 */
	private boolean loading = false;

	private final AbstractTableModel model = new AbstractTableModel()
	{
		private static final long serialVersionUID = 1L;

		public int getRowCount()
		{
			return rows.size();
		}

		public int getColumnCount()
		{
			return colNames.length;
		}

		public String getColumnName(int c)
		{
			return colNames[c];
		}

		public boolean isCellEditable(int r, int c)
		{
			return false;
		}

		// A key missing from a row's map shows as an empty cell instead of null.
		public Object getValueAt(int r, int c)
		{
			return rows.get(r).getOrDefault(colKeys[c], "");
		}
	};

	private final Frame parent;

	/**
	 * The table must exist before buildUI wires its listeners, and refreshAliases runs after the
	 * listeners exist so the first alias fills in the user, password and level fields.
	 */
	public ZoweDatasetList(Frame parent)
	{
		super(parent, "Mainframe Explorer", false);
		this.parent = parent;
		table = new JTable(model);
		buildUI();
		refreshAliases(null);
		setSize(720, 520);
		setLocationRelativeTo(parent);
	}

	/**
	 * Reads ALIAS.1, ALIAS.2 and so on, stopping at the first missing index. If 1, 2 and 4 exist,
	 * only 1 and 2 are loaded.
	 */
	private void loadAliases()
	{
		for (int i = 1;; i++)
		{
			String alias = Sui.GetZoweProp("SUI.ZOWE.ALIAS." + i, null);
			if (alias == null)
				break;
			cbAlias.addItem(alias);
		}
	}

	/**
	 * Rebuilds the alias list and keeps the preferred alias if it is still present, otherwise
	 * selects the first. The finally block always resets the flag, and onAliasChanged is then
	 * called once explicitly, because the events fired during the rebuild were ignored.
	 */
	private void refreshAliases(String preferred)
	{
		loading = true;
		try
		{
			cbAlias.removeAllItems();
			loadAliases();
			int sel = -1;
			if (preferred != null)
			{
				for (int i = 0; i < cbAlias.getItemCount(); i++)
				{
					if (preferred.equals(cbAlias.getItemAt(i)))
					{
						sel = i;
						break;
					}
				}
			}
			if (sel < 0 && cbAlias.getItemCount() > 0)
				sel = 0;
			if (sel >= 0)
				cbAlias.setSelectedIndex(sel);
		}
		finally
		{
			loading = false;
		}
		if (cbAlias.getItemCount() > 0)
			onAliasChanged();
	}

	/**
	 * If the icon cannot be loaded, any exception from building it falls back to a plain text
	 * button, so the dialog still opens.
	 */
	private JButton makeConnButton()
	{
		JButton b;
		try
		{
			b = new JButton(new ImageIcon(getClass().getResource("imgs/connect.png")));
			b.setMargin(new Insets(2, 4, 2, 4));
		}
		catch (Exception ex)
		{
			b = new JButton("...");
		}
		b.setToolTipText("Manage Zowe connections");
		return b;
	}

	/**
	 * Fills the user from the alias config, the password from temporary properties, and the level
	 * combo from history, newest first. An empty history leaves a blank editable level.
	 */
	private void onAliasChanged()
	{
		String alias = (String) cbAlias.getSelectedItem();
		if (alias == null)
			return;
		loading = true;
		try
		{
			tfUser.setText(Sui.GetZoweProp("SUI.ZOWE." + alias + ".USER", ""));
			tfPw.setText(Sui.GetTmpProp2(alias + ".pw", ""));
			cbLevel.removeAllItems();
			for (String lv : loadLvlHistory(alias))
				cbLevel.addItem(lv);
			if (cbLevel.getItemCount() > 0)
				cbLevel.setSelectedIndex(0);
			else
				cbLevel.setSelectedItem("");
		}
		finally
		{
			loading = false;
		}
	}

	private void buildUI()
	{
		JPanel form = new JPanel(new GridBagLayout());
		form.setBorder(BorderFactory.createTitledBorder("Dataset List"));
		GridBagConstraints gc = new GridBagConstraints();
		gc.insets = new Insets(4, 6, 4, 6);
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.HORIZONTAL;
		int row = 0;

		gc.gridy = row;
		gc.gridx = 0;
		gc.weightx = 0;
		form.add(new JLabel("Alias"), gc);
		gc.gridx = 1;
		gc.weightx = 1;
		cbAlias.setToolTipText("Configured Zowe connection (File > Zowe Connection Manager)");
		form.add(cbAlias, gc);
		gc.gridx = 2;
		gc.weightx = 0;
		gc.fill = GridBagConstraints.NONE;
		JButton btnEditConn = makeConnButton();
		// Once the manager dialog returns, the aliases are reloaded and the previous selection is
		// kept if it still exists.
		btnEditConn.addActionListener(e -> {
			String prev = (String) cbAlias.getSelectedItem();
			ZoweConnManager zm = new ZoweConnManager(parent);
			zm.setVisible(true);
			refreshAliases(prev);
		});
		form.add(btnEditConn, gc);
		gc.fill = GridBagConstraints.HORIZONTAL;
		row++;

		gc.gridy = row;
		gc.gridx = 0;
		gc.weightx = 0;
		form.add(new JLabel("User"), gc);
		gc.gridx = 1;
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
		// A fixed width keeps the button the same size whether it reads Show or Hide.
		btnShowPw.setPreferredSize(new Dimension(64, tfPw.getPreferredSize().height));
		form.add(btnShowPw, gc);
		row++;

		gc.gridy = row;
		gc.gridx = 0;
		gc.weightx = 0;
		form.add(new JLabel("Dsname Level"), gc);
		gc.gridx = 1;
		gc.weightx = 1;
		cbLevel.setEditable(true);
		cbLevel.setToolTipText(
				"<html>z/OSMF dsname level pattern.<br><b>*</b> matches one qualifier, <b>**</b> matches any number (e.g. <b>MY.HLQ.**</b>).</html>");
		form.add(cbLevel, gc);
		gc.gridx = 2;
		gc.weightx = 0;
		gc.fill = GridBagConstraints.NONE;
		form.add(btnList, gc);
		gc.fill = GridBagConstraints.HORIZONTAL;

		JPanel navBar = new JPanel(new BorderLayout(6, 0));
		btnBack.setVisible(false);
		btnBack.setMargin(new Insets(2, 8, 2, 8));
		navBar.add(btnBack, BorderLayout.WEST);
		breadcrumb.setForeground(Color.DARK_GRAY);
		navBar.add(breadcrumb, BorderLayout.CENTER);
		navBar.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));

		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		table.getTableHeader().setReorderingAllowed(false);
		// A left double-click opens the row. Popups are checked on both press and release because
		// isPopupTrigger fires on different events on different platforms.
		table.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e))
				{
					int r = table.rowAtPoint(e.getPoint());
					if (r >= 0)
					{
						// The row is selected first because openSelected works from the table's
						// selection, not from the click point.
						table.setRowSelectionInterval(r, r);
						openSelected();
					}
				}
			}

			public void mousePressed(MouseEvent e)
			{
				maybePopup(e);
			}

			public void mouseReleased(MouseEvent e)
			{
				maybePopup(e);
			}
		});

		JPanel center = new JPanel(new BorderLayout());
		center.add(navBar, BorderLayout.NORTH);
		center.add(new JScrollPane(table), BorderLayout.CENTER);

		JPanel south = new JPanel(new BorderLayout());
		lblStatus.setForeground(Color.DARK_GRAY);
		lblStatus.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
		JButton btnClose = new JButton("Close");
		JPanel closeWrap = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 4));
		closeWrap.add(btnClose);
		south.add(lblStatus, BorderLayout.CENTER);
		south.add(closeWrap, BorderLayout.EAST);

		Container cp = getContentPane();
		cp.setLayout(new BorderLayout(4, 4));
		cp.add(form, BorderLayout.NORTH);
		cp.add(center, BorderLayout.CENTER);
		cp.add(south, BorderLayout.SOUTH);

		cbAlias.addActionListener(e -> {
			if (!loading)
				onAliasChanged();
		});

		btnShowPw.addActionListener(e -> {
			// An echo char of 0 shows the password as plain text; each click toggles between that
			// and '*'.
			if (tfPw.getEchoChar() == 0)
			{
				tfPw.setEchoChar('*');
				btnShowPw.setText("Show");
			}
			else
			{
				tfPw.setEchoChar((char) 0);
				btnShowPw.setText("Hide");
			}
		});

		btnList.addActionListener(e -> doList());
		// Back needs valid credentials again and re-lists lastLevel; an empty lastLevel does
		// nothing inside listDatasetsAsync.
		btnBack.addActionListener(e -> {
			Conn c = conn();
			if (c != null)
				listDatasetsAsync(c, lastLevel);
		});
		btnClose.addActionListener(e -> dispose());

		// Pressing Enter anywhere in the dialog runs List.
		getRootPane().setDefaultButton(btnList);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				dispose();
			}
		});
	}

	/**
	 * Checks alias, user, password and server in that order, warning and returning null at the
	 * first failure. The password is stored under alias.pw so onAliasChanged can refill it. The
	 * port defaults to 443. Reject-unauthorized stays true unless the property equals "false" in
	 * any case: "FALSE" turns it off, while "no" leaves it on.
	 */
	private Conn conn()
	{
		String alias = (String) cbAlias.getSelectedItem();
		if (alias == null)
		{
			warn("Select a Zowe connection alias.");
			return null;
		}
		String user = tfUser.getText().trim();
		if (user.isEmpty())
		{
			warn("Enter a user id.");
			return null;
		}
		String pw = new String(tfPw.getPassword());
		if (pw.isEmpty())
		{
			warn("Enter a password.");
			return null;
		}
		String server = Sui.GetZoweProp("SUI.ZOWE." + alias + ".SERVER", "");
		String port = Sui.GetZoweProp("SUI.ZOWE." + alias + ".PORT", "443");
		if (server.isEmpty())
		{
			warn("Alias \"" + alias + "\" has no server configured.");
			return null;
		}
		Sui.PutTmpProp2(alias + ".pw", pw);
		boolean rejectUnauthorized = !Sui
				.GetZoweProp("SUI.ZOWE." + alias + ".REJECTUNAUTHORIZED", "true").equalsIgnoreCase("false");
		String certSource = Sui.GetZoweProp("SUI.ZOWE." + alias + ".CERTSOURCE",
				ZoweConnManager.getDefaultCertSource());
		String customTruststore = Sui.GetZoweProp("SUI.ZOWE." + alias + ".CUSTOMTRUSTSTORE", "");
		return new Conn(alias, server, port, user, pw, rejectUnauthorized, certSource, customTruststore);
	}

	/**
	 * Reads the combo's editor rather than its selected item, so typed text that has not been
	 * committed still counts. Only uppercase letters, digits, national characters (@ # $), dots,
	 * asterisks and percent signs are allowed, and
	 * at least one dot is required. For example, "SYS1.*" passes, "sys1.*" fails the pattern, and
	 * "SYS1" fails the dot check.
	 */
	private void doList()
	{
		Conn c = conn();
		if (c == null)
			return;
		Object lvlObj = cbLevel.getEditor().getItem();
		String level = (lvlObj == null) ? "" : lvlObj.toString().trim();
		if (level.isEmpty())
		{
			warn("Enter a dsname level, e.g. MY.HLQ.**");
			return;
		}
		// dataset qualifier: A-Z0-9 and national @ # $ plus wildcards *, ** and %
		if (!level.matches("[A-Z0-9@#$.*%]+"))
		{
			warn("Invalid dsname level \"" + level
					+ "\".\nUse alphanumeric, national (@ # $), dots (.), asterisks (*), percent (%) only.\nExample: MY.HLQ.** or SYS1.*");
			return;
		}
		if (!level.contains("."))
		{
			warn("Dsname level must contain at least one dot (.).\nExample: MY.HLQ.** or SYS1.*");
			return;
		}
		listDatasetsAsync(c, level);
	}

	/**
	 * setBusy disables List, the service call runs on a worker thread, and the results are applied
	 * on the event thread. The level is recorded in history only when the call succeeds. Failures
	 * go to showError, which posts its own work to the event thread.
	 */
	private void listDatasetsAsync(Conn c, String level)
	{
		if (level == null || level.isEmpty())
			return;
		setBusy("Listing " + level + " ...");
		new Thread(() -> {
			try
			{
				List<Map<String, String>> data = ZoweService.listDatasets(c.server, c.port, c.user, c.pw, level,
						c.rejectUnauthorized, c.certSource, c.customTruststore);
				SwingUtilities.invokeLater(() -> {
					recordLvlHistory(c.alias, level);
					showDatasets(level, data);
					setIdle(data.size() + " dataset(s) for " + level);
				});
			}
			catch (Throwable ex)
			{
				showError("list datasets \"" + level + "\"", ex);
			}
		}, "ZoweDatasetList-List").start();
	}

	/**
	 * Same threading pattern as the dataset listing, but the member listing is not added to level
	 * history.
	 */
	private void drillMembers(Conn c, String pds)
	{
		setBusy("Listing members of " + pds + " ...");
		new Thread(() -> {
			try
			{
				List<Map<String, String>> data = ZoweService.listMembers(c.server, c.port, c.user, c.pw, pds,
						c.rejectUnauthorized, c.certSource, c.customTruststore);
				SwingUtilities.invokeLater(() -> {
					showMembers(pds, data);
					setIdle(data.size() + " member(s) in " + pds);
				});
			}
			catch (Throwable ex)
			{
				showError("list members of \"" + pds + "\"", ex);
			}
		}, "ZoweDatasetList-Members").start();
	}

	/**
	 * On success, the dataset is added to the alias's dataset history before the lines are shown
	 * in a query window.
	 */
	private void browse(Conn c, String dataset)
	{
		setBusy("Reading " + dataset + " ...");
		new Thread(() -> {
			try
			{
				List<String> lines = ZoweService.read(c.server, c.port, c.user, c.pw, dataset,
						c.rejectUnauthorized, c.certSource, c.customTruststore);
				SwingUtilities.invokeLater(() -> {
					ZoweOpenDataset.recordDsHistory(c.alias, dataset);
					ZoweOpenDataset.showInQueryWindow(dataset, c.alias, lines);
					setIdle(" ");
				});
			}
			catch (Throwable ex)
			{
				showError("read \"" + dataset + "\"", ex);
			}
		}, "ZoweDatasetList-Browse").start();
	}

	/**
	 * Joins the read lines with "\n" and places the text in the main editor through Sui.setSQL,
	 * replacing its contents.
	 */
	private void edit(Conn c, String dataset)
	{
		setBusy("Reading " + dataset + " ...");
		new Thread(() -> {
			try
			{
				List<String> lines = ZoweService.read(c.server, c.port, c.user, c.pw, dataset,
						c.rejectUnauthorized, c.certSource, c.customTruststore);
				SwingUtilities.invokeLater(() -> {
					ZoweOpenDataset.recordDsHistory(c.alias, dataset);
					Sui.setSQL(String.join("\n", lines));
					setIdle("Loaded " + dataset
							+ " into the editor \u00e2\u20ac\u201d save via File > Save Query to Mainframe");
				});
			}
			catch (Throwable ex)
			{
				showError("read \"" + dataset + "\"", ex);
			}
		}, "ZoweDatasetList-Edit").start();
	}

	/**
	 * PO datasets drill into their members and anything else is browsed. In member mode
	 * selectedIsPds is always false, so a member is browsed as PDS(member).
	 */
	private void openSelected()
	{
		Conn c = conn();
		if (c == null)
			return;
		String ds = selectedDataset();
		if (ds == null)
			return;
		if (selectedIsPds())
			drillMembers(c, ds);
		else
			browse(c, ds);
	}

	/**
	 * Selects the row under the cursor and validates credentials before building the menu, so each
	 * menu action captures a fixed Conn and dataset name.
	 */
	private void maybePopup(MouseEvent e)
	{
		if (!e.isPopupTrigger())
			return;
		int r = table.rowAtPoint(e.getPoint());
		if (r < 0)
			return;
		table.setRowSelectionInterval(r, r);
		Conn c = conn();
		if (c == null)
			return;
		String ds = selectedDataset();
		if (ds == null)
			return;
		JPopupMenu pm = new JPopupMenu();
		if (selectedIsPds())
		{
			JMenuItem mi = new JMenuItem("Open Members");
			mi.addActionListener(a -> drillMembers(c, ds));
			pm.add(mi);
		}
		else
		{
			JMenuItem b = new JMenuItem("Browse");
			b.addActionListener(a -> browse(c, ds));
			JMenuItem ed = new JMenuItem("Edit (load into editor)");
			ed.addActionListener(a -> edit(c, ds));
			pm.add(b);
			pm.add(ed);
		}
		pm.show(table, e.getX(), e.getY());
	}

	/**
	 * A structure change is fired because the column count differs between views; member state is
	 * cleared and Back is hidden.
	 */
	private void showDatasets(String level, List<Map<String, String>> data)
	{
		memberMode = false;
		currentPds = null;
		lastLevel = level;
		colKeys = DS_KEYS;
		colNames = DS_NAMES;
		rows.clear();
		rows.addAll(data);
		model.fireTableStructureChanged();
		breadcrumb.setText("Level: " + level);
		btnBack.setVisible(false);
	}

	/**
	 * Enters member mode and shows Back so the user can return to lastLevel.
	 */
	private void showMembers(String pds, List<Map<String, String>> data)
	{
		memberMode = true;
		currentPds = pds;
		colKeys = MB_KEYS;
		colNames = MB_NAMES;
		rows.clear();
		rows.addAll(data);
		model.fireTableStructureChanged();
		breadcrumb.setText("Members of " + pds);
		btnBack.setVisible(true);
	}

	/**
	 * In member mode, currentPds "MY.PDS" and member "ABC" give "MY.PDS(ABC)". An empty member or
	 * dsname, or no selected row, gives null.
	 */
	private String selectedDataset()
	{
		int r = table.getSelectedRow();
		if (r < 0)
			return null;
		if (memberMode)
		{
			String m = rows.get(r).getOrDefault("member", "");
			return m.isEmpty() ? null : currentPds + "(" + m + ")";
		}
		String d = rows.get(r).getOrDefault("dsname", "");
		return d.isEmpty() ? null : d;
	}

	/**
	 * Any dsorg starting with "PO", such as "PO" or "PO-E", counts as partitioned.
	 */
	private boolean selectedIsPds()
	{
		int r = table.getSelectedRow();
		if (r < 0 || memberMode)
			return false;
		return rows.get(r).getOrDefault("dsorg", "").startsWith("PO");
	}

	/**
	 * Only the List button is disabled while busy; Back and the row actions stay active.
	 */
	private void setBusy(String msg)
	{
		btnList.setEnabled(false);
		lblStatus.setForeground(Color.DARK_GRAY);
		lblStatus.setText(msg);
	}

	private void setIdle(String msg)
	{
		btnList.setEnabled(true);
		lblStatus.setForeground(Color.DARK_GRAY);
		lblStatus.setText(msg);
	}

	/**
	 * Unwraps one level of InvocationTargetException to report the real cause. It is called from
	 * worker threads, so all UI work is posted to the event thread.
	 */
	private void showError(String action, Throwable ex)
	{
		Throwable cause = (ex instanceof InvocationTargetException && ex.getCause() != null)
				? ex.getCause()
				: ex;
		SwingUtilities.invokeLater(() -> {
			btnList.setEnabled(true);
			lblStatus.setForeground(Color.RED);
			lblStatus.setText("Failed: " + cause.getMessage());
			JOptionPane.showMessageDialog(this, "Could not " + action + ":\n" + cause, "Mainframe Explorer",
					JOptionPane.ERROR_MESSAGE);
		});
	}

	private void warn(String msg)
	{
		JOptionPane.showMessageDialog(this, msg, "Mainframe Explorer", JOptionPane.WARNING_MESSAGE);
	}

	// Dataset-explorer level history, kept per alias in the tmp properties.
	private static final int MAX_LVL_HISTORY = 100;

	/**
	 * Reads LVLHIST.1 up to LVLHIST.100, stopping at the first missing or blank entry; values are
	 * trimmed.
	 */
	static List<String> loadLvlHistory(String alias)
	{
		List<String> hist = new ArrayList<>();
		for (int i = 1; i <= MAX_LVL_HISTORY; i++)
		{
			String v = Sui.GetTmpProp(alias + ".LVLHIST." + i, null);
			if (v == null || v.trim().isEmpty())
				break;
			hist.add(v.trim());
		}
		return hist;
	}

	/**
	 * Drops entries equal to the level ignoring case, puts the level first and trims the list to
	 * 100 before rewriting the keys from 1. For example, recording "B.**" into [A.**, B.**, C.**]
	 * gives [B.**, A.**, C.**].
	 */
	static void recordLvlHistory(String alias, String level)
	{
		List<String> hist = loadLvlHistory(alias);
		hist.removeIf(s -> s.equalsIgnoreCase(level));
		hist.add(0, level);
		while (hist.size() > MAX_LVL_HISTORY)
			hist.remove(hist.size() - 1);
		// Removes keys from 1 up to the first absent one, the same range loadLvlHistory reads,
		// before the numbered keys are written back.
		for (int i = 1; i <= MAX_LVL_HISTORY && Sui.GetTmpProp(alias + ".LVLHIST." + i, null) != null; i++)
			Sui.RemTmpProp(alias + ".LVLHIST." + i);
		for (int i = 0; i < hist.size(); i++)
			Sui.PutTmpProp(alias + ".LVLHIST." + (i + 1), hist.get(i));
	}

}
