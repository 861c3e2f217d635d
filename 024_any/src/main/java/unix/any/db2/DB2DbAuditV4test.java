/*
 * Runs the audit collector unchanged but reports its tables under test names. The names are
 * derived once in the constructor, and then used both for the column definitions in getTables and
 * for relabelling the messages from executeV2. Error messages keep their own table name.
 */
package unix.any.db2;

import com.ibm.jac.CollectorV2;
import com.ibm.jac.Message;

public class DB2DbAuditV4test extends DB2DbAuditV4 {
    private String[] tableNames;

    /**
     * Replaces the "V" after the last "_V" with "T", so "UNIX_DB2_AUDIT_V4" becomes
     * "UNIX_DB2_AUDIT_T4". A name without "_V" instead has its first character replaced by "$", so
     * "ABC" becomes "$BC".
     */
    private static String toTestTableName(final String tableName) {
        final int lastIndex;
        if ((lastIndex = tableName.lastIndexOf("_V")) == -1) {
            return new StringBuffer("$").append(tableName.substring(1)).toString();
        }
        final StringBuffer sb = new StringBuffer();
        sb.append(tableName.substring(0, lastIndex + 1));
        sb.append("T");
        sb.append(tableName.substring(lastIndex + 2));
        return sb.toString();
    }
    
    /**
     * The parent's table order fixes the index of each test name, which the other two methods rely
     * on.
     */
    public DB2DbAuditV4test() {
        final CollectorV2.CollectorTable[] tables = super.getTables();
        this.tableNames = new String[tables.length];
        for (int i = 0; i < tables.length; ++i) {
            this.tableNames[i] = toTestTableName(tables[i].getTableName());
        }
    }
    
    /**
     * Builds a renamed table for each parent table and adds the parent's columns to it in their
     * original order.
     */
    public CollectorV2.CollectorTable[] getTables() {
        final CollectorV2.CollectorTable[] tables = super.getTables();
        final CollectorV2.CollectorTable[] testTables = new CollectorV2.CollectorTable[tables.length];
        for (int i = 0; i < testTables.length; ++i) {
            testTables[i] = new CollectorV2.CollectorTable(this.tableNames[i]);
            for (int j = 0; j < tables[i].getColumns().size(); ++j) {
                testTables[i].addColumn((CollectorV2.CollectorTable.Column)tables[i].getColumns().get(j));
            }
        }
        return testTables;
    }
    
    public Message[] executeV2() {
        final Message[] messages = super.executeV2();
        // Relies on message i belonging to table i, so the parent's result must keep the table
        // order.
        for (int i = 0; i < messages.length; ++i) {
            if (!messages[i].getTable().equals("ERROR_LOG")) {
                messages[i].setTable(this.tableNames[i]);
            }
        }
        return messages;
    }
}
