/*
 * Keeps a fixed table of up to MAX query slots in static parallel arrays, one index per running or
 * finished query, holding its status letter, phase timestamps, fetch count, SQL text, error text,
 * URL, exported files and Statement. Callers pick a slot, call initNew to stamp its start time,
 * then record phases with InitEndTm, FetchEndTm and QueryEndTm and set the status letter.
 * ShowQryMon turns every started slot into a 13-column row for a QueryRep window, deriving phase
 * durations from the timestamps. Export paths are attached to slots so that getSqlForExportFile
 * can later map a file back to its SQL.
 */
import java.io.File;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Date;

import javax.swing.SwingUtilities;

class QryMon {
    /**
     * Slot count; every array below has this length and valid indices run 0 to 499.
     */
    static final int MAX = 500;
    /**
     * All arrays are static and indexed by the same slot number, so they are shared by every
     * QryMon instance and stay aligned only if callers write each slot through the same index.
     */
    static String[] QueryStatus = new String[MAX];
    static long[] QueryStartTm = new long[MAX];
    static long[] QueryEndTm = new long[MAX];
    static long[] InitEndTm = new long[MAX];
    static long[] FetchEndTm = new long[MAX];
    static int[] FetchCount = new int[MAX];
    static String[] QryString = new String[MAX];
    static String[] ErrString = new String[MAX];
    static String[] PanStat = new String[MAX];
    static String[] StartKey = new String[MAX];
    static String[] urlKey = new String[MAX];
    static String[] expFile = new String[MAX];
    static boolean[] killed = new boolean[MAX];
    static Statement[] SqlStmt = new Statement[MAX];

    /**
     * Resets every slot of the shared static arrays, so creating any new instance wipes all
     * monitored queries.
     */
    public QryMon() {
        for (int i = 0; i < MAX; i++) {
            QueryStatus[i] = "";
            QueryStartTm[i] = 0;
            QueryEndTm[i] = 0;
            InitEndTm[i] = 0;
            FetchEndTm[i] = 0;
            FetchCount[i] = 0;
            QryString[i] = "";
            StartKey[i] = "";
            ErrString[i] = "";
            PanStat[i] = "";
            expFile[i] = "";
            SqlStmt[i] = null;
            killed[i] = false;
            urlKey[i] = "";
        }
    }

    public void ShowQryMon() {
        // One row per slot (MAX plus one spare) by 13 columns; a row is filled at the slot's own
        // index, and filled rows are then moved to the top in slot order.
        String[][] cD = new String[MAX + 1][13];
        int[] cT = new int[13];
        String[] cTn = new String[13];
        int[] cLen = new int[13];
        String[] cL = new String[13];

        // Column type code 1 pairs with "Character" and 4 with "Integer"; cLen gives each column's
        // display width.
        cLen[0] = 10; cL[0] = "Started";         cT[0] = 1; cTn[0] = "Character";
        cLen[1] = 25; cL[1] = "Database URL";    cT[1] = 1; cTn[1] = "Character";
        cLen[2] = 8;  cL[2] = "Status";          cT[2] = 1; cTn[2] = "Character";
        cLen[3] = 8;  cL[3] = "Report";          cT[3] = 1; cTn[3] = "Character";
        cLen[4] = 4;  cL[4] = "Ph.";             cT[4] = 1; cTn[4] = "Character";
        cLen[5] = 12; cL[5] = "Tot (Ms)";        cT[5] = 4; cTn[5] = "Integer";
        cLen[6] = 12; cL[6] = "Prep (Ms)";       cT[6] = 4; cTn[6] = "Integer";
        cLen[7] = 12; cL[7] = "Fetch (Ms)";      cT[7] = 4; cTn[7] = "Integer";
        cLen[8] = 12; cL[8] = "Rep   (Ms)";      cT[8] = 4; cTn[8] = "Integer";
        cLen[9] = 12; cL[9] = "#  Fetched";      cT[9] = 4; cTn[9] = "Integer";
        cLen[10] = 40; cL[10] = "SQL String";    cT[10] = 1; cTn[10] = "Character";
        cLen[11] = 40; cL[11] = "SQL error Message"; cT[11] = 1; cTn[11] = "Character";
        cLen[12] = 40; cL[12] = "Exported File";  cT[12] = 1; cTn[12] = "Character";

        int Rows = 0;
        for (int i = 0; i < MAX; ++i) {
            // A zero start time marks a slot that initNew has never stamped, so it is skipped.
            if (QueryStartTm[i] > 0L) {
                ++Rows;
                cD[i][0] = StartKey[i];
                cD[i][12] = expFile[i];
                // The first letter of the status selects the phase; any other letter leaves
                // columns 1 to 11 unset.
                char Ty = QueryStatus[i].charAt(0);
                switch (Ty) {
                    case 'C':
                    case 'E':
                        cD[i][1] = urlKey[i];
                        if (Ty == 'C') {
                            cD[i][2] = "Completed";
                            cD[i][3] = PanStat[i];
                        } else {
                            cD[i][2] = "Failed";
                            cD[i][3] = "N/A";
                        }
                        cD[i][4] = "C";
                        // Durations split the run into phases: with start 1000, init end 1200,
                        // fetch end 1700 and end 1900, Tot is 900, Prep 200, Fetch 500 and Rep
                        // 200.
                        cD[i][5] = Long.toString(QueryEndTm[i] - QueryStartTm[i]);
                        cD[i][6] = Long.toString(InitEndTm[i] - QueryStartTm[i]);
                        cD[i][7] = Long.toString(FetchEndTm[i] - InitEndTm[i]);
                        cD[i][8] = Long.toString(QueryEndTm[i] - FetchEndTm[i]);
                        cD[i][9] = Integer.toString(FetchCount[i]);
                        cD[i][10] = QryString[i];
                        cD[i][11] = ErrString[i];
                        break;
                    // Phase F: only the preparation step has an end time, so Prep is computed and
                    // the later columns show "?".
                    case 'F':
                        cD[i][1] = urlKey[i];
                        cD[i][2] = "Exec.";
                        cD[i][3] = "N/A";
                        cD[i][4] = "F";
                        cD[i][5] = "?";
                        cD[i][6] = Long.toString(InitEndTm[i] - QueryStartTm[i]);
                        cD[i][7] = "?";
                        cD[i][8] = "?";
                        cD[i][9] = "?";
                        cD[i][10] = QryString[i];
                        cD[i][11] = " ";
                        break;
                    // Phase I (shown as P): no phase has ended yet, so every timing and the count
                    // show "?".
                    case 'I':
                        cD[i][1] = urlKey[i];
                        cD[i][2] = "Exec.";
                        cD[i][3] = "N/A";
                        cD[i][4] = "P";
                        cD[i][5] = "?";
                        cD[i][6] = "?";
                        cD[i][7] = "?";
                        cD[i][8] = "?";
                        cD[i][9] = "?";
                        cD[i][10] = QryString[i];
                        cD[i][11] = " ";
                        break;
                    // Phase R: preparation and fetch have ended, so Prep, Fetch and the fetch
                    // count are known while Tot and Rep are not.
                    case 'R':
                        cD[i][1] = urlKey[i];
                        cD[i][2] = "Exec.";
                        cD[i][3] = "N/A";
                        cD[i][4] = "R";
                        cD[i][5] = "?";
                        cD[i][6] = Long.toString(InitEndTm[i] - QueryStartTm[i]);
                        cD[i][7] = Long.toString(FetchEndTm[i] - InitEndTm[i]);
                        cD[i][8] = "?";
                        cD[i][9] = Integer.toString(FetchCount[i]);
                        cD[i][10] = QryString[i];
                        cD[i][11] = " ";
                        break;
                }
            }
        }

        int n = 0;
        for (int i = 0; i < MAX; ++i) if (cD[i][0] != null) cD[n++] = cD[i];
        if (Rows > 0) {
            int wins = Sui.QryRepWins();
            // Out-of-range results fall back to 1; the value only offsets the new window, e.g. 3
            // places it at 80, 80.
            if (wins < 1 || wins > 10) wins = 1;
            // ConcQueries is called for I, F, C and R in that order, each call starting from the
            // previous result; the value returned after C is used as a slot index to label that
            // slot as the monitor itself.
            int r = Sui.ConcQueries("I", 0);
            r = Sui.ConcQueries("F", r);
            r = Sui.ConcQueries("C", r);
            urlKey(r, "- Query Mon -");
            PanStat(r, "OPEN");
            QryString("Query Monitor", r);
            r = Sui.ConcQueries("R", r);
            final int winsF = wins;
            final int RowsF = Rows;
            // The window is built later on the Swing event thread; the finals capture the values
            // the lambda needs.
            SwingUtilities.invokeLater(() -> {
                QueryRep tb = new QueryRep(13, RowsF, cL, cD, cT, cTn,
                        cLen, "Query Monitor", 900, 500, null, "S", 0L);
                tb.setLocation(winsF * 20 + 20, winsF * 20 + 20);
                tb.setVisible(true);
            });
        } else {
            // Reached when no slot has a start time.
            Sui.SetMsg("No monitor information available at this time", "E", "E");
        }
    }

    public static String GetQueryStatus(int ix) {
        return QueryStatus[ix];
    }

    public static String GetStartTm(int x) {
        Date dt = new Date(QueryStartTm[x]);
        String tmp = String.valueOf(QueryStartTm[x]);
        // Date.toString has the form "EEE MMM dd HH:mm:ss zzz yyyy", so characters 11 to 19 are
        // the HH:mm:ss clock time; the last three digits of the millisecond count are appended,
        // e.g. 1700000123456 gives "…:..:...456".
        return dt.toString().substring(11, 19) + "." +
               tmp.substring(tmp.length() - 3);
    }

    public static long GetStartTmL(int x) {
        return QueryStartTm[x];
    }

    public static String GetEndTm(int x) {
        Date dt = new Date(QueryEndTm[x]);
        String tmp = String.valueOf(QueryEndTm[x]);
        return dt.toString().substring(11, 19) + "." +
               tmp.substring(tmp.length() - 3);
    }

    public static long GetEndTmL(int x) {
        return QueryEndTm[x];
    }

    /**
     * Live elapsed time since the slot started, measured against the current clock rather than any
     * stored end time.
     */
    public static long GetExexTmL(int x) { return System.currentTimeMillis() - QueryStartTm[x]; }

    public static String GetInitEndTm(int x) {
        Date dt = new Date(InitEndTm[x]);
        String tmp = String.valueOf(InitEndTm[x]);
        return dt.toString().substring(11, 19) + "." +
               tmp.substring(tmp.length() - 3);
    }

    public static long GetInitEndTmL(int x) {
        return InitEndTm[x];
    }

    public static String GetFetchEndTm(int x) {
        Date dt = new Date(FetchEndTm[x]);
        String tmp = String.valueOf(FetchEndTm[x]);
        return dt.toString().substring(11, 19) + "." +
               tmp.substring(tmp.length() - 3);
    }

    public static long GetFetchEndTmL(int x) {
        return FetchEndTm[x];
    }

    public boolean GetKilled(int ix) {
        return killed[ix];
    }

    public static String GeturlKey(int ix) {
        return urlKey[ix];
    }

    public String GetStartKey(int ix) {
        return StartKey[ix];
    }

    /**
     * Looks up a slot by its exact start timestamp; the lowest matching index wins and null means
     * no slot started at that moment.
     */
    public static String GetQryString(long Strt) {
        for (int i = 0; i < MAX; ++i) {
            if (QueryStartTm[i] == Strt) return QryString[i];
        }
        return null;
    }

    /**
     * Only formats the stored end time exactly as GetEndTm does; it writes nothing.
     */
    public static String SetEndTm(int x) {
        Date dt = new Date(QueryEndTm[x]);
        String tmp = String.valueOf(QueryEndTm[x]);
        return dt.toString().substring(11, 19) + "." +
               tmp.substring(tmp.length() - 3);
    }

    public static Statement GetSqlStmt(int ix) {
        return SqlStmt[ix];
    }

    public void FetchCount(int count, int ix) {
        FetchCount[ix] = count;
    }

    public static void QryString(String Qry, int ix) {
        QryString[ix] = Qry;
    }

    public void urlKey(int ix, String url) {
        urlKey[ix] = url;
    }

    public static void SqlStmt(Statement Stmt, int ix) {
        SqlStmt[ix] = Stmt;
    }

    public static void ErrString(String Err, int ix) {
        ErrString[ix] = Err;
    }

    public static void PanStat(int ix, String st) {
        PanStat[ix] = st;
    }

    public static void killed(boolean x, int ix) {
        killed[ix] = x;
    }

    public static void QueryEndTm(int ix) {
        QueryEndTm[ix] = System.currentTimeMillis();
    }

    public static void InitEndTm(int ix) {
        InitEndTm[ix] = System.currentTimeMillis();
    }

    public static void FetchEndTm(int ix) {
        FetchEndTm[ix] = System.currentTimeMillis();
    }

    public static void QueryStatus(int ix, String Ty) {
        QueryStatus[ix] = Ty;
    }

    /**
     * Status, error text, panel state, kill flag and Statement are not reset here, so they keep
     * the slot's previous values until set separately.
     */
    public static void initNew(int ix, String url) {
        InitEndTm[ix] = 0;
        FetchEndTm[ix] = 0;
        FetchCount[ix] = 0;
        QryString[ix] = "";
        expFile[ix] = "";
        QueryEndTm[ix] = 0;
        // The start time must be set before GetStartTm runs, because StartKey is the formatted
        // form of this value.
        QueryStartTm[ix] = System.currentTimeMillis();
        StartKey[ix] = GetStartTm(ix);
        urlKey[ix] = url;
    }

    /** Locate slot index for a report started at the given timestamp. */
    public static int findIdxByStart(long Strt) {
        // Returns -1 when no slot has this start time, which setExpFile then ignores through its
        // bounds check.
        for (int i = 0; i < MAX; ++i) {
            if (QueryStartTm[i] == Strt) return i;
        }
        return -1;
    }

    /** Append exported file path to the given slot. */
    public static void setExpFile(int ix, String fn) {
        // Out-of-range indices, including -1 from findIdxByStart, and blank names are ignored
        // without error.
        if (ix < 0 || ix >= MAX || fn == null || fn.trim().isEmpty()) return;
        if (expFile[ix] == null || expFile[ix].isEmpty()) {
            expFile[ix] = fn;
        } else if (!Arrays.asList(expFile[ix].split(" \\| ")).contains(fn)) {
            expFile[ix] = expFile[ix] + " | " + fn;
        }
    }

    /** Convenience: resolve idx and append exported file path in one call. */
    public static void setExpFileByStart(long Strt, String fn) {
        setExpFile(findIdxByStart(Strt), fn);
    }

    /**
     * Find the QueryString associated with an exported file name.
     * Matches against the expFile slots exactly or by file basename.
     */
    public static String getSqlForExportFile(String path) {
        if (path == null) return null;
        String p = path.trim();
        if (p.isEmpty()) return null;
        // The base name lets a bare file name match a stored full path, e.g. "out.csv" matches
        // "/data/out.csv".
        String pName = new File(p).getName();
        for (int i = 0; i < MAX; ++i) {
            if (expFile[i] == null || expFile[i].isEmpty()) continue;
            // The separator is escaped because split takes a regular expression; the first slot in
            // index order with a match supplies the SQL.
            for (String f : expFile[i].split(" \\| ")) {
                if (f.isEmpty()) continue;
                if (f.equals(p) || new File(f).getName().equals(pName))
                    return QryString[i];
            }
        }
        return null;
    }
}
