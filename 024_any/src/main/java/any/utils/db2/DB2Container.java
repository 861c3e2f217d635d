/*
 * Holds six strings naming a tablespace container: its user, database alias, tablespace id and
 * name, and container id and name. They are set once in the constructor and stored as given, null
 * included.
 */
package any.utils.db2;

/**
 * A container of a DB2 tablespace, as DB2Tablespace lists them.
 */
public class DB2Container {
    private final String userName;
    private final String databaseAlias;
    private final String tablespaceId;
    private final String tablespaceName;
    private final String containerId;
    private final String containerName;

    public DB2Container(String userName, String databaseAlias, String tablespaceId,
                        String tablespaceName, String containerId, String containerName) {
        this.userName = userName;
        this.databaseAlias = databaseAlias;
        this.tablespaceId = tablespaceId;
        this.tablespaceName = tablespaceName;
        this.containerId = containerId;
        this.containerName = containerName;
    }

}
