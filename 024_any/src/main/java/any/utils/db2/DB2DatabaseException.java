package any.utils.db2;

/**
 * A DB2 command failed on a database: DB2CmdExecutor raises it for the database messages of DB2Messages.
 */
public class DB2DatabaseException extends DB2Exception {

    public DB2DatabaseException(String sqlCode, String sqlState, String key, String bundle, String msg) {
        super(sqlCode, sqlState, key, bundle, msg);
    }

    public DB2DatabaseException(String sqlCode, String sqlState, String key, String bundle, String msg, Object[] params) {
        super(sqlCode, sqlState, key, bundle, msg, params);
    }
}
