/*
 * Builds a report of what a JDBC connection and its driver say about themselves, and shows it in a
 * two-column table window. The constructor opens a connection from the URL, user id and password
 * held by Sui. It reads DatabaseMetaData into ordered description/value pairs, then rolls back and
 * closes the connection. It hands the pairs to QueryRep and registers the result with QryMon. A
 * counter r from Sui.ConcQueries runs through every stage: it is started with "I", passed back on
 * each later call, and updated from each call's return value.
 */
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.ArrayList;
import java.util.List;

class DConnInf {

    private static final long serialVersionUID = 1L;

    /**
     * Turns a capability flag into the "Yes"/"No" text used in the Value column.
     */
    private static String yesNo(boolean b) {
        return b ? "Yes" : "No";
    }

    /**
     * Maps a java.sql.Connection isolation constant to its name with its numeric value in
     * brackets. Any level not listed comes back as the bare number, so a value of 16 shows as
     * "16".
     */
    private static String isolationName(int level) {
        switch (level) {
            case Connection.TRANSACTION_NONE:             return "NONE (0)";
            case Connection.TRANSACTION_READ_UNCOMMITTED: return "READ_UNCOMMITTED (1)";
            case Connection.TRANSACTION_READ_COMMITTED:   return "READ_COMMITTED (2)";
            case Connection.TRANSACTION_REPEATABLE_READ:  return "REPEATABLE_READ (4)";
            case Connection.TRANSACTION_SERIALIZABLE:     return "SERIALIZABLE (8)";
            default:                                      return String.valueOf(level);
        }
    }

    /**
     * Does the same for ResultSet holdability constants. Values other than the two listed are
     * shown as the plain integer.
     */
    private static String holdabilityName(int h) {
        switch (h) {
            case ResultSet.HOLD_CURSORS_OVER_COMMIT:  return "HOLD_CURSORS_OVER_COMMIT (1)";
            case ResultSet.CLOSE_CURSORS_AT_COMMIT:    return "CLOSE_CURSORS_AT_COMMIT (2)";
            default:                                   return String.valueOf(h);
        }
    }

    /**
     * All work runs in the constructor, so creating the object is what produces the report.
     * Nothing is returned to the caller.
     */
    DConnInf() {
        // The value returned here is the r passed to every later ConcQueries call, and it is
        // replaced by each call's return value in turn.
        int r = Sui.ConcQueries("I", 0);
        ConnDB cDB;
        Connection conn;
        try {
            cDB = new ConnDB(Sui.Geturl(), Sui.GetUid(), Sui.GetPw());
            conn = cDB.getConn();
        } catch (NullPointerException | SQLException q) {
            // When the connection cannot be made, the exception text goes to SetMsg and the stage
            // is closed with "E". The early return means no rows are gathered and no window opens.
            Sui.SetMsg(q.toString(), "E", "E");
            Sui.ConcQueries("E", r);
            return;
        }

        // cLen, cTyp, cTypn and cLab are parallel arrays, one entry per report column. Index 0 is
        // the Description column, 25 wide, and index 1 is the Value column, 15 wide. Both are
        // typed 1/"Character", so every value must already be a String. Their length must match
        // the column count of 2 given to QueryRep.
        int[] cLen = {25, 15};
        int[] cTyp = {1, 1};
        String[] cTypn = {"Character", "Character"};
        String[] cLab = {"Description", "Value"};
        // Each entry is a {description, value} pair, and the order of add calls is the order of
        // rows in the window.
        List<String[]> rows = new ArrayList<>();

        try {
            // Every row below comes from this one metadata object. Any SQLException from a call
            // that has no guard of its own skips the remaining rows and ends the stage with an
            // error, so no partial report is shown.
            DatabaseMetaData mD = conn.getMetaData();

            // ---- connection basics ----
            rows.add(new String[]{"Connected userid",           mD.getUserName()});
            rows.add(new String[]{"DBMS",                       mD.getDatabaseProductName()});
            rows.add(new String[]{"DBMS Ver",                   mD.getDatabaseProductVersion()});
            rows.add(new String[]{"URL",                        mD.getURL()});
            // This row is the application's own row limit taken from Sui, not a value read from
            // the database.
            rows.add(new String[]{"Max Selection Rows",         String.valueOf(Sui.GetRows())});

            // ---- driver, versions and limits ----
            rows.add(new String[]{"JDBC Driver",                mD.getDriverName()});
            rows.add(new String[]{"JDBC Driver Version",        mD.getDriverVersion()});
            // Numeric metadata is turned into text with String.valueOf, because the value column
            // takes only Strings.
            rows.add(new String[]{"JDBC Driver Major version",  String.valueOf(mD.getDriverMajorVersion())});
            rows.add(new String[]{"JDBC Driver Minor version",  String.valueOf(mD.getDriverMinorVersion())});
            rows.add(new String[]{"Database is read-only",      yesNo(mD.isReadOnly())});
            rows.add(new String[]{"Database major version",     String.valueOf(mD.getDatabaseMajorVersion())});
            rows.add(new String[]{"Database minor version",     String.valueOf(mD.getDatabaseMinorVersion())});
            rows.add(new String[]{"JDBC major version",         String.valueOf(mD.getJDBCMajorVersion())});
            rows.add(new String[]{"JDBC minor version",         String.valueOf(mD.getJDBCMinorVersion())});
            // Under JDBC, a maximum of 0 from these limit methods means there is no limit or it is
            // unknown. The raw number is shown without reading it.
            rows.add(new String[]{"Max Number of Connections",  String.valueOf(mD.getMaxConnections())});
            rows.add(new String[]{"Max Schema Name Length",     String.valueOf(mD.getMaxSchemaNameLength())});
            rows.add(new String[]{"Max Table Name Length",      String.valueOf(mD.getMaxTableNameLength())});
            rows.add(new String[]{"Max cursor name length",     String.valueOf(mD.getMaxCursorNameLength())});
            rows.add(new String[]{"Max index length",           String.valueOf(mD.getMaxIndexLength())});
            rows.add(new String[]{"Max procedure name length",  String.valueOf(mD.getMaxProcedureNameLength())});
            rows.add(new String[]{"Max row size",               String.valueOf(mD.getMaxRowSize())});
            rows.add(new String[]{"Max statement length",       String.valueOf(mD.getMaxStatementLength())});
            rows.add(new String[]{"Max open statements",        String.valueOf(mD.getMaxStatements())});
            rows.add(new String[]{"Max tables in select",       String.valueOf(mD.getMaxTablesInSelect())});
            rows.add(new String[]{"Max user name length",       String.valueOf(mD.getMaxUserNameLength())});
            rows.add(new String[]{"Max Binary literal length",  String.valueOf(mD.getMaxBinaryLiteralLength())});
            rows.add(new String[]{"Max character literal length", String.valueOf(mD.getMaxCharLiteralLength())});
            rows.add(new String[]{"Max column name length",     String.valueOf(mD.getMaxColumnNameLength())});
            rows.add(new String[]{"Max columns in group by",    String.valueOf(mD.getMaxColumnsInGroupBy())});
            rows.add(new String[]{"Max columns in order by",    String.valueOf(mD.getMaxColumnsInOrderBy())});
            rows.add(new String[]{"Max columns in index",       String.valueOf(mD.getMaxColumnsInIndex())});
            rows.add(new String[]{"Max columns in select",      String.valueOf(mD.getMaxColumnsInSelect())});
            rows.add(new String[]{"Max columns in table",       String.valueOf(mD.getMaxColumnsInTable())});

            // ---- boolean capability flags ----
            rows.add(new String[]{"Supports minimum SQL Grammar",              yesNo(mD.supportsMinimumSQLGrammar())});
            rows.add(new String[]{"Supports core SQL Grammar",                 yesNo(mD.supportsCoreSQLGrammar())});
            rows.add(new String[]{"Supports Extended SQL Grammar",             yesNo(mD.supportsExtendedSQLGrammar())});
            // The three ANSI-92 levels are asked independently, so a driver can report, for
            // example, Entry "Yes" with Intermediate and Full "No".
            rows.add(new String[]{"Supports Ansi 92 Entry level",              yesNo(mD.supportsANSI92EntryLevelSQL())});
            rows.add(new String[]{"Supports Ansi 92 Intermediate level",       yesNo(mD.supportsANSI92IntermediateSQL())});
            rows.add(new String[]{"Supports Ansi 92 Full level",               yesNo(mD.supportsANSI92FullSQL())});
            rows.add(new String[]{"Supports Stored Procedures",                yesNo(mD.supportsStoredProcedures())});
            rows.add(new String[]{"Supports Schemas in data Manipulation",     yesNo(mD.supportsSchemasInDataManipulation())});
            rows.add(new String[]{"Supports Schemas in Procedure Calls",       yesNo(mD.supportsSchemasInProcedureCalls())});
            rows.add(new String[]{"Supports Schemas in Table Definitions",     yesNo(mD.supportsSchemasInTableDefinitions())});
            rows.add(new String[]{"Supports Schemas in Index Definitions",     yesNo(mD.supportsSchemasInIndexDefinitions())});
            rows.add(new String[]{"Supports Outer Joins",                      yesNo(mD.supportsOuterJoins())});
            rows.add(new String[]{"Supports Full Outer Joins",                 yesNo(mD.supportsFullOuterJoins())});
            rows.add(new String[]{"Supports Limited Outer Joins",              yesNo(mD.supportsLimitedOuterJoins())});
            rows.add(new String[]{"Supports Positioned Delete",                yesNo(mD.supportsPositionedDelete())});
            rows.add(new String[]{"Supports Positioned Update",                yesNo(mD.supportsPositionedUpdate())});
            rows.add(new String[]{"Supports Select for Update",                yesNo(mD.supportsSelectForUpdate())});
            rows.add(new String[]{"Supports Union",                            yesNo(mD.supportsUnion())});
            rows.add(new String[]{"Supports Union All",                        yesNo(mD.supportsUnionAll())});
            rows.add(new String[]{"Supports group by",                         yesNo(mD.supportsGroupBy())});
            rows.add(new String[]{"Supports unrelated group by",               yesNo(mD.supportsGroupByUnrelated())});
            rows.add(new String[]{"Supports transactions",                     yesNo(mD.supportsTransactions())});
            rows.add(new String[]{"Supports open Cursor Across Commit",        yesNo(mD.supportsOpenCursorsAcrossCommit())});
            rows.add(new String[]{"Supports Open Cursor Across Rollback",      yesNo(mD.supportsOpenCursorsAcrossRollback())});
            rows.add(new String[]{"Supports Multiple Result Sets",             yesNo(mD.supportsMultipleResultSets())});
            rows.add(new String[]{"Supports Multiple Transactions",            yesNo(mD.supportsMultipleTransactions())});
            rows.add(new String[]{"Supports Non Nullable Columns",             yesNo(mD.supportsNonNullableColumns())});
            rows.add(new String[]{"Supports alter table with add column",      yesNo(mD.supportsAlterTableWithAddColumn())});
            rows.add(new String[]{"Supports alter table with drop column",     yesNo(mD.supportsAlterTableWithDropColumn())});
            rows.add(new String[]{"Supports batch updates",                    yesNo(mD.supportsBatchUpdates())});
            // The four null-sorting flags are separate driver answers and are shown side by side
            // as the driver gives them, with no attempt to reconcile them.
            rows.add(new String[]{"Nulls are sorted at end",                   yesNo(mD.nullsAreSortedAtEnd())});
            rows.add(new String[]{"Nulls are sorted at start",                 yesNo(mD.nullsAreSortedAtStart())});
            rows.add(new String[]{"Nulls are sorted high",                     yesNo(mD.nullsAreSortedHigh())});
            rows.add(new String[]{"Nulls are sorted low",                      yesNo(mD.nullsAreSortedLow())});

            // ---- terminology strings ----
            rows.add(new String[]{"A procedure is called",                     mD.getProcedureTerm()});
            rows.add(new String[]{"A Schema is called",                        mD.getSchemaTerm()});
            rows.add(new String[]{"A catalog is called",                       mD.getCatalogTerm()});
            // These two flags say whether the connected user may call every procedure and select
            // from every table that the metadata listing methods return.
            rows.add(new String[]{"User can see all procedures",               yesNo(mD.allProceduresAreCallable())});
            rows.add(new String[]{"User can see all tables",                   yesNo(mD.allTablesAreSelectable())});

            // ---- defaults & function lists ----
            rows.add(new String[]{"Default transaction level",                 isolationName(mD.getDefaultTransactionIsolation())});
            // Under JDBC, these function and keyword methods return comma-separated lists, which
            // are shown as one long Value cell.
            rows.add(new String[]{"String Functions",                          mD.getStringFunctions()});
            rows.add(new String[]{"Numeric Functions",                         mD.getNumericFunctions()});
            rows.add(new String[]{"System functions",                          mD.getSystemFunctions()});
            rows.add(new String[]{"Date/Time functions",                       mD.getTimeDateFunctions()});
            rows.add(new String[]{"SQL Keywords",                              mD.getSQLKeywords()});

            // ---- JDBC 4.0+ methods guarded against older drivers ----
            try {
                // A driver built against an older java.sql interface may lack this method, and
                // calling it then raises AbstractMethodError; a driver that does not implement it
                // (SQLite's) throws SQLFeatureNotSupportedException. Catching either around this
                // single row keeps the rest of the report going. String.valueOf of the
                // RowIdLifetime enum yields the constant's name.
                rows.add(new String[]{"Row ID lifetime",                       String.valueOf(mD.getRowIdLifetime())});
            } catch (AbstractMethodError ame) {
                rows.add(new String[]{"Row ID lifetime",                       "N/A (driver does not support JDBC 4.0)"});
            } catch (SQLFeatureNotSupportedException fe) {
                rows.add(new String[]{"Row ID lifetime",                       "N/A (optional feature not implemented)"});
            }

            // Under JDBC, a driver that does not support identifier quoting returns a single space
            // here, which shows as a blank-looking value.
            rows.add(new String[]{"Identifier quote string",                   mD.getIdentifierQuoteString()});
            rows.add(new String[]{"Catalog separator",                         mD.getCatalogSeparator()});
            rows.add(new String[]{"Catalog at start",                          yesNo(mD.isCatalogAtStart())});
            rows.add(new String[]{"Extra name characters",                     mD.getExtraNameCharacters()});
            rows.add(new String[]{"Search string escape",                      mD.getSearchStringEscape()});
            rows.add(new String[]{"Stores upper case identifiers",             yesNo(mD.storesUpperCaseIdentifiers())});
            rows.add(new String[]{"Stores lower case identifiers",             yesNo(mD.storesLowerCaseIdentifiers())});
            rows.add(new String[]{"Stores mixed case identifiers",             yesNo(mD.storesMixedCaseIdentifiers())});
            rows.add(new String[]{"Supports mixed case identifiers",           yesNo(mD.supportsMixedCaseIdentifiers())});
            rows.add(new String[]{"Stores upper case quoted identifiers",      yesNo(mD.storesUpperCaseQuotedIdentifiers())});
            rows.add(new String[]{"Stores lower case quoted identifiers",      yesNo(mD.storesLowerCaseQuotedIdentifiers())});
            rows.add(new String[]{"Stores mixed case quoted identifiers",      yesNo(mD.storesMixedCaseQuotedIdentifiers())});
            rows.add(new String[]{"Supports mixed case quoted ids",            yesNo(mD.supportsMixedCaseQuotedIdentifiers())});
            rows.add(new String[]{"Uses local files",                          yesNo(mD.usesLocalFiles())});
            rows.add(new String[]{"Uses local file per table",                 yesNo(mD.usesLocalFilePerTable())});
            rows.add(new String[]{"Max row size includes BLOBs",               yesNo(mD.doesMaxRowSizeIncludeBlobs())});
            rows.add(new String[]{"Supports column aliasing",                  yesNo(mD.supportsColumnAliasing())});
            rows.add(new String[]{"NULL + non-null is NULL",                   yesNo(mD.nullPlusNonNullIsNull())});
            rows.add(new String[]{"Supports table correlation names",          yesNo(mD.supportsTableCorrelationNames())});
            rows.add(new String[]{"Supports expressions in order by",          yesNo(mD.supportsExpressionsInOrderBy())});
            rows.add(new String[]{"Supports order by unrelated",               yesNo(mD.supportsOrderByUnrelated())});
            rows.add(new String[]{"Supports group by beyond select",           yesNo(mD.supportsGroupByBeyondSelect())});
            rows.add(new String[]{"Supports LIKE escape clause",               yesNo(mD.supportsLikeEscapeClause())});
            rows.add(new String[]{"Supports subqueries in comparisons",        yesNo(mD.supportsSubqueriesInComparisons())});
            rows.add(new String[]{"Supports subqueries in EXISTS",             yesNo(mD.supportsSubqueriesInExists())});
            rows.add(new String[]{"Supports subqueries in IN",                 yesNo(mD.supportsSubqueriesInIns())});
            rows.add(new String[]{"Supports correlated subqueries",            yesNo(mD.supportsCorrelatedSubqueries())});
            rows.add(new String[]{"Supports catalogs in data manipulation",    yesNo(mD.supportsCatalogsInDataManipulation())});
            rows.add(new String[]{"Supports catalogs in procedure calls",      yesNo(mD.supportsCatalogsInProcedureCalls())});
            rows.add(new String[]{"Supports catalogs in table definitions",    yesNo(mD.supportsCatalogsInTableDefinitions())});
            rows.add(new String[]{"DDL causes transaction commit",             yesNo(mD.dataDefinitionCausesTransactionCommit())});
            rows.add(new String[]{"DDL ignored in transactions",               yesNo(mD.dataDefinitionIgnoredInTransactions())});
            rows.add(new String[]{"Supports get generated keys",               yesNo(mD.supportsGetGeneratedKeys())});
            rows.add(new String[]{"Supports named parameters",                 yesNo(mD.supportsNamedParameters())});
            rows.add(new String[]{"Supports statement pooling",                yesNo(mD.supportsStatementPooling())});
            // The same method is asked once for each holdability constant, which gives two
            // separate Yes/No rows.
            rows.add(new String[]{"Supports hold cursors over commit",         yesNo(mD.supportsResultSetHoldability(ResultSet.HOLD_CURSORS_OVER_COMMIT))});
            rows.add(new String[]{"Supports close cursors at commit",          yesNo(mD.supportsResultSetHoldability(ResultSet.CLOSE_CURSORS_AT_COMMIT))});
            // This row is the connection's default holdability, as opposed to the two supported
            // options above.
            rows.add(new String[]{"Result set holdability",                    holdabilityName(mD.getResultSetHoldability())});
            // The raw integer is shown, and the label gives its meaning.
            rows.add(new String[]{"SQL state type (1=X/Open, 2=SQL99)",        String.valueOf(mD.getSQLStateType())});

            // ---- BLOB locators (optional feature, may throw) ----
            try {
                // Unlike the JDBC 4 guards, this one catches any SQLException, which a driver throws
                // when this optional feature is not implemented (for example
                // SQLFeatureNotSupportedException). The placeholder row keeps the row count the
                // same either way.
                rows.add(new String[]{"Locators update copy",                  yesNo(mD.locatorsUpdateCopy())});
            } catch (SQLException le) {
                rows.add(new String[]{"Locators update copy",                  "N/A (optional feature not implemented)"});
            }

            // ---- JDBC 4.0 / 4.1 methods guarded against older drivers ----
            try {
                // Each newer-JDBC method has its own try, so a driver missing one still gets the
                // rows that follow it.
                rows.add(new String[]{"Auto-commit failure closes all result sets", yesNo(mD.autoCommitFailureClosesAllResultSets())});
            } catch (AbstractMethodError ame) {
                rows.add(new String[]{"Auto-commit failure closes all result sets", "N/A (driver does not support JDBC 4.0)"});
            } catch (SQLFeatureNotSupportedException fe) {
                rows.add(new String[]{"Auto-commit failure closes all result sets", "N/A (optional feature not implemented)"});
            }
            try {
                // generatedKeyAlwaysReturned belongs to JDBC 4.1. A 4.0 driver can pass the check
                // above and still fail here.
                rows.add(new String[]{"Generated key always returned",         yesNo(mD.generatedKeyAlwaysReturned())});
            } catch (AbstractMethodError ame) {
                rows.add(new String[]{"Generated key always returned",         "N/A (driver does not support JDBC 4.1)"});
            } catch (SQLFeatureNotSupportedException fe) {
                rows.add(new String[]{"Generated key always returned",         "N/A (optional feature not implemented)"});
            }

        } catch (SQLException e) {
            // The error text goes to SetMsg and the stage is closed with "E". The finally block
            // still releases the connection, and the early return means no window opens.
            e.printStackTrace();
            Sui.SetMsg(e.toString(), "E", "E");
            Sui.ConcQueries("E", r);
            return;
        } finally {
            try {
                // The rollback ends any open transaction on this connection before it is closed. A
                // failure in either call is recorded by passing "E" to ConcQueries.
                conn.rollback();
                cDB.closeConn();
            } catch (SQLException c) {
                r = Sui.ConcQueries("E", r);
            }
        }
        // "F" is reported on every path that reaches this point, which is only after metadata
        // reading succeeded.
        r = Sui.ConcQueries("F", r);

        // The list is empty only if no rows were gathered. In that case no window
        // opens and the "R"/"C" stages and the QryMon updates are skipped.
        if (!rows.isEmpty()) {
            // Passing a zero-length array lets toArray allocate a String[][] sized to rows, with
            // each element being one two-entry pair.
            String[][] cDat = rows.toArray(new String[0][]);
            // The 2 and rows.size() give the column and row counts for cLab and cDat, and
            // "Connection Details" is the window title.
            QueryRep tx = new QueryRep(2, rows.size(), cLab, cDat, cTyp, cTypn,
                    cLen, "Connection Details", 600, 700, null, "E", 0L);
            tx.setVisible(true);
            // After the window is visible, "R" and then "C" are reported, and the final r is the
            // key that QryMon uses to mark this entry "OPEN" and label it.
            r = Sui.ConcQueries("R", r);
            r = Sui.ConcQueries("C", r);
            QryMon.PanStat(r, "OPEN");
            QryMon.QryString("Connection details", r);
        }
    }
}
