package any.utils.db2;

/**
 * A DB2 command failed on an instance: DB2CmdExecutor raises it for the instance messages of DB2Messages.
 */
public class DB2InstanceException extends DB2Exception {

    public DB2InstanceException(String sqlCode, String sqlState, String key, String bundle, String msg) {
        super(sqlCode, sqlState, key, bundle, msg);
    }

    public DB2InstanceException(String sqlCode, String sqlState, String key, String bundle, String msg, Object[] params) {
        super(sqlCode, sqlState, key, bundle, msg, params);
    }
}
