/*
 * Builds a Swing panel that browses database metadata as a lazily loaded tree and turns tree nodes
 * into SQL text or actions. Each level (schemas, tables grouped by type, columns, indexes,
 * routines, parameters) is fetched by its own SwingWorker. The worker opens a fresh ConnDB
 * connection, reads DatabaseMetaData off the event thread, and replaces a placeholder child in
 * done(). Expanding a node, the filter fields, the checkboxes, Refresh and Enter all lead to
 * expandNode or to reload, which rebuilds the root from scratch. Every node carries a NodeInfo
 * whose type string drives rendering, the right-click menu and drag-and-drop into a JTextPane set
 * up through installDropTarget. Shared state is the tree model plus the connection details and
 * display flags read from and written to Sui.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.TransferHandler;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * SQLTreePanel -- A JPanel containing a JTree that shows the database object
 * hierarchy:
 *
 *   Root (connection URL)
 *   +-- SCHEMA
 *       +-- Tables / Views / Aliases / Synonyms  (grouped by TABLE_TYPE)
 *       |   +-- TABLE "name" [table type]
 *       |       +-- COLUMN "name" [TYPE(size)]
 *       |       +-- Indexes   [only when "Include indexes" is checked]
 *       +-- Routines          [only when "Include routines" is checked]
 *           +-- STORED_PROC "name" [PROCEDURE/FUNCTION]
 *               +-- SP_PARAM "name" [IN/OUT/INOUT datatype(len)]
 *
 * A top filter bar lets the user enter SQL LIKE patterns (% and _) for the
 * schema and table names, plus checkboxes to include routines and indexes.
 * The initial checkbox states are read via Sui.GetAppProp.
 *
 * Drag from the tree into an editor text area -- behaviour depends on
 * what is dragged:
 *   TABLE node       -> small dialog: choose "schema.table" or "SELECT statement"
 *   COLUMN node      -> the column name (immediate insert, no dialog)
 *   STORED_PROC node -> Draw Function / Draw Stored Procedure
 *
 * Right-click a TABLE, COLUMN or STORED_PROC node to get a popup menu, e.g.:
 *   Build SQL           -- SELECT statement for the table (clipboard or ShowSQL)
 *   Draw SQL (SELECT)   -- sets schema / table / SUI.DT=SEL / SUI.DST=Q and runs RunSql
 *   Generate DDL        -- generates CREATE TABLE DDL via CreateDDL and shows it in ShowSQL
 */
class SQLTreePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /** Custom DataFlavor for dragging a NodeInfo out of the tree */
    static final DataFlavor NODE_FLAVOR = new DataFlavor(
            "application/x-java-serialized-object;class=SQLTreePanel$NodeInfoTransferable",
            "SQLTreePanel.NodeInfo");

    // Node types / type constants
    private static final String LOADING_NODE  = "\u231B Loading\u2026";
    /**
     * Type tags stored in NodeInfo.type. Every dispatch in this class compares them with equals,
     * and the cell renderer switches on them, so they must stay compile-time constants. The
     * LOADING_NODE text above is the label of a plain-string placeholder child. While it is a
     * node's first child, expandNode and the fast paths in buildSelectAndInsert,
     * buildSelectToClipboard and drawFunction treat that node as not yet loaded.
     */
    static  final String TYPE_SCHEMA  = "SCHEMA";
    static  final String TYPE_TABLE_GROUP  = "TABLE_GROUP";
    static  final String TYPE_SP_GROUP     = "SP_GROUP";
    static  final String TYPE_TABLE   = "TABLE";
    static  final String TYPE_COLUMN  = "COLUMN";
    static  final String TYPE_SP      = "STORED_PROC";
    static  final String TYPE_SP_PARAM = "SP_PARAM";
    static  final String TYPE_INDEX_GROUP = "INDEX_GROUP";
    static  final String TYPE_INDEX   = "INDEX";
    static  final String TYPE_INDEX_COL = "INDEX_COL";
    static  final String TYPE_VIEW_GROUP    = "VIEW_GROUP";
    static  final String TYPE_ALIAS_GROUP   = "ALIAS_GROUP";
    static  final String TYPE_SYNONYM_GROUP = "SYNONYM_GROUP";
    
    /**
     * The tree is built once; reload swaps only the model's root. Node changes happen on the event
     * thread, in the constructor or in SwingWorker.done(), and each is followed by a
     * nodeStructureChanged call on the model so the JTree redraws that subtree.
     */
    private JTree           tree;
    private DefaultTreeModel model;
    /**
     * Status text is set before each background task starts and is cleared or replaced in done().
     * After loadSchemas succeeds it shows the schema count and a shortened URL.
     */
    private JLabel          statusLabel;
    /**
     * Both texts are trimmed and read as SQL LIKE patterns by sqlLike; an empty text means no
     * filtering. The table filter is read twice: by loadSchemas to drop schemas without a matching
     * table, and again each time a schema expands.
     */
    private JTextField      schemaFilter;
    private JTextField      tableFilter;
    /**
     * The checkbox states are read when a schema or table node finishes loading and are not stored
     * anywhere else. That is why toggling either one reloads the whole tree, so the affected
     * levels are rebuilt.
     */
    private JCheckBox       includeSPsCheck;
    private JCheckBox       includeIndexesCheck;

    // -- constructor -----------------------------------------------------------

    SQLTreePanel() {
        setLayout(new BorderLayout());

        // Filter bar (two stacked single-line fields)
        schemaFilter = new JTextField();
        schemaFilter.setToolTipText("Schema filter (SQL LIKE: % = any chars, _ = one char)");
        tableFilter  = new JTextField();
        tableFilter.setToolTipText("Table filter  (SQL LIKE: % = any chars, _ = one char)");

        // Enter in either box triggers reload
        ActionListener filterEnterAction = ev -> reload();
        // Pressing Enter in either field fires that field's ActionListener. Both fields share one
        // listener, which rebuilds the tree with the new patterns.
        schemaFilter.addActionListener(filterEnterAction);
        tableFilter.addActionListener(filterEnterAction);

        // 3-row × 2-column grid: [Schema label][schemaFilter] / [Table label][tableFilter] / [check][check]
        JPanel filterRow = new JPanel(new GridLayout(3, 2, 2, 1));
        // GridLayout fills row by row, so the add order below sets the placement: two label/field
        // pairs, then a last row with the indexes checkbox on the left and the routines checkbox
        // on the right.
        filterRow.setBorder(BorderFactory.createTitledBorder("Schema / Table Filter"));
        filterRow.add(new JLabel(" Schema:")); filterRow.add(schemaFilter);
        filterRow.add(new JLabel(" Table: "));  filterRow.add(tableFilter);

        // Include-routines checkbox -- initial state from AppProps
        includeSPsCheck = new JCheckBox("Include routines");
        includeSPsCheck.setFont(includeSPsCheck.getFont().deriveFont(Font.PLAIN, 11f));
        includeSPsCheck.setToolTipText("When checked, each schema shows separate Tables and Stored Procedures groups");
        // Only the exact value Y, after trimming, turns the option on; a missing property falls
        // back to N. The listener reloads the tree because Routines folders are created while
        // schema nodes load.
        includeSPsCheck.setSelected(Sui.GetAppProp("SUI.INCLUDE.ROUTINES", "N").trim().equals("Y"));
        includeSPsCheck.addActionListener(ev -> reload());

        // Include-indexes checkbox -- initial state from AppProps
        includeIndexesCheck = new JCheckBox("Include indexes");
        includeIndexesCheck.setFont(includeIndexesCheck.getFont().deriveFont(Font.PLAIN, 11f));
        includeIndexesCheck.setToolTipText("When checked, each table shows its indexes as a sub-tree");
        // Same rule as for routines. Index folders are added while a table's columns load, so
        // tables already loaded only pick up a change through this reload.
        includeIndexesCheck.setSelected(Sui.GetAppProp("SUI.INCLUDE.INDEXES", "N").trim().equals("Y"));
        includeIndexesCheck.addActionListener(ev -> reload());

        filterRow.add(includeIndexesCheck);
        filterRow.add(includeSPsCheck);

        // Status label + Refresh button
        JPanel topBar = new JPanel(new BorderLayout(4, 0));
        statusLabel = new JLabel(" xxx");
        statusLabel.setFont(statusLabel.getFont().deriveFont(Font.PLAIN, 11f));
        JButton refreshBtn = new JButton("Refresh");
        refreshBtn.setFont(refreshBtn.getFont().deriveFont(10f));
        refreshBtn.setToolTipText("Reload schemas from the database");
        // Refresh, Enter in a filter field, Enter on the tree and either checkbox all call reload,
        // which throws away every loaded node.
        refreshBtn.addActionListener(ev -> reload());
        topBar.add(statusLabel, BorderLayout.CENTER);
        topBar.add(refreshBtn,  BorderLayout.EAST);

        // Stack filter and top bar
        JPanel northPanel = new JPanel(new BorderLayout());
        northPanel.add(filterRow, BorderLayout.NORTH);
        northPanel.add(topBar,    BorderLayout.SOUTH);
        add(northPanel, BorderLayout.NORTH);

        // Tree
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Connecting\u2026");
        model = new DefaultTreeModel(root);
        // The first root is a plain string node. loadSchemas replaces it with either a Not
        // connected root or a URL root that has schema children.
        tree  = new JTree(model);
        tree.setRootVisible(true);
        tree.setShowsRootHandles(true);
        tree.setCellRenderer(new SQLTreeCellRenderer());

        // Enable dragging out of the tree into an editor (table / column / SP nodes)
        tree.setDragEnabled(true);
        // The handler exports only a copy action, and only for TABLE, COLUMN and STORED_PROC
        // nodes. Returning null from createTransferable cancels the drag for any other selection,
        // including placeholder and message nodes whose user object is a plain string. The drag
        // source is the current selection, not the node under the cursor.
        tree.setTransferHandler(new TransferHandler() {
            private static final long serialVersionUID = 1L;
            @Override public int getSourceActions(JComponent c) { return COPY; }
            @Override
            protected Transferable createTransferable(JComponent c) {
                TreePath path = tree.getSelectionPath();
                if (path == null) return null;
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
                if (!(node.getUserObject() instanceof NodeInfo)) return null;
                NodeInfo info = (NodeInfo) node.getUserObject();
                if (!TYPE_TABLE.equals(info.type) && !TYPE_COLUMN.equals(info.type)
                        && !TYPE_SP.equals(info.type)) return null;
                // The tree node travels with its NodeInfo so the drop side can reuse children that
                // are already loaded instead of querying metadata again.
                return new NodeInfoTransferable(node, info);
            }
        });

        // Lazy expansion listener -- loads children on demand
        tree.addTreeWillExpandListener(new TreeWillExpandListener() {
            @Override
            public void treeWillExpand(TreeExpansionEvent event) {
                // treeWillExpand runs before the tree shows the children. This lets expandNode
                // swap in a placeholder and start a worker; the real children arrive later through
                // nodeStructureChanged.
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) event.getPath().getLastPathComponent();
                expandNode(node);
            }
            @Override
            public void treeWillCollapse(TreeExpansionEvent event) {
            }
        });
        
        // Enter key = refresh tree
        tree.getInputMap(JComponent.WHEN_FOCUSED)
            .put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "treeRefresh");
        // Enter on the focused tree is bound to a full reload, not to expansion. The key stroke
        // maps to the action name, and the ActionMap entry supplies the action.
        tree.getActionMap().put("treeRefresh", new AbstractAction() {
            private static final long serialVersionUID = 1L;
            @Override public void actionPerformed(ActionEvent e) { reload(); }
        });

        // Right-click popup for TABLE, COLUMN and STORED_PROC nodes
        tree.addMouseListener(new MouseAdapter() {
            // Popup triggers fire on mouse press on some platforms and on release on others, so
            // both events are checked. isPopupTrigger is true for at most one of them per click.
            @Override public void mousePressed(MouseEvent e)  { if (e.isPopupTrigger()) showTreePopup(e); }
            @Override public void mouseReleased(MouseEvent e) { if (e.isPopupTrigger()) showTreePopup(e); }

            private void showTreePopup(MouseEvent e) {
                // The node under the cursor is selected first, so the right-clicked row is
                // highlighted rather than an earlier selection. Nodes without a NodeInfo, or of
                // any other type, get no menu.
                TreePath path = tree.getPathForLocation(e.getX(), e.getY());
                if (path == null) return;
                tree.setSelectionPath(path);
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
                if (!(node.getUserObject() instanceof NodeInfo)) return;
                NodeInfo info = (NodeInfo) node.getUserObject();
                if (!TYPE_TABLE.equals(info.type) && !TYPE_SP.equals(info.type)
                        && !TYPE_COLUMN.equals(info.type)) return;

                // detect DB2 and BigQuery once for all menu items
                String _url     = Sui.Geturl();
                // The database kind is guessed once per popup from substrings of the connection
                // URL. Every menu lambda captures the result, so a connection change after the
                // menu opens is not seen by that menu.
                boolean _isDB2  = (_url != null && _url.toUpperCase().contains("DB2"));
                boolean _isBQ   = (_url != null && _url.toLowerCase().contains("bigquery"));

                JPopupMenu popup = new JPopupMenu();

                if (TYPE_COLUMN.equals(info.type)) {
                    // A COLUMN NodeInfo carries no schema, so the column menu takes schema and
                    // table from the parent TABLE node. If the parent has no NodeInfo, the menu
                    // gets no items but is still shown.
                    DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) node.getParent();
                    NodeInfo tableInfo = (parentNode != null && parentNode.getUserObject() instanceof NodeInfo)
                            ? (NodeInfo) parentNode.getUserObject() : null;

                    if (tableInfo != null) {
                        JMenuItem colStats = new JMenuItem("Column Statistics");
                        colStats.addActionListener(ev -> runColumnStats(info, tableInfo, _isDB2));
                        popup.add(colStats);
                        JMenuItem colSample = new JMenuItem("Sample Unique Values");
                        colSample.addActionListener(ev -> runColumnSampleUnique(info, tableInfo, _isDB2, _isBQ));
                        popup.add(colSample);
                    }
                } else if (TYPE_SP.equals(info.type)) {
                    // STORED_PROC nodes hold PROCEDURE or FUNCTION in extra, as set by
                    // loadStoredProcs. Functions get only a draw action; procedures get both draw
                    // and execute.
                    boolean isFunction = "FUNCTION".equalsIgnoreCase(info.extra);
                    if (isFunction) {
                        JMenuItem drawFn = new JMenuItem("Draw Function");
                        drawFn.addActionListener(ev -> drawFunction(node, info));
                        popup.add(drawFn);
                    } else {
                        JMenuItem drawSp = new JMenuItem("Draw Stored Procedure (F9)");
                        drawSp.addActionListener(ev -> drawStoredProc(info));
                        popup.add(drawSp);
                        JMenuItem execSp = new JMenuItem("Execute Stored Procedure");
                        execSp.addActionListener(ev -> executeStoredProc(info));
                        popup.add(execSp);
                    }
                } else {
                    // A table counts as a view when its reported TABLE_TYPE contains VIEW, which
                    // also matches SYSTEM VIEW. Views get no DDL and no referential-integrity
                    // item.
                    boolean _isView = info.extra != null && info.extra.toUpperCase().contains("VIEW");

                    JMenuItem buildSQL = new JMenuItem("Build SQL");
                    buildSQL.addActionListener(ev -> buildSelectToClipboard(node, info));
                    popup.add(buildSQL);
                    JMenuItem drawSel = new JMenuItem("Draw SQL (SELECT)");
                    drawSel.addActionListener(ev -> drawSQL(info, "SEL"));
                    popup.add(drawSel);
                    JMenuItem drawIns = new JMenuItem("Draw SQL (INSERT)");
                    drawIns.addActionListener(ev -> drawSQL(info, "INS"));
                    popup.add(drawIns);
                    if (!_isView) {
                        popup.addSeparator();
                        JMenuItem genDDL = new JMenuItem("Generate DDL");
                        genDDL.addActionListener(ev -> generateDDL(info));
                        popup.add(genDDL);
                    }
                    if (!_isView) {
                        JMenuItem listRI = new JMenuItem("List Referential Integrity");
                        listRI.addActionListener(ev -> runListRI(info));
                        popup.add(listRI);
                    }
                    JMenuItem countRows = new JMenuItem("Count Rows");
                    countRows.addActionListener(ev -> runCountRows(info, _isDB2));
                    popup.add(countRows);

                    // Extra catalog queries are offered only for DB2 and BigQuery URLs.
                    // runAdditionalTableInfo, runTableSpaceInfo and runViewInfo each build SQL for
                    // that dialect.
                    if (_isDB2 || _isBQ) {
                        popup.addSeparator();
                        JMenuItem addInfo = new JMenuItem("Additional Table Info");
                        addInfo.addActionListener(ev -> runAdditionalTableInfo(info, _isDB2, _isBQ));
                        popup.add(addInfo);
                    }
                    
                    // Table-space details are DB2-only and hidden for views. The z/OS and LUW
                    // forms are chosen inside runTableSpaceInfo.
                    if (_isDB2 && !_isView) {
                        JMenuItem tsInfo = new JMenuItem("Table Space Information");
                        tsInfo.addActionListener(ev -> runTableSpaceInfo(info));
                        popup.add(tsInfo);
                    }  
                    
                    // The View definition item appears only for views, and only on DB2 or
                    // BigQuery.
                    if ( (_isDB2 || _isBQ ) && _isView) {
                        JMenuItem viewInfo = new JMenuItem("View definition");
                        viewInfo.addActionListener(ev -> runViewInfo(info, _isDB2, _isBQ));
                        popup.add(viewInfo);
                    }
                }

                popup.show(tree, e.getX(), e.getY());
            }
        });

        // The first load runs last because loadSchemas reads the filter fields and writes the
        // status label and model created above.
        add(new JScrollPane(tree), BorderLayout.CENTER);

        // Initial load
        loadSchemas();
    }
    
    // -- schema loading --------------------------------------------------------

    private void loadSchemas() {
        // Without an active connection no worker is started. The tree shows a single Not connected
        // root until the next reload.
        if (!Sui.IsConnect()) {
            DefaultMutableTreeNode root = new DefaultMutableTreeNode("Not connected");
            model.setRoot(root);
            statusLabel.setText("No active connection");
            return;
        }

        // Snapshot filters on the EDT before leaving it
        final String schPat = schemaFilter.getText().trim();
        // Swing components may only be read on the event thread, so both patterns are captured
        // here as final locals for the worker. Typing after this point does not affect this load.
        final String tblPat = tableFilter.getText().trim();

        statusLabel.setText("Loading schemas\u2026");

        // doInBackground builds the schema NodeInfo list on a worker thread, and done() runs on
        // the event thread to build the new root from it. Any exception thrown in the background
        // comes back out of get() in done().
        SwingWorker<List<NodeInfo>, Void> worker = new SwingWorker<List<NodeInfo>, Void>() {
            @Override
            protected List<NodeInfo> doInBackground() throws Exception {
                List<NodeInfo> schemas = new ArrayList<>();
                String url = Sui.Geturl();
                boolean isBigQuery = url != null && url.toLowerCase().contains("bigquery");

                // Extract ProjectId from JDBC URL for BigQuery (e.g. ProjectId=my-project-id)
                String bqProject = null;
                if (isBigQuery) {
                    // The JDBC URL is split on semicolons. The first part whose key is projectid,
                    // in any case, supplies the project: for ...;ProjectId=alpha;Other=1 the value
                    // is alpha. Only the first = in that part is used as the separator.
                    for (String part : url.split(";")) {
                        if (part.trim().toLowerCase().startsWith("projectid=")) {
                            bqProject = part.substring(part.indexOf('=') + 1).trim();
                            break;
                        }
                    }
                }
                final String bqProjectFinal = bqProject;

                // Each worker opens its own ConnDB with the current URL and credentials and closes
                // it before returning. The panel never keeps a connection.
                ConnDB cDB = new ConnDB(Sui.Geturl(), Sui.GetUid(), Sui.GetPw());
                Connection conn = cDB.getConn();
                try {

                DatabaseMetaData meta = conn.getMetaData();
                ResultSet rs = meta.getSchemas();
                while (rs.next()) {
                    String schemaName = rs.getString("TABLE_SCHEM");
                    String catalog    = null;
                    // TABLE_CATALOG is read inside a try block, so a driver that does not return
                    // that column still yields schemas, with catalog left null.
                    try { catalog = rs.getString("TABLE_CATALOG"); } catch (Exception ignore) {}

                    // BigQuery: show only datasets for the configured project,
                    // filtered by optional schema pattern -- skip system filters
                    if (isBigQuery) {
                        // Filter to selected project if ProjectId is set.
                        // Two name formats are accepted:
                        //   format A -- catalog = projectId,  schemaName = dataset
                        //   format B -- catalog = null,       schemaName = "projectId.dataset"
                        if (bqProjectFinal != null) {
                            // Example with project alpha: catalog alpha with dataset sales
                            // matches, and so does schemaName alpha.sales with a null catalog.
                            // Catalog beta with schemaName sales is skipped.
                            boolean projectMatch = (catalog != null && catalog.equalsIgnoreCase(bqProjectFinal))
                                    || (schemaName != null && (schemaName.equalsIgnoreCase(bqProjectFinal)
                                            || schemaName.startsWith(bqProjectFinal + ".")));
                            if (!projectMatch) continue;
                        }
                        // The schema pattern is applied to the name as reported. For names like
                        // alpha.sales it must therefore cover the project prefix, e.g. alpha.%
                        // rather than sales.
                        if (!schPat.isEmpty() && !sqlLike(schemaName, schPat)) continue;
                        // Use the configured project as catalog if present, else the reported catalog
                        String effectiveCatalog = (bqProjectFinal != null) ? bqProjectFinal : catalog;
                        // When a project is configured it replaces the reported catalog, so later
                        // getTables and getProcedures calls are scoped to that project. The
                        // continue skips the SYS-prefix test below for BigQuery datasets.
                        schemas.add(new NodeInfo(schemaName, TYPE_SCHEMA, null, null, effectiveCatalog));
                        continue;
                    }

                    // Non-BigQuery: always skip DB2 system schemas
                    if (isDB2SystemSchema(schemaName)) continue;

                    // Apply schema filter
                    if (!schPat.isEmpty() && !sqlLike(schemaName, schPat)) continue;

                    // For every other database, schemas whose upper-cased name starts with SYS are
                    // dropped before the schema pattern is applied, whatever the product.
                    schemas.add(new NodeInfo(schemaName, TYPE_SCHEMA, null, null, catalog));
                }
                rs.close();
                // The commit ends any transaction the metadata read may have opened. Its exception
                // is swallowed because JDBC throws when commit is called in auto-commit mode, and
                // some drivers reject it entirely.
                try { conn.commit(); } catch (Exception ignore) {}

                // If no schemas found (e.g. MySQL), try catalogs
                if (schemas.isEmpty()) {
                    // Reached whenever the schema list is empty, including when the schema pattern
                    // filtered every schema out. Catalogs are then listed instead, matched against
                    // the same pattern, and each is used as both name and catalog.
                    ResultSet crs = meta.getCatalogs();
                    while (crs.next()) {
                        String cat = crs.getString(1);
                        if (!schPat.isEmpty() && !sqlLike(cat, schPat)) continue;
                        schemas.add(new NodeInfo(cat, TYPE_SCHEMA, null, null, cat));
                    }
                    crs.close();
                    try { conn.commit(); } catch (Exception ignore) {}
                }

                // If still empty, use a default placeholder
                if (schemas.isEmpty()) {
                    // (default) is a reserved name. The loaders turn it back into a null schema,
                    // which JDBC metadata calls treat as no schema restriction.
                    schemas.add(new NodeInfo("(default)", TYPE_SCHEMA, null, null, null));
                }

                // If a table pattern is entered, prune schemas that have no matching tables
                if (!tblPat.isEmpty() && !schemas.isEmpty()) {
                    // Each schema's full table list is fetched and matched on the client with
                    // sqlLike, stopping at the first hit; a schema with no hit disappears from the
                    // tree. DB2 and Mimer are detected here from the product name, not the URL,
                    // and get the schema name upper-cased before lookup.
                    boolean isDB2 = meta.getDatabaseProductName().toUpperCase().contains("DB2");
                    boolean isMimer = meta.getDatabaseProductName().toUpperCase().contains("MIMER");
                    List<NodeInfo> filtered = new ArrayList<>();
                    for (NodeInfo schema : schemas) {
                        String sName   = "(default)".equals(schema.name) ? null : schema.name;
                        String sCatalog = schema.catalog;
                        // BigQuery may return fully-qualified names (project.dataset) -- strip prefix
                        if (isBigQuery && sName != null && sCatalog != null
                                && sName.startsWith(sCatalog + ".")) {
                            // Example: catalog alpha and name alpha.sales give the schema argument
                            // sales.
                            sName = sName.substring(sCatalog.length() + 1);
                        }
                        if (isDB2 || isMimer) sName = (sName != null ? sName.toUpperCase() : null);
                        // Only BigQuery passes a catalog argument. For other products null means
                        // the catalog does not narrow the search.
                        String effectiveCatalog = isBigQuery ? sCatalog : null;
                        ResultSet trs = meta.getTables(effectiveCatalog, sName, "%", null);
                        boolean hasMatch = false;
                        while (trs.next()) {
                            if (sqlLike(trs.getString("TABLE_NAME"), tblPat)) { hasMatch = true; break; }
                        }
                        trs.close();
                        try { conn.commit(); } catch (Exception ignore) {}
                        if (hasMatch) filtered.add(schema);
                    }
                    schemas = filtered;
                }

                return schemas;
                } finally {
                    cDB.closeConn();
                }
            }

            @Override
            protected void done() {
                try {
                    List<NodeInfo> schemas = get();
                    // The root label is the connection URL cut to its last 55 characters. Each
                    // schema node gets a placeholder child so the tree draws an expand handle; the
                    // real children load on first expansion.
                    DefaultMutableTreeNode root = new DefaultMutableTreeNode(abbreviate(Sui.Geturl(), 55));
                    for (NodeInfo schema : schemas) {
                        DefaultMutableTreeNode schemaNode = new DefaultMutableTreeNode(schema);
                        schemaNode.add(new DefaultMutableTreeNode(LOADING_NODE));
                        root.add(schemaNode);
                    }
                    model.setRoot(root);
                    // Example: 3 schemas and a 70-character URL show 3 schema(s), a dash, then an
                    // ellipsis and the URL's last 29 characters.
                    statusLabel.setText(schemas.size() + " schema(s)  \u2014  "
                            + abbreviate(Sui.Geturl(), 30));
                } catch (Exception e) {
                    // On any failure, including a lost connection, the previous root stays and the
                    // error text goes to Sui.SetMsg.
                    statusLabel.setText("Error loading schemas");
                    Sui.SetMsg("SQL Tree: " + e.getMessage(), "E", "E");
                }
            }
        };
        worker.execute();
    }

    // -- lazy child loading ----------------------------------------------------

    private void expandNode(DefaultMutableTreeNode node) {
        Object obj = node.getUserObject();
        if (!(obj instanceof NodeInfo)) return;
        // Index folders are skipped because loadColumns fills them itself and then calls
        // tree.expandPath on them. That call would otherwise come back here and start a second
        // load.
        NodeInfo info = (NodeInfo) obj;

        // Index groups are populated by loadColumns; do not re-expand
        if (TYPE_INDEX_GROUP.equals(info.type)) return;

        // Already loaded (first child is not the loading placeholder)?
        if (node.getChildCount() > 0
                && !LOADING_NODE.equals(node.getChildAt(0).toString())) {
            // A node whose first child is real content, or an Error or (no ...) message, counts as
            // loaded and is not queried again until reload. Table, View, Alias and Synonym folders
            // always stop here, because their table children were built with them.
            return;
        }

        // Replace with the loading placeholder before going async
        node.removeAllChildren();
        // The placeholder is put back before the worker starts, so the expanded node shows Loading
        // while it runs. Nodes with no children at all also pass through here.
        node.add(new DefaultMutableTreeNode(LOADING_NODE));
        model.nodeStructureChanged(node);

        // Only four node types have loaders. Any other type that reaches this point keeps just the
        // placeholder.
        if (TYPE_SCHEMA.equals(info.type)) {
            loadAndGroupTables(node, info);
        } else if (TYPE_TABLE.equals(info.type)) {
            loadColumns(node, info);
        } else if (TYPE_SP_GROUP.equals(info.type)) {
            loadStoredProcs(node, info);
        } else if (TYPE_SP.equals(info.type)) {
            loadProcedureParams(node, info);
        }
    }

    /**
     * Load tables for a schema node and group them by TABLE_TYPE into
     * Tables, Views, Aliases, Synonyms and optionally a Routines group for SPs/functions.
     */
    private void loadAndGroupTables(DefaultMutableTreeNode schemaNode,
                                       NodeInfo schemaInfo) {
        // The table pattern and the routines option are captured when the schema expands. A later
        // change to either only affects schemas expanded after that change.
        final String tblPat      = tableFilter.getText().trim();
        final boolean withRoutines = includeSPsCheck.isSelected();

        SwingWorker<LinkedHashMap<String, List<NodeInfo>>, Void> worker =
                new SwingWorker<LinkedHashMap<String, List<NodeInfo>>, Void>() {
            @Override
            protected LinkedHashMap<String, List<NodeInfo>> doInBackground() throws Exception {
                LinkedHashMap<String, List<NodeInfo>> groups = new LinkedHashMap<>();

                ConnDB cDB = new ConnDB(Sui.Geturl(), Sui.GetUid(), Sui.GetPw());
                Connection conn = cDB.getConn();
                try {
                DatabaseMetaData meta = conn.getMetaData();

                boolean isBigQuery = Sui.Geturl() != null
                        && Sui.Geturl().toLowerCase().contains("bigquery");

                // (default) maps back to a null schema, which lets the driver search every schema.
                String schemaName  = "(default)".equals(schemaInfo.name) ? null : schemaInfo.name;
                String catalogName = schemaInfo.catalog;

                // BigQuery may return fully-qualified names (project.dataset) -- strip project prefix
                if (isBigQuery && schemaName != null && catalogName != null
                        && schemaName.startsWith(catalogName + ".")) {
                    schemaName = schemaName.substring(catalogName.length() + 1);
                }
                // As in loadSchemas, DB2 and Mimer are detected from the product name, and their
                // schema argument is upper-cased.
                boolean isDB2   = meta.getDatabaseProductName().toUpperCase().contains("DB2");
                boolean isMimer = meta.getDatabaseProductName().toUpperCase().contains("MIMER");
                if ((isDB2 || isMimer) && schemaName != null) schemaName = schemaName.toUpperCase();

                // BigQuery: pass the schema's catalog; other DBs pass null
                String effectiveCatalog = isBigQuery ? catalogName : null;

                // All table types are requested (null types) with table pattern %, then filtered
                // on the client. This way the LIKE rules are those of sqlLike, not the driver's.
                ResultSet rs = meta.getTables(effectiveCatalog, schemaName, "%", null);
                while (rs.next()) {
                    String tName = rs.getString("TABLE_NAME");
                    String tType = null;
                    try { tType = rs.getString("TABLE_TYPE"); } catch (Exception ignore) {}
                    // client-side table-name filter
                    if (!tblPat.isEmpty() && !sqlLike(tName, tblPat)) continue;
                    // Each row is filed under its group key in a LinkedHashMap, keeping driver
                    // order inside each group. The NodeInfo stores the adjusted schema name, so
                    // later column, index and DDL lookups reuse the upper-cased or prefix-stripped
                    // form. The catalog stays as the schema node had it.
                    String groupType = groupTypeForTableType(tType);
                    groups.computeIfAbsent(groupType, k -> new ArrayList<>())
                          .add(new NodeInfo(tName, TYPE_TABLE, schemaName, tType, catalogName));
                }
                rs.close();
                try { conn.commit(); } catch (Exception ignore) {}
                return groups;
                } finally {
                    cDB.closeConn();
                }
            }

            @Override
            protected void done() {
                // Children are cleared first so the placeholder goes away on both success and
                // failure.
                schemaNode.removeAllChildren();
                try {
                    LinkedHashMap<String, List<NodeInfo>> groups = get();

                    // Predefined display order for known group types
                    String[] ORDER = { TYPE_TABLE_GROUP, TYPE_VIEW_GROUP,
                                       TYPE_ALIAS_GROUP, TYPE_SYNONYM_GROUP };
                    // Known groups are emitted in the fixed order Tables, Views, Aliases,
                    // Synonyms, whatever order the driver reported them in. Empty lists are
                    // skipped so no empty folders appear.
                    Set<String> emitted = new LinkedHashSet<>();

                    for (String gType : ORDER) {
                        List<NodeInfo> items = groups.get(gType);
                        if (items == null || items.isEmpty()) continue;
                        emitted.add(gType);
                        schemaNode.add(buildGroupNode(gType, items, schemaInfo));
                    }
                    // Emit any remaining group types not in the predefined ORDER
                    for (Map.Entry<String, List<NodeInfo>> e : groups.entrySet()) {
                        if (emitted.contains(e.getKey())) continue;
                        if (e.getValue().isEmpty()) continue;
                        schemaNode.add(buildGroupNode(e.getKey(), e.getValue(), schemaInfo));
                    }
                    // The (no objects) marker is needed only when no Routines folder will follow;
                    // with routines on, that folder may be the schema's only child.
                    if (schemaNode.getChildCount() == 0 && !withRoutines) {
                        schemaNode.add(new DefaultMutableTreeNode("(no objects)"));
                    }

                    // Routines group -- only when "Include routines" is checked
                    if (withRoutines) {
                        // The Routines folder reuses the schema's name and catalog, which
                        // loadStoredProcs reads as the schema to search; displayName makes it
                        // render as Routines. It gets its own placeholder so routines load only on
                        // expansion.
                        NodeInfo spGroup = new NodeInfo(
                                schemaInfo.name, TYPE_SP_GROUP, null, null,
                                schemaInfo.catalog, "Routines");
                        DefaultMutableTreeNode spGroupNode = new DefaultMutableTreeNode(spGroup);
                        spGroupNode.add(new DefaultMutableTreeNode(LOADING_NODE));
                        schemaNode.add(spGroupNode);
                    }

                } catch (Exception e) {
                    // On failure the message node replaces all folders. Because it is a real first
                    // child, the schema is not queried again until the next reload.
                    schemaNode.add(new DefaultMutableTreeNode("Error: " + e.getMessage()));
                }
                model.nodeStructureChanged(schemaNode);
            }
        };
        worker.execute();
    }

    /** Build a TABLE_GROUP/VIEW_GROUP/etc. node with child TABLE nodes. */
    private DefaultMutableTreeNode buildGroupNode(String groupType,
                                                   List<NodeInfo> items,
                                                   NodeInfo schemaInfo) {
        // The folder's NodeInfo carries the schema name and catalog like the schema node; only the
        // display name differs. Each table child gets a placeholder so its columns load on first
        // expansion.
        String displayName = displayNameForGroupType(groupType);
        NodeInfo groupInfo = new NodeInfo(
                schemaInfo.name, groupType, null, null, schemaInfo.catalog, displayName);
        DefaultMutableTreeNode groupNode = new DefaultMutableTreeNode(groupInfo);
        for (NodeInfo t : items) {
            DefaultMutableTreeNode tNode = new DefaultMutableTreeNode(t);
            tNode.add(new DefaultMutableTreeNode(LOADING_NODE));
            groupNode.add(tNode);
        }
        return groupNode;
    }

    private static String groupTypeForTableType(String tableType) {
        // A missing TABLE_TYPE is treated as a plain table. Matching ignores case and surrounding
        // spaces. VIEW and SYSTEM VIEW, ALIAS and SYNONYM get their own folders; anything else,
        // e.g. BASE TABLE or MATERIALIZED QUERY TABLE, goes to Tables.
        if (tableType == null) return TYPE_TABLE_GROUP;
        String t = tableType.trim().toUpperCase();
        if (t.equals("VIEW") || t.equals("SYSTEM VIEW")) return TYPE_VIEW_GROUP;
        if (t.equals("ALIAS"))   return TYPE_ALIAS_GROUP;
        if (t.equals("SYNONYM")) return TYPE_SYNONYM_GROUP;
        return TYPE_TABLE_GROUP;
    }

    private static String displayNameForGroupType(String groupType) {
        // Maps a group key to its folder label; unknown keys fall back to Tables.
        if (TYPE_VIEW_GROUP.equals(groupType))    return "Views";
        if (TYPE_ALIAS_GROUP.equals(groupType))   return "Aliases";
        if (TYPE_SYNONYM_GROUP.equals(groupType)) return "Synonyms";
        return "Tables";
    }

    private void loadColumns(final DefaultMutableTreeNode tableNode,
                             final NodeInfo tableInfo) {
        SwingWorker<List<NodeInfo>, Void> worker = new SwingWorker<List<NodeInfo>, Void>() {
            @Override
            protected List<NodeInfo> doInBackground() throws Exception {
                List<NodeInfo> cols = new ArrayList<>();
                ConnDB cDB = new ConnDB(Sui.Geturl(), Sui.GetUid(), Sui.GetPw());
                Connection conn = cDB.getConn();
                try {
                DatabaseMetaData meta = conn.getMetaData();

                // Column lookup uses the schema and catalog stored on the table NodeInfo, i.e. the
                // values already adjusted in loadAndGroupTables. A null column pattern returns
                // every column.
                ResultSet rs = meta.getColumns(tableInfo.catalog, 
                                               tableInfo.schema, 
                                               tableInfo.name, 
                                               null);
                while (rs.next()) {
                    String colName = rs.getString("COLUMN_NAME");
                    String colType = rs.getString("TYPE_NAME");
                    int    colSize = rs.getInt("COLUMN_SIZE");
                    // Example: a VARCHAR column of size 40 gets the label VARCHAR(40); the size is
                    // shown even when the driver reports 0. Column nodes carry no schema or
                    // catalog.
                    String label   = colType + "(" + colSize + ")";
                    cols.add(new NodeInfo(colName, TYPE_COLUMN,
                                          null, label, null));
                }
                rs.close();
                try { conn.commit(); } catch (Exception ignore) {}
                return cols;
                } finally {
                    cDB.closeConn();
                }
            }

            @Override
            protected void done() {
                // Always clear every child node (handles the loading placeholder + all re-expansion scenarios)
                tableNode.removeAllChildren();
                
                // 1) Columns first (always)
                try {
                    // get() rethrows any background exception, which becomes an Error child in
                    // place of the columns.
                    List<NodeInfo> cols = get();
                    if (cols.isEmpty()) {
                        tableNode.add(new DefaultMutableTreeNode("(no columns)"));
                    } else {
                        for (NodeInfo col : cols) {
                            DefaultMutableTreeNode colNode = new DefaultMutableTreeNode(col);
                            // Columns are marked as unable to hold children, so they render as
                            // leaves and never reach expandNode.
                            colNode.setAllowsChildren(false);
                            tableNode.add(colNode);
                        }
                    }
                } catch (Exception e) {
                    tableNode.add(new DefaultMutableTreeNode("Error: " + e.getMessage()));
                }

                // 2) Index sub-tree after columns -- ONLY when checkbox is enabled
                if (includeIndexesCheck.isSelected()) {
                    // The Indexes folder is added after the columns, and the checkbox is read at
                    // the moment loading finishes. The folder stores the table's name, schema and
                    // catalog, renders as Indexes, and is filled at once by loadIndexes rather
                    // than on expansion.
                    NodeInfo idxGroupInfo = new NodeInfo(tableInfo.name, TYPE_INDEX_GROUP, 
                                                         tableInfo.schema,
                                                         null, tableInfo.catalog, "Indexes");
                    DefaultMutableTreeNode idxGroupNode = new DefaultMutableTreeNode(idxGroupInfo);
                    idxGroupNode.add(new DefaultMutableTreeNode(LOADING_NODE));
                    tableNode.add(idxGroupNode);   // <-- after all columns

                    // Load indexes now that we know the checkbox is on
                    loadIndexes(idxGroupNode, tableInfo);
                }

                // 3) Single structure-change event at the end
                model.nodeStructureChanged(tableNode);
            }
        };
        worker.execute();
    }

    private void loadStoredProcs(final DefaultMutableTreeNode spGroupNode,
                                 final NodeInfo groupInfo) {
        SwingWorker<List<NodeInfo>, Void> worker = new SwingWorker<List<NodeInfo>, Void>() {
            @Override
            protected List<NodeInfo> doInBackground() throws Exception {
                List<NodeInfo> procs = new ArrayList<>();
                ConnDB cDB = new ConnDB(Sui.Geturl(), Sui.GetUid(), Sui.GetPw());
                Connection conn = cDB.getConn();
                try {
                DatabaseMetaData meta = conn.getMetaData();

                boolean isBigQuery = Sui.Geturl() != null
                        && Sui.Geturl().toLowerCase().contains("bigquery");
                boolean isDB2   = meta.getDatabaseProductName().toUpperCase().contains("DB2");
                boolean isMimer = meta.getDatabaseProductName().toUpperCase().contains("MIMER");
                // Same schema handling as loadAndGroupTables: (default) becomes null, the BigQuery
                // project prefix is stripped, and the name is upper-cased for DB2 and Mimer.
                String schemaName  = "(default)".equals(groupInfo.name) ? null : groupInfo.name;
                String catalogName = groupInfo.catalog;
                // BigQuery may return fully-qualified names (project.dataset) -- strip project prefix
                if (isBigQuery && schemaName != null && catalogName != null
                        && schemaName.startsWith(catalogName + ".")) {
                    schemaName = schemaName.substring(catalogName.length() + 1);
                }
                if ((isDB2 || isMimer) && schemaName != null) schemaName = schemaName.toUpperCase();
                String effectiveCatalog = isBigQuery ? catalogName : null;

                // Errors from getProcedures, including drivers that do not support it, are
                // swallowed and keep the list as far as it got. An empty list later shows (no
                // routines).
                try (ResultSet rs = meta.getProcedures(effectiveCatalog, schemaName, "%")) {
                    while (rs.next()) {
                        String procName = rs.getString("PROCEDURE_NAME");
                        if (procName == null) continue;
                        // Strip overload suffix: "PROC_NAME;1" -> "PROC_NAME"
                        int semi = procName.indexOf(';');
                        // Example: GET_ORDERS;1 becomes GET_ORDERS. A semicolon at position 0 is
                        // left in place because the test is semi > 0.
                        if (semi > 0) procName = procName.substring(0, semi);
                        String typeStr = "PROCEDURE";
                        try {
                            int pt = rs.getInt("PROCEDURE_TYPE");
                            // JDBC reports procedureReturnsResult as 2 and procedureNoResult as 1.
                            // Only 2 is labelled FUNCTION; everything else, including unknown type
                            // 0 or a missing column, stays PROCEDURE.
                            if (pt == 2) typeStr = "FUNCTION";
                            else if (pt == 1) typeStr = "PROCEDURE";
                        } catch (Exception ignore) {}
                        procs.add(new NodeInfo(procName, TYPE_SP, schemaName, typeStr, catalogName));
                    }
                } catch (Exception ignore) {}

                // BigQuery: also pull user-defined functions
                if (isBigQuery) {
                    // BigQuery user-defined functions come from getFunctions. Each is added only
                    // if no routine of the same name, ignoring case, is already listed, so a
                    // routine reported by both calls appears once.
                    try (ResultSet rs = meta.getFunctions(effectiveCatalog, schemaName, "%")) {
                        while (rs.next()) {
                            String fnName = rs.getString("FUNCTION_NAME");
                            if (fnName == null) continue;
                            final String fnNameFinal = fnName;
                            boolean already = procs.stream().anyMatch(p -> p.name.equalsIgnoreCase(fnNameFinal));
                            if (!already) procs.add(new NodeInfo(fnName, TYPE_SP, schemaName, "FUNCTION", catalogName));
                        }
                    } catch (Exception ignore) {}
                }

                try { conn.commit(); } catch (Exception ignore) {}
                return procs;
                } finally {
                    cDB.closeConn();
                }
            }

            @Override
            protected void done() {
                spGroupNode.removeAllChildren();
                try {
                    List<NodeInfo> procs = get();
                    if (procs.isEmpty()) {
                        spGroupNode.add(new DefaultMutableTreeNode("(no routines)"));
                    } else {
                        for (NodeInfo p : procs) {
                            DefaultMutableTreeNode spNode = new DefaultMutableTreeNode(p);
                            // Each routine gets its own placeholder so its parameters load only
                            // when it is expanded.
                            spNode.add(new DefaultMutableTreeNode(LOADING_NODE)); // param placeholder
                            spGroupNode.add(spNode);
                        }
                    }
                } catch (Exception e) {
                    spGroupNode.add(new DefaultMutableTreeNode("Error: " + e.getMessage()));
                }
                model.nodeStructureChanged(spGroupNode);
            }
        };
        worker.execute();
    }

    private void loadProcedureParams(final DefaultMutableTreeNode spNode,
                                     final NodeInfo spInfo) {
        SwingWorker<List<NodeInfo>, Void> worker = new SwingWorker<List<NodeInfo>, Void>() {
            @Override
            protected List<NodeInfo> doInBackground() throws Exception {
                List<NodeInfo> params = new ArrayList<>();
                ConnDB cDB = new ConnDB(Sui.Geturl(), Sui.GetUid(), Sui.GetPw());
                Connection conn = cDB.getConn();
                try {
                DatabaseMetaData meta = conn.getMetaData();

                // Use getProcedureColumns for procedures, getFunctionColumns for functions.
                // Fall back to getProcedureColumns if the driver doesn't support getFunctionColumns.
                boolean isFunction = "FUNCTION".equalsIgnoreCase(spInfo.extra);
                // Functions use getFunctionColumns, whose COLUMN_TYPE codes differ from the
                // procedure ones. useFunctionCols records which call actually produced the result
                // set, so the codes below are decoded with the matching table.
                boolean useFunctionCols = isFunction;
                ResultSet rs;
                try {
                    rs = useFunctionCols
                        ? meta.getFunctionColumns(spInfo.catalog, spInfo.schema, spInfo.name, null)
                        : meta.getProcedureColumns(spInfo.catalog, spInfo.schema, spInfo.name, null);
                } catch (AbstractMethodError e) {
                    // driver doesn't implement getFunctionColumns -- fall back
                    useFunctionCols = false;
                    // A driver that does not implement getFunctionColumns throws
                    // AbstractMethodError. Procedure columns are then read instead and decoded
                    // with the procedure codes.
                    rs = meta.getProcedureColumns(spInfo.catalog, spInfo.schema, spInfo.name, null);
                }
                try {
                    while (rs.next()) {
                        String colName  = rs.getString("COLUMN_NAME");
                        String typeName = rs.getString("TYPE_NAME");
                        int    colSize  = rs.getInt("LENGTH");
                        int    colType  = rs.getInt("COLUMN_TYPE");
                        String dir;
                        // Example: a procedure row with COLUMN_TYPE 4 is OUT, but a function row
                        // with 4 is RETURN. Unknown codes, such as result columns, get no
                        // direction prefix.
                        if (useFunctionCols) {
                            switch (colType) {
                                case DatabaseMetaData.functionColumnIn:    dir = "IN";     break;
                                case DatabaseMetaData.functionColumnInOut: dir = "INOUT";  break;
                                case DatabaseMetaData.functionColumnOut:   dir = "OUT";    break;
                                case DatabaseMetaData.functionReturn:      dir = "RETURN"; break;
                                default: dir = "";       break;
                            }
                        } else {
                            switch (colType) {
                                case DatabaseMetaData.procedureColumnIn:     dir = "IN";     break;
                                case DatabaseMetaData.procedureColumnInOut:  dir = "INOUT";  break;
                                case DatabaseMetaData.procedureColumnOut:    dir = "OUT";    break;
                                case DatabaseMetaData.procedureColumnReturn: dir = "RETURN"; break;
                                default: dir = "";       break;
                            }
                        }
                        // Example: direction IN, TYPE_NAME DECIMAL and LENGTH 8 give IN
                        // DECIMAL(8). A missing type prints ?, and a length of 0 or less omits the
                        // parentheses. collectFuncParams later parses this direction prefix back
                        // out.
                        String typeClause = (typeName != null ? typeName : "?")
                                          + (colSize > 0 ? "(" + colSize + ")" : "");
                        String extra = dir.isEmpty() ? typeClause : dir + " " + typeClause;
                        // A row without a name, as drivers report for return values, is shown as
                        // (result).
                        params.add(new NodeInfo(
                                colName != null ? colName : "(result)",
                                TYPE_SP_PARAM, null, extra, null));
                    }
                } catch (Exception ignore) {
                } finally {
                    // The result set is closed in finally whatever happens. An exception while
                    // reading keeps the parameters read so far.
                    try { rs.close(); } catch (Exception ignore) {}
                }
                try { conn.commit(); } catch (Exception ignore) {}
                return params;
                } finally {
                    cDB.closeConn();
                }
            }

            @Override
            protected void done() {
                spNode.removeAllChildren();
                try {
                    List<NodeInfo> params = get();
                    if (params.isEmpty()) {
                        spNode.add(new DefaultMutableTreeNode("(no parameters)"));
                    } else {
                        for (NodeInfo p : params) {
                            DefaultMutableTreeNode pNode = new DefaultMutableTreeNode(p);
                            pNode.setAllowsChildren(false);
                            spNode.add(pNode);
                        }
                    }
                } catch (Exception e) {
                    spNode.add(new DefaultMutableTreeNode("Error: " + e.getMessage()));
                }
                model.nodeStructureChanged(spNode);
            }
        };
        worker.execute();
    }

    // -- drop target -- attach to an editor text area ------------------------

    /**
     * Install a drop target on the given text area.
     *
     * When dropping a TABLE node -- show a dialog asking whether to insert
     * "schema.table" or a full "SELECT col1,col2 FROM schema.table" statement.
     * When dropping a COLUMN node -- insert the column name immediately.
     * When dropping a STORED_PROC node -- draw the function or stored procedure.
     */
    static void installDropTarget(final JTextPane textArea) {
        // The drop target accepts only copy drops with the custom flavor, so text or files dragged
        // from elsewhere are rejected at dragOver and again at drop. The final true makes the
        // target active at once.
        new DropTarget(textArea, DnDConstants.ACTION_COPY,
                new DropTargetAdapter() {
            @Override
            public void dragOver(DropTargetDragEvent dtde) {
                if (dtde.isDataFlavorSupported(NODE_FLAVOR)) {
                    dtde.acceptDrag(DnDConstants.ACTION_COPY);
                } else {
                    dtde.rejectDrag();
                }
            }

            @Override
            public void drop(DropTargetDropEvent dtde) {
                if (!dtde.isDataFlavorSupported(NODE_FLAVOR)) {
                    dtde.rejectDrop();
                    return;
                }
                try {
                    // The drop must be accepted before getTransferData is called. The flavor's
                    // representation class is NodeInfoTransferable and its getTransferData returns
                    // itself, so the cast yields both the tree node and its NodeInfo.
                    dtde.acceptDrop(DnDConstants.ACTION_COPY);
                    NodeInfoTransferable t = (NodeInfoTransferable)
                            dtde.getTransferable().getTransferData(NODE_FLAVOR);

                    if (TYPE_COLUMN.equals(t.info.type)) {
                        // Insert plain column name -- no dialog
                        textArea.requestFocus();
                        // The column name replaces the current selection in the text area, or goes
                        // in at the caret when nothing is selected.
                        textArea.replaceSelection(t.info.name);
                        dtde.dropComplete(true);

                    } else if (TYPE_SP.equals(t.info.type)) {
                        // Routine -- draw the function or the stored procedure
                        boolean isFunction = "FUNCTION".equalsIgnoreCase(t.info.extra);
                        if (isFunction) {
                            // Routine drops insert nothing at the drop point themselves: functions
                            // go through drawFunction and procedures through drawStoredProc. The
                            // drop is reported complete at once, even though drawFunction may
                            // still be querying.
                            drawFunction(t.node, t.info);
                        } else {
                            drawStoredProc(t.info);
                        }
                        dtde.dropComplete(true);

                    } else {
                        // TABLE node -- ask the user what they want inserted
                        Object[] options = { "schema.table", "SELECT statement" };
                        // Any type other than COLUMN or STORED_PROC reaches this branch.
                        // createTransferable only exports those two and TABLE, so this is the
                        // table case.
                        int choice = JOptionPane.showOptionDialog(
                                textArea,
                                "What do you want to insert into the query?",
                                "Drag Table \u2014 " + t.info.name,
                                JOptionPane.YES_NO_OPTION,
                                JOptionPane.QUESTION_MESSAGE,
                                null, options, options[0]);

                        // showOptionDialog returns -1 (CLOSED_OPTION) when the dialog is closed, 0
                        // for schema.table and 1 for SELECT statement.
                        if (choice == JOptionPane.CLOSED_OPTION) { // dialog cancelled
                            dtde.dropComplete(false);
                        } else if (choice == 0) {
                            // insert "schema.table"
                            String text = (t.info.schema != null && !t.info.schema.isEmpty())
                                    ? t.info.schema + "." + t.info.name : t.info.name;
                            // Example: schema HR and table EMP insert HR.EMP; with no schema only
                            // EMP is inserted. Names keep the case they have in the tree.
                            textArea.requestFocus();
                            textArea.replaceSelection(text);
                            dtde.dropComplete(true);
                        } else {
                            // build SELECT (background query if columns are not loaded yet)
                            buildSelectAndInsert(t.node, t.info, textArea);
                            // The SELECT may be inserted later by a worker, but the drop itself is
                            // already reported complete.
                            dtde.dropComplete(true);
                        }
                    }
                } catch (UnsupportedFlavorException | IOException ex) {
                    // A flavor or I/O failure while reading the transferable ends the drop as
                    // failed and inserts nothing.
                    dtde.dropComplete(false);
                }
            }
        }, true);
    }

    /**
     * Build a SELECT statement for a drag-dropped table node and insert it
     * into the target text area.  Uses cached node children when available;
     * otherwise issues a quick background query.
     */
    private static void buildSelectAndInsert(final DefaultMutableTreeNode tableNode,
                                             final NodeInfo tableInfo,
                                             final JTextPane textArea) {
        // Fast path -- columns already loaded under the tree node
        if (tableNode.getChildCount() > 0
                && !LOADING_NODE.equals(tableNode.getChildAt(0).toString())) {
            // Fast path: the table node already holds its children, so the name of every COLUMN
            // child is collected in tree order. Plain-string children such as
            // (no columns) or Error messages are skipped, which yields SELECT * when nothing else
            // is there.
            List<String> cols = new ArrayList<>();
            for (int i = 0; i < tableNode.getChildCount(); i++) {
                Object obj = ((DefaultMutableTreeNode) tableNode.getChildAt(i)).getUserObject();
                if (obj instanceof NodeInfo && TYPE_COLUMN.equals(((NodeInfo) obj).type)) cols.add(((NodeInfo) obj).name);
            }
            insertSelect(tableInfo, cols, textArea);
            return;
        }
        // Slow path -- columns not yet loaded; query in background
        new SwingWorker<List<String>, Void>() {
            @Override
            protected List<String> doInBackground() throws Exception {
                List<String> cols = new ArrayList<>();
                // Slow path: a worker reads COLUMN_NAME values straight from getColumns with the
                // node's schema and catalog; the tree node itself is not filled. On failure done()
                // shows a message instead of inserting anything.
                ConnDB cDB = new ConnDB(Sui.Geturl(), Sui.GetUid(), Sui.GetPw());
                Connection conn = cDB.getConn();
                try {
                DatabaseMetaData meta = conn.getMetaData();
                ResultSet rs = meta.getColumns(tableInfo.catalog, tableInfo.schema, tableInfo.name, null);
                while (rs.next()) cols.add(rs.getString("COLUMN_NAME"));
                rs.close();
                try { conn.commit(); } catch (Exception ignore) {}
                return cols;
                } finally {
                    cDB.closeConn();
                }
            }
            @Override
            protected void done() {
                try { insertSelect(tableInfo, get(), textArea); }
                catch (Exception ex) {
                    Sui.SetMsg("Build SELECT failed: " + ex.getMessage(), "E", "E");
                }
            }
        }.execute();
    }

    /** Format columns into a SELECT statement and insert into the text area. */
    private static void insertSelect(NodeInfo tableInfo, List<String> cols,
                                     JTextPane textArea) {
        // Example: columns ID and NAME, schema HR and table EMP give SELECT ID, then NAME on the
        // next line indented seven spaces to sit under ID, then FROM HR.EMP on its own line. An
        // empty list gives SELECT *.
        StringBuilder sb = new StringBuilder("SELECT ");
        if (cols.isEmpty()) {
            sb.append("*");
        } else {
            for (int i = 0; i < cols.size(); i++) {
                if (i > 0) sb.append(",\n       ");
                sb.append(cols.get(i));
            }
        }
        sb.append("\nFROM ");
        if (tableInfo.schema != null && !tableInfo.schema.isEmpty()) {
            sb.append(tableInfo.schema).append(".");
        }
        sb.append(tableInfo.name);
        // The statement replaces the text area's selection, or goes in at the caret when nothing
        // is selected.
        textArea.requestFocus();
        textArea.replaceSelection(sb.toString());
    }

    // -- generate DDL ----------------------------------------------------------

    /**
     * Generate CREATE TABLE DDL for a TABLE node using CreateDDL.CreateTBLDDLFromMeta()
     * and display the result in a ShowSQL panel.
     * All JDBC work runs on a background SwingWorker; UI updates happen in done().
     */
    private void generateDDL(final NodeInfo info) {
        // The status shows Generating until done() clears it, whether or not generation succeeded.
        statusLabel.setText("Generating DDL\u2026");
        SwingWorker<String, Void> worker = new SwingWorker<String, Void>() {
            @Override
            protected String doInBackground() throws Exception {
                ConnDB cDB = new ConnDB(Sui.Geturl(), Sui.GetUid(), Sui.GetPw());
                Connection conn = cDB.getConn();
                try {
                    CreateDDL ddlGen = new CreateDDL();
                    // CreateTBLDDLFromMeta gets the open connection plus the table's catalog,
                    // schema and name. The finally block closes the connection even if generation
                    // throws.
                    String ddl = ddlGen.CreateTBLDDLFromMeta(conn, info.catalog, info.schema, info.name);
                    try { conn.commit(); } catch (Exception ignore) {}
                    return ddl;
                } finally {
                    cDB.closeConn();
                }
            }
            @Override
            protected void done() {
                statusLabel.setText("");
                try {
                    String ddl = get();
                    // A null or empty result is reported as an error message rather than opening
                    // an empty ShowSQL.
                    if (ddl != null && !ddl.isEmpty()) {
                        new ShowSQL(ddl, true);
                    } else {
                        Sui.SetMsg("DDL could not be generated for " + info.name, "E", "E");
                    }
                } catch (Exception ex) {
                    Sui.SetMsg("Generate DDL failed: " + ex.getMessage(), "E", "E");
                }
            }
        };
        worker.execute();
    }

    // -- draw SQL (SEL / INS) --------------------------------------------------

    /**
     * Set schema / table name / SUI.DT / SUI.DST and launch RunSql for the given table node.
     *   type = "SEL" -> Draw SQL (SELECT)
     *   type = "INS" -> Draw SQL (INSERT)
     */
    private static void drawSQL(NodeInfo info, String type) {
        boolean isBQ = Sui.Geturl() != null
                && Sui.Geturl().toLowerCase().contains("bigquery");
        // On BigQuery the schema and table keep their case and are only trimmed; elsewhere they
        // are upper-cased. The schema is set only when present, so an empty schema leaves whatever
        // Sui held before.
        if (isBQ) {
            if (info.schema != null && !info.schema.isEmpty())
                Sui.SetSchema(info.schema.trim());
            Sui.SetTbNm(info.name.trim());
        } else {
            if (info.schema != null && !info.schema.isEmpty())
                Sui.SetSchema(info.schema.toUpperCase().trim());
            Sui.SetTbNm(info.name.toUpperCase().trim());
        }
        Sui.setDt(type);                    // "SEL" or "INS"
        Sui.setDst("Q");                    // display in query result panel
        // Sui is updated before RunSql is created. RunSql gets a null statement and mode D.
        new RunSql(null, "D");
    }

    // -- stored procedure / function draw and execute --------------------------

    /**
     * Set SPName / Schema / SUI.DT / SUI.DST and launch RunSql in display mode.
     * Used from the popup menu or when the SP node is dragged into the editor.
     */
    private static void drawStoredProc(NodeInfo info) {
        drawOrExecuteStoredProc(info, false);
    }

    /**
     * Set SPName / Schema / SUI.DT / SUI.DST='E' and launch RunSql in execute mode.
     */
    private static void executeStoredProc(NodeInfo info) {
        drawOrExecuteStoredProc(info, true);
    }

    /**
     * Shared by draw and execute. The schema and name follow the same rules as drawSQL, but the
     * name goes to SetSPNm and DT is SP. The execute flag picks destination E instead of Q, and
     * RunSql gets a null statement and mode 0 in both cases.
     */
    private static void drawOrExecuteStoredProc(NodeInfo info, boolean execute) {
        boolean isBQ = Sui.Geturl() != null
                       && Sui.Geturl().toLowerCase().contains("bigquery");
        if (isBQ) {
            if (info.schema != null && !info.schema.isEmpty())
                Sui.SetSchema(info.schema.trim());
            Sui.SetSPNm(info.name.trim());
        } else {
            if (info.schema != null && !info.schema.isEmpty())
                Sui.SetSchema(info.schema.toUpperCase().trim());
            Sui.SetSPNm(info.name.toUpperCase().trim());
        }
        Sui.setDt("SP");
        Sui.setDst(execute ? "E" : "Q");
        new RunSql(null, "0");
    }

    // -- draw function (SELECT func(args) FROM sysibm.sysdummy1) ---------------

    /**
     * Collect the function's parameters (from the tree cache, or a background
     * query if not yet expanded) and insert a SELECT statement like:
     *   SELECT schema.funcname(&p1, &p2)\nFROM sysibm.sysdummy1
     */
    private static void drawFunction(final DefaultMutableTreeNode spNode,
                                     final NodeInfo info) {
        if (spNode.getChildCount() > 0
                && !LOADING_NODE.equals(spNode.getChildAt(0).toString())) {
            // Collect param info from cached child nodes
            List<FuncParam> params = collectFuncParams(spNode);
            // Fast path: the parameters come from the expanded node's children through
            // collectFuncParams, so no database call is made.
            insertFunctionSelect(info, params);
            return;
        }
        // Not yet expanded -- query DatabaseMetaData on background thread
        new SwingWorker<List<FuncParam>, Void>() {
            @Override
            protected List<FuncParam> doInBackground() throws Exception {
                List<FuncParam> params = new ArrayList<>();
                ConnDB cDB = new ConnDB(Sui.Geturl(), Sui.GetUid(), Sui.GetPw());
                Connection conn = cDB.getConn();
                try {
                DatabaseMetaData meta = conn.getMetaData();
                // Slow path: the metadata call is picked from the node's PROCEDURE or FUNCTION
                // label, without the AbstractMethodError fallback used in loadProcedureParams.
                boolean isFuncMeta = "FUNCTION".equalsIgnoreCase(info.extra);
                try (ResultSet rs = isFuncMeta
                        ? meta.getFunctionColumns(info.catalog, info.schema, info.name, null)
                        : meta.getProcedureColumns(info.catalog, info.schema, info.name, null)) {
                    while (rs.next()) {
                        int colType = rs.getInt("COLUMN_TYPE");
                        // The return value and result columns are left out so only call
                        // arguments remain. A function OUT column is passed on as
                        // procedureColumnOut. Any metadata failure is
                        // swallowed, and the statement is then built with an empty argument list.
                        if ((!isFuncMeta && colType == DatabaseMetaData.procedureColumnReturn)
                                || (!isFuncMeta && colType == DatabaseMetaData.procedureColumnResult)
                                ||  (isFuncMeta && colType == DatabaseMetaData.functionReturn)
                                ||  (isFuncMeta && colType == DatabaseMetaData.functionColumnResult)) continue;
                        String pName = rs.getString("COLUMN_NAME");
                        params.add(new FuncParam(pName, (isFuncMeta && colType == DatabaseMetaData.functionColumnOut)
                                ? DatabaseMetaData.procedureColumnOut : colType));
                    }
                } catch (Exception ignore) {}
                try { conn.commit(); } catch (Exception ignore) {}
                return params;
                } finally {
                    cDB.closeConn();
                }
            }
            @Override
            protected void done() {
                try { insertFunctionSelect(info, get()); }
                catch (Exception ex) {
                    Sui.SetMsg("Draw Function failed: " + ex.getMessage(), "E", "E");
                }
            }
        }.execute();
    }

    // -- simple struct for function parameter info ----------------------------

    private static class FuncParam {
        /**
         * The name may be null when the driver reports no parameter name.
         */
        final String name;   // parameter name -- may be null
        /**
         * Holds the raw COLUMN_TYPE on the slow path, with a function OUT code mapped to
         * procedureColumnOut, or a procedureColumn constant derived from
         * the label on the fast path. insertFunctionSelect compares it with procedureColumnOut and
         * procedureColumnInOut.
         */
        final int    colType; // from DatabaseMetaData constant

        FuncParam(String name, int colType) {
            this.name    = name;
            this.colType = colType;
        }
    }

    /** Collect non-RETURN params from already-loaded child nodes. */
    private static List<FuncParam> collectFuncParams(DefaultMutableTreeNode spNode) {
        List<FuncParam> params = new ArrayList<>();
        for (int i = 0; i < spNode.getChildCount(); i++) {
            Object obj = ((DefaultMutableTreeNode) spNode.getChildAt(i)).getUserObject();
            if (!(obj instanceof NodeInfo)) continue;
            NodeInfo p = (NodeInfo) obj;
            // Children without a label are ignored: plain-string messages, and NodeInfo entries
            // whose extra is null.
            if (p.extra == null) continue;
            String extra = p.extra.trim();
            // Labels come from loadProcedureParams. RETURN rows are dropped, and the INOUT and OUT
            // prefixes map to the matching JDBC constants. Everything else, including IN and rows
            // with no direction, counts as IN. Example: OUT INTEGER maps to procedureColumnOut.
            if (extra.startsWith("RETURN")) continue; // skip return value
            int colType;
            if      (extra.startsWith("INOUT")) colType = DatabaseMetaData.procedureColumnInOut;
            else if (extra.startsWith("OUT"))   colType = DatabaseMetaData.procedureColumnOut;
            else                                colType = DatabaseMetaData.procedureColumnIn;
            params.add(new FuncParam(p.name, colType));
        }
        return params;
    }

    /**
     * Build the SELECT statement and show it in ShowSQL (SUI.DRAW.SQLBOX=Y)
     * or insert it into the editor text area.
     *
     * Format:
     *   SELECT schema.funcname(&p1, &p2, ?, ?)
     *   FROM sysibm.sysdummy1
     *
     * - OUT/INOUT parameters -> emit a ? placeholder
     * - all other parameters -> variable-substitution placeholders (&name)
     * - For DB2: use sysibm.sysdummy1
     * - For Mimer: use SYSTEM.ONEROW
     */
    private static void insertFunctionSelect(NodeInfo info, List<FuncParam> params) {
        String _url     = Sui.Geturl();
        boolean isBQ    = _url != null && _url.toLowerCase().contains("bigquery");
        boolean isDB2   = _url != null && _url.toUpperCase().contains("DB2");
        boolean isMimer = _url != null && _url.toUpperCase().contains("MIMER");
        // The variable-substitution marker comes from SUI.VARSUBS.CHAR and defaults to &.
        String  substChar = Sui.GetAppProp("SUI.VARSUBS.CHAR", "&");

        StringBuilder sb = new StringBuilder("SELECT ");
        if (info.schema != null && !info.schema.isEmpty()) {
            // BigQuery names keep their case; all others are upper-cased, and this applies to
            // schema, routine and parameter names alike.
            sb.append(isBQ ? info.schema.trim() : info.schema.toUpperCase().trim()).append(".");
        }
        sb.append(isBQ ? info.name.trim() : info.name.toUpperCase().trim()).append("(");

        for (int i = 0; i < params.size(); i++) {
            if (i > 0) sb.append(", ");
            FuncParam p = params.get(i);
            // Example: DB2 URL, schema hr, function age_of, parameters BIRTH (IN) and RES (OUT)
            // and the default marker give SELECT HR.AGE_OF(&BIRTH, ?), then FROM sysibm.sysdummy1
            // on the next line.
            if (p.colType == DatabaseMetaData.procedureColumnOut
                    || p.colType == DatabaseMetaData.procedureColumnInOut) {
                sb.append("?");               // bind placeholder
            } else {
                String pName = (isBQ ? p.name.trim() : p.name.toUpperCase().trim());
                sb.append(substChar).append(pName); // variable substitution
            }
        }
        sb.append(")");

        // The FROM clause depends only on the URL. A URL matching neither DB2 nor MIMER gets no
        // FROM clause, and one matching both gets both lines.
        if (isDB2)   sb.append("\nFROM sysibm.sysdummy1");
        if (isMimer) sb.append("\nFROM SYSTEM.ONEROW");

        final String sql = sb.toString();
        // With SUI.DRAW.SQLBOX=Y the statement goes to a new ShowSQL, queued with invokeLater.
        // Otherwise it replaces the selection in the text area returned by Sui.getTextArea,
        // whichever text area received the drop.
        if (Sui.GetAppProp("SUI.DRAW.SQLBOX", "N").equals("Y")) {
            SwingUtilities.invokeLater(() -> new ShowSQL(sql, true));
        } else {
            JTextPane ta = Sui.getTextArea();
            ta.requestFocus();
            ta.replaceSelection(sql);
        }
    }

    /**
     * Query index metadata for the given table and populate sub-nodes under groupNode.
     */
    private void loadIndexes(final DefaultMutableTreeNode groupNode, final NodeInfo tableInfo) {
        // Runs at once from loadColumns' done(), not on expansion. The LinkedHashMap keeps indexes
        // in the order the driver first reports them.
        SwingWorker<LinkedHashMap<String, List<String>>, Void> worker =
                new SwingWorker<LinkedHashMap<String, List<String>>, Void>() {
            @Override
            protected LinkedHashMap<String, List<String>> doInBackground() throws Exception {
                LinkedHashMap<String, List<String>> indexes = new LinkedHashMap<>();
                ConnDB cDB = new ConnDB(Sui.Geturl(), Sui.GetUid(), Sui.GetPw());
                Connection conn = cDB.getConn();
                try {
                DatabaseMetaData meta = conn.getMetaData();
                // unique=false, approximate=false -- get all indexes regardless of uniqueness
                ResultSet rs = meta.getIndexInfo(tableInfo.catalog, tableInfo.schema, tableInfo.name, false, false);
                while (rs.next()) {
                    String idxName = rs.getString("INDEX_NAME");
                    if (idxName == null) continue; // tableIndexStatistic row has no name
                    String colName = rs.getString("COLUMN_NAME");
                    boolean nonUnique = rs.getBoolean("NON_UNIQUE");
                    // Rows are grouped by label, one row per index column in driver order; the
                    // label gets [UNIQUE] when NON_UNIQUE is false. Example: rows (PK_EMP, ID,
                    // false), (IX_NAME, LAST, true) and (IX_NAME, FIRST, true) give PK_EMP
                    // [UNIQUE] with ID, and IX_NAME with LAST, FIRST.
                    String label = idxName + (nonUnique ? "" : "  [UNIQUE]");
                    indexes.computeIfAbsent(label, k -> new ArrayList<>());
                    // An index row without a column name still creates the entry, so that index
                    // shows with no children.
                    if (colName != null) indexes.get(label).add(colName);
                }
                rs.close();
                try { conn.commit(); } catch (Exception ignore) {}
                return indexes;
                } finally {
                    cDB.closeConn();
                }
            }

            @Override
            protected void done() {
                groupNode.removeAllChildren();
                try {
                    LinkedHashMap<String, List<String>> indexes = get();
                    if (indexes.isEmpty()) {
                        groupNode.add(new DefaultMutableTreeNode("(no indexes)"));
                    } else {
                        for (Map.Entry<String, List<String>> e : indexes.entrySet()) {
                            // Index and index-column nodes carry only a label. Index columns are
                            // leaves.
                            NodeInfo idxInfo = new NodeInfo(e.getKey(), TYPE_INDEX, null, null, null);
                            DefaultMutableTreeNode idxNode = new DefaultMutableTreeNode(idxInfo);
                            for (String col : e.getValue()) {
                                NodeInfo colInfo = new NodeInfo(col, TYPE_INDEX_COL, null, null, null);
                                DefaultMutableTreeNode colNode = new DefaultMutableTreeNode(colInfo);
                                colNode.setAllowsChildren(false);
                                idxNode.add(colNode);
                            }
                            groupNode.add(idxNode);
                        }
                    }
                } catch (Exception ex) {
                    groupNode.add(new DefaultMutableTreeNode("Error: " + ex.getMessage()));
                }
                model.nodeStructureChanged(groupNode);
                // The folder is expanded after it is filled. The resulting treeWillExpand reaches
                // expandNode, which returns early for index folders.
                tree.expandPath(new TreePath(groupNode.getPath()));
            }
        };
        worker.execute();
    }

    // -- list referential integrity -------------------------------------------

    private static void runListRI(NodeInfo info) {
        // Same schema and table rules as drawSQL: BigQuery keeps the case, other databases
        // upper-case. RunSql then gets a null statement and mode R.
        boolean isBQ = Sui.Geturl() != null
                && Sui.Geturl().toLowerCase().contains("bigquery");
        if (isBQ) {
            if (info.schema != null && !info.schema.isEmpty())
                Sui.SetSchema(info.schema.trim());
            Sui.SetTbNm(info.name.trim());
        } else {
            if (info.schema != null && !info.schema.isEmpty())
                Sui.SetSchema(info.schema.toUpperCase().trim());
            Sui.SetTbNm(info.name.toUpperCase().trim());
        }
        new RunSql(null, "R");
    }

    /**
     * Distinct values of a single column from its parent table, capped at
     * Sui.GetRows().  DB2 uses FETCH FIRST n ROWS ONLY, BigQuery uses LIMIT.
     * Other dbases get no row cap.
     */
    private static void runColumnSampleUnique(NodeInfo colInfo, NodeInfo tableInfo,
                                              boolean isDB2, boolean isBQ) {
        // Missing names become empty strings, and only DB2 upper-cases them. An empty schema
        // leaves the table unqualified.
        String schema    = tableInfo.schema != null ? tableInfo.schema.trim() : "";
        String table     = tableInfo.name   != null ? tableInfo.name.trim()   : "";
        String col       = colInfo.name     != null ? colInfo.name.trim()     : "";
        if (isDB2) { schema = schema.toUpperCase(); table = table.toUpperCase(); col = col.toUpperCase(); }
        String qualifiedTable = schema.isEmpty() ? table : schema + "." + table;
        int maxRows = Sui.GetRows();
        String sql = "SELECT DISTINCT " + col + " FROM " + qualifiedTable;
        // Example: DB2, schema hr, table emp, column dept and GetRows 100 give SELECT DISTINCT
        // DEPT FROM HR.EMP FETCH FIRST 100 ROWS ONLY. A row limit of 0 or less adds no cap.
        if (isDB2 && maxRows > 0) {
            sql += " FETCH FIRST " + maxRows + " ROWS ONLY";
        } else if (isBQ && maxRows > 0) {
            sql += " LIMIT " + maxRows;
        }
        // The finished statement is handed to RunSql with mode S.
        new RunSql(sql, "S");
    }

    private static void runColumnStats(NodeInfo colInfo, NodeInfo tableInfo, boolean isDB2) {
        String schema    = tableInfo.schema != null ? tableInfo.schema.trim() : "";
        String table     = tableInfo.name   != null ? tableInfo.name.trim()   : "";
        String col       = colInfo.name     != null ? colInfo.name.trim()     : "";
        if (isDB2) { schema = schema.toUpperCase(); table = table.toUpperCase(); col = col.toUpperCase(); }
        String qualifiedTable = schema.isEmpty() ? table : schema + "." + table;
        // DB2 uses COUNT_BIG, which returns BIGINT, so the distinct count is not bound to the
        // INTEGER range; other products use COUNT. Example: column SAL on HR.EMP gives SELECT
        // MIN(SAL) AS MIN_VALUE, MAX(SAL) AS MAX_VALUE, COUNT(DISTINCT SAL) AS DISTINCT_COUNT FROM
        // HR.EMP.
        String countDistinct = isDB2
                ? "COUNT_BIG(DISTINCT " + col + ")"
                : "COUNT(DISTINCT " + col + ")";
        String sql = "SELECT MIN(" + col + ") AS MIN_VALUE, MAX(" + col + ") AS MAX_VALUE, "
                   + countDistinct + " AS DISTINCT_COUNT FROM " + qualifiedTable;
        new RunSql(sql, "S");
    }

    private static void runCountRows(NodeInfo info, boolean isDB2) {
        String schema = info.schema != null ? info.schema.trim() : "";
        String table  = info.name   != null ? info.name.trim()   : "";
        if (isDB2) { schema = schema.toUpperCase(); table = table.toUpperCase(); }
        String qualifiedTable = schema.isEmpty() ? table : schema + "." + table;
        // Example on DB2: schema hr and table emp give SELECT COUNT_BIG(*) AS ROW_COUNT FROM
        // HR.EMP. Elsewhere the names keep their case and COUNT(*) is used.
        String countFn = isDB2 ? "COUNT_BIG(*)" : "COUNT(*)";
        String sql = "SELECT " + countFn + " AS ROW_COUNT FROM " + qualifiedTable;
        new RunSql(sql, "S");
    }

    private void runAdditionalTableInfo(NodeInfo info, boolean isDB2, boolean isBQ) {
        String schema = info.schema != null ? info.schema.trim() : "";
        String table  = info.name   != null ? info.name.trim()   : "";
        String sql;
        if (isDB2) {
            // z/OS is detected from a product version starting with DSN, read over a separate
            // short-lived connection on the calling thread. Only z/OS adds the DEFAULTVALUE
            // column; if the lookup fails, that column is left out.
            boolean isZOS = false;
            try {
                ConnDB _cDB = new ConnDB(Sui.Geturl(), Sui.GetUid(), Sui.GetPw());
                try {
                    String _ver = _cDB.getConn().getMetaData().getDatabaseProductVersion();
                    isZOS = (_ver != null && _ver.toUpperCase().startsWith("DSN"));
                } finally {
                    _cDB.closeConn();
                }
            } catch (Exception ignore) {}

            // Quotes in names are doubled to keep the string literals intact
            sql = "SELECT TBCREATOR AS SCHEMA,TBNAME AS TABLE,NAME AS COLUMN,COLTYPE AS DATA_TYPE,"
                + "LENGTH,SCALE AS DECIMALS,NULLS AS NULLABLE, CASE WHEN KEYSEQ > 0 THEN 'PK'||digits(keyseq) "
                + "ELSE '  ' END AS PK"
                + (isZOS ? ",STRIP(LEFT(DEFAULTVALUE,80)) AS DEFAULTVALUE" : "")
                + " FROM SYSIBM.SYSCOLUMNS WHERE upper(TbCreator) = upper('" + schema.replace("'", "''") + "') "
                + "AND upper(Tbname) = upper('" + table.replace("'", "''") + "') ORDER BY Colno";
        } else if (isBQ) {
            // BigQuery reads the dataset's INFORMATION_SCHEMA.COLUMNS view. The table name goes
            // into a string literal with backslashes doubled and quotes backslash-escaped, while
            // the schema is placed in the FROM path as given. LENGTH, DECIMALS and PK are NULL so
            // the columns line up with the DB2 query.
            sql = "SELECT table_schema AS SCHEMA,table_name AS TABLE,column_name AS COLUMN,"
                + "data_type AS DATA_TYPE,NULL AS LENGTH,NULL AS DECIMALS,"
                + "is_nullable AS NULLABLE,null AS PK,column_default AS DEFAULTVALUE "
                + "FROM "+schema+".INFORMATION_SCHEMA.COLUMNS WHERE upper(table_name) = upper('"
                + table.replace("\\", "\\\\").replace("'", "\\'") + "') ORDER BY ordinal_position";
        } else {
            // The menu offers this item only for DB2 or BigQuery. Other databases return without
            // running anything.
            return;
        }
        new RunSql(sql, "S");
    }

    private void runTableSpaceInfo(NodeInfo info) {
        String schema = info.schema != null ? info.schema.trim() : "";
        String table  = info.name   != null ? info.name.trim()   : "";
        // The menu offers this only for DB2 tables that are not views. z/OS is detected from a
        // product version starting with DSN, read over a separate connection on the calling
        // thread; if the lookup fails, the SYSCAT form is used.
        boolean isZOS = false;
        try {
            ConnDB _cDB = new ConnDB(Sui.Geturl(), Sui.GetUid(), Sui.GetPw());
            try {
                String _ver = _cDB.getConn().getMetaData().getDatabaseProductVersion();
                isZOS = (_ver != null && _ver.toUpperCase().startsWith("DSN"));
            } finally {
                _cDB.closeConn();
            }
        } catch (Exception ignore) {}
        
        String sql;
        if (isZOS) {
            // z/OS: the table's table space is found through SYSIBM.SYSTABLES, joined on
            // table-space name and database name. B.CREATOR itself is not upper-cased, while the
            // table name is compared case-insensitively.
            sql = "SELECT a.DBName as DataBase, a.Name as TableSpace, a.Creator as TsCreator,"
                    + "a.Partitions,a.Segsize,a.Dssize,a.MaxPartitions,a.lockrule,a.status,a.space,a.statstime,"
                    + "a.type,a.createdts "
                    + "FROM SYSIBM.SYSTABLESPACE A INNER JOIN SYSIBM.SYSTABLES B ON A.NAME = B.TSNAME AND "
                    + "A.DBNAME = B.DBNAME "
                    + "WHERE B.CREATOR = UPPER('" + schema.replace("'", "''") + "') AND upper(B.NAME) = upper('"
                    + table.replace("'", "''") + "') ORDER BY 1,2,3";
        } else {
            // Other DB2: SYSCAT.TABLES is joined to SYSCAT.TABLESPACES on TBSPACEID, and both
            // names are compared case-insensitively. Single quotes in names are doubled inside the
            // literals.
            sql = "SELECT A.TBSPACE,A.OWNER,A.OWNERTYPE,A.CREATE_TIME,A.TBSPACEID,A.TBSPACETYPE,"
                    + "A.DATATYPE,A.EXTENTSIZE,A.DBPGNAME,A.BUFFERPOOLID,A.DROP_RECOVERY,A.NGNAME,A.DEFINER,"
                    + "A.DATATAG,A.SGNAME,A.SGID,A.EFFECTIVEPREFETCHSIZE,A.CACHINGTIER,A.REMARKS "
                    + "FROM SYSCAT.TABLESPACES A INNER JOIN SYSCAT.TABLES B ON A.TBSPACEID = B.TBSPACEID "
                    + "WHERE upper(B.TABSCHEMA) = upper('" + schema.replace("'", "''") + "') AND upper(B.TABNAME) = upper('"
                    + table.replace("'", "''") + "')";
        }
        new RunSql(sql, "S");
    }

    private void runViewInfo(NodeInfo info, boolean isDB2, boolean isBQ) {
        String schema = info.schema != null ? info.schema.trim() : "";
        String view   = info.name   != null ? info.name.trim()   : "";
        String sql;
        // The view text is fetched by this panel rather than by RunSql so it can be shown in
        // ShowSQL. The query is chosen first on the calling thread, including the DB2 version
        // lookup.
        if (isDB2) {
            boolean isZOS = false;
            try {
                ConnDB _cDB = new ConnDB(Sui.Geturl(), Sui.GetUid(), Sui.GetPw());
                try {
                    String _ver = _cDB.getConn().getMetaData().getDatabaseProductVersion();
                    isZOS = (_ver != null && _ver.toUpperCase().startsWith("DSN"));
                } finally {
                    _cDB.closeConn();
                }
            } catch (Exception ignore) {}
            if (isZOS) {
                // z/OS SYSVIEWS text is cast to VARCHAR(4096), with rows ordered by that text. The
                // other DB2 form casts SYSCAT.VIEWS TEXT to VARCHAR(32672).
                sql = "SELECT CAST(STATEMENT AS VARCHAR(4096)) as STATEMENT FROM SYSIBM.SYSVIEWS "
                    + "WHERE CREATOR = UPPER('" + schema.replace("'", "''") + "') "
                    + "AND upper(NAME) = upper('" + view.replace("'", "''") + "') ORDER BY 1";
            } else {
                sql = "SELECT CAST(TEXT AS VARCHAR(32672)) as STATEMENT FROM SYSCAT.VIEWS "
                    + "WHERE upper(VIEWSCHEMA) = upper('" + schema.replace("'", "''") + "') "
                    + "AND upper(VIEWNAME) = upper('" + view.replace("'", "''") + "')";
            }
        } else if (isBQ) {
            // BigQuery reads view_definition from the dataset's INFORMATION_SCHEMA.VIEWS. The view
            // name is escaped as in runAdditionalTableInfo, and the schema is placed in the FROM
            // path as given.
            sql = "SELECT view_definition FROM "+schema+".INFORMATION_SCHEMA.VIEWS "
                + "WHERE upper(table_name) = upper('" + view.replace("\\", "\\\\").replace("'", "\\'") + "')";
        } else {
            return;
        }
        // The status shows Fetching until done() clears it.
        statusLabel.setText("Fetching view definition\u2026");
        new SwingWorker<String, Void>() {
            @Override
            protected String doInBackground() throws Exception {
                ConnDB cDB = new ConnDB(Sui.Geturl(), Sui.GetUid(), Sui.GetPw());
                Connection conn = cDB.getConn();
                try (Statement st = conn.createStatement();
                     ResultSet rs = st.executeQuery(sql)) {
                    StringBuilder sb = new StringBuilder();
                    // The first column of every row is trimmed and joined with newlines. A null
                    // value adds no text, but once text exists it still adds a newline separator.
                    while (rs.next()) {
                        if (sb.length() > 0) sb.append("\n");
                        String part = rs.getString(1);
                        if (part != null) sb.append(part.trim());
                    }
                    try { conn.commit(); } catch (Exception ignore) {}
                    return sb.toString();
                } finally {
                    cDB.closeConn();
                }
            }
            @Override
            protected void done() {
                statusLabel.setText("");
                try {
                    String text = get();
                    // An empty result means no matching view and becomes an error message rather
                    // than an empty ShowSQL.
                    if (text != null && !text.isEmpty()) {
                        new ShowSQL(text, true);
                    } else {
                        Sui.SetMsg("No view definition found for " + view, "E", "E");
                    }
                } catch (Exception ex) {
                    Sui.SetMsg("View definition failed: " + ex.getMessage(), "E", "E");
                }
            }
        }.execute();
    }

    // -- Build SQL: SELECT statement to clipboard or ShowSQL window ------------

    /**
     * Build a SELECT statement for the given table node and pass it to
     * copySelectToClipboard().  Uses the already-loaded column children when
     * available; otherwise queries DatabaseMetaData.getColumns() in the background first.
     */
    private void buildSelectToClipboard(final DefaultMutableTreeNode tableNode,
                                        final NodeInfo tableInfo) {
        // Fast path -- columns already expanded under the tree node
        if (tableNode.getChildCount() > 0
                && !LOADING_NODE.equals(tableNode.getChildAt(0).toString())) {
            // Fast path: the same child collection as buildSelectAndInsert. Every COLUMN child
            // adds its name, and all other children are skipped.
            List<String> cols = new ArrayList<>();
            for (int i = 0; i < tableNode.getChildCount(); i++) {
                Object obj = ((DefaultMutableTreeNode) tableNode.getChildAt(i)).getUserObject();
                if (obj instanceof NodeInfo && TYPE_COLUMN.equals(((NodeInfo) obj).type)) cols.add(((NodeInfo) obj).name);
            }
            copySelectToClipboard(tableInfo, cols);
            return;
        }
        // Slow path -- columns not yet loaded; query on background thread
        statusLabel.setText("Building SQL\u2026");
        // Slow path: the column names come straight from getColumns, and the tree node is not
        // filled. Status shows Building until done() clears it, after success or failure.
        new SwingWorker<List<String>, Void>() {
            @Override
            protected List<String> doInBackground() throws Exception {
                List<String> cols = new ArrayList<>();
                ConnDB cDB = new ConnDB(Sui.Geturl(), Sui.GetUid(), Sui.GetPw());
                Connection conn = cDB.getConn();
                try {
                DatabaseMetaData meta = conn.getMetaData();
                ResultSet rs = meta.getColumns(tableInfo.catalog, tableInfo.schema, tableInfo.name, null);
                while (rs.next()) cols.add(rs.getString("COLUMN_NAME"));
                rs.close();
                try { conn.commit(); } catch (Exception ignore) {}
                return cols;
                } finally {
                    cDB.closeConn();
                }
            }
            @Override
            protected void done() {
                try {
                    List<String> cols = get();
                    copySelectToClipboard(tableInfo, cols);
                } catch (Exception ex) {
                    Sui.SetMsg("Build SQL failed: " + ex.getMessage(), "E", "E");
                }
                statusLabel.setText("");
            }
        }.execute();
    }

    /**
     * Format columns into a SELECT statement and either show it in a ShowSQL
     * window or copy it to the system clipboard, depending on SUI.DRAW.SQLBOX.
     */
    private void copySelectToClipboard(NodeInfo tableInfo, List<String> cols) {
        // Formats exactly like insertSelect, e.g. SELECT ID, then NAME indented seven spaces, then
        // FROM HR.EMP, with SELECT * for an empty list.
        StringBuilder sb = new StringBuilder("SELECT ");
        if (cols.isEmpty()) {
            sb.append("*");
        } else {
            for (int i = 0; i < cols.size(); i++) {
                if (i > 0) sb.append(",\n       ");
                sb.append(cols.get(i));
            }
        }
        sb.append("\nFROM ");
        if (tableInfo.schema != null && !tableInfo.schema.isEmpty()) {
            sb.append(tableInfo.schema).append(".");
        }
        sb.append(tableInfo.name);
        String sql = sb.toString();
        // With SUI.DRAW.SQLBOX=Y the statement goes to ShowSQL. Otherwise it is placed on the
        // system clipboard with no ownership callback, and an informational message reports the
        // copy.
        if (Sui.GetAppProp("SUI.DRAW.SQLBOX", "N").equals("Y")) {
            new ShowSQL(sql, true);
        } else {
            Toolkit.getDefaultToolkit().getSystemClipboard()
                   .setContents(new StringSelection(sql), null);
            Sui.SetMsg("SELECT statement for " + tableInfo.name + " copied to clipboard", "E", "I");
        }
    }

    // -- refresh ---------------------------------------------------------------

    /** Reset the tree and reload schemas. */
    void reload() {
        // The root is replaced at once so no old nodes can be expanded while schemas reload. If
        // the connection is gone, loadSchemas replaces it again with Not connected.
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Refreshing\u2026");
        model.setRoot(root);
        statusLabel.setText("Refreshing\u2026");
        loadSchemas();
    }

    // -- utilities -------------------------------------------------------------

    /** SQL LIKE pattern match: % = any sequence, _ = any single char, case-insensitive. */
    private static boolean sqlLike(String value, String pattern) {
        // A null value never matches, even against %.
        if (value == null) return false;
        // Convert SQL LIKE to regex: escape literal chars, then replace % and _
        String regex = Pattern.quote(pattern)
                              .replace("%", "\\E.*\\Q")
                              .replace("_", "\\E.\\Q");
        // Clean up empty \Q\E pairs caused by leading/trailing wildcards
        regex = regex.replace("\\Q\\E", "");
        // Example: pattern EMP% quotes to \QEMP%\E, the % turns it into \QEMP\E.*\Q\E, and the
        // empty \Q\E pair is removed, leaving \QEMP\E.*. The (?i) flag makes matching
        // case-insensitive, and matches() requires the whole value to fit, so EMPLOYEE and emp
        // match but XEMP does not. A new Pattern is compiled on each call.
        return Pattern.compile("(?i)" + regex).matcher(value).matches();
    }

    /** Returns true for DB2 system/catalog schemas (any name starting with SYS). */
    private static boolean isDB2SystemSchema(String name) {
        if (name == null) return false;
        String u = name.toUpperCase();
        // Because of the final startsWith test, any name beginning with SYS in any case returns
        // true, e.g. SYSTEM or sysadm.
        return u.equals("SYSIBM")    || u.equals("SYSCAT")    || u.equals("SYSSTAT")
            || u.equals("SYSTOOLS")  || u.equals("SYSFUN")    || u.equals("SYSPROC")
            || u.equals("SYSIBMADM") || u.startsWith("SYS");
    }

    /** Abbreviate a long string to max chars, keeping the end and prefixing with an ellipsis. */
    private static String abbreviate(String s, int max) {
        // Example: a 60-character string with max 55 becomes an ellipsis plus its last 54
        // characters, 55 in all. Strings of max length or shorter come back unchanged, and null
        // becomes an empty string.
        if (s != null && s.length() > max) {
            return "\u2026" + s.substring(s.length() - (max - 1));
        }
        return (s == null) ? "" : s;
    }

    // -- Transferable carrying a NodeInfo (table / column / stored proc) --------

    static class NodeInfoTransferable implements Transferable {
        /**
         * The tree node is carried along with its NodeInfo so drop handlers can read already
         * loaded children.
         */
        final DefaultMutableTreeNode node;
        final NodeInfo               info;

        NodeInfoTransferable(DefaultMutableTreeNode node, NodeInfo info) {
            this.node = node; this.info = info;
        }

        @Override public DataFlavor[] getTransferDataFlavors() { return new DataFlavor[]{ NODE_FLAVOR }; }
        @Override public boolean isDataFlavorSupported(DataFlavor f) { return NODE_FLAVOR.equals(f); }
        @Override public Object getTransferData(DataFlavor f)
                throws UnsupportedFlavorException {
            if (!NODE_FLAVOR.equals(f))
                throw new UnsupportedFlavorException(f);
            // Returns itself rather than a copy, so the receiver gets the very node and NodeInfo
            // objects that were dragged.
            return this;
        }
    }

    // -- inner data class -------------------------------------------------------

    static class NodeInfo {
        /**
         * One class describes nodes at every level. How name, schema, extra and catalog are used
         * depends on type: folder nodes hold the schema name in name, and an index folder holds
         * the table name.
         */
        final String name;
        final String type;    // SCHEMA / TABLE / COLUMN / STORED_PROC / SP_PARAM / INDEX / INDEX_COL / *_GROUP
        final String schema;  // owning schema; may be null
        final String extra;   // table type for TABLE; datatype label for COLUMN/SP_PARAM; proc type for STORED_PROC
        /**
         * Catalog used for metadata calls. For BigQuery schemas it is the configured project when
         * one is set.
         */
        final String catalog;
        final String displayName; // if non-null, toString() returns this instead of name

        NodeInfo(String name, String type, String schema, String extra, String catalog) {
            this(name, type, schema, extra, catalog, null);
        }

        NodeInfo(String name, String type, String schema, String extra, String catalog,
                 String displayName) {
            this.name        = name;
            this.type        = type;
            this.schema      = schema;
            this.extra       = extra;
            this.catalog     = catalog;
            this.displayName = displayName;
        }

        @Override
        public String toString() {
            // JTree displays toString. Example: name EMP with extra VIEW shows EMP [VIEW] with two
            // spaces before the bracket, and a column with extra INTEGER(10) shows ID
            // [INTEGER(10)].
            if (displayName != null) return displayName;
            if (extra != null && !extra.isEmpty()) return name + "  [" + extra + "]";
            return name;
        }
    }

    // -- cell renderer ----------------------------------------------------------

    private static class SQLTreeCellRenderer extends DefaultTreeCellRenderer {
        private static final long serialVersionUID = 1L;

        @Override
        public Component getTreeCellRendererComponent(
                JTree tree, Object value,
                boolean sel, boolean expanded, boolean leaf,
                int row, boolean hasFocus) {

            // The superclass call sets text, colours and default icons first, and the
            // type-specific icon and font go on top. Nodes whose user object is a plain string
            // keep the superclass result.
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

            if (value instanceof DefaultMutableTreeNode) {
                Object obj = ((DefaultMutableTreeNode) value).getUserObject();
                if (obj instanceof NodeInfo) {
                    NodeInfo info = (NodeInfo) obj;
                    // Schemas are bold folders and the other folders plain. Tables get plain file
                    // icons, routines and indexes italic file icons, and columns, parameters and
                    // index columns italic text with no icon. Fonts are derived from the current
                    // font, so size and family follow the look and feel.
                    switch (info.type) {
                        case TYPE_SCHEMA:
                            setIcon(UIManager.getIcon("FileView.directoryIcon"));
                            setFont(getFont().deriveFont(Font.BOLD));
                            break;
                        case TYPE_TABLE_GROUP:
                        case TYPE_VIEW_GROUP:
                        case TYPE_ALIAS_GROUP:
                        case TYPE_SYNONYM_GROUP:
                        case TYPE_SP_GROUP:
                        case TYPE_INDEX_GROUP:
                            setIcon(UIManager.getIcon("FileView.directoryIcon"));
                            setFont(getFont().deriveFont(Font.PLAIN));
                            break;
                        case TYPE_TABLE:
                            setIcon(UIManager.getIcon("FileView.fileIcon"));
                            setFont(getFont().deriveFont(Font.PLAIN));
                            break;
                        case TYPE_SP:
                        case TYPE_INDEX:
                            setIcon(UIManager.getIcon("FileView.fileIcon"));
                            setFont(getFont().deriveFont(Font.ITALIC));
                            break;
                        case TYPE_COLUMN:
                        case TYPE_SP_PARAM:
                        case TYPE_INDEX_COL:
                            setIcon(null);
                            setFont(getFont().deriveFont(Font.ITALIC));
                            break;
                    }
                }
            }
            return this;
        }
    }
}
