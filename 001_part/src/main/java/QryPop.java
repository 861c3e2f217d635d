/*
 * Builds a Swing popup menu whose items act on SQL text. The query-editor and file popups share
 * QryPopDo, and the text-area popup is built by its own constructor. Each builder creates its
 * items, adds them in a fixed order that depends on the mode, then attaches lambda listeners that
 * forward to static Sui methods, dialogs, RunSql, or regex rewrites of the editor selection. The
 * listeners share the Query text and File given at construction, plus Sui temporary properties
 * such as Sui.BLOBQUERY that each execute action writes first. Toggle labels are read from Sui's
 * state when the menu is built, so a new popup must be built to show later changes.
 */
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * QryPop -- right-click context menu for SQL text.
 *
 * <p>Three modes based on the constructor used:
 * <ul>
 *   <li><b>Query mode</b> ({@code QryPop(String)}): execute actions, the
 *       "Additional Edit functions" submenu, view toggles, viewers, import and
 *       clipboard actions for the main query editor.
 *   <li><b>File mode</b> ({@code QryPop(String, File)}): launch, open, show and
 *       delete actions for the given file, followed by the execute actions.
 *   <li><b>Text area mode</b> ({@code QryPop(JTextArea)}): a compact menu that
 *       works on the selection or the whole text of the given text area.
 * </ul>
 *
 * @see Sui
 */
class QryPop extends JPopupMenu {

	/** Java serialization version UID. */
	private static final long serialVersionUID = 1L;

	/** The SQL text the query and file mode actions work on. */
	private String Query;

	/** The file used by the file actions; {@code null} unless constructed with a file. */
	private File f = null;

	/** {@code true} in file mode; {@code false} otherwise. */
	private final boolean FileEx;

	/** Loads the menu icons. */
	private final GetImageIcon S = new GetImageIcon();

	/**
	 * Constructs a query-editor popup (query mode).
	 *
	 * @param Qry the query text the actions work on
	 */
	QryPop(String Qry) {
		// FileEx is final and must be set before QryPopDo runs, because the builder uses it to
		// choose between the file items and the edit and view items.
		FileEx = false;
		QryPopDo(Qry);
	}

	/** Constructs a popup with file actions for {@code fin} (file mode). */
	QryPop(String Qry, File fin) {
		// The file must be stored before QryPopDo so that the Launch and Delete listeners find it
		// in the field when they are clicked.
		f = fin;
		FileEx = true;
		QryPopDo(Qry);
	}

	/**
	 * Builds all menu items and their listeners for the query and file modes.
	 * File actions are only added in file mode, the edit and view items only
	 * in query mode.
	 */
	private void QryPopDo(String Qry) {

		// Icons are loaded anew for every popup instance. for2I loads the same image as forI but
		// is kept as a separate object for the Ext Format, Syntax Validate and prepare items.
		ImageIcon runI   = S.GetImageIcon("imgs/run.png");
		ImageIcon expxI  = S.GetImageIcon("imgs/excel.png");
		ImageIcon expI   = S.GetImageIcon("imgs/excsv.png");
		ImageIcon insI   = S.GetImageIcon("imgs/plus.png");
		ImageIcon forI   = S.GetImageIcon("imgs/format.png");
		ImageIcon for2I  = S.GetImageIcon("imgs/format.png");       // FormSQL2 - ExtFormat
		ImageIcon cutI   = S.GetImageIcon("imgs/cut.png");
		ImageIcon copyI  = S.GetImageIcon("imgs/copy.png");
		ImageIcon pasteI = S.GetImageIcon("imgs/paste.png");
		ImageIcon qboxI  = S.GetImageIcon("imgs/qbox.png");
		ImageIcon highI  = S.GetImageIcon("imgs/highlight.png");

		// The listeners below read this field when they are clicked, so every action works on the
		// text passed to the constructor and not on any later editor content.
		Query = Qry;
		JMenuItem          Run = new JMenuItem("Execute query",   runI);
		JMenuItem         XRun = new JMenuItem("Exec. -> XLS",    expxI);
		JMenuItem        XRunX = new JMenuItem("Exec. -> XLSX",   expxI);
		JMenuItem         XCSV = new JMenuItem("Exec. -> CSV",    expI);
		JMenuItem          XIns = new JMenuItem("Exec. -> Insert Stmts", insI);
		JMenuItem         XBlob = new JMenuItem("Exec. -> LOB Query",    runI);
		JMenuItem       XSQLite = new JMenuItem("Exec. -> SQLite");
		JMenuItem     XAppend = new JMenuItem("Exec. -> Append");
		JMenuItem         XDDL = new JMenuItem("Exec. -> Create DDL");
		JMenuItem   ConvDialect = new JMenuItem("Convert SQL Dialect...");
		JSeparator          js1 = new JSeparator();
		JMenuItem         SQLc = new JMenuItem("SQL Query Compare");
		JSeparator          js2 = new JSeparator();
		JMenuItem          For = new JMenuItem("Format SQL",      forI);
		JMenuItem         For2 = new JMenuItem("Ext Format SQL",  for2I);
		JMenuItem          Par = new JMenuItem("Syntax Validate", for2I);
		JMenuItem      ValPre  = new JMenuItem("Syntax Validate by Prepare", for2I);
		JMenuItem       AddSch = new JMenuItem("Add Schema...");
		JMenuItem       RemSch = new JMenuItem("Remove Schema");
		JMenuItem      ReplSch = new JMenuItem("Replace Schema...");
		JMenuItem         SchP = new JMenuItem("Sheet Preferences");
		JMenuItem          Rem = new JMenuItem("Remove Intial numerics from SQL");
		JMenuItem      TrimTrl = new JMenuItem("Trim Trailing Whitespace");
		TrimTrl.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
		JMenuItem    UpperCase = new JMenuItem("Uppercase Selection");
		UpperCase.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
		JMenuItem    LowerCase = new JMenuItem("Lowercase Selection");
		LowerCase.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
		JMenuItem       Indent = new JMenuItem("Indent Block");
		JMenuItem     Unindent = new JMenuItem("Unindent Block");
		JMenuItem ToggleComment = new JMenuItem("Toggle Comment");
		ToggleComment.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_7, InputEvent.CTRL_DOWN_MASK));
		JMenuItem     GotoLine = new JMenuItem("Go to Line...");
		GotoLine.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, InputEvent.CTRL_DOWN_MASK));
		JSeparator          js4 = new JSeparator();
		JMenuItem         DelCS = new JMenuItem("Del CSV files");
		JMenuItem         DelXL = new JMenuItem("Del XLS files");
		JMenuItem           Tmp = new JMenuItem("List tmp files");
		JSeparator          js5 = new JSeparator();
		JSeparator          js6 = new JSeparator();
		JMenuItem          Box = new JMenuItem("Query Box Viewer",    qboxI);
		JMenuItem       SheetB = new JMenuItem("Sheet Box Viewer",    qboxI);
		JMenuItem          Hig = new JMenuItem("Disable HighLighting",highI);
		JMenuItem          Imp = new JMenuItem("Excel Import");
		JSeparator          js7 = new JSeparator();
		JMenuItem         Copy = new JMenuItem("Copy",  copyI);
		JMenuItem          Cut = new JMenuItem("Cut",   cutI);
		JMenuItem        Paste = new JMenuItem("Paste", pasteI);
		JMenuItem       InList = new JMenuItem("Build IN List from Selection");
		JMenuItem ExtCol = new JMenuItem("Copy Columns from Selection...");
		JMenuItem  TextIns = new JMenuItem("Text -> Insert Statement",  insI);
		JMenuItem    PasteH = new JMenuItem("Paste",                    highI);
		JMenuItem       Open = new JMenuItem("Open in Sui");
		JMenuItem     Launch = new JMenuItem("Launch file");
		JMenuItem     Delete = new JMenuItem("Delete file");
		// The two tree flags are computed once and used for both the label and the click action,
		// so a click always does the opposite of what the label said. For example, if jif is
		// visible and the SQL tree is active, the SQL item reads "Hide SQL Object Tree" and the
		// query item reads "Show Query Tree".
		boolean sqlTreeVisible = Sui.getjif().isVisible() && Sui.isSQLTreeActive();
		boolean queryTreeVisible = Sui.getjif().isVisible() && !Sui.isSQLTreeActive();
		JMenuItem     ShowS  = new JMenuItem("Show SQL");


		JMenuItem SQLTreeItem  = new JMenuItem(sqlTreeVisible  ? "Hide SQL Object Tree" : "Show SQL Object Tree");
		JMenuItem QueryTreeItem = new JMenuItem(queryTreeVisible ? "Hide QueryTree"     : "Show Query Tree");
		// Unlike the tree items, the sheet overview, toolbar, query tabs and paren items take
		// their label from the state now, but their listeners read the state again at click time.
		JMenuItem SheetOvItem = new JMenuItem(Sui.isSheetListVisible() ? "Hide Query Sheet Overview" : "Show Query Sheet Overview");
		JMenuItem QTBItem  = new JMenuItem(Sui.ChkfavbarOn()
				? "Hide Query Toolbar" : "Show Query Toolbar");
		JMenuItem QueryTabsItem = new JMenuItem(Sui.isQueryTabsVisible()
				? "Hide Query Tabs" : "Show Query Tabs");
		String parenLabel = Sui.getParenHighLightOn() ? "Disable Paren Matching" : "Enable Paren Matching";
		JMenuItem ParenHig = new JMenuItem(parenLabel);

		// Both line-number items are created, but only the one that matches Sui.chkRowNum() is
		// added further down, so the menu offers only the change that makes sense.
		JMenuItem 	  LineNoEna = new JMenuItem("Show Line Numbers");
		JMenuItem 	  LineNoDis = new JMenuItem("Hide Line Numbers");


		// In file mode the file actions lead the menu, separated from the execute actions that
		// follow.
		if (FileEx) {
			add(Launch);
			add(Open);
			add(ShowS);
			add(Delete);
			add(js1);
		}
		// The execute items and the Additional Exec submenu are added in both query and file mode.
		add(Run);
		add(XRun);
		add(XCSV);
		add(XAppend);

		JMenu execSubMenu = new JMenu("Additional Exec");
		execSubMenu.add(XIns);
		execSubMenu.add(XBlob);
		execSubMenu.add(XSQLite);
		execSubMenu.add(XDDL);
		execSubMenu.addSeparator();
		JMenuItem XBroadcast = new JMenuItem("Broadcast to connections...");
		execSubMenu.add(XBroadcast);
		XBroadcast.addActionListener(e -> {
			// Unlike the other execute actions, this one also treats a null Query as empty before
			// opening the broadcast dialog.
			if (Query == null || Query.trim().isEmpty()) {
				Sui.SetMsg("Empty query \u00e2\u20ac\u201d nothing to broadcast", "E", "E");
			} else {
				Broadcast.openDialog(Query);
			}
		});
		add(execSubMenu);

		// The edit submenu, view toggles, viewers, import and clipboard items are added only in
		// query mode; file mode stops after the execute actions.
		if (!FileEx) {
		    // Additional Edit functions submenu
		    JMenu editSubMenu = new JMenu("Additional Edit functions");
		    editSubMenu.add(For);
		    editSubMenu.add(For2);
		    editSubMenu.add(Par);
		    // Validation by prepare is offered only when Sui reports an open connection at the
		    // time the menu is built.
		    if (Sui.IsConnect()) editSubMenu.add(ValPre);

		    editSubMenu.addSeparator();
		    editSubMenu.add(AddSch);
		    editSubMenu.add(RemSch);
		    editSubMenu.add(ReplSch);

		    editSubMenu.addSeparator();
		    editSubMenu.add(Rem);
		    editSubMenu.add(InList);
		    editSubMenu.add(TextIns);

		    editSubMenu.addSeparator();
		    editSubMenu.add(TrimTrl);
		    editSubMenu.add(ExtCol);

		    editSubMenu.addSeparator();
		    editSubMenu.add(UpperCase);
		    editSubMenu.add(LowerCase);
		    editSubMenu.add(Indent);
		    editSubMenu.add(Unindent);
		    editSubMenu.add(ToggleComment);
		    editSubMenu.add(GotoLine);

		    editSubMenu.addSeparator();
		    editSubMenu.add(ParenHig);

		    editSubMenu.addSeparator();
		    JMenuItem editHelp = new JMenuItem("Help...");
		    // The help icon is looked up relative to this class. A missing resource just leaves
		    // the item without an icon, and any exception is ignored so that the menu is still
		    // built.
		    try {
		        URL infoUrl = getClass().getResource("imgs/info.png");
		        if (infoUrl != null) editHelp.setIcon(new ImageIcon(infoUrl));
		    } catch (Exception ignored) {}
		    editHelp.setToolTipText("Show help for the Additional Edit functions");
		    editHelp.addActionListener(e ->
		        HelpDialog.show(SwingUtilities.getWindowAncestor(QryPop.this),
		            "AdditionalEditFunctions.md", "Additional Edit Functions - Help"));
		    editSubMenu.add(editHelp);

		    addSeparator();
		    add(editSubMenu);
		    add(js6);
		    add(ConvDialect);
		    addSeparator();
		    // The highlighting label reflects the current state. The listener at the end flips
		    // that state and stores it.
		    if (Sui.getHighLightOn()) {
		    	Hig.setText("Disable HighLighting");
		    } else {
		    	Hig.setText("Enable HighLighting");
		    }
		    add(Hig);
		    add(SQLTreeItem);
		    add(QueryTreeItem);
		    add(SheetOvItem);
		    add(QTBItem);
		    add(QueryTabsItem);
		    if (Sui.chkRowNum()) {
				add(LineNoDis);
			} else {
				add(LineNoEna);
			}
		    add(js4);
            add(Box);
            add(SheetB);
            add(Imp);
		    add(js5);
		    add(Copy);
		    add(Cut);
		    add(Paste);
		    addSeparator();
		    JMenuItem qryHelp = new JMenuItem("Help...");
		    try {
		        URL infoUrl = getClass().getResource("imgs/info.png");
		        if (infoUrl != null) qryHelp.setIcon(new ImageIcon(infoUrl));
		    } catch (Exception ignored) {}
		    qryHelp.setToolTipText("Show help for the query editor right-click menu");
		    qryHelp.addActionListener(e ->
		        HelpDialog.show(SwingUtilities.getWindowAncestor(QryPop.this),
		            "AdditionalEditFunctions.md", "Query Editor - Help"));
		    add(qryHelp);
		}

		// Every execute action first writes "N" to Sui.BLOBQUERY, so a LOB setting can never carry
		// over. Blank text only produces a message; otherwise RunSql is started and the text is
		// saved with saveBox.
		Run.addActionListener(e -> {
				Sui.PutTmpProp2("Sui.BLOBQUERY","N");
				if(Query.trim().equals("")) {
					Sui.SetMsg("Empty query ignored", "E", "E");
				}else {
					new RunSql(Query, "S");
					Sui.saveBox(Query);
				}
			}
		);

		// The insert-statement dialog gets the raw query and a fixed size and position. The query
		// is saved only when it is not blank.
		XIns.addActionListener(e -> {
				Sui.PutTmpProp2("Sui.BLOBQUERY","N");
				if(Query.trim().equals("")) {
					Sui.SetMsg("Empty query ignored", "E", "E");
				}else {
					InsStmt is = new InsStmt(Query);
					is.setSize(440,150);
					is.setLocation(150,100);
					is.show();
					Sui.saveBox(Query);
				}
			}
		);

		XSQLite.addActionListener(e -> {
				// Check that org.sqlite.JDBC is actually on the classpath or
				// a URL classloader can provide it, before opening the dialog.
				boolean sqliteOk = false;
				try { Class.forName("org.sqlite.JDBC"); sqliteOk = true; }
				catch (ClassNotFoundException ex) {
					if (Sui.ucl != null) {
						try { Sui.ucl.loadClass("org.sqlite.JDBC"); sqliteOk = true; }
						catch (ClassNotFoundException e2) { /* not found even in URL cl; */ }
					}
				}
				if (!sqliteOk) {
					Sui.SetMsg("SQLite not available", "E", "E");
					return;
				}
				// The temporary property is reset and the query saved only after the driver class
				// was found, so a failed check leaves everything unchanged.
				Sui.PutTmpProp2("Sui.BLOBQUERY","N");
				CopyToSQLite cs = new CopyToSQLite(Query);
				Sui.saveBox(Query);
				cs.setSize(440,220);
				cs.setLocation(150,100);
				cs.show();
			}
		);

		// The append dialog is opened with Query as given, and the query is saved before the
		// dialog is shown.
		XAppend.addActionListener(e -> {
				AppendToTable at = new AppendToTable(Query);
				Sui.saveBox(Query);
				at.setSize(440,300);
				at.setLocation(150,100);
				at.show();
			}
		);
		SQLc.addActionListener(e -> {
				SQLSeqComp SQLc1 = new SQLSeqComp();
				SQLc1.setSize(600,700);
				SQLc1.setLocation(150,10);
				SQLc1.show();
			}
		);

		// Three temporary properties choose the DDL variant: DERDDL is "Y" and DERRE and DERAPP
		// are "N". RunDerby then runs on a new thread at Thread.MIN_PRIORITY,
		// so the work does not run on the event thread.
		XDDL.addActionListener(e -> {
				Sui.PutTmpProp2("Sui.BLOBQUERY","N");
				Sui.PutTmpProp("DERRE","N");
				Sui.PutTmpProp("DERAPP","N");
				Sui.PutTmpProp("DERDDL","Y");
				Thread Thd = new Thread(new RunDerby(Query));
				Thd.setPriority(Thread.MIN_PRIORITY); Thd.start();
			}
		);

		ConvDialect.addActionListener(e -> {
				// Text that is only whitespace is passed as an empty string, so the dialog starts
				// empty instead of holding blank lines.
				String sql = Query.trim().isEmpty() ? "" : Query;
				ConvertSqlDialog dlg = new ConvertSqlDialog(sql);
				dlg.setVisible(true);
		});

		// Same flow as Execute query, but passes "F" to RunSql.
		XRun.addActionListener(e -> {
				Sui.PutTmpProp2("Sui.BLOBQUERY","N");
				if(Query.trim().equals("")) {
					Sui.SetMsg("Empty query ignored", "E", "E");
				}else {
					new RunSql(Query, "F");
					Sui.saveBox(Query);
				}
			}
		);


		// The flag is "Y" only while RunSql is constructed and is set back to "N" afterwards,
		// including on the blank-query path. Later actions therefore always see "N".
		XBlob.addActionListener(e -> {
			Sui.PutTmpProp2("Sui.BLOBQUERY","Y");
			if(Query.trim().equals("")) {
				Sui.SetMsg("Empty query ignored", "E", "E");
			}else {
				new RunSql(Query, "%");
				Sui.saveBox(Query);
			}
			Sui.PutTmpProp2("Sui.BLOBQUERY","N");
		}
	);

		XRunX.addActionListener(e -> {
			Sui.PutTmpProp2("Sui.BLOBQUERY","N");
			if(Query.trim().equals("")) {
				Sui.SetMsg("Empty query ignored", "E", "E");
			}else {
				new RunSql(Query, "-");
				Sui.saveBox(Query);
			}
		}
	);

		// Same flow as Execute query, but passes "G" to RunSql.
		XCSV.addActionListener(e -> {
				Sui.PutTmpProp2("Sui.BLOBQUERY","N");
				if(Query.trim().equals("")) {
					Sui.SetMsg("Empty query ignored", "E", "E");
				}else {
					new RunSql(Query, "G");
					Sui.saveBox(Query);
				}
			}
		);

		// Loads the file's SQL text into the editor through Sui.setSQL.
		Open.addActionListener(e -> Sui.setSQL(Query));

		// Opens the file with the platform's default application. If Desktop is not supported
		// nothing happens, and an IOException is reported with a message.
		Launch.addActionListener(e -> {
				if(Desktop.isDesktopSupported()) {
					try {Desktop.getDesktop().open(f);} catch (IOException ex) {
						Sui.SetMsg("Could not open file: " + ex.getMessage(), "E", "E");
					}
				}
			}
		);

		// Deletion goes through DelFile, which asks for confirmation first.
		Delete.addActionListener(e -> DelFile(f));

		ShowS.addActionListener(e -> new ShowSQL(Query, true));

        LineNoEna.addActionListener(e -> Sui.setRowNum());

        LineNoDis.addActionListener(e -> Sui.disRowNum());

        // The captured flag decides the action. Hiding sets jif invisible and refreshes the
        // toolbar tree buttons; showing goes through Sui.showSQLTree.
        SQLTreeItem.addActionListener(e -> {
            if (sqlTreeVisible) { Sui.getjif().setVisible(false); Sui.getToolBar().updateTreeButtons(); }
            else Sui.showSQLTree();
        });

        QueryTreeItem.addActionListener(e -> {
            if (queryTreeVisible) { Sui.getjif().setVisible(false); Sui.getToolBar().updateTreeButtons(); }
            else Sui.showQueryTree();
        });

        SheetOvItem.addActionListener(e -> {
            if (Sui.isSheetListVisible()) Sui.hideSheetList();
            else Sui.showSheetList();
        });

        // Removing the toolbar is followed by updateUI on the main panel so the layout is
        // refreshed. Adding goes through AddFavBar alone.
        QTBItem.addActionListener(e -> {
            if (Sui.ChkfavbarOn()) { Sui.RemoveFav(); Sui.getMainPan().updateUI(); }
            else Sui.AddFavBar();
        });

        // The new tab visibility is stored by calling Sui.StoreProp on a separate named thread
        // rather than on the event thread.
        QueryTabsItem.addActionListener(e -> {
            Sui.setQueryTabsVisible(!Sui.isQueryTabsVisible());
            new Thread(Sui::StoreProp, "sui-querytabs-save").start();
        });

        For.addActionListener(e -> Sui.FormatSQL());

        // Qualifies the table names in the selection with a schema the user types. For example,
        // with schema "s", "SELECT * FROM orders o JOIN items i" becomes "SELECT * FROM s.orders o
        // JOIN s.items i".
        AddSch.addActionListener(e -> {
                JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 4));
                JTextField schemaField = new JTextField(20);
                panel.add(new JLabel("Schema name:")); panel.add(schemaField);
                int rc = JOptionPane.showConfirmDialog(Sui.getCont(), panel, "Add Schema",
                        JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
                // Cancel, closing the dialog, or a blank name leave the text untouched.
                if (rc != JOptionPane.OK_OPTION) return;
                String schema = schemaField.getText().trim(); if (schema.isEmpty()) return;
                // The rewrite works on Sui.getTextAreaSelected() and writes the result back with
                // ReplaceSelSQL.
                String sql = Sui.getTextAreaSelected();
                java.util.Set<String> cteNames = QryPop.collectCteNames(sql);
                // Group 1 is the keyword (FROM, JOIN, INTO, UPDATE or TABLE, case-insensitive,
                // with a word boundary), group 2 is the original whitespace so spacing is kept,
                // and group 3 is the identifier.
                java.util.regex.Pattern p = java.util.regex.Pattern.compile(
                        "(?i)(\\bFROM|\\bJOIN|\\bINTO|\\bUPDATE|\\bTABLE)(\\s+)([A-Za-z_][A-Za-z0-9_$#]*+)(?!\\.)");
                java.util.regex.Matcher m = p.matcher(sql);
                StringBuffer sb = new StringBuffer();
                // Names defined as CTEs are copied unchanged. In "WITH x AS (SELECT * FROM t)
                // SELECT * FROM x", only t gets the schema prefix.
                while (m.find()) {
                    if (cteNames.contains(m.group(3).toLowerCase())) {
                        // quoteReplacement is needed because identifiers may contain "$", which
                        // appendReplacement would otherwise read as a group reference.
                        m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(m.group()));
                        continue;
                    }
                    m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(
                            m.group(1)+m.group(2)+schema+"."+m.group(3)));
                }
                // appendTail copies the text after the last match, so nothing outside the matches
                // is lost.
                m.appendTail(sb);
                Sui.ReplaceSelSQL(sb.toString());
        });


        // Removes the schema from qualified table names after the same keywords. For example,
        // "FROM s.orders JOIN s.items" becomes "FROM orders JOIN items".
        RemSch.addActionListener(e -> {
                String sql = Sui.getTextAreaSelected();
                java.util.Set<String> cteNames = QryPop.collectCteNames(sql);
                java.util.regex.Pattern p = java.util.regex.Pattern.compile(
                        "(?i)(\\bFROM|\\bJOIN|\\bINTO|\\bUPDATE|\\bTABLE)(\\s+)([A-Za-z_][A-Za-z0-9_$#]*)\\.([A-Za-z_][A-Za-z0-9_$#]*)");
                java.util.regex.Matcher m = p.matcher(sql);
                StringBuffer sb = new StringBuffer();
                while (m.find()) {
                    // The CTE check uses group 4, the table part after the dot. A qualified name
                    // whose table part matches a CTE name is left as it is.
                    if (cteNames.contains(m.group(4).toLowerCase())) {
                        m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(m.group()));
                        continue;
                    }
                    m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(
                            m.group(1)+m.group(2)+m.group(4)));
                }
                m.appendTail(sb);
                Sui.ReplaceSelSQL(sb.toString());
        });

        ReplSch.addActionListener(e -> {
                // The first qualified name after a keyword fills in the old-schema field. For
                // example, "FROM hr.emp JOIN fin.acct" offers "hr"; with no match the field starts
                // empty.
                String _sql = Sui.getTextAreaSelected(); if (_sql == null) _sql = "";
                java.util.regex.Matcher _dm = java.util.regex.Pattern.compile(
                        "(?i)(?:\\bFROM|\\bJOIN|\\bINTO|\\bUPDATE|\\bTABLE)\\s+([A-Za-z_][A-Za-z0-9_$#]*)\\.").matcher(_sql);
                String _detected = _dm.find() ? _dm.group(1) : "";
                JPanel panel = new JPanel(new GridLayout(2, 2, 4, 4));
                JTextField oldSchFld = new JTextField(_detected, 15), newSchFld = new JTextField(15);
                panel.add(new JLabel("Old schema:")); panel.add(oldSchFld);
                panel.add(new JLabel("New schema:")); panel.add(newSchFld);
                // When the dialog is shown, the new-schema field asks for focus, so the user can
                // type the replacement at once while the detected old schema stays filled in.
                newSchFld.addAncestorListener(new javax.swing.event.AncestorListener() {
                    @Override public void ancestorAdded(javax.swing.event.AncestorEvent ev) { newSchFld.requestFocusInWindow(); }
                    @Override public void ancestorMoved(javax.swing.event.AncestorEvent ev) {}
                    @Override public void ancestorRemoved(javax.swing.event.AncestorEvent ev) {}
                });
                int rc = JOptionPane.showConfirmDialog(Sui.getCont(), panel, "Replace Schema",
                        JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
                if (rc != JOptionPane.OK_OPTION) return;
                String oldSch = oldSchFld.getText().trim(), newSch = newSchFld.getText().trim();
                // An empty old schema aborts. The selection is then read again because the dialog
                // has been shown in between.
                if (oldSch.isEmpty()) return;
                String sql = Sui.getTextAreaSelected(); if (sql == null) return;
                java.util.Set<String> cteNames = QryPop.collectCteNames(sql);
                // Pattern.quote makes the old schema a literal, and the (?i) flag still applies,
                // so "HR" also matches "hr." in the text.
                java.util.regex.Pattern p = java.util.regex.Pattern.compile(
                        "(?i)(\\bFROM|\\bJOIN|\\bINTO|\\bUPDATE|\\bTABLE)(\\s+)"+java.util.regex.Pattern.quote(oldSch)+"\\.([A-Za-z_][A-Za-z0-9_$#]*)");
                java.util.regex.Matcher m = p.matcher(sql);
                StringBuffer sb = new StringBuffer();
                while (m.find()) {
                    if (cteNames.contains(m.group(3).toLowerCase())) {
                        m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(m.group()));
                        continue;
                    }
                    // Only the schema part is swapped. For example, with old "hr" and new "dw",
                    // "JOIN hr.emp" becomes "JOIN dw.emp", and the keyword and spacing are kept.
                    m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(
                            m.group(1)+m.group(2)+newSch+"."+m.group(3)));
                }
                m.appendTail(sb);
                Sui.ReplaceSelSQL(sb.toString());
        });

        // The selection is replaced only when FormSQL2 parses it. On failure, its error message is
        // shown and the text stays as it was.
        For2.addActionListener(e -> {
				FormSQL2 Fs2 = new FormSQL2(Sui.getTextAreaSelected());
				if (Fs2.DoParse())
					Sui.ReplaceSelSQL(Fs2.GetFormatSQL());
				else
					Sui.SetMsg(Fs2.GetErrorMsg());
			}
		);

		// Syntax validation hands the selected text to TableSplitter.ListTables.
		Par.addActionListener(e -> {
				TableSplitter ts = new TableSplitter();
				ts.ListTables(Sui.getTextAreaSelected());
			}
		);

		// Prepare validation hands the same selection to TableSplitter.validateByPrepare. The item
		// exists only when a connection was open while the menu was built.
		ValPre.addActionListener(e -> {
				String sel = Sui.getTextAreaSelected();
				TableSplitter ts = new TableSplitter();
				ts.validateByPrepare(sel);
		});

		Rem.addActionListener(e -> Sui.RemLineNo());		// remove line numbers
		TrimTrl.addActionListener(e -> Sui.TrimTrailingWS());    // trim trailing whitespace

		// A null or empty selection leaves the text alone. Otherwise replaceSelection swaps the
		// text in place, at the same position.
		UpperCase.addActionListener(e -> {
				String sel = Sui.getTextArea().getSelectedText();
				if (sel != null && !sel.isEmpty()) Sui.getTextArea().replaceSelection(sel.toUpperCase());
		});
		LowerCase.addActionListener(e -> {
				String sel = Sui.getTextArea().getSelectedText();
				if (sel != null && !sel.isEmpty()) Sui.getTextArea().replaceSelection(sel.toLowerCase());
		});

		// Adds four spaces to the front of every line touched by the selection. For example, a
		// selection across "a\nb" becomes "    a\n    b".
		Indent.addActionListener(e -> {
				try {
					javax.swing.text.Document doc = Sui.getTextArea().getDocument();
					String indent = "    ";
					int selStart = Sui.getTextArea().getSelectionStart();
					int selEnd   = Sui.getTextArea().getSelectionEnd();
					// The range is widened to whole rows, so a selection that starts or ends in
					// the middle of a line still indents that full line.
					int lineStart = javax.swing.text.Utilities.getRowStart(Sui.getTextArea(), selStart);
					int lineEnd   = javax.swing.text.Utilities.getRowEnd(Sui.getTextArea(), selEnd);
					String block = doc.getText(lineStart, lineEnd - lineStart);
					// The limit -1 keeps trailing empty strings, so the rebuilt block has exactly
					// as many lines as the original.
					String[] lines = block.split("\n", -1);
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < lines.length; i++) {
						sb.append(indent).append(lines[i]);
						if (i < lines.length - 1) sb.append("\n");
					}
					// The old block is removed and the new one inserted at the same offset. The
					// selection then covers the new block, so the action can be repeated on the
					// same lines. Any exception is swallowed.
					doc.remove(lineStart, lineEnd - lineStart);
					doc.insertString(lineStart, sb.toString(), null);
					Sui.getTextArea().setSelectionStart(lineStart);
					Sui.getTextArea().setSelectionEnd(lineStart + sb.length());
				} catch (Exception ex) { }
		});

		// Removes one indentation level per line using the same row widening and selection reset
		// as Indent Block.
		Unindent.addActionListener(e -> {
				try {
					javax.swing.text.Document doc = Sui.getTextArea().getDocument();
					String indent = "    ";
					int selStart = Sui.getTextArea().getSelectionStart();
					int selEnd   = Sui.getTextArea().getSelectionEnd();
					int lineStart = javax.swing.text.Utilities.getRowStart(Sui.getTextArea(), selStart);
					int lineEnd   = javax.swing.text.Utilities.getRowEnd(Sui.getTextArea(), selEnd);
					String block = doc.getText(lineStart, lineEnd - lineStart);
					String[] lines = block.split("\n", -1);
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < lines.length; i++) {
						String line = lines[i];
						// Four spaces are removed before a tab is considered. For example, "
						// x" becomes "  x", "\tx" becomes "x", and "  x", with only two spaces,
						// stays as it is.
						if (line.startsWith(indent)) {
							sb.append(line.substring(indent.length()));
						} else if (line.startsWith("\t")) {
							sb.append(line.substring(1));
						} else {
							sb.append(line);
						}
						if (i < lines.length - 1) sb.append("\n");
					}
					doc.remove(lineStart, lineEnd - lineStart);
					doc.insertString(lineStart, sb.toString(), null);
					Sui.getTextArea().setSelectionStart(lineStart);
					Sui.getTextArea().setSelectionEnd(lineStart + sb.length());
				} catch (Exception ex) { }
		});

		// Comments or uncomments the selected lines with the prefix from Sui.getCommentString().
		// The selection is not reset afterwards.
		ToggleComment.addActionListener(e -> {
				try {
					javax.swing.text.Document doc = Sui.getTextArea().getDocument();
					String commentPrefix = Sui.getCommentString();
					int selStart = Sui.getTextArea().getSelectionStart();
					int selEnd   = Sui.getTextArea().getSelectionEnd();
					int lineStart = javax.swing.text.Utilities.getRowStart(Sui.getTextArea(), selStart);
					int lineEnd   = javax.swing.text.Utilities.getRowEnd(Sui.getTextArea(), selEnd);
					String block = doc.getText(lineStart, lineEnd - lineStart);
					String[] lines = block.split("\n", -1);
					// The block counts as commented only if every non-blank line starts with the
					// prefix, and blank lines are ignored. With "--", the lines "--a", "", "--b"
					// are uncommented to "a", "", "b".
					boolean allCommented = true;
					for (String l : lines) {
						if (!l.trim().isEmpty() && !l.startsWith(commentPrefix)) {
							allCommented = false;
							break;
						}
					}
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < lines.length; i++) {
						if (allCommented) {
							String line = lines[i];
							sb.append(line.startsWith(commentPrefix) ? line.substring(commentPrefix.length()) : line);
						} else {
							// When commenting, the prefix goes on every line, blank ones included.
							// Lines that are already commented get a second prefix.
							sb.append(commentPrefix).append(lines[i]);
						}
						if (i < lines.length - 1) sb.append("\n");
					}
					doc.remove(lineStart, lineEnd - lineStart);
					doc.insertString(lineStart, sb.toString(), null);
				} catch (Exception ex) { }
		});

		// Moves the caret to the start of a 1-based line number. Cancel or blank input does
		// nothing, and non-numeric input is ignored.
		GotoLine.addActionListener(e -> {
				String input = javax.swing.JOptionPane.showInputDialog(
						Sui.getCont(), "Go to line:", "Go to Line",
						javax.swing.JOptionPane.PLAIN_MESSAGE);
				if (input == null || input.trim().isEmpty()) return;
				try {
					int targetLine = Integer.parseInt(input.trim()) - 1;
					if (targetLine < 0) targetLine = 0;
					// Each child of the document's root element is one line, so the element count
					// is the line count and its start offset is the caret target.
					javax.swing.text.Element rootEl = Sui.getTextArea().getDocument().getDefaultRootElement();
					int lineCount = rootEl.getElementCount();
					if (targetLine >= lineCount) targetLine = lineCount - 1;
					int offset = rootEl.getElement(targetLine).getStartOffset();
					Sui.getTextArea().setCaretPosition(offset);
					Sui.getTextArea().requestFocus();
				} catch (NumberFormatException ex) { }
		});

		// The viewer shows Sui.GetQryBox(0). A NullPointerException is caught, so missing content
		// just leaves the click without effect.
		Box.addActionListener((ActionEvent e) -> {
		    try {
		        new ShowQryBox(Sui.GetQryBox(0), "QueryBox");
		    } catch (NullPointerException ex) { }
		});

		SheetB.addActionListener((ActionEvent e) -> {
		    try {
		        // The sheet viewer uses the SQLQUERY sheet property with index 1 and an empty
		        // default.
		        new ShowQryBox(Sui.GetSheetProp("SQLQUERY", 1, ""), "QuerySheet");
		    } catch (NullPointerException ex) { }
		});

		ParenHig.addActionListener((ActionEvent e) -> {
			try {
				if (Sui.getParenHighLightOn()) {
					Sui.disableParenHighLight();
				} else {
					Sui.enableParenHighLight();
				}
			} catch (NullPointerException ex) { }
		});

		// The new highlighting state is also saved as the SUI.HIGHL application property, "ON" or
		// "OFF".
		Hig.addActionListener((ActionEvent e) -> {
			try {
				if (Sui.getHighLightOn()) {
					Sui.setHighLightOn(false);
					Sui.PutAppProp("SUI.HIGHL", "OFF");
				} else {
					Sui.setHighLightOn(true);
					Sui.PutAppProp("SUI.HIGHL", "ON");
				}
			} catch (NullPointerException ex) { }
		});

		// The import dialog opens at a fixed size and position. Any exception is printed to the
		// error stream instead of being shown.
		Imp.addActionListener((ActionEvent e) -> {
			try {
			ImpXLS xl = new ImpXLS();
			xl.setSize(500, 300);
			xl.setLocation(150,100);
			xl.show();
			} catch (Exception x) {
				x.printStackTrace();
			}
		});

		// The clipboard actions go to Sui's text area. Exceptions are swallowed.
		Copy.addActionListener((ActionEvent e) -> {
			try { Sui.getTextArea().copy(); } catch (Exception ex) { }
		});

		Cut.addActionListener((ActionEvent e) -> {
			try { Sui.getTextArea().cut(); } catch (Exception ex) { }
		});

		Paste.addActionListener((ActionEvent e) -> {
			try { Sui.getTextArea().paste(); } catch (Exception ex) { }
		});

		// Turns the selected lines into an IN list. The lines are trimmed and blank lines skipped,
		// so "1\n 2 \n\n3" as numeric gives "IN (\n1,\n2,\n3\n)".
		InList.addActionListener(e -> {
				try {
					String sel = Sui.getTextArea().getSelectedText();
					if (sel == null || sel.trim().isEmpty()) {
						Sui.SetMsg("No text selected", "E", "E");
						return;
					}
					// The split accepts both LF and CRLF line ends.
					String[] lines = sel.split("\\r?\\n");
					java.util.List<String> values = new java.util.ArrayList<String>();
					for (String ln : lines) {
						String v = ln.trim();
						if (!v.isEmpty()) values.add(v);
					}
					if (values.isEmpty()) {
						Sui.SetMsg("No values found in selection", "E", "E");
						return;
					}
					int choice = javax.swing.JOptionPane.showConfirmDialog(
							Sui.getCont(),
							"Treat values as numeric?\n(Yes = numeric, No = quoted strings)",
							"Build IN List",
							javax.swing.JOptionPane.YES_NO_CANCEL_OPTION,
							javax.swing.JOptionPane.QUESTION_MESSAGE);
					// Cancel or closing the dialog aborts. Only Yes means numeric; No quotes each
					// value.
					if (choice == javax.swing.JOptionPane.CANCEL_OPTION
							|| choice == javax.swing.JOptionPane.CLOSED_OPTION) return;
					boolean numeric = (choice == javax.swing.JOptionPane.YES_OPTION);
					StringBuilder sb = new StringBuilder("IN (\n");
					for (int i = 0; i < values.size(); i++) {
						if (i > 0) sb.append(",\n");
						if (numeric) {
							sb.append(values.get(i));
						} else {
							// Embedded single quotes are doubled as SQL requires, so O'Brien
							// becomes 'O''Brien'.
							sb.append("'").append(values.get(i).replace("'", "''")).append("'");
						}
					}
					sb.append("\n)");
					Sui.getTextArea().replaceSelection(sb.toString());
				} catch (Exception ex) { }
		});

		// Opens the text-to-insert dialog for the current selection. Without a selection only a
		// message is shown.
		TextIns.addActionListener(e -> {
				try {
					String sel = Sui.getTextArea().getSelectedText();
					if (sel == null || sel.trim().isEmpty()) {
						Sui.SetMsg("No text selected", "E", "E");
						return;
					}
					TextInsStmt tis = new TextInsStmt(sel);
					tis.setSize(440, 185);
					tis.setLocation(150, 100);
					tis.show();
				} catch (Exception ex) { }
		});

		// Copies a fixed column range from each selected line to the system clipboard. The editor
		// text is not changed.
		ExtCol.addActionListener(e -> {
				try {
					String sel = Sui.getTextArea().getSelectedText();
					if (sel == null || sel.trim().isEmpty()) {
						Sui.SetMsg("No text selected", "E", "E");
						return;
					}
					javax.swing.JTextField startFld = new javax.swing.JTextField("1", 5);
					javax.swing.JTextField endFld   = new javax.swing.JTextField("10", 5);
					javax.swing.JPanel dlg = new javax.swing.JPanel(new java.awt.GridLayout(2, 2, 4, 4));
					dlg.add(new javax.swing.JLabel("Start column (1-based):"));
					dlg.add(startFld);
					dlg.add(new javax.swing.JLabel("End column (inclusive):"));
					dlg.add(endFld);
					int res = javax.swing.JOptionPane.showConfirmDialog(
							Sui.getCont(), dlg, "Copy Columns",
							javax.swing.JOptionPane.OK_CANCEL_OPTION,
							javax.swing.JOptionPane.PLAIN_MESSAGE);
					if (res != javax.swing.JOptionPane.OK_OPTION) return;
					// The start column is 1-based and the end column is inclusive, which maps
					// directly to substring(start-1, end). With the defaults 1 and 10,
					// "abcdefghijkl" gives "abcdefghij".
					int startCol = Integer.parseInt(startFld.getText().trim()) - 1;
					int endCol   = Integer.parseInt(endFld.getText().trim());
					if (startCol < 0) startCol = 0;
					String[] lines = sel.split("\\r?\\n", -1);
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < lines.length; i++) {
						String ln = lines[i];
						// Both bounds are clamped to the line length. A line that is too short
						// gives what it has ("abc" stays "abc"), and a start beyond the end gives
						// an empty line.
						int s = Math.min(startCol, ln.length());
						int ex = Math.min(endCol, ln.length());
						sb.append(s < ex ? ln.substring(s, ex) : "");
						if (i < lines.length - 1) sb.append("\n");
					}
					java.awt.datatransfer.StringSelection ss = new java.awt.datatransfer.StringSelection(sb.toString());
					// The StringSelection is both the content and its own clipboard owner.
					java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, ss);
					Sui.SetMsg("Columns copied to clipboard", "E", "N");
				} catch (NumberFormatException nfe) {
					Sui.SetMsg("Invalid column number", "E", "E");
				} catch (Exception ex) { }
		});
	}

	/**
	 * Prompts the user for confirmation then deletes the given file.
	 *
	 * @param f the file to delete
	 */
	void DelFile(File f) {
		// Any answer other than OK, closing the dialog included, leaves the file in place.
		int rc = javax.swing.JOptionPane.showInternalConfirmDialog(
				Sui.getCont(),
				"Press OK to confirm delete of file",
				"Confirm Delete of file",JOptionPane.OK_CANCEL_OPTION);
		if (rc == JOptionPane.OK_OPTION) f.delete();
	}

	/**
	 * Compact popup for a text area. The execute, format and validate actions
	 * use the selection, or the whole text when nothing is selected; Cut and
	 * Paste are only offered when the text area is editable.
	 *
	 * @param source the text area the actions work on
	 */
	QryPop(JTextArea source) {
		// Text area mode keeps Query and f unset. Every action reads the text area when it is
		// clicked, not when the menu is built.
		FileEx = false;
		ImageIcon runI   = S.GetImageIcon("imgs/run.png");
		ImageIcon expxI  = S.GetImageIcon("imgs/excel.png");
		ImageIcon expI   = S.GetImageIcon("imgs/excsv.png");
		ImageIcon forI   = S.GetImageIcon("imgs/format.png");
		ImageIcon copyI  = S.GetImageIcon("imgs/copy.png");
		ImageIcon cutI   = S.GetImageIcon("imgs/cut.png");
		ImageIcon pasteI = S.GetImageIcon("imgs/paste.png");

		JMenuItem Run      = new JMenuItem("Execute query",    runI);
		JMenuItem XRun     = new JMenuItem("Exec. -> XLS",     expxI);
		JMenuItem XCSV     = new JMenuItem("Exec. -> CSV",     expI);
		JMenuItem XAppend  = new JMenuItem("Exec. -> Append");
		JMenuItem ConvDialect2 = new JMenuItem("Convert SQL Dialect...");
		JMenuItem For      = new JMenuItem("Format SQL",       forI);
		JMenuItem For2     = new JMenuItem("Ext Format SQL",   forI);
		JMenuItem Par      = new JMenuItem("Syntax Validate",  forI);
		JMenuItem ValPre   = new JMenuItem("Syntax Validate by Prepare", forI);
		JMenuItem TrimTrl  = new JMenuItem("Trim Trailing Whitespace");
		JMenuItem Copy     = new JMenuItem("Copy",             copyI);
		JMenuItem Cut      = new JMenuItem("Cut",              cutI);
		JMenuItem Paste    = new JMenuItem("Paste",            pasteI);
		JMenuItem ToSheet = new JMenuItem("Copy to query sheet",copyI);

		add(Run);
		add(XRun);
		add(XCSV);
		add(XAppend);
		add(new JSeparator());
		add(ConvDialect2);
		add(new JSeparator());
		add(For);
		add(For2);
		add(Par);
		// Prepare validation is offered only when Sui reports a connection, and Cut and Paste only
		// when the text area is editable.
		if (Sui.IsConnect()) add(ValPre);
		add(TrimTrl);
		add(new JSeparator());
		add(Copy);
		if (source.isEditable()) add(Cut);
		if (source.isEditable()) add(Paste);
		add(new JSeparator());
		add(ToSheet);

		// The selection is used if there is one, otherwise the whole text. Blank text only
		// produces a message.
		Run.addActionListener(e -> {
			String q = source.getSelectedText() != null
					? source.getSelectedText() : source.getText();
			if (q.trim().isEmpty()) { Sui.SetMsg("Empty query ignored","E","E"); return; }
			new RunSql(q, "S");
			Sui.saveBox(q);
		});

		XRun.addActionListener(e -> {
			String q = source.getSelectedText() != null
					? source.getSelectedText() : source.getText();
			if (q.trim().isEmpty()) { Sui.SetMsg("Empty query ignored","E","E"); return; }
			new RunSql(q, "F");
			Sui.saveBox(q);
		});

		XCSV.addActionListener(e -> {
			String q = source.getSelectedText() != null
					? source.getSelectedText() : source.getText();
			if (q.trim().isEmpty()) { Sui.SetMsg("Empty query ignored","E","E"); return; }
			new RunSql(q, "G");
			Sui.saveBox(q);
		});

		XAppend.addActionListener(e -> {
			String q = source.getSelectedText() != null
					? source.getSelectedText() : source.getText();
			if (q.trim().isEmpty()) { Sui.SetMsg("Empty query ignored","E","E"); return; }
			AppendToTable at = new AppendToTable(q);
			Sui.saveBox(q);
			at.setSize(440,300);
			at.setLocation(150,100);
			at.show();
		});

		// Formatted output replaces only the selection when there is one, and otherwise replaces
		// the whole text.
		For.addActionListener(e -> {
			if (source.getSelectedText() != null)
				source.replaceSelection(FormatSQL.FormatSQL(source.getSelectedText()));
			else
				source.setText(FormatSQL.FormatSQL(source.getText()));
		});

		// The selection is checked again after parsing to decide whether the result replaces the
		// selection or the whole text. On a parse failure the error message is shown.
		For2.addActionListener(e -> {
			String txt = source.getSelectedText() != null
					? source.getSelectedText() : source.getText();
			FormSQL2 fs2 = new FormSQL2(txt);
			if (fs2.DoParse()) {
				if (source.getSelectedText() != null)
					source.replaceSelection(fs2.GetFormatSQL());
				else
					source.setText(fs2.GetFormatSQL());
			} else
				Sui.SetMsg(fs2.GetErrorMsg());
		});

		Par.addActionListener(e -> {
			String txt = source.getSelectedText() != null
					? source.getSelectedText() : source.getText();
			new TableSplitter().ListTables(txt);
		});

		ValPre.addActionListener(e -> {
			String txt = source.getSelectedText() != null
					? source.getSelectedText() : source.getText();
			new TableSplitter().validateByPrepare(txt);
		});

		// Removes spaces and tabs before each line break and at the end of the whole text. For
		// example, "a  \r\nb\t" becomes "a\r\nb". The text is only set again if something changed.
		TrimTrl.addActionListener(e -> {
			String text = source.getText();
			String trimmed = text.replaceAll("[ \t]+(\r?\n)", "$1").replaceAll("[ \t]+$", "");
			if (!trimmed.equals(text)) source.setText(trimmed);
		});

		Copy.addActionListener(e -> source.copy());
		Cut.addActionListener(e -> source.cut());
		Paste.addActionListener(e -> source.paste());

		// JOptionPane.OK_OPTION and YES_OPTION are both 0, so answering Yes replaces the active
		// sheet's query with the whole text of the source area.
		ToSheet.addActionListener(e -> {
			int rc = JOptionPane.showConfirmDialog(null,
					"Do you want to replace the query text in the active query sheet with this SQL?",
					"Copy to query sheet", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
			if (rc == JOptionPane.OK_OPTION) Sui.setSQL(source.getText());
		});

		// A whitespace-only selection falls back to the full text before the dialog opens.
		ConvDialect2.addActionListener(e -> {
			String q = source.getSelectedText() != null
					? source.getSelectedText() : source.getText();
			ConvertSqlDialog dlg = new ConvertSqlDialog(q.trim().isEmpty() ? source.getText() : q);
			dlg.setVisible(true);
		});
	}

	// Collects CTE names defined via "name [(col, ...)] AS (" pattern so that
	// the add/remove/replace-schema operations do not touch them as if they were
	// real table references. Only the CTE name position is matched (not column lists).
	private static java.util.Set<String> collectCteNames(final String sql) {
		// Names are stored in lower case so that the schema actions compare them
		// case-insensitively. Null or empty SQL gives an empty set. For example, "WITH a (x, y) AS
		// (...), b AS (" yields {a, b}.
		java.util.Set<String> names = new java.util.HashSet<String>();
		if (sql == null || sql.isEmpty()) return names;
		// Matches: <name> [ (col list) ] <SP+> AS <SP*> (
		java.util.regex.Matcher m = java.util.regex.Pattern.compile(
				"(?i)([A-Za-z_][A-Za-z0-9_$#]*)\\s*(?:\\([^()]*\\))?\\s+AS\\s*\\(").matcher(sql);
		while (m.find()) names.add(m.group(1).toLowerCase());
		return names;
	}
}
