package unix.any.db2.helper;

import java.sql.Types;

import com.ibm.jac.CollectorV2;

/**
 * The result tables of the DB2 audit collector: their names, sizes and columns.
 */
public class DB2Impl {
    public static final String TABLE_NAME_AUDIT = "UNIX_DB2_AUDIT_V4";
    public static final String TABLE_NAME_INFO = "UNIX_DB2_INFO_V4";
    public static final String TABLE_NAME_VARIABLES = "UNIX_DB2_INFO_VARIABLES_V4";

    /** Server, instance, the nine audit options and a message. */
    public static final String[] COLUMNS_AUDIT = { "SERVER_NAME", "INSTANCE_NAME", "AUDIT_ACTIVE",
            "LOG_AUDIT_EVENTS", "LOG_CHECKING_EVENTS", "LOG_OBJMAINT_EVENTS", "LOG_SECMAINT_EVENTS",
            "LOG_SYSADMIN_EVENTS", "LOG_VALIDATE_EVENTS", "LOG_CONTEXT_EVENTS", "RETURN_SQLCA",
            "MESSAGE" };
    public static final String[] COLUMNS_INFO = { "SERVER_NAME", "INSTANCE_NAME", "OS_NAME",
            "MAJOR_VERSION", "MINOR_VERSION", "MODIFICATION_LEVEL", "BUILD_NUMBER", "FIX_PACK" };
    public static final String[] COLUMNS_VARIABLES = { "SERVER_NAME", "INSTANCE_NAME",
            "VARIABLE_NAME", "VARIABLE_VALUE" };

    public static final int TABLE_SZ_UNIX_DB2_AUDIT_V4 = COLUMNS_AUDIT.length;
    public static final int TABLE_SZ_UNIX_DB2_INFO_V4 = COLUMNS_INFO.length;
    public static final int TABLE_SZ_UNIX_DB2_INFO_VARIABLES_V4 = COLUMNS_VARIABLES.length;

    /** The audit table's columns, as its log shows them. */
    public static final String TABLE_DEFINITION_AUDIT = String.join(",", COLUMNS_AUDIT);

    private static final int COLUMN_LENGTH = 256;

    /** @return the three tables, in the order of the collector's result messages */
    public static CollectorV2.CollectorTable[] getTables() {
        return new CollectorV2.CollectorTable[] { table(TABLE_NAME_AUDIT, COLUMNS_AUDIT),
                table(TABLE_NAME_INFO, COLUMNS_INFO), table(TABLE_NAME_VARIABLES, COLUMNS_VARIABLES) };
    }

    private static CollectorV2.CollectorTable table(String name, String[] columns) {
        CollectorV2.CollectorTable table = new CollectorV2.CollectorTable(name);
        for (int i = 0; i < columns.length; i++) {
            table.addColumn(new CollectorV2.CollectorTable.Column(columns[i], Types.VARCHAR, COLUMN_LENGTH));
        }
        return table;
    }
}
