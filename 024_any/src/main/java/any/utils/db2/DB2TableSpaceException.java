package any.utils.db2;

/**
 * A DB2 command failed on a tablespace: DB2CmdExecutor raises it for the tablespace messages of DB2Messages.
 */
public class DB2TableSpaceException extends DB2Exception {

    public DB2TableSpaceException(String sqlCode, String sqlState, String key, String bundle, String msg) {
        super(sqlCode, sqlState, key, bundle, msg);
    }

    public DB2TableSpaceException(String sqlCode, String sqlState, String key, String bundle, String msg, Object[] params) {
        super(sqlCode, sqlState, key, bundle, msg, params);
    }
}
