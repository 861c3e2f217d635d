/*
 * Shows a window for viewing and running one SQL statement. The text comes from the query history
 * (QueryBox), from a sheet's stored SQLQUERY property (QuerySheet), or is passed in directly
 * (SyncSQL). The ObjTp string picks the data source, which controls appear and how labels are
 * filled. queryNumber is the shared cursor: ShowBox asks calculateNewPosition for a new index,
 * loads that statement through getSQLStmt, then refreshes the info label and title. The text area
 * itself is the working buffer for execute, copy and the three regex-based schema rewrites, each
 * of which works on the selection if there is one and otherwise on the whole text.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class ShowQryBox extends JFrame {
    private static final long serialVersionUID = 1L;
    private final JTextArea queryTextArea = new JTextArea();
    private final JPanel filterPanel = new JPanel();
    /**
     * Set from ShowBox's return value by the navigation listeners; it holds the sheet name of the
     * entry last navigated to.
     */
    private String SheetName = null;
    private final JButton executeButton = new JButton("Execute");
    private final JButton executeXLSButton = new JButton("Execute to XLS");
    private final JButton cancelButton = new JButton("Cancel");
    private final JButton nextButton = new JButton("Next");
    private final JButton previousButton = new JButton("Previous");
    private final JButton upButton = new JButton();
    private final JButton downButton = new JButton();
    private final JButton copyButton = new JButton();
    private final JButton addSchemaButton = new JButton("Add Schema...");
    private final JButton removeSchemaButton = new JButton("Remove Schema");
    private final JButton replaceSchemaButton = new JButton("Replace Schema...");
    private final JTextField filterTextField = new JTextField(18);
    private final JCheckBox advancedSearchBox = new JCheckBox("AND/OR");
    private final JComboBox<String> urlFilterBox = new JComboBox<>();
    private final JLabel infoLabel = new JLabel(" ");
    /**
     * Index of the entry now shown. It starts at 0 even though the constructor shows the SQL
     * passed in, so the first navigation step moves away from 0.
     */
    private int queryNumber = 0;
    /**
     * Compared with "QueryBox", "QuerySheet" and "SyncSQL"; any other value gives zero entries and
     * a null statement.
     */
    String ObjTp;
    // Connection status bar shared with other dialogs
    private JLabel connBar = null;

    /**
     * ObjTp must be set first because initializeComponents, setupUI and every helper branch on it.
     * The passed SQL is set after the layout is built, so it is what the window opens with.
     */
    public ShowQryBox(String SQL, String tp)
    {
        ObjTp=tp;
        initializeComponents();
        setupListeners();
        setupUI();
        queryTextArea.setText(SQL);
        setVisible(true);
    }
    /**
     * Moves the cursor and shows the entry there, returning its sheet name or "Unknown". If the
     * statement at the new index is null or empty, the text stays as it was, but queryNumber and
     * the title still move to the new index.
     */
    private String ShowBox(int CurrPos, String dir, String sqlFilter)
    {
        String QSheetNm="Unknown";
        int entries = getEntries();
        // Only history entries carry URLs, so other types pass "*", which calculateNewPosition
        // treats as no URL filter.
        String urlFilter = ObjTp.equals("QueryBox") ? getUrlFilter() : "*";

        queryNumber = calculateNewPosition(CurrPos, dir, sqlFilter, urlFilter, entries);
        String stmt=getSQLStmt(queryNumber);
        if (stmt!=null && !stmt.isEmpty())
        {
            queryTextArea.setText(stmt);
            QSheetNm=getSheetName();
            // Putting the caret at 0 scrolls a long statement back to its top.
            queryTextArea.setSelectionStart(0);
            queryTextArea.setCaretPosition(0);
        }
        if (ObjTp.equals("QueryBox"))
        {
            String ts = Sui.GetQryTimestamp(queryNumber);
            String qu = Sui.GetQryURL(queryNumber);
            infoLabel.setText(buildInfoLine(queryNumber, ts, qu));
            infoLabel.setToolTipText(buildHistorySummaryTooltip());
        }
       setTitle(ObjTp+ "-viewer / Query:" + queryNumber + "-Sheet-" + QSheetNm);
       return QSheetNm;
    }
    /**
     * Indices run from 0 up to entries. "Prev" moves to a higher index and "Next" to a lower one.
     * With no filters it moves one step and stops at the ends: from 3 with entries 10, Prev gives
     * 4; from 10, Prev stays 10. With filters it walks step by step until an entry matches. If it
     * reaches an end without a match, it returns the starting position, so a failed search leaves
     * the view unchanged.
     */
    private int calculateNewPosition(int currentPos, String direction, String sqlFilter, String urlFilter, int entries)
    {
        // Next: lower num, Prev: higher num
        int x = currentPos;
        boolean noSqlFilter = sqlFilter.isEmpty();
        boolean noUrlFilter = urlFilter.equals("*") || urlFilter.isEmpty();

        // Case - if no filters, just move step by step
        if(noSqlFilter && noUrlFilter)
        {
            if (direction.equals("Prev") && x != entries)
                x++;
            else if (direction.equals("Next") && x != 0)
                x--;
            return x;
        }

        // Unknown direction: stay where we are
        if (!direction.equals("Next") && !direction.equals("Prev"))
            return x;

        // Find next/prev matching both SQL and URL filters
        do
        {
            // The bounds are tested before stepping, so the search never reads past 0 or entries.
            if (direction.equals("Prev") && x == entries)
                return currentPos;
            else if (direction.equals("Next") && x == 0)
                return currentPos;

            if (direction.equals("Prev"))
                x++;
            else
                x--;

            String stmt = getSQLStmt(x);
            // The statement is upper-cased here and callers upper-case the filter, so matching
            // ignores case. A null statement fails whenever a SQL filter is given.
            boolean sqlMatch = noSqlFilter || (stmt != null && matchesSqlFilter(stmt.toUpperCase(), sqlFilter));

            boolean urlMatch = noUrlFilter;
            if (!noUrlFilter && ObjTp.equals("QueryBox"))
            {
                String u = Sui.GetQryURL(x);
                urlMatch = (u != null && u.toLowerCase().contains(urlFilter.toLowerCase()));
            }
            if (sqlMatch && urlMatch)
            {
                // Example: from 5, going Next with filter "EMP", if entry 4 lacks EMP and entry 3
                // contains it, the result is 3.
                return x;
            }
            // else continue loop to next x
        }
        while (true);
    }
    /**
     * Any exception while reading becomes "", which ShowBox treats like a missing entry. An
     * unrecognised ObjTp returns null.
     */
    private String getSQLStmt(int index)
    {
        String queryText=null;
        if (ObjTp.equals("QueryBox"))
        {
            try
            {
                queryText=Sui.GetQryBox(index);
            } catch (Exception e)
            {
                queryText="";
            }
        }
        if (ObjTp.equals("QuerySheet"))
        {
            try
            {
                // "" is passed as the default value for a sheet that has no SQLQUERY property.
                queryText=Sui.GetSheetProp("SQLQUERY", index, "");
            } catch (Exception e)
            {
                queryText="";
            }
        }
        return queryText;
    }
    /**
     * Serves as the upper navigation bound; 0 for SyncSQL or unknown types disables stepping
     * upward.
     */
    private int getEntries()
    {
        if (ObjTp.equals("QueryBox"))
            return Math.max(0, Sui.GetQryBoxCnt() - 1);
        else if (ObjTp.equals("QuerySheet"))
            return Sui.GetSheetCnt();
        else
            return 0;
    }
    private JLabel getFindLabel()
    {
        // Find label
        JLabel LFilter = new JLabel();
        LFilter.setFont(new Font("Dialog", Font.PLAIN, 10));
        LFilter.setText("Find:");
        return LFilter;
    }
    /**
     * Fills the filter row in display order: Find label, filter field, AND/OR box, up/down
     * buttons, URL combo, copy button. Integer.parseInt on the configured font size throws
     * NumberFormatException if that setting is not a whole number, which aborts construction.
     */
    private void initializeComponents()
    {
        GetImageIcon imageIconGetter = new GetImageIcon();
        ImageIcon findNextIcon = imageIconGetter.GetImageIcon("imgs/up.png");
        ImageIcon findPrevIcon = imageIconGetter.GetImageIcon("imgs/down.png");
        ImageIcon copyIcon = imageIconGetter.GetImageIcon("imgs/copy.png");
        // The up icon goes on the button that searches "Prev", towards higher indices.
        upButton.setIcon(findNextIcon);
        downButton.setIcon(findPrevIcon);
        copyButton.setIcon(copyIcon);
        filterPanel.add(getFindLabel());
        queryTextArea.setFont(new Font(Sui.GetFont(), Font.PLAIN, Integer.parseInt(Sui.getFontSz())));
        filterTextField.setFont(new Font(Sui.GetFont(), Font.PLAIN, Integer.parseInt(Sui.getFontSz())));
        filterPanel.add(filterTextField);

        advancedSearchBox.setFont(new Font("Dialog", Font.PLAIN, 11));
        advancedSearchBox.setToolTipText("<html>Advanced find logic:<br>" +
                "&nbsp;<b>AND</b>: Apple AND Orange<br>" +
                "&nbsp;<b>OR</b>:&nbsp; Apple OR Orange<br>" +
                "&nbsp;<b>IN</b>:&nbsp; IN (Apple, Orange, Pear)</html>");
        filterPanel.add(advancedSearchBox);

        filterPanel.add(upButton);
        filterPanel.add(downButton);

        // URL filter combo; seeded from history on QueryBox only
        urlFilterBox.setEditable(true);
        urlFilterBox.addItem("*");
        // Each non-empty history URL is added once. The inner scan compares it with every item
        // already present, including "*".
        if (ObjTp.equals("QueryBox"))
        {
            for (int i = 0; i < Sui.GetQryBoxCnt(); i++)
            {
                String u = Sui.GetQryURL(i);
                if (u != null && !u.isEmpty())
                {
                    boolean found = false;
                    for (int j = 0; j < urlFilterBox.getItemCount(); j++)
                        if (urlFilterBox.getItemAt(j).equals(u)) { found = true; break; }
                    if (!found) urlFilterBox.addItem(u);
                }
            }
        }
        // Starting on "*" means the first search is unfiltered by URL.
        urlFilterBox.setSelectedItem("*");
        urlFilterBox.setToolTipText("Filter history by URL (* = all)");
        // Match filterTextField height
        int tfHeight = filterTextField.getPreferredSize().height;
        urlFilterBox.setPreferredSize(new java.awt.Dimension(200, tfHeight));
        urlFilterBox.setMinimumSize(new java.awt.Dimension(200, tfHeight));
        filterPanel.add(new JLabel("URL:"));
        filterPanel.add(urlFilterBox);

        filterPanel.add(copyButton);

        // Info line in the status label
        infoLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
        infoLabel.setBorder(BorderFactory.createEmptyBorder(1, 6, 1, 6));

        // Describes entry 0 to match the initial queryNumber.
        if (ObjTp.equals("QueryBox"))
        {
            String ts = Sui.GetQryTimestamp(0);
            String qu = Sui.GetQryURL(0);
            infoLabel.setText(buildInfoLine(0, ts, qu));
            infoLabel.setToolTipText(buildHistorySummaryTooltip());
        }

        upButton.setToolTipText("Search for previous query that matches the filter");
        downButton.setToolTipText("Search for next query that matches the search filter");
        copyButton.setToolTipText("Copy SQL to active query window");
    }
    /**
     * SyncSQL shows only Execute, the schema buttons and Cancel, since it has no list to step
     * through or export. The bottom area stacks the status label above the buttons. The north area
     * stacks the optional connection bar above the filter row.
     */
    private void setupUI()
    {
        Container contentPane = getContentPane();
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(executeButton);
        if (!ObjTp.equals("SyncSQL"))
        {
           buttonPanel.add(executeXLSButton);
        }
        if (!ObjTp.equals("SyncSQL"))
        {
            buttonPanel.add(previousButton);
        }
        if (!ObjTp.equals("SyncSQL"))
        {
            buttonPanel.add(nextButton);
        }
        buttonPanel.add(addSchemaButton);
        buttonPanel.add(removeSchemaButton);
        buttonPanel.add(replaceSchemaButton);
        buttonPanel.add(cancelButton);

        setResizable(true);
        // getSheetName reads queryNumber, which is still 0 here.
        setTitle(ObjTp.equals("SyncSQL") ? "Sync SQL" : ObjTp + "-viewer / Query:" + queryNumber + "-Sheet-" + getSheetName());
        setSize(700, 480);
        setLocation(200, 200);

        JScrollPane scrollTxt = new JScrollPane(queryTextArea);
        scrollTxt.setFont(new Font(Sui.GetFont(), Font.PLAIN, Integer.parseInt(Sui.getFontSz())));

        // Status bar panel above the buttons
        JPanel statusBar = new JPanel(new BorderLayout());
        statusBar.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(2, 2, 2, 2),
                BorderFactory.createBevelBorder(BevelBorder.LOWERED)));
        statusBar.add(infoLabel, BorderLayout.CENTER);

        JPanel bottomPanel = new JPanel(new BorderLayout());
        bottomPanel.add(statusBar, BorderLayout.NORTH);
        bottomPanel.add(buttonPanel, BorderLayout.SOUTH);

        // Connection status bar shared with other dialogs; may be null
        connBar = Sui.makeConnBar();

        contentPane.setLayout(new BorderLayout());
        // Wrap filterPanel + connBar in a north panel
        JPanel northPanel = new JPanel(new BorderLayout());
        // makeConnBar may return null, and BorderLayout needs a real component, hence the check.
        if (connBar != null) northPanel.add(connBar, BorderLayout.NORTH);
        northPanel.add(filterPanel, BorderLayout.CENTER);
        contentPane.add(northPanel, BorderLayout.NORTH);
        contentPane.add(scrollTxt, BorderLayout.CENTER);
        contentPane.add(bottomPanel, BorderLayout.SOUTH);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent we)
            {
                // Closing the window disposes it rather than hiding it, the same as Cancel.
                dispose();
            }
        });
    }
    private void setupListeners()
    {
        // Runs only the selection when text is selected, otherwise the whole text. Execute passes
        // mode "S" and Execute to XLS passes "F" to RunSql.
        executeButton.addActionListener(e-> {
            if (queryTextArea.getSelectedText() == null)
                new RunSql(queryTextArea.getText(),"S");
            else
                new RunSql(queryTextArea.getSelectedText(),"S");
        });
        executeXLSButton.addActionListener(e-> {
            if (queryTextArea.getSelectedText() == null)
                new RunSql(queryTextArea.getText(),"F");
            else
                new RunSql(queryTextArea.getSelectedText(),"F");
        });
        // Both handlers restore Execute as the root pane's default button, so Enter keeps
        // triggering Execute after focus moves to another control.
        executeButton.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                getRootPane().setDefaultButton(executeButton);
            }
            @Override
            public void focusLost(FocusEvent e) {
                getRootPane().setDefaultButton(executeButton);
            }
        });
        cancelButton.addActionListener(e-> dispose());
        addSchemaButton.addActionListener(e -> addSchema());
        addSchemaButton.setToolTipText("Add a schema qualifier to all unqualified table names in the SQL");
        removeSchemaButton.addActionListener(e -> removeSchema());
        removeSchemaButton.setToolTipText("Remove schema qualifiers from all table names in the SQL");
        replaceSchemaButton.addActionListener(e -> replaceSchema());
        replaceSchemaButton.setToolTipText("Replace one schema qualifier with another in all qualified table names");
        // Next steps to a higher index and Previous to a lower one. Both pass an empty SQL filter,
        // so only the URL filter, if set, can make them skip entries.
        nextButton.addActionListener((e)->
        {
            SheetName=ShowBox(queryNumber, "Prev","");
        });
        previousButton.addActionListener((e)->
        {
            SheetName=ShowBox(queryNumber, "Next","");
        });
        copyButton.addActionListener((e)->
        {
            int retc=JOptionPane.showConfirmDialog(null,
                    "Do you want to replace the querytext in the active query sheet with this SQL?",
                    "Overwrite query",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE);
            // showConfirmDialog returns YES_OPTION for Yes, which has the same value as OK_OPTION,
            // so only Yes overwrites the sheet.
            if (retc==JOptionPane.OK_OPTION)
            {
                Sui.setSQL(queryTextArea.getText());
            }
        });
        // The trimmed, upper-cased filter lines up with the upper-cased statement in
        // calculateNewPosition. An empty field with URL "*" falls back to plain stepping.
        downButton.addActionListener((e)->
        {
            String f = filterTextField.getText().trim().toUpperCase();
            SheetName=ShowBox(queryNumber, "Next", f);
        });
        upButton.addActionListener((e)->
        {
            String f = filterTextField.getText().trim().toUpperCase();
            SheetName=ShowBox(queryNumber, "Prev", f);
        });
        // The popup is checked on both press and release because platforms differ in which event
        // reports isPopupTrigger.
        queryTextArea.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    showPopup(e);
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    showPopup(e);
                }
            }

            private void showPopup(MouseEvent e) {
                new QryPop(queryTextArea).show(queryTextArea, e.getX(), e.getY());
            }
        });
    }
    private void runQryBoxSQL()
    {
        if (queryTextArea.getSelectedText().isEmpty())
            new RunSql(queryTextArea.getText(),"S");
        else
            new RunSql(queryTextArea.getSelectedText(),"S");
    }
    /**
     * Cancel or a blank name leaves the text untouched. Each keyword-plus-name match is rewritten
     * with the schema inserted before the name, so with schema HR, "SELECT * FROM emp" becomes
     * "SELECT * FROM HR.emp".
     */
    private void addSchema()
    {
        // Dialog to prompt for a schema name
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 4));
        JTextField schemaField = new JTextField(20);
        panel.add(new JLabel("Schema name:"));
        panel.add(schemaField);
        int rc = JOptionPane.showConfirmDialog(this, panel, "Add Schema", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        if (rc != JOptionPane.OK_OPTION) return;
        String schema = schemaField.getText().trim();
        if (schema.isEmpty()) return;

        // Source: selected text if any, otherwise entire text
        boolean hasSel = queryTextArea.getSelectedText() != null && !queryTextArea.getSelectedText().isEmpty();
        String sql = hasSel ? queryTextArea.getSelectedText() : queryTextArea.getText();

        // Pattern: keyword + whitespace + unqualified table name (no dot follows)
        Pattern p = Pattern.compile(
            "(?i)(\\bFROM|\\bJOIN|\\bINTO|\\bUPDATE|\\bTABLE)(\\s+)([A-Za-z_][A-Za-z0-9_$#]*+)(?!\\.)",
            Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(sql);
        StringBuffer sb = new StringBuffer();
        while (m.find())
        {
            String rep = m.group(1) + m.group(2) + schema + "." + m.group(3);
            // quoteReplacement stops a $ or backslash in the schema or in a table name from being
            // read as a group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        String result = sb.toString();
        // After replacing the selection, the rewritten span is selected again; its length changes,
        // so the end is computed from the result's length.
        if (hasSel)
        {
            int start = queryTextArea.getSelectionStart();
            queryTextArea.replaceSelection(result);
            queryTextArea.setSelectionStart(start);
            queryTextArea.setSelectionEnd(start + result.length());
        }
        else
        {
            queryTextArea.setText(result);
        }
    }
    /**
     * Keeps the keyword and its whitespace and drops the qualifier and dot, so "FROM hr.emp"
     * becomes "FROM emp". No prompt is shown.
     */
    private void removeSchema()
    {
        boolean hasSel = queryTextArea.getSelectedText() != null && !queryTextArea.getSelectedText().isEmpty();
        String sql = hasSel ? queryTextArea.getSelectedText() : queryTextArea.getText();

        // Pattern: keyword + whitespace + qualified name (schema.table) -> replace with table only
        Pattern p = Pattern.compile(
            "(?i)(\\bFROM|\\bJOIN|\\bINTO|\\bUPDATE|\\bTABLE)(\\s+)([A-Za-z_][A-Za-z0-9_$#]*)\\.([A-Za-z_][A-Za-z0-9_$#]*)",
            Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(sql);
        StringBuffer sb = new StringBuffer();
        while (m.find())
        {
            String rep = m.group(1) + m.group(2) + m.group(4);
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        String result = sb.toString();
        if (hasSel)
        {
            int start = queryTextArea.getSelectionStart();
            queryTextArea.replaceSelection(result);
            queryTextArea.setSelectionStart(start);
            queryTextArea.setSelectionEnd(start + result.length());
        }
        else
        {
            queryTextArea.setText(result);
        }
    }
    private void replaceSchema()
    {
        boolean hasSel = queryTextArea.getSelectedText() != null && !queryTextArea.getSelectedText().isEmpty();
        String sql = hasSel ? queryTextArea.getSelectedText() : queryTextArea.getText();
        // Ensures the matcher never receives null.
        if (sql == null) sql = "";

        // Auto-detect the first schema qualifier found in the SQL
        Matcher detectMatcher = Pattern.compile(
            "(?i)(?:\\bFROM|\\bJOIN|\\bINTO|\\bUPDATE|\\bTABLE)\\s+([A-Za-z_][A-Za-z0-9_$#]*)\\.")
            .matcher(sql);
        // Prefills the old-schema field with the first qualifier after a keyword: "SELECT * FROM
        // hr.emp JOIN fin.x" gives "hr"; no qualifier gives an empty field.
        String detectedSchema = detectMatcher.find() ? detectMatcher.group(1) : "";

        // Dialog with two text fields for old and new schema names
        JPanel panel = new JPanel(new GridLayout(2, 2, 4, 4));
        JTextField oldSchFld = new JTextField(detectedSchema, 15);
        JTextField newSchFld = new JTextField(15);
        panel.add(new JLabel("Old schema:"));
        panel.add(oldSchFld);
        panel.add(new JLabel("New schema:"));
        panel.add(newSchFld);
        // Focus the "New schema" field when the dialog opens; the old schema is prefilled when detected
        newSchFld.addAncestorListener(new AncestorListener() {
            public void ancestorAdded(AncestorEvent ev) { newSchFld.requestFocusInWindow(); }
            public void ancestorMoved(AncestorEvent ev) {}
            public void ancestorRemoved(AncestorEvent ev) {}
        });

        int rc = JOptionPane.showConfirmDialog(this, panel, "Replace Schema", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        if (rc != JOptionPane.OK_OPTION) return;
        String oldSch = oldSchFld.getText().trim();
        String newSch = newSchFld.getText().trim();
        // An empty old or new schema aborts the rewrite.
        if (oldSch.isEmpty() || newSch.isEmpty()) return;

        // Pattern.quote makes the old name match literally, and (?i) makes it case-insensitive, so
        // old "HR" also rewrites "JOIN hr.dept".
        Pattern p = Pattern.compile(
            "(?i)(\\bFROM|\\bJOIN|\\bINTO|\\bUPDATE|\\bTABLE)(\\s+)" +
            Pattern.quote(oldSch) + "\\.([A-Za-z_][A-Za-z0-9_$#]*)");
        Matcher m = p.matcher(sql);
        StringBuffer sb = new StringBuffer();
        while (m.find())
        {
            m.appendReplacement(sb, Matcher.quoteReplacement(
                m.group(1) + m.group(2) + newSch + "." + m.group(3)));
        }
        m.appendTail(sb);
        String result = sb.toString();
        if (hasSel)
        {
            int start = queryTextArea.getSelectionStart();
            queryTextArea.replaceSelection(result);
            queryTextArea.setSelectionStart(start);
            queryTextArea.setSelectionEnd(start + result.length());
        }
        else
        {
            queryTextArea.setText(result);
        }
    }
    /**
     * The combo is editable, so this returns typed text as well as listed URLs; no selection
     * counts as "*".
     */
    private String getUrlFilter()
    {
        Object sel = urlFilterBox.getSelectedItem();
        return sel == null ? "*" : sel.toString().trim();
    }
    /**
     * Joins the non-empty parts with a padded bar, in this order: timestamp, URL, duration, rows,
     * status. A negative duration or row count is left out. Example: timestamp T, URL U, 12 ms, 1
     * row, no status gives "T   |   U   |   12 ms   |   1 row". When nothing is known it returns a
     * single space, which keeps the label's height.
     */
    private String buildInfoLine(int idx, String ts, String qu)
    {
        StringBuilder sb = new StringBuilder();
        if (ts != null && !ts.isEmpty())
        {
            sb.append(ts);
        }
        if (qu != null && !qu.isEmpty())
        {
            if (sb.length() > 0) sb.append("   |   ");
            sb.append(qu);
        }
        long dur = Sui.GetQryDuration(idx);
        int rws  = Sui.GetQryRows(idx);
        String st = Sui.GetQryStatus(idx);
        if (dur >= 0)
        {
            if (sb.length() > 0) sb.append("   |   ");
            sb.append(dur).append(" ms");
        }
        if (rws >= 0)
        {
            if (sb.length() > 0) sb.append("   |   ");
            sb.append(rws).append(rws == 1 ? " row" : " rows");
        }
        if (st != null && !st.isEmpty())
        {
            if (sb.length() > 0) sb.append("   |   ");
            sb.append(st);
        }
        return sb.length() == 0 ? " " : sb.toString();
    }
    /**
     * Takes the first non-empty timestamp as newest and the last as oldest, treating index 0 as
     * the newest entry. If any entry lacks a timestamp, oldest becomes "unknown": timestamps A,
     * "", C give newest A and oldest unknown.
     */
    private String buildHistorySummaryTooltip()
    {
        int count = Sui.GetQryBoxCnt();
        String newest = "unknown";
        String oldest  = "unknown";
        boolean anyMissing = false;
        for (int i = 0; i < count; i++)
        {
            String ts = Sui.GetQryTimestamp(i);
            if (ts == null || ts.isEmpty())
            {
                anyMissing = true;
            }
            else
            {
                if (newest.equals("unknown")) newest = ts;
                oldest = ts; // last non-empty wins
            }
        }
        if (anyMissing) oldest = "unknown";
        return "<html>Entries: " + count + "<br>Newest: " + newest + "<br>Oldest: " + oldest + "</html>";
    }
    /**
     * With the AND/OR box off this is a plain substring test. With it on, the forms are tried in
     * order: IN, then AND, then OR. Mixed input is not nested: "A AND B OR C" splits into the
     * terms "A" and "B OR C", each matched literally. Operators need surrounding spaces; callers
     * upper-case the filter, so typing "and" works too.
     */
    private boolean matchesSqlFilter(String text, String filter)
    {
        if (!advancedSearchBox.isSelected())
        {
            return text.contains(filter);
        }

        // IN (a, b, c)  or  IN(a,b)
        String f = filter.trim();
        if (f.startsWith("IN ") || f.startsWith("IN("))
        {
            // "IN (EMP, DEPT)" matches if either term occurs. Without a closing parenthesis after
            // the opening one, the filter falls through to the AND, OR and plain tests.
            int lp = f.indexOf('('), rp = f.lastIndexOf(')');
            if (lp >= 0 && rp > lp)
            {
                String inner = f.substring(lp + 1, rp);
                for (String term : inner.split(","))
                {
                    String t = term.trim().toUpperCase();
                    if (!t.isEmpty() && text.contains(t)) return true;
                }
                return false;
            }
        }

        // AND: all terms must match
        if (f.contains(" AND "))
        {
            for (String term : f.split(" AND "))
            {
                String t = term.trim().toUpperCase();
                // Empty terms are skipped, so "EMP AND " behaves like "EMP".
                if (!t.isEmpty() && !text.contains(t)) return false;
            }
            return true;
        }

        // OR: at least one term matches
        if (f.contains(" OR "))
        {
            for (String term : f.split(" OR "))
            {
                String t = term.trim().toUpperCase();
                if (!t.isEmpty() && text.contains(t)) return true;
            }
            return false;
        }

        return text.contains(f);
    }
    /**
     * Looks up the name for the current queryNumber: history entries through GetQrySheetNm,
     * everything else through GetSheetNm. Any exception gives "Unknown".
     */
    private String getSheetName()
    {
        String querySheetName;
        try
        {
            if (ObjTp.equals("QueryBox"))
                querySheetName=Sui.GetQrySheetNm(queryNumber);
            else
                querySheetName=Sui.GetSheetNm(queryNumber);
        } catch (Exception e)
        {
            querySheetName="Unknown";
        }
        return querySheetName;
    }
}
