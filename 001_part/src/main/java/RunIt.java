/*
 * Runs one user request against the database on a worker thread: either a JDBC DatabaseMetaData
 * listing or a script of SQL statements. The result rows are then shown, exported or turned into
 * generated SQL. run calls PerformProc, which connects through DatabaseManager using Sui settings
 * and picks the action from the first character of Type. Each ResultSet is handed to DoReporting,
 * which fills cData and then opens a QueryRep window, writes an ExpXLSRS or CSV file, copies
 * INSERT statements to the clipboard, or passes the column listing to BldStmt to generate SELECT,
 * INSERT or CALL text. Shared fields carry state between these steps: conn, stmt, cstmt, result,
 * the monitor index x, Row, emsg and Rollbacked. Every path ends its QryMon entry through
 * Sui.ConcQueries and commits or rolls back through dbManager, and run's finally records duration,
 * row count and status.
 */
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Runnable so the caller can run it off the event dispatch thread. Symb and the confirm dialogs
 * use SwingUtilities.invokeAndWait, which throws an Error when called on that thread, so run must
 * execute on another thread.
 */
public class RunIt implements Runnable {

    /**
     * Obtained from dbManager and replaced when a #URL override reconnects, so statements created
     * after the switch use the new database.
     */
    private Connection conn;
    /**
     * ResultSet currently being reported. PerformProc sets it before every DoReporting call, and
     * DoReporting closes it.
     */
    private ResultSet result = null;
    /**
     * QryMon entry index. Each Sui.ConcQueries call receives the current value, and its return
     * value is stored back here. QryMon calls use it to address the entry of the statement in
     * progress.
     */
    private int x = 0;
    /**
     * Value of Ps.ChkSp for the current statement. A single space means a plain statement;
     * anything else means cstmt is in use. Roll and the error paths use it to decide which
     * statement to close.
     */
    private String sp = " ";
    /**
     * Guards Roll so that monitor closing, rollback and connection close happen once.
     * DoReporting's error paths also set it, which turns a later Roll into a no-op.
     */
    private boolean Rollbacked = false;
    /**
     * True while the meta data monitor entry opened by the constructor is still open. The
     * early-exit paths test it so that entry is ended with 'E' only once.
     */
    private boolean concQStarted = false;
    /**
     * Set only by the SP branch of BldStmt. With type '8', PerformProc then hands CallStmt to
     * RunSql.
     */
    private boolean BldOK;
    private final String query;
    /**
     * Last plain SQL statement sent to the database; DoReporting passes it to ExpXLSRS for type
     * 'F'.
     */
    private String q;
    /**
     * Only its first character is used: it selects the action in PerformProc and the output form
     * in DoReporting.
     */
    private final String Type;
    /**
     * Passed unchanged to QueryRep when a report window is created.
     */
    private final String Panel;
    /**
     * Error text. run's finally derives the recorded status from it, so paths that set it are
     * recorded as ERR, or as CANCEL when the text mentions cancel.
     */
    private String emsg;
    private String CallStmt = null;
    private Statement stmt;
    private CallableStatement cstmt;
    /**
     * Row cap per result set, read once from Sui.GetRows(). A value of 0 means no cap and makes
     * DoReporting collect rows in a growing list. Blob queries lower it to 100, and the cancel and
     * Error paths reset it to 0.
     */
    private int MaxRows = Sui.GetRows();
    private String RepText = null;
    /**
     * Fetched cell text, one array of col + 1 strings per row. BldStmt reads its columns by fixed
     * index.
     */
    private String[][] cData;
    /**
     * Monitor polled through GetKilled(x) to learn whether the user stopped the current entry.
     */
    private final QryMon qm;
    private DatabaseManager dbManager;
    /**
     * Parser used to split the script and to detect and rewrite stored-procedure calls.
     */
    private final ParseSQL Ps;
    /**
     * Number of rows stored for the current result set. BldStmt treats it as the count of valid
     * cData rows.
     */
    private int Row;
    /**
     * Sum of Row over every reported result set that was not killed; run records it as the fetch
     * count.
     */
    private int Rows = 0;
    /**
     * True only for type '%'. It enables writing BLOB and CLOB cells to files and caps rows at
     * 100.
     */
    private boolean BlobQuery = false;

    /** Key under which the query statistics are recorded */
    private final String histKey;
    /** System.currentTimeMillis() at constructor time */
    private final long histStart;

    /**
     * @param qry Query string, also used as history key
     */
    RunIt(String qry, String pan, String typ) {
        // Uses the query text itself as the statistics key.
        this(qry, pan, typ, qry);
    }

    /**
     * @param histKey key under which the query statistics are recorded
     */
    RunIt(String qry, String pan, String typ, String histKey) {
        this.query = qry;
        this.Panel = pan;
        this.Type = typ;
        this.histKey   = histKey;
        // The start time is taken at construction, so the recorded duration also covers any wait
        // before run starts and the time spent connecting.
        this.histStart = System.currentTimeMillis();
        Ps = new ParseSQL();
        emsg = "";
        qm = Sui.Getqm();
        // Types other than S, F, G, I, -, @, % and $ are routed by PerformProc to DatabaseMetaData
        // cases. A monitor entry for them is opened here, before any connection exists.
        if (!("S".equals(typ) | "F".equals(typ) | "G".equals(typ) | "I".equals(typ)
                | "-".equals(typ) | "@".equals(typ) | "%".equals(typ) | "$".equals(typ))) {
            // The returned index is kept in x. concQStarted records that this entry must be ended
            // if PerformProc leaves before reporting.
            x = Sui.ConcQueries("I", 0);   //Start meta data query
            QryMon.QryString("** Meta Data ***", x);
            concQStarted = true;
        }
    }

    @Override
    public void run() {
        try {
            // All work happens in PerformProc. Only UnsupportedClassVersionError is caught here;
            // the finally below runs for every outcome, including other throwables.
            PerformProc();
        } catch (UnsupportedClassVersionError e) {
            e.printStackTrace();
            // Ends the meta data monitor entry if it is still open, so a failed class load does
            // not leave it running.
            if (concQStarted) {
                x = Sui.ConcQueries("E", x);
                concQStarted = false;
            }
        } finally {
            // Record query stats: exec duration, status, rows fetched.
            // "CANCEL" when emsg mentions cancel; "ERR" on failure; otherwise "OK".
            String em = (emsg == null) ? "" : emsg;
            // Worked example: the kill path in DoReporting sets emsg to 'Query canceled by user
            // request'. Lowercased, that contains 'cancel', giving CANCEL. A database error text
            // gives ERR, and an empty or blank emsg gives OK.
            String status;
            if (em.toLowerCase().contains("cancel")) {
                status = "CANCEL";
            } else if (!em.trim().isEmpty()) {
                status = "ERR";
            } else {
                status = "OK";
            }
            // Rows is the total over all reported result sets, and the duration runs from the
            // constructor to this point.
            Sui.updateQryStats(histKey,
                    System.currentTimeMillis() - histStart,
                    Rows, status);
        }
    }

    /**
     * Connects, applies the isolation level, then dispatches on the first character of Type. Meta
     * data cases fill result and call DoReporting; SQL cases split the script and run each
     * statement. Connection failures return after ending the monitor entry, and SQLExceptions from
     * the main part are reported through Roll.
     */
    private void PerformProc() throws UnsupportedClassVersionError {
        int IsolLevel;
        try {//try to connect to DB
            // A blank or missing URL means no connection is configured. The entry opened by the
            // constructor is closed with 'E' before returning.
            if (Sui.Geturl() == null || Sui.Geturl().trim().isEmpty()) {
                Sui.SetMsg("Query cannot be executed - not connected", "E", "E");
                if (concQStarted) {
                    x = Sui.ConcQueries("E", x);   //End monitoring
                    concQStarted = false;
                }
                return;
            }
            dbManager = new DatabaseManager(Sui.Geturl(), Sui.GetUid(), Sui.GetPw());
            conn = dbManager.getConnection();
            // Connection history is recorded only after getConnection succeeded, since a failure
            // jumps straight to the catches below.
            Sui.recordConnHistory(Sui.Geturl(), Sui.GetUid());
        } catch (NullPointerException q) {
            q.printStackTrace();
            emsg = q.toString();
            Sui.SetMsg("run failed in RunIt" + emsg, "E", "E");
            if (concQStarted) {
                x = Sui.ConcQueries("E", x);   //End monitoring
                concQStarted = false;
            }
            return;
        } catch (SQLException z) {
            emsg = z.toString();
            // DB2SQLCA may supply a more detailed message; when it returns null, the raw exception
            // text is kept.
            DB2SQLCA Ds = new DB2SQLCA();
            String AddErr;
            AddErr = Ds.GetErroMsg(z);
            if (AddErr != null) {
                emsg = AddErr;
            }
            Sui.SetMsg("SQLException " + emsg, "E", "E");
            if (concQStarted) {
                x = Sui.ConcQueries("E", x);   //End monitoring
                concQStarted = false;
            }
            return;
        }

        try {//main part
            try {//read isolation level
                // A missing isolation setting falls back to 1, which is
                // Connection.TRANSACTION_READ_UNCOMMITTED. A value of 0 or less leaves the driver
                // default in place.
                IsolLevel = Sui.getIsoLev();
            } catch (NullPointerException a) {
                IsolLevel = 1;
            }
            // Drivers that reject the level throw SQLException. It is ignored, so the request
            // still runs at the default level.
            try {//IF not supported catch below
                if (IsolLevel > 0) {//set default levels if so
                    conn.setTransactionIsolation(IsolLevel);
                }
            } catch (SQLException ignored) {
            }                //Do not fail
            // Created once and reused for every plain statement in the script. Stored-procedure
            // calls and #URL reconnects replace it.
            stmt = conn.createStatement();

            // Type must be non-empty here, since only its first character drives the dispatch.
            char Ty = Type.charAt(0);
            String SelCat, SelSchema, SelTbNm;
            String[] SelTbTp;
            // The defaults select every schema and every table in any catalog. Only the filtered
            // types 'Y' and 'Z' replace them with the Sui selections.
            SelCat = null;
            SelSchema = "%";
            SelTbNm = "%";
            SelTbTp = null;
            String effectiveCatalog = Sui.GetEffectiveCatalog();
            if ((Ty == 'Y') || (Ty == 'Z')) {
                SelSchema = Sui.GetSchema();
                SelTbNm = Sui.GetTbNm();
                SelCat = effectiveCatalog;
                SelTbTp = Sui.GetTbTp();
                // A null or '%' first table type means no type filter; JDBC getTables treats a
                // null types array as all types. SelTbTp must hold at least one element for this
                // check.
                if ((SelTbTp[0] == null) || (SelTbTp[0].equals("%"))) {
                    SelTbTp = null;
                }
            }

            switch (Ty) {
                case 'O':
                case '0':
                case '8': {
                    DatabaseMetaData DBmeta = conn.getMetaData();
                    // 'O', '0' and '8' all list the columns of the selected procedure. DoReporting
                    // later sends '0' and '8' to BldStmt instead of opening a report window.
                    result = DBmeta.getProcedureColumns(effectiveCatalog, Sui.GetSchema(), Sui.GetSPNm(), "%");
                    RepText = "Procedure Column Listing";
                    DoReporting();
                }
                break;
                case '1': {
                    DatabaseMetaData DBmeta = conn.getMetaData();
                    result = DBmeta.getTableTypes();
                    RepText = "Table Types";
                    DoReporting();
                }
                break;
                case '2': {
                    DatabaseMetaData DBmeta = conn.getMetaData();
                    result = DBmeta.getTypeInfo();
                    RepText = "Data Types";
                    DoReporting();
                }
                break;
                case '4': {
                    DatabaseMetaData DBmeta = conn.getMetaData();
                    result = DBmeta.getSchemas();
                    RepText = "Schema Listing";
                    DoReporting();
                }
                break;
                case '5': {
                    DatabaseMetaData DBmeta = conn.getMetaData();
                    result = DBmeta.getCatalogs();
                    RepText = "Catalog Listing";
                    DoReporting();
                }
                break;
                case '6': {
                    DatabaseMetaData DBmeta = conn.getMetaData();
                    result = DBmeta.getUDTs(null, null, null, null);
                    RepText = "UDT Listing";
                    DoReporting();
                }
                break;
                case '7': {
                    DatabaseMetaData DBmeta = conn.getMetaData();
                    result = DBmeta.getAttributes(null, null, null, null);
                    RepText = "Attribute listing";
                    DoReporting();
                }
                break;
                case 'A': {
                    DatabaseMetaData DBmeta = conn.getMetaData();
                    result = DBmeta.getTablePrivileges(effectiveCatalog, Sui.GetSchema(), Sui.GetTbNm());
                    RepText = "Table access list";
                    DoReporting();
                }
                break;
                case 'C':
                case 'D': {
                    DatabaseMetaData DBmeta = conn.getMetaData();
                    // Schema or table names containing an & variable are resolved through Symb,
                    // uppercased and written back to Sui. Later calls, such as BldNm in BldStmt,
                    // therefore see the resolved names.
                    if ((Sui.GetSchema() != null) && (Sui.GetSchema().contains("&"))) {
                        Sui.SetSchema(Symb(Sui.GetSchema()).toUpperCase());
                    }
                    if ((Sui.GetTbNm() != null) && (Sui.GetTbNm().contains("&"))) {

                        Sui.SetTbNm(Symb(Sui.GetTbNm()).toUpperCase());

                    }

                    result = DBmeta.getColumns(effectiveCatalog, Sui.GetSchema(), Sui.GetTbNm(), "%");
                    RepText = "Column Listing";
                    DoReporting();
                }
                break;
                case 'K': {
                    DatabaseMetaData DBmeta = conn.getMetaData();
                    result = DBmeta.getPrimaryKeys(effectiveCatalog, Sui.GetSchema(), Sui.GetTbNm());
                    RepText = "Primary Key Column Listing";
                    DoReporting();
                }
                break;
                case 'P':
                case 'Z': {
                    // 'Z', or a table filter switched off with 'N', lists procedures directly with
                    // the Sel* values. Otherwise a TbFlt dialog is shown, and the monitor entry is
                    // walked through F, R and C because no result set is reported here.
                    if ((Ty == 'Z') || (Sui.getTbFlt().equals("N"))) {
                        DatabaseMetaData DBmeta = conn.getMetaData();
                        result = DBmeta.getProcedures(SelCat, SelSchema, SelTbNm);
                        RepText = "Procedure Listing";
                        DoReporting();
                    } else {
                        TbFlt fl = new TbFlt("P");
                        fl.show();
                        x = Sui.ConcQueries("F", x);   //Finished meta data op
                        x = Sui.ConcQueries("R", x);   //Running
                        x = Sui.ConcQueries("C", x);   //Finish
                    }
                }
                break;
                case 'R': {
                    DatabaseMetaData DBmeta = conn.getMetaData();
                    result = DBmeta.getImportedKeys(effectiveCatalog, Sui.GetSchema(), Sui.GetTbNm());
                    RepText = "Foreign Key Column Listing";
                    DoReporting();
                }
                break;
                case 'T':
                case 'Y': {
                    RepText = "Table Listing";
                    // Same split as for procedures. 'T' without a filter lists every table of
                    // every type in every schema; 'Y' applies the catalog, schema, name and types
                    // read above.
                    if ((Ty == 'Y') || (Sui.getTbFlt().equals("N"))) {
                        DatabaseMetaData DBmeta = conn.getMetaData();
                        result = DBmeta.getTables(SelCat, SelSchema, SelTbNm, SelTbTp);
                        DoReporting();  //table selection done here
                    } else {
                        TbFlt fl = new TbFlt("T");
                        fl.show();
                        x = Sui.ConcQueries("F", x);   //Finished meta data op
                        x = Sui.ConcQueries("R", x);   //Running
                        x = Sui.ConcQueries("C", x);   //Finish
                    }
                }
                break;
                case 'X':
                    DatabaseMetaData DBmeta;
                    DBmeta = conn.getMetaData();
                    // unique=true restricts the listing to unique indexes, and approximate=true
                    // allows the driver to return cached statistics.
                    result = DBmeta.getIndexInfo(effectiveCatalog, Sui.GetSchema(), Sui.GetTbNm(), true, true);
                    RepText = "Index Info";
                    DoReporting();
                    break;
                case 'S':
                case 'F':
                case 'G':
                case 'I':
                case '-':
                case '@':
                case '%':
                case '$':
                    // Only '%' enables LOB-to-file output in DoReporting and the 100-row cap
                    // further down.
                    BlobQuery = Ty == '%';
                    boolean more_rs, no_rs, failed;
                    int upds;
                    String st, Pqry;
                    int Parms;
                    String[] InParmVal;
                    boolean Confirm, Batch;
                    String[] qry;
                    String url;
                    String StmtDel = Sui.getSQLEndStmt();

                    // Confirm starts true, so outside batch mode every statement without a result
                    // set asks for its own confirmation.
                    Confirm = true;
                    Batch = false;

                    // The script is split on the configured end-of-statement delimiter. Each piece
                    // is then processed in turn on the same connection.
                    qry = Ps.SqlSplit(query, StmtDel);

                    // 'BATCH=YES' anywhere in the first piece enables batch mode for the whole
                    // script. Per-statement dialogs are then replaced by one final confirmation.
                    if (qry[0].contains("BATCH=YES")) {
                        Batch = true;
                    }
                    // Counts statements run without an individual confirmation; -1 means none so
                    // far. Worked example in batch mode: the 'BATCH=YES' piece gives 0, two
                    // UPDATEs then give 1 and 2, and the final dialog asks to confirm 2
                    // statements.
                    upds = -1;

                    // Tracks the database actually in use for report titles. It changes only after
                    // a #URL reconnect has succeeded.
                    String effectiveUrl = Sui.Geturl();
                    // Clear any stale TMPURL left by an earlier run
                    Sui.PutTmpProp("TMPURL", "");
                    for (int i = 0; i < qry.length; i++) {
                        QryInclude inc = new QryInclude();
                        // Symb runs before FixIncludes so that &variables inside include
                        // references are resolved first.
                        qry[i] = Symb(qry[i]);   // Resolve &variables before & include
                        qry[i] = inc.FixIncludes(qry[i].trim());  //Get included code
                        // The empty-string test comes before substring(0, 1) in the || chain, so
                        // empty pieces never reach substring.
                        if ((qry[i] == null) || ("".equals(qry[i].trim())) || ("#".equals(qry[i].trim().substring(0, 1)))) {
                            //	Blank query or nonSQL processing
                            if ((Objects.requireNonNull(qry[i]).length() > 0) && ("#".equals(qry[i].trim().substring(0, 1)))) {
                                //	handle nonSQl	#
                                qry[i] = Symb(qry[i]);   // Resolve &variables in #CALL / #PARMS etc.
                                // nonSQL processes the '#' directive and its returned text is
                                // stored back. The loop then continues, so the line itself is
                                // never sent to the database.
                                nonSQL ns = new nonSQL(qry[i].trim());
                                qry[i] = ns.getStmt();
                            }
                            continue; // both blank and #  lines skip here
                        }
                        // Check for runtime URL override via #URL= directive
                        String TmpURL = Sui.GetTmpProp("TMPURL", null);
                        // A non-empty TMPURL switches this and all later statements to another
                        // database. The old statement and manager are closed and credentials are
                        // looked up. TMPURL is cleared after a successful connect, so the switch
                        // happens only once.
                        if ((TmpURL != null) && (!Objects.equals(TmpURL, ""))) {
                            try {
                                if (stmt != null) {
                                    stmt.close();
                                }
                            } catch (SQLException ignored) {
                            }
                            try {
                                if (dbManager != null) {
                                    dbManager.close();
                                }
                            } catch (Exception ignored) {
                            }
                            // Check stored credentials first; fall back to current connection credentials
                            String tmpUid = Sui.GetTmpProp("SUI.USERID." + TmpURL, "");
                            // The stored user id is looked up under 'SUI.USERID.' plus the URL,
                            // falling back to the current user.
                            if (tmpUid.isEmpty()) {
                                tmpUid = Sui.GetUid();
                            }
                            // The password key combines the chosen user id and the URL, so each
                            // user on each URL can have a separate stored password.
                            String tmpPw = Sui.GetTmpProp2("SUI.PW." + tmpUid + "." + TmpURL, "");
                            if (tmpPw.isEmpty()) {
                                tmpPw = Sui.GetPw();
                            }
                            try {
                                dbManager = new DatabaseManager(TmpURL, tmpUid, tmpPw);
                                conn      = dbManager.getConnection();
                                stmt      = conn.createStatement();
                                effectiveUrl = TmpURL;
                                Sui.PutTmpProp("TMPURL", "");
                            } catch (SQLException urlEx) {
                                // A failed reconnect ends PerformProc at once, and the remaining
                                // statements of the script are not run.
                                emsg = urlEx.toString();
                                Sui.SetMsg("Cannot connect to #URL: " + urlEx.getMessage(), "E", "E");
                                return;
                            }
                        }
                        //  #FILX=file; inserts the content of the file into the statement
                        st=null;
                        qry[i] = Symb(qry[i]);   // Resolve &variables before #FILX scan
                        // The directive is replaced by the file's content: text before the
                        // directive, the file text, then the text after the first ';'. Example:
                        // 'SELECT #FILX=c.sql; FROM t' becomes 'SELECT ', then c.sql's content,
                        // then ' FROM t'. The file name must be followed by ';'.
                        if (qry[i].contains("#FILX=")) {
                            String[] p1 = qry[i].split("#FILX=");
                            String[] p2 = p1[1].split(";");
                            try {
                                st = Sui.readFile(p2[0]);
                            } catch (Exception readEx) {
                                emsg = readEx.toString();
                                Sui.SetMsg("Cannot read #FILX file: " + emsg, "E", "E");
                                if (dbManager != null) {
                                    dbManager.rollback();
                                    dbManager.close();
                                }
                                return;
                            }
                            qry[i] = p1[0].concat(Objects.requireNonNull(st)).concat(p2[1]);
                        }

                        url = Sui.Geturl();
                        // For BigQuery URLs, a SELECT or WITH without 'limit ' gets a LIMIT from
                        // the max-select setting. The limit is 1000 if the setting cannot be
                        // parsed, and none if it is 0 or less. Example with 500: 'SELECT * FROM
                        // t;' becomes 'SELECT * FROM t LIMIT 500;'.
                        boolean isBigQuery = url != null && url.toLowerCase().contains("bigquery");
                        String trimmedLower = qry[i].trim().toLowerCase();
                        boolean isSelectOrWith = trimmedLower.startsWith("select") || trimmedLower.startsWith("with");
                        if (isBigQuery && isSelectOrWith && !trimmedLower.contains("limit ")) {
                            int maxSel = 1000;
                            try { maxSel = Integer.parseInt(Sui.GetMaxSel()); } catch (Exception ignored) {}
                            if (maxSel > 0) {
                                qry[i] = qry[i].trim();
                                if (qry[i].endsWith(";")) {
                                    qry[i] = qry[i].substring(0, qry[i].length() - 1);
                                }
                                qry[i] = qry[i] + " LIMIT " + maxSel + ";";
                            }
                        }
                        if (qry[i] != null) {
                            failed = false;
                            // Each statement opens its own monitor entry, so x now addresses this
                            // statement instead of the constructor's entry.
                            x = Sui.ConcQueries("I", 0);   //Initiate
                            QryMon.QryString(qry[i], x);
                            QryMon.SqlStmt(stmt, x);   //Monitoring
                            more_rs = true;
                            no_rs = false;

                            // ChkSp returns a single space for ordinary statements; any other
                            // value routes the statement through a CallableStatement.
                            sp = Ps.ChkSp(qry[i]);
                            SpOut spO = new SpOut(conn);
                            if (!(sp.equals(" "))) {
                                // Stored procedure call: run through a CallableStatement
                                stmt.close();
                                Pqry = qry[i];
                                Parms = Ps.TokCntD(Pqry, ",");
                                // These local x and y hold the positions of '(' and ')' and shadow
                                // the monitor index field inside this block. When both are
                                // positive, the count from TokCntD is raised by one.
                                int x = Ps.SqlKeyPos(Pqry, "(");
                                int y = Ps.SqlKeyPos(Pqry, ")");
                                InParmVal = null;
                                if ((x > 0) && (y > 0)) {
                                    Parms = Parms + 1;
                                }
                                // With parameters present, SpGetInParmVal extracts the input
                                // values and SpCrPSql rewrites the call text for Parms parameters
                                // before SpOut prepares it.
                                if (Parms > 0) {
                                    InParmVal = Ps.SpGetInParmVal(Pqry, Parms);
                                    Pqry = Ps.SpCrPSql(Pqry, Parms);
                                }
                                cstmt = spO.Prep(Pqry, InParmVal);
                                // A null from Prep leads to Roll with 'Invalid number of parms'.
                                // failed then skips result processing and the out-parameter
                                // display.
                                if (cstmt != null) {
                                    more_rs = cstmt.execute();
                                    stmt = cstmt;
                                    if (!more_rs) {
                                        no_rs = true;
                                    }
                                } else {
                                    Roll("Invalid number of parms");
                                    failed = true;
                                }
                            } else {
                                // A statement left from a procedure call is replaced by a plain one.
                                if (stmt instanceof CallableStatement) {
                                    stmt = conn.createStatement();
                                }
                                // GetMaxSel must be numeric here. It caps rows at the driver,
                                // separately from MaxRows, which caps the rows DoReporting stores.
                                stmt.setMaxRows(Integer.parseInt(Sui.GetMaxSel()));
                                // Blob queries are limited to 100 rows at both the driver and the
                                // DoReporting level, since each LOB cell becomes a file.
                                if (BlobQuery && (stmt.getMaxRows() > 100)) {
                                    stmt.setMaxRows(100);
                                    MaxRows = 100;
                                }
                                q = qry[i];
                                QryMon.QryString(q, x);
                                QryMon.SqlStmt(stmt, x);   //Monitoring
                                // A piece whose first nine characters are 'BATCH=YES' is not
                                // executed. It only enables batch mode and counts as one
                                // unconfirmed statement. The length test guards substring(0, 9).
                                if ((q.length() > 8) && q.substring(0, 9).trim().toUpperCase().equals("BATCH=YES")) {
                                    no_rs = true;
                                    Confirm = false;
                                    Batch = true;
                                } else if (isSetStatement(q)) {
                                    // SET statements have no result set and need no confirmation
                                    Confirm = false;
                                    no_rs = true;
                                    more_rs = stmt.execute(q);
                                } else if ((q.length() > 6) && q.substring(0, 6).trim().toUpperCase().equals("PROFI=")) {
                                    no_rs = true;
                                    Confirm = false;
                                } else {
                                    // execute returns false when the statement produced an update
                                    // count. Outside batch mode Confirm is re-armed here, so a
                                    // preceding SET does not suppress the next update's dialog.
                                    more_rs = stmt.execute(q);
                                    if (!more_rs) {
                                        no_rs = true;
                                        if (!Batch) {
                                            Confirm = true;
                                        }
                                    }
                                }
                            }

                            // A failed call is rolled back. A statement without a result set is
                            // either confirmed now with its update count or counted in upds for
                            // the final dialog.
                            if (no_rs || failed) {
                                if (failed) {
                                    if (dbManager != null) {
                                        dbManager.rollback();
                                    }
                                } else {
                                    if (Confirm) {
                                        // The update count is read before the dialog. The dialog
                                        // runs on the event thread through invokeAndWait while
                                        // this worker waits. Any answer but OK rolls back,
                                        // including a failed dialog, which leaves CANCEL_OPTION in
                                        // res.
                                        int updateCount = stmt.getUpdateCount();
                                        final AtomicInteger res = new AtomicInteger(JOptionPane.CANCEL_OPTION);
                                        try {
                                            SwingUtilities.invokeAndWait(() -> res.set(JOptionPane.showConfirmDialog(Sui.getCont(),
                                                    "Press OK to confirm change ofx  " + updateCount + " row(s) ", "Confirm change to Database",
                                                    JOptionPane.OK_CANCEL_OPTION
                                            )));
                                        } catch (InvocationTargetException | InterruptedException ex) {
                                            Thread.currentThread().interrupt();
                                        }
                                        if (res.get() == JOptionPane.OK_OPTION) {
                                            if (dbManager != null) {
                                                dbManager.commit();
                                            }
                                        } else {
                                            if (dbManager != null) {
                                                dbManager.rollback();
                                            }
                                        }
                                    } else {
                                        // Unconfirmed statements close their monitor entry at once
                                        // with F, R and C.
                                        upds++;
                                        x = Sui.ConcQueries("F", x);   //Finished meta data op
                                        x = Sui.ConcQueries("R", x);   //Running
                                        x = Sui.ConcQueries("C", x);
                                    }
                                    // The entry of a confirmed statement is closed here.
                                    if (Confirm) {
                                        x = Sui.ConcQueries("F", x);   //Finished meta data op
                                        x = Sui.ConcQueries("R", x);   //Running
                                        x = Sui.ConcQueries("C", x);
                                    }
                                }
                            } else {
                                // Walks every result set the statement produced. j numbers them,
                                // and each result set after the first gets a fresh monitor entry,
                                // because DoReporting closes the previous one.
                                int j = 0;
                                while (more_rs) {
                                    if (j > 0) {
                                        x = Sui.ConcQueries("I", 0);   //Initiate
                                    }
                                    j++;
                                    if (!(sp.equals(" "))) {
                                        result = cstmt.getResultSet();
                                    } else {
                                        result = stmt.getResultSet();
                                    }
                                    // Use connection alias if set, else raw URL
                                    String _alias = Sui.getAliasForUrl(effectiveUrl);
                                    String _displayId = _alias.isEmpty() ? effectiveUrl : _alias;
                                    RepText = "Query Report - " + _displayId + '-' + QryMon.GetStartTm(x) + "/" + j;

                                    // DoReporting reads result, sets Row and shows or exports the
                                    // rows. It also commits and closes result itself.
                                    DoReporting();
                                    if (!(sp.equals(" "))) {
                                        more_rs = cstmt.getMoreResults();
                                    } else {
                                        more_rs = stmt.getMoreResults();
                                    }
                                }
                            }
                            // OUT parameters are displayed only for calls that were actually
                            // executed.
                            if (!(sp.equals(" "))) {
                                if (!failed) {
                                    spO.showOutParms(cstmt);
                                }
                            }
                        }
                    }
                    // The final confirmation covers all unconfirmed statements. With upds 0, for
                    // example a lone SET or a BATCH=YES piece, res stays OK and the work is
                    // committed without a dialog. With upds above 0 the user confirms the count,
                    // and any answer but OK rolls back.
                    if (upds >= 0) {   // less than 0, no updates occurred, dont wait for OK
                        final AtomicInteger res = new AtomicInteger(JOptionPane.OK_OPTION);
                        if (upds > 0) {   // Only display dialog if updates done
                            int updsF = upds;
                            try {
                                SwingUtilities.invokeAndWait(() -> res.set(JOptionPane.showConfirmDialog(Sui.getCont(),
                                        "Press OK to confirm execution of " + updsF + " SQL Statement ", "Confirm change to Database",
                                        JOptionPane.OK_CANCEL_OPTION
                                )));
                            } catch (InvocationTargetException | InterruptedException ex) {
                                Thread.currentThread().interrupt();
                            }
                        }
                        if (res.get() == JOptionPane.OK_OPTION) {
                            if (dbManager != null) {
                                dbManager.commit();
                            }
                        } else {
                            if (dbManager != null) {
                                dbManager.rollback();
                            }
                        }
                        // Closes the monitor entry of the last statement once the commit or
                        // rollback is done.
                        x = Sui.ConcQueries("F", x);   //Finished meta data op
                        x = Sui.ConcQueries("R", x);   //Running
                        x = Sui.ConcQueries("C", x);
                    }
                    break;
            }
            // Reached for every case that completed without an SQLException.
            if (dbManager != null) {
                dbManager.close();
            }
        } catch (SQLException e) {
            // When DB2SQLCA yields a message, the first Roll reports it. The second Roll then does
            // nothing because Rollbacked is already true, so the raw exception text is shown only
            // when no detailed message exists.
            DB2SQLCA Ds = new DB2SQLCA();
            String AddErr;
            AddErr = Ds.GetErroMsg(e);
            if (AddErr != null) {
                Roll(AddErr);
            }
            Roll(e.toString());
        }
        // For type '8', a CALL built by BldStmt is handed to RunSql with type 'S'. BldOK is set
        // only by BldStmt's SP branch, and the RunSql instance is not kept.
        if ((Type.equals("8")) & (BldOK)) {   // Proc stmt built
            @SuppressWarnings("unused")
            RunSql f = new RunSql(CallStmt, "S");
        }
    }

    /**
     * Reports an error once. It closes monitor entry x with F, R and E, records and shows the
     * message, rolls back, closes whichever statement sp marks as active, and closes the manager.
     * Later calls do nothing.
     */
    private void Roll(String m) {
        if (!Rollbacked) {
            Rollbacked = true;
            emsg = m;
            x = Sui.ConcQueries("F", x);   //Finished meta data op
            x = Sui.ConcQueries("R", x);   //Running
            x = Sui.ConcQueries("E", x);   //End monitoring
            QryMon.ErrString(m, x);
            Sui.SetMsg("SQL Error " + m, "E", "E");
            if (dbManager != null) {
                dbManager.rollback();
            }
            try {
                if (!(sp.equals(" "))) {
                    try {
                        cstmt.close();
                    } catch (SQLException ignored) {
                    }
                } else {
                    try {
                        stmt.close();
                    } catch (SQLException ignored) {
                    }
                }
            } catch (NullPointerException ignored) {
            }
            if (dbManager != null) {
                dbManager.close();
            }
        }
    }

    /**
     * Reads column metadata, fetches the rows of result according to Type and commits. It then
     * shows a QueryRep window, hands the rows to BldStmt, or stops after an export. A killed query
     * and any exception both end the monitor entry with E and roll back; Errors are caught by the
     * outer try.
     */
    private void DoReporting() {
        try {//big try to catch/roll and clean on any error
            try {//try 2
                ResultSetMetaData meta = result.getMetaData();
                int col = meta.getColumnCount();
                // The arrays are sized col + 1 and filled from index 0, so index c holds JDBC
                // column c + 1.
                int[] cLength = new int[col + 1];
                int[] cScale = new int[col + 1];
                int[] cPrec = new int[col + 1];
                String[] cLabel = new String[col + 1];
                int[] cType = new int[col + 1];
                int[] cNull = new int[col + 1];
                String[] cTypeN = new String[col + 1];

                // With a cap, cData is preallocated with MaxRows + 1 rows. A cap of 0 defers
                // allocation to the list in the default branch, which is the only branch that
                // stores rows in cData.
                if (MaxRows == 0) {
                    cData = null;   //retrieve all and allocate dynamically
                } else {
                    cData = new String[MaxRows + 1][col + 1];
                }
                for (int c = 0; c < col; c++) {
                    try {
                        cLabel[c] = meta.getColumnName(c + 1);
                        int d = c + 1;
                        // Labels of up to two characters get a trailing space, and empty labels
                        // become COL plus the 1-based position. Example: 'ID' becomes 'ID ', and
                        // an empty third column becomes 'COL3'.
                        if (cLabel[c].trim().length() <= 2) {
                            if (cLabel[c].trim().length() <= 0) {
                                cLabel[c] = "COL" + d;
                            } else {
                                cLabel[c] = cLabel[c] + " ";
                            }
                        }
                        cType[c] = meta.getColumnType(c + 1);
                        cTypeN[c] = meta.getColumnTypeName(c + 1);
                        cLength[c] = meta.getColumnDisplaySize(c + 1);
                        cPrec[c] = meta.getPrecision(c + 1);
                        cScale[c] = meta.getScale(c + 1);
                        cNull[c] = meta.isNullable(c + 1);
                    } catch (SQLException n) {
                        // A column the driver cannot describe is treated as type 1 (Types.CHAR)
                        // with width 20. cTypeN stays null for that column.
                        cLabel[c] = "Not Supported";
                        cType[c] = 1;
                        cLength[c] = 20;

                    }
                }
                // col now valid
                Row = 0;
                // Marks the end of the metadata step on entry x. killed is sampled here; the
                // export branches poll it again after each row, while the default branch uses only
                // this first sample.
                x = Sui.ConcQueries("F", x);   //Finished meta data op
                boolean killed = qm.GetKilled(x);
                String dat = null;
                String fn = "";
                char fTp = Type.charAt(0);

                switch (fTp) {
                    case 'F':
                    case 'G': {
                        Row = 0;
                        try {
                            Date dt = new Date(System.currentTimeMillis());
                            dat = dt.toString();
                            // Date.toString yields 'EEE MMM dd HH:mm:ss zzz yyyy', so the three
                            // substrings pick hours, minutes and seconds. At 14:30:05 the base
                            // name is 't143005'.
                            fn = "t" + dat.substring(11, 13) + dat.substring(14, 16) + dat.substring(17, 19);
                            try {
                                File fp; //If path included use it
                                fp = new File(Sui.GetDefEPath());
                                // If the default export path is a directory, the name is placed
                                // inside it with the platform's separator. Otherwise the file goes to
                                // the working directory.
                                if (fp.isDirectory()) {
                                    fn = fp.toString() + File.separator + fn;
                                }
                            } catch (Exception ignored) {
                            }
                        } catch (Exception e) {
                            Sui.SetMsg("Create file name failed " + e.toString(), "E", "E");
                        }
                        if (Type.equals("F")) {
                            // ExpXLSRS receives the open result set and performs the export
                            // itself, and its savedPath is recorded on the monitor entry. Row
                            // stays 0 on this path.
                            ExpXLSRS exp = new ExpXLSRS(result, q, fn, dat, col, cLabel, cType);
                            QryMon.setExpFile(x, exp.savedPath);
                        } else {
                            // The CSV suffix comes from SUI.CSVFILESUFF, with 'CSV' as the
                            // default.
                            fn = fn + "." + Sui.GetAppProp("SUI.CSVFILESUFF", "CSV").trim();
                            String DelChar = Sui.GetDelChar();
                            String CDelChar = Sui.GetCDelChar();
                            String Data = "";
                            File out = new File(fn);
                            try (FileOutputStream fos = new FileOutputStream(out);
                                 PrintStream pfos = new PrintStream(fos)) {
                                // Unless SUI.CSVEMPTY is 'N', an empty first line is written,
                                // since Data is still empty at this point.
                                if (!Sui.GetAppProp("SUI.CSVEMPTY").trim().equals("N")) {
                                    pfos.println(Data);
                                }
                                String St;

                                // Each header label is wrapped in CDelChar and followed by
                                // DelChar, trailing delimiter included. Example with DelChar ';'
                                // and CDelChar '"': labels A and B give "A";"B";.
                                for (int l = 0; l < col; l++) {
                                    St = CDelChar.concat(cLabel[l].concat(CDelChar));
                                    Data = Data.concat(St.concat(DelChar));
                                }
                                pfos.println(Data);
                                while (result.next()) {
                                    // The cap is checked after next(), so at most MaxRows rows are
                                    // written; the row after them is read but dropped.
                                    if (Row >= MaxRows && MaxRows != 0) {
                                        break;
                                    }
                                    if (killed) {
                                        break;
                                    }
                                    Data = "";
                                    Row++;
                                    for (int j = 0; j < col; j++) {
                                        String dt;
                                        // DECIMAL and NUMERIC values with a known scale are
                                        // written unquoted through BigDecimal, rounded HALF_UP to
                                        // that scale. A value of 5 at scale 2 is written as 5.00,
                                        // and a null becomes a single space.
                                        if ((cType[j] == Types.DECIMAL) || (cType[j] == Types.NUMERIC)) {
                                            if (cScale[j] >= 0) {
                                                BigDecimal bd = result.getBigDecimal(j + 1);
                                                dt = (bd != null) ? bd.setScale(cScale[j], RoundingMode.HALF_UP).toPlainString() : " ";
                                                Data = Data.concat(dt.concat(DelChar));
                                                continue;
                                            }
                                        }
                                        dt = result.getString(j + 1);
                                        if (dt == null) {
                                            dt = " ";
                                        }
                                        // ChkNum is true for non-numeric, non-binary types, so
                                        // those values are trimmed and wrapped in CDelChar.
                                        // Numeric and binary values go unquoted through FixDec.
                                        if (ChkNum(cType[j])) {
                                            dt = dt.trim();
                                            St = CDelChar.concat(dt.concat(CDelChar));
                                            Data = Data.concat(St.concat(DelChar));
                                        } else {
                                            dt = FixDec(dt);
                                            Data = Data.concat(dt.concat(DelChar));
                                        }
                                    }
                                    pfos.println(Data);
                                    // Re-polling after every row lets a cancel stop the export at
                                    // the next row.
                                    killed = qm.GetKilled(x);
                                }
                                pfos.close();
                                Sui.SetMsg("CSV fil " + fn + " skapad", "E", "I");
                                QryMon.setExpFile(x, fn);
                            } catch (Exception csvEx) {
                                emsg = csvEx.toString();
                                Sui.SetMsg("CSV export failed " + emsg, "E", "E");
                            }
                            if ((Row >= MaxRows) && (MaxRows != 0)) {
                                Sui.SetMsg("Report only contain a subset of actual result set", "E", "I");
                            }
                        }
                        // Commits and closes result for the export branches. The shared code after
                        // the switch closes and commits again, and closing an already closed
                        // ResultSet is a no-op under JDBC.
                        try {
                            if (dbManager != null) {
                                dbManager.commit();
                            }
                            result.close();
                        } catch (SQLException rs) {
                            rs.printStackTrace();
                        }
                        if (dbManager != null) {
                            dbManager.commit();
                        }
                        break;
                    }
                    case 'I': {
                        String str = "";

                        JTextArea dummy = new JTextArea();
                        Vector<String> v = new Vector<>();
                        // The target table comes from the SCHEMA and TABLE temporary properties.
                        // The column list uses the labels read from metadata, including padded or
                        // generated ones.
                        String Tb = Sui.GetTmpProp("SCHEMA", "") + "." + Sui.GetTmpProp("TABLE", "");
                        String Sql = "INSERT INTO " + Tb + " (";

                        for (int l = 0; l < col; l++) {
                            if (l > 0) {
                                Sql = Sql.concat(",");
                            }
                            Sql = Sql.concat(cLabel[l]);
                        }
                        Sql = Sql.concat(") VALUES (");
                        int Rcnt = 0;
                        Row = 0;
                        // Element 0 is the BATCH=YES header, so rows occupy indexes 1 to Row and
                        // the copy loop below runs Row + 1 times. Running the copied text later
                        // uses batch mode with a single confirmation.
                        v.add("BATCH=YES;\n");
                        try {
                            while (true) {
                                if (result.next()) {
                                    if ((Row >= MaxRows) && (MaxRows != 0)) {
                                        break;
                                    }
                                    if (killed) {
                                        break;
                                    }
                                    String SqlI = "";
                                    for (int j = 0; j < col; j++) {
                                        if (j > 0) {
                                            SqlI = SqlI.concat(",");
                                        }
                                        String Val = result.getString(j + 1);
                                        if (Val == null) {
                                            Val = "NULL";
                                        }
                                        // Types for which ChkNum is true become quoted literals
                                        // with embedded quotes doubled, e.g. O'Brien gives
                                        // 'O''Brien'. SQL NULLs and numeric or binary values are
                                        // inserted bare after FixDec.
                                        if (ChkNum(cType[j]) && !Val.equals("NULL")) {
                                            // Double embedded quotes so the literal stays intact
                                            SqlI = SqlI.concat("'").concat(Val.replace("'", "''")).concat("'");
                                        } else {
                                            Val = FixDec(Val);
                                            SqlI = SqlI.concat(Val);
                                        }
                                    }
                                    str = Sql.concat(SqlI).concat(");\n");
                                    v.add(str);
                                    Row++;
                                    killed = qm.GetKilled(x);
                                    Rcnt++;
                                    continue;
                                }
                                break;
                            }
                            if ((Row >= MaxRows) && (MaxRows != 0)) {
                                Sui.SetMsg("Report only contain a subset of actual result set", "E", "I");
                            }
                            int Len;
                            for (int i = 0; i < Row + 1; i++) {
                                dummy.append(v.get(i));
                            }
                            // str holds the last generated statement, so the clipboard copy
                            // happens only when at least one row produced an INSERT.
                            Len = str.length();
                            if (Len > 0) {
                                dummy.setSelectionStart(0);
                                // JTextComponent clamps the selection to the document length, so
                                // this large end value selects the whole text.
                                dummy.setSelectionEnd(10000000);
                                dummy.copy();
                                Sui.SetMsg(Rcnt + " Insert statements added to the clipboard", "E", "I");
                            }
                        } catch (Exception e) {
                            System.out.println(Arrays.toString(e.getStackTrace()));
                            emsg = e.toString();
                            Sui.SetMsg("Insert generation failed " + emsg, "E", "E");
                        }
                        break;
                    }
                    default: {
                        // When MaxRows==0 (retrieve-all mode), collect the rows in a growing list
                        final List<String[]> cDataList = MaxRows == 0 ? new ArrayList<>(1024) : null;
                        while (true) {
                            if (result.next()) {
                                if ((Row >= MaxRows) && (MaxRows != 0)) {
                                    break;
                                }
                                if (killed) {
                                    break;
                                }
                                final String[] curRow;
                                if (cDataList != null) {
                                    curRow = new String[col + 1];
                                    cDataList.add(curRow);
                                } else {
                                    curRow = cData[Row];
                                }
                                for (int c = 0; c < col; c++) {
                                    try {
                                        // LOBs are written to files only in blob queries, and the
                                        // type name must be exactly 'BLOB' or 'CLOB'. Otherwise
                                        // their values fall through to getString.
                                        if (((cTypeN[c].equals("BLOB")) || (cTypeN[c].equals("CLOB"))) && BlobQuery) {
                                            // LOB content is written to a file and only the file name is shown
                                            if (cTypeN[c].equals("BLOB")) {
                                                Blob b = result.getBlob(c + 1);
                                                BlobToFile b2 = new BlobToFile();
                                                String fi = b2.WrtToFile(b);
                                                curRow[c] = "<BlobFile=" + fi + ">";
                                            } else {
                                                Clob cl = result.getClob(c + 1);
                                                ClobToFile c2 = new ClobToFile();
                                                String fi = c2.WrtToFile(cl);
                                                curRow[c] = "<ClobFile=" + fi + ">";
                                            }
                                        } else {
                                            String name;
                                            // Scaled decimals are formatted as in the CSV export,
                                            // except that a null shows as '?' instead of a space.
                                            if ((cType[c] == Types.DECIMAL) || (cType[c] == Types.NUMERIC)) {
                                                if (cScale[c] >= 0) {
                                                    BigDecimal bd = result.getBigDecimal(c + 1);
                                                    if (bd != null) {
                                                        name = bd.setScale(cScale[c], RoundingMode.HALF_UP).toPlainString();
                                                    } else {
                                                        name = "?";
                                                    }
                                                    curRow[c] = name;
                                                    continue;
                                                }
                                            }
                                            // Other nulls also show as '?'. A failure to read one
                                            // cell shows '??' without stopping the row.
                                            name = result.getString(c + 1);
                                            if (name == null) {
                                                name = "?";
                                            }
                                            name = FixDec(name);
                                            curRow[c] = name;
                                        }
                                    } catch (SQLException g) {
                                        curRow[c] = "??";
                                    }
                                }
                                Row++;
                                continue;
                            }
                            break;
                        }
                        if (cDataList != null) {
                            cData = cDataList.toArray(new String[0][]);
                        }
                        break;
                    }
                }
                // This close and commit apply to every branch. A repeated close of an already
                // closed result set is a no-op under JDBC.
                try {
                    result.close();
                } catch (SQLException ignored) {
                }
                if (dbManager != null) {
                    dbManager.commit();
                }
                /* Flag the title when the result set was truncated at the
                 * MaxRows cap (the SQL may return more rows than shown). */
                if ((Row == MaxRows) && (MaxRows != 0)) {
                    // Example: with MaxRows 500, a fetch that stopped after 500 stored rows gets
                    // the warning prefix and suffix. A result of exactly 500 rows gets them too,
                    // since Row alone cannot tell the two cases apart.
                    RepText = "\u26A0 " + RepText + " (row limit reached)";
                }
                // Row counts toward the statistics only when not killed. FetchCount and 'R' record
                // the finished fetch on entry x.
                if (!killed) {
                    Rows = Rows + Row;
                    qm.FetchCount(Row, x);
                    x = Sui.ConcQueries("R", x);
                    if (!Type.equals("D") && !Type.equals("0") && !Type.equals("8") && !Type.equals("G") && !Type.equals("F") && !Type.equals("-") && !Type.equals("I") && !Type.equals("J")) {
                        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
                        double fix = 100.0;
                        // Window size is a percentage of the screen taken from SUI.DSIZEH and
                        // SUI.DSIZEV, default 60. On a 1920x1080 screen that is 1152 by 648
                        // pixels.
                        double w = Double.parseDouble(Sui.GetAppProp("SUI.DSIZEH", "60"));
                        double h = Double.parseDouble(Sui.GetAppProp("SUI.DSIZEV", "60"));
                        w = w * dim.getWidth() * 0.01;
                        h = h * dim.getHeight() * 0.01;

                        QueryRep tb = new QueryRep(col, Row, cLabel, cData, cType, cTypeN, cLength, RepText, (int) w, (int) h, Panel, Type, QryMon.GetStartTmL(x), cPrec, cScale, cNull);

                        // Windows are cascaded 20 pixels apart by open report count. A count
                        // outside 1 to 10 restarts at 1, so positions run from 40,40 to 220,220.
                        int pos = Sui.QryRepWins();
                        if (pos > 10 || pos < 1) {
                            pos = 1;
                        }
                        tb.setLocation((pos * 20) + 20, (pos * 20) + 20);
                        if (Sui.isQRepTabbed()) {
                            tb.pullIntoTabs();
                        } else {
                            tb.show();
                        }
                    } else {   // Build insert, SP or Select statement
                        if (!Type.equals("F") && !Type.equals("G") && !Type.equals("I") && !Type.equals("J") && !Type.equals("-")) {
                            BldStmt();
                        }
                    }
                    x = Sui.ConcQueries("C", x);
                } else {
                    // The kill path sets emsg with the word 'canceled', so run records CANCEL. The
                    // connection is rolled back and closed, and nothing is shown.
                    x = Sui.ConcQueries("F", x);   //Finished meta data op
                    emsg = "Query canceled by user request";
                    x = Sui.ConcQueries("F", x);   //Finished meta data op
                    x = Sui.ConcQueries("R", x);   //Running
                    x = Sui.ConcQueries("E", x);   //End monitoring
                    MaxRows = 0;
                    QryMon.ErrString(emsg, x);
                    Sui.SetMsg(emsg, "E", "E");
                    try {
                        result.close();
                    } catch (SQLException ignored) {
                    }
                    if (dbManager != null) {
                        dbManager.rollback();
                    }
                    if (dbManager != null) {
                        dbManager.close();
                    }
                    return;
                }
                return;
            } catch (Exception e) {
                // Any exception ends the entry with E, shows the stack trace text, rolls back and
                // closes. Rollbacked is set so a later Roll in PerformProc does not repeat these
                // steps.
                e.printStackTrace();
                emsg = e.toString();
                x = Sui.ConcQueries("F", x);   //Finished meta data op
                x = Sui.ConcQueries("R", x);   //Running
                x = Sui.ConcQueries("E", x);   //End monitoring
                QryMon.ErrString(emsg, x);
                Sui.SetMsg("Exception occured:" + emsg + "Tr=" + Arrays.toString(e.getStackTrace()), "E", "E");
                if (dbManager != null) {
                    dbManager.rollback();
                }
                try {
                    if (!(sp.equals(" "))) {
                        cstmt.close();
                    } else {
                        stmt.close();
                    }
                } catch (SQLException ignored) {
                }
                Rollbacked = true;
                if (dbManager != null) {
                    dbManager.close();
                }
                return;
            }
        } catch (Error h) {
            // Errors thrown while reporting take the same cleanup path, and MaxRows is reset to 0.
            emsg = h.toString();
            h.printStackTrace();
            x = Sui.ConcQueries("F", x);   //Finished meta data op
            x = Sui.ConcQueries("R", x);   //Running
            x = Sui.ConcQueries("E", x);   //End monitoring
            MaxRows = 0;
            QryMon.ErrString(emsg, x);
            if (dbManager != null) {
                dbManager.rollback();
            }
            try {
                if (!(sp.equals(" "))) {
                    cstmt.close();
                } else {
                    stmt.close();
                }
            } catch (SQLException x) {
                Sui.SetMsg("SQLException 2" + emsg, "E", "E");
            }
            Rollbacked = true;
            if (dbManager != null) {
                dbManager.close();
            }
            Sui.SetMsg(emsg, "E", "E");
        }
    }

    /**
     * Generate a SELECT, INSERT or stored-procedure CALL statement from the
     * column metadata held in cData. Depending on the SUI.DRAW.SQLBOX property
     * the statement is shown in a popup via {@link ShowSQL} or copied to the
     * clipboard and pasted into the query window.
     *
     * <p>Invoked from {@link #DoReporting()} for the query types "D", "0" and "8".</p>
     */
    private void BldStmt() {
        // The generated text depends on Sui.getDt(), and every form reads the column name at index
        // 3 of each cData row.
        String stmt = null;
        if (Sui.getDt().equals("SEL")) {
            // Build a SELECT statement using a table-column picker.
            int FldCnt = Row;
            // Only the SEL form opens an interactive picker. Flds holds the column names, and
            // numflag marks numeric columns from index 5, which is TYPE_NAME for getColumns rows.
            String[] Flds = new String[Row];
            boolean[] numflag = new boolean[Row];
            for (int i = 0; i < Row; i++) {
                Flds[i]   = cData[i][3];
                numflag[i] = checkNum(cData[i][5]);
            }
            TableComboBox Tc = new TableComboBox(FldCnt, Flds, numflag);
            Tc.pack();
            Tc.setVisible(true);
            // For type D the display step at the end is skipped, leaving the SELECT to the picker.
            stmt = "SELECT \n";
        } else if (Sui.getDt().equals("INS")) {
            // Build an INSERT statement of the form
            // "INSERT INTO schema.table (col1, col2, ...)" with a
            // variable-substitution list of "&col1", "&col2", ...
            stmt = "INSERT INTO ";
            // Example for columns ID (INTEGER) and NAME (VARCHAR) with marker '&': the name lines
            // become '(ID', '  ,NAME' and ')', and the value lines 'VALUES (&ID', ", '&NAME'" and
            // ')'.
            stmt = stmt + " \n" + BldNm(Sui.GetCatalog(), Sui.GetSchema(), Sui.GetTbNm()) + "\n";
            for (int i = 0; i < Row; i++) {
                if (i > 0) {
                    stmt = stmt.concat("  ,").concat(cData[i][3]).concat("\n");
                } else {
                    stmt = stmt.concat("(").concat(cData[i][3]).concat("\n");
                }
            }
            stmt = stmt.concat(")");
            String sc = Sui.GetAppProp("SUI.VARSUBS.CHAR", "&");
            for (int i = 0; i < Row; i++) {
                // Quote the substitution marker for non-numeric columns, leave
                //  numeric ones bare.
                if (i > 0) {
                    // checkNum decides quoting by a substring of the type name. SMALLINT matches
                    // INT and stays bare; VARCHAR gets quotes.
                    if (checkNum(cData[i][5])) {
                        stmt = stmt.concat(",  ").concat(sc).concat(cData[i][3]).concat("\n");
                    } else {
                        stmt = stmt.concat(", '").concat(sc).concat(cData[i][3]).concat("'\n");
                    }
                } else {
                    if (checkNum(cData[i][5])) {
                        stmt = stmt.concat("VALUES (").concat(sc).concat(cData[i][3]).concat("\n");
                    } else {
                        stmt = stmt.concat("VALUES ('").concat(sc).concat(cData[i][3]).concat("'\n");
                    }
                }
            }
            stmt = stmt.concat(")");
        } else if (Sui.getDt().equals("SP")) {
            // Build a JDBC escape-syntax stored-procedure CALL with "?"
            // markers for column type 4 and symbol-substituted names for the others.
            stmt = "{CALL ";
            stmt = stmt + BldNm(Sui.GetCatalog(), Sui.GetSchema(), Sui.GetSPNm());
            int j = 0;
            for (int i = 0; i < Row; i++) {
                if (j > 0) {
                    // Index 4 of a getProcedureColumns row is COLUMN_TYPE, and the value 4 is
                    // DatabaseMetaData.procedureColumnOut. OUT parameters therefore become '?'
                    // markers, and all others become substitution variables. j only tells the
                    // first parameter from the rest.
                    if (cData[i][4].trim().equals("4")) {
                        stmt = stmt.concat("  ,").concat("?");
                    } else {
                        stmt = stmt.concat("  ,").concat(Sui.GetAppProp("SUI.VARSUBS.CHAR", "&")).concat(cData[i][3]).trim();
                    }
                } else {
                    if (cData[i][4].trim().equals("4")) {
                        stmt = stmt.concat("(").concat("?");
                    } else {
                        stmt = stmt.concat("(").concat(Sui.GetAppProp("SUI.VARSUBS.CHAR", "&")).concat(cData[i][3]).trim();
                    }
                }
                j++;
            }
            // Procedures without parameters get no parentheses, e.g. '{CALL S.P}'.
            if (j > 0) {
                stmt = stmt.concat(")".trim());
            }
            stmt = stmt.concat("}");
            new FormatSQL();
            stmt = FormatSQL.FormatSQL(stmt);
            // The formatted CALL is kept in CallStmt with BldOK set, for PerformProc to run after
            // reporting finishes.
            BldOK = true;
            CallStmt = stmt;
        }
        // Type 8 is not displayed because PerformProc runs CallStmt itself; type D with SEL is
        // left to the picker.
        if (!Type.equals("8")) {
            if (!(Type.equals("D") && Sui.getDt().equals("SEL"))) {
                {   // Produce a msg box
                    // Len bounds the clipboard selection and is also passed to PasteQry.
                    int Len = Objects.requireNonNull(stmt).length();
                    if (Len > 0) {
                        // With SUI.DRAW.SQLBOX set to 'Y', the text is shown in a ShowSQL popup
                        // created on the event thread; both destinations create the same popup.
                        if (Sui.GetAppProp("SUI.DRAW.SQLBOX", "N").equals("Y")) {
                            // Show generated SQL in popup.
                            if (Sui.getDst().equals("E")) {
                                String finalStmt = stmt;
                                SwingUtilities.invokeLater(() -> {
                                    @SuppressWarnings("unused")
                                    ShowSQL ss2 = new ShowSQL(finalStmt, true);
                                });
                            } else {
                                // Use popup to show prepared stmt
                                String finalStmt1 = stmt;
                                SwingUtilities.invokeLater(() -> {
                                    @SuppressWarnings("unused")
                                    ShowSQL ss = new ShowSQL(finalStmt1, true);
                                });
                            }
                        } else {  // Paste the buildt SQL statement into query window.
                            // Otherwise the text reaches the clipboard through a hidden JTextArea.
                            // Destination Q pastes it into the query window; E pastes it and runs
                            // it as type S on the event thread.
                            JTextArea dummy = new JTextArea();
                            dummy.setText(stmt);
                            dummy.setSelectionStart(0);
                            dummy.setSelectionEnd(Len);
                            dummy.copy();
                            if (Sui.getDst().equals("Q")) {  // Paste the statement to query window
                                Sui.PasteQry(Len);
                            } else if (Sui.getDst().equals("E")) {
                                // Paste statement to explorer window
                                SwingUtilities.invokeLater(() -> {
                                    Sui.PasteQry(Len);  //Copy to query window
                                    Sui.RunQry("S");                //Execute
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Detect session-config statements like "SET AUTOCOMMIT ON",
     * "SET OPTION ...", "SET NAMES ..." that have no result set and are
     * run through execute() without result-set fetching.
     *
     * <p>Matches "SET" alone or "SET" followed by a character that is neither
     * a letter nor a digit.</p>
     */
    private boolean isSetStatement(String sql) {
        // Strip leading whitespace and uppercase for comparison
        String s = sql.trim().toUpperCase();
        // Match "SET" followed by end-of-string or a non-alphanumeric character — this catches
        // "SET x=1", "SET AUTOCOMMIT ON", and bare "SET" alike, but NOT "SETSTATE".
        return s.equals("SET") || ((s.length() >= 4 && s.startsWith("SET")
                && !Character.isLetterOrDigit(s.charAt(3))));
    }

    /**
     * Substring test on an uppercase type name: DECIMAL, INTEGER, BIGINT, SMALLINT, FLOAT, REAL
     * and NUMERIC count as numeric. Matching is case-sensitive, so lowercase names return false.
     */
    private boolean checkNum(String x) {
        if (x.contains("DEC")) {
            return true;
        }
        if (x.contains("INT")) {
            return true;
        }
        if (x.contains("FLO")) {
            return true;
        }
        if (x.contains("REA")) {
            return true;
        }
        return x.contains("NUM");
    }

    /**
     * Build a fully-qualified [catalog.]schema.table name string. Empty/null
     * components are skipped so the result has no leading or doubled dot.
     *
     * @param x catalog name (may be null or empty)
     * @param y schema name (may be null or empty)
     * @param z table name (required)
     * @return dot-separated name with whitespace trimmed
     */
    private String BldNm(String x, String y, String z) {
        // Example: catalog null, schema 'HR ' and table 'EMP' give 'HR.EMP'; catalog 'C', schema
        // '?' and table 'T' give 'C.T'. z must not be null.
        String t = "";
        // Skip null, empty, "null" and "?" values.
        if (!((x == null) || (x.trim().equals("")) || (x.trim().equals("null")) || (x.trim().equals("?")))) {
            t = x.trim() + ".";
        }
        if (!((y == null) || (y.trim().equals("")) || (y.trim().equals("null")) || (y.trim().equals("?")))) {
            t = t + y.trim() + ".";
        }
        t = t + z.trim();
        return t;
    }

    /**
     * Rewrites zero values shown in exponent form: '0E-7', '0E-8' and '0E-9' become zero with that
     * many decimals. Only the fourth character is checked, so '0E-10' is returned unchanged.
     */
    private String FixDec(String name) {
        String name2 = name;
        if (name.length() >= 4) {
            if (name.substring(0, 3).equals("0E-")) {
                if (name.substring(3, 4).equals("7")) {
                    name2 = "0.0000000";
                }
                if (name.substring(3, 4).equals("8")) {
                    name2 = "0.00000000";
                }
                if (name.substring(3, 4).equals("9")) {
                    name2 = "0.000000000";
                }
            }
        }
        return name2;

    }

    /** Returns false for numeric and binary column types, true for the others. */
    private boolean ChkNum(int tp) {
        // Binary types and OTHER are grouped with the numerics, so DoReporting leaves them
        // unquoted in the CSV and in generated INSERTs. Types not listed, such as FLOAT, take the
        // default and are quoted.
        switch (tp) {
            case Types.TINYINT:
            case Types.BIGINT:
            case Types.LONGVARBINARY:
            case Types.VARBINARY:
            case Types.BINARY:
            case Types.NUMERIC:
            case Types.DECIMAL:
            case Types.INTEGER:
            case Types.SMALLINT:
            case Types.REAL:
            case Types.DOUBLE:
            case Types.OTHER:
                return false;
            default:
                return true;
        }
    }

    /**
     * Resolves &variables only when symbol resolution is on; otherwise the text is returned
     * unchanged. The SymbRes dialog is built and shown on the event thread through invokeAndWait.
     * This worker then polls Open() every 200 ms until the dialog closes.
     */
    private String Symb(String q) {
        String q2 = q;
        if (Sui.GetSymbRes()) {
            // Offload SymbRes dialog creation to the EDT; block the worker thread
            // until that dialog is closed by the user.
            final String q2f = q2;
            final AtomicReference<SymbRes> srRef = new AtomicReference<>();
            try {
                SwingUtilities.invokeAndWait(() -> {
                    SymbRes sr = new SymbRes(q2f);
                    srRef.set(sr);
                    if (sr.getVars() > 0) {
                        sr.setLocation(130, 130);
                        sr.setVisible(true);
                    }
                });
            } catch (InvocationTargetException | InterruptedException ex) {
                Thread.currentThread().interrupt();
            }

            SymbRes Sr = srRef.get();
            // When the text has no variables, no dialog is shown and getString is read at once. If
            // creating the dialog failed, srRef stays null and the original text is returned.
            if (Sr != null && Sr.getVars() > 0) {
                while (Sr.Open()) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            if (Sr != null) {
                q2 = Sr.getString();
            }

        }
        return q2;
    }
}
