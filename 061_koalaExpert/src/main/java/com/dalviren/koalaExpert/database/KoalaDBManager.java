/*
 * Runs SQL against a DataSource found through JNDI and turns table rows into XML. Each method that
 * touches the database gets a fresh connection from getConnection and closes its statement and
 * connection in a finally block. getConnection looks up the naming context and DataSource on first
 * use and keeps them in static fields until cleanUpDbResources clears them. DBAccess takes a
 * request Document naming an activity, a database, a table and criteria, and caches each table's
 * column names and types on first use. For QUERY it builds a SQLRESPONSE document with one OBJECT
 * element per row, while getNextSequenceNbr hands out counters from a sequences table and query
 * returns a disconnected copy of a caller's SELECT.
 */
package com.dalviren.koalaExpert.database;

import com.dalviren.koalaExpert.util.KoalaLogger;

import java.io.IOException;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class KoalaDBManager {

    private static Logger logger = KoalaLogger.createLogger(KoalaDBManager.class);
    private static boolean showedDBCapability = false;
    /**
     * Column metadata cache, keyed by the lowercased "database.table" string, holding a Vector of
     * KoalaDBColumn in result-set column order. No method in this class removes entries, so a
     * column added to a table after its first DBAccess call is not reported.
     */
    private static Hashtable tables = new Hashtable();
    /**
     * Namespace-aware builder, created on the first DBAccess call and reused for every later
     * response document.
     */
    private static DocumentBuilder staticDocBuilder = null;
    /**
     * JNDI context and DataSource, looked up lazily by getConnection and reset to null by
     * cleanUpDbResources.
     */
    private static javax.naming.Context ctx = null;
    private static DataSource ds = null;

    /**
     * Writes the document's root element as XML to standard output, using an output format derived
     * from the document; a write failure is only printed.
     */
    public static void dumpDocument(org.w3c.dom.Document doc) {
        try {
            OutputFormat format = new OutputFormat(doc);
            StringWriter strWriter = new StringWriter();
            XMLSerializer serial = new XMLSerializer(System.out, format);
            serial.asDOMSerializer();
            serial.serialize(doc.getDocumentElement());
        } catch (IOException eIO) {
            eIO.printStackTrace();
        }
    }

    /**
     * Runs a caller-supplied SELECT and returns a CachedRowSet copy, so its rows can still be read
     * after the finally block closes the connection. Null or empty SQL returns null without
     * connecting; if the connection or the query fails, the error is only printed and null is
     * returned.
     */
    public static ResultSet query(String sqlStr) throws SQLException {
        if (sqlStr == null) {
            return null;
        }
        if (sqlStr.length() == 0) {
            return null;
        }
        ResultSet rs = null;
        Connection connection = null;
        Statement stmt = null;
        try {
            connection = getConnection();
            stmt = connection.createStatement();
            rs = stmt.executeQuery(sqlStr);
            CachedRowSet crs = RowSetProvider.newFactory().createCachedRowSet();
            crs.populate(rs);
            rs = crs;
        } catch (SQLException eSQL) {
            eSQL.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both are null-checked because getConnection or createStatement may have thrown
            // before they were assigned; the statement is closed before its connection.
            if (stmt != null) {
                stmt.close();
            }
            if (connection != null) {
                connection.close();
            }
        }
        return rs;
    }

    public static void createDatabase(String dbName) throws SQLException {
        logger.debug("Entering createDatabase");
        ResultSet rs = null;
        Connection connection = null;
        Statement stmt = null;
        try {
            connection = getConnection();
            stmt = connection.createStatement();
        } catch (SQLException eSQL) {
            eSQL.printStackTrace();
            logger.error(eSQL.getStackTrace());
        } catch (Exception e) {
            e.printStackTrace();
            logger.error(e.getStackTrace());
        } finally {
            if (stmt != null) {
                stmt.close();
            }
            if (connection != null) {
                connection.close();
            }
        }
        logger.debug("Leaving createDatabase");
    }

    /**
     * Returns the current SEQ_COUNTER of the sequences row whose SEQ_TYPE matches, then adds one
     * to the stored counter, so successive calls for one type yield, for example, 5, then 6, then
     * 7. The method is synchronized, so two callers in this JVM cannot both read a value before
     * either has updated it. A null or empty seqType returns null without touching the database.
     */
    public static synchronized Long getNextSequenceNbr(String database, String seqType) throws SQLException {
        logger.debug("Entering getNextSequenceNbr");
        if (seqType == null) {
            return null;
        }
        if (seqType.length() == 0) {
            return null;
        }
        ResultSet rs = null;
        Connection connection = null;
        Statement stmt = null;
        // The database name is concatenated into the USE statement, so only word characters and $
        // are accepted; "shop_db" passes, while "shop;db" is rejected before any connection is
        // opened.
        if (!database.matches("[\\w$]+")) {
            throw new SQLException("Invalid database name.(KoalaDBManager)");
        }
        String useClause = new StringBuffer("USE ").append(database).toString();
        String seqStr = "";
        String querySqlStr = "SELECT SEQ_COUNTER FROM sequences WHERE SEQ_TYPE = ?";
        String updateSqlStr = "UPDATE sequences SET SEQ_COUNTER = SEQ_COUNTER + 1 WHERE SEQ_TYPE = ?";
        long seqNbr = -1;
        try {
            connection = getConnection();
            stmt = connection.createStatement();
            // assign the use clause
            stmt.execute(useClause);
            // The USE ran on this same connection, so the unqualified sequences table below
            // resolves in the chosen database.
            PreparedStatement queryStmt = connection.prepareStatement(querySqlStr);
            queryStmt.setString(1, seqType);
            rs = queryStmt.executeQuery();
            // Only the first matching row is read.
            rs.absolute(1);
            seqNbr = rs.getLong("SEQ_COUNTER");
            queryStmt.close();
            // the stored counter is advanced; the value read before the update is returned
            PreparedStatement updateStmt = connection.prepareStatement(updateSqlStr);
            updateStmt.setString(1, seqType);
            updateStmt.executeUpdate();
            updateStmt.close();
        } catch (SQLException eSQL) {
            eSQL.printStackTrace();
            logger.error(eSQL.getStackTrace());
            // SQLExceptions are rethrown unchanged; any other exception is wrapped in a new
            // SQLException carrying its text.
            throw eSQL;
        } catch (Exception e) {
            e.printStackTrace();
            logger.debug(e.getStackTrace());
            throw new SQLException(e.toString());
        } finally {
            if (stmt != null) {
                stmt.close();
            }
            if (connection != null) {
                connection.close();
            }
        }
        logger.debug("Leaving getNextSequenceNbr");
        return new Long(seqNbr);
    }

    // If Document doesn't have STRUCTURED information, then there will be an exception.
    public static Document DBAccess(Document doc) throws KoalaDBException {
        // Each request value is the text of the first child of the first ACTIVITY, DATABASE, TABLE
        // or CRITERIA element. A missing ACTIVITY, DATABASE or TABLE raises KoalaDBException
        // before any connection is opened, while CRITERIA is checked only for QUERY, after the
        // metadata has been loaded.
        logger.debug("Entering DBAccess");
        String sqlString = new String("");
        // Built lazily on the first call and kept in a static field for later calls.
        if (staticDocBuilder == null) {
            try {
                DocumentBuilderFactory dFactory = DocumentBuilderFactory.newInstance();
                dFactory.setNamespaceAware(true);
                staticDocBuilder = dFactory.newDocumentBuilder();
            } catch (ParserConfigurationException ePar) {
                ePar.printStackTrace();
                logger.error(ePar.getStackTrace());
            }
        }
        Document repDoc = staticDocBuilder.newDocument();
        Element root = repDoc.createElement("SQLRESPONSE");
        Element object = null;
        Element item = null;
        Vector columns = null; //holds KoalaDBColumn entries.
        NodeList elements = doc.getElementsByTagName("ACTIVITY");
        if (elements.getLength() == 0) {
            throw new KoalaDBException("Activity must be specified.(KoalaDBManager)");
        }
        String activity = elements.item(0).getFirstChild().getNodeValue();
        // let's specify the real database in which tables sits.
        elements = doc.getElementsByTagName("DATABASE");
        if (elements.getLength() == 0) {
            throw new KoalaDBException("Table name must be specified.(KoalaDBManager)");
        }
        String database = elements.item(0).getFirstChild().getNodeValue();
        database = database.toLowerCase();
        String useClause = new StringBuffer("USE ").append(database).toString();
        elements = doc.getElementsByTagName("TABLE");
        if (elements.getLength() == 0) {
            throw new KoalaDBException("Table name must be specified.(KoalaDBManager)");
        }
        String table = elements.item(0).getFirstChild().getNodeValue();
        table = table.toLowerCase();
        // Both names are concatenated into SQL text, so each must consist only of word characters
        // and $.
        if (!database.matches("[\\w$]+") || !table.matches("[\\w$]+")) {
            throw new KoalaDBException("Invalid database or table name.(KoalaDBManager)");
        }
        // Lowercasing above gives one spelling for the key and the SQL; DATABASE "Shop" with TABLE
        // "Items" yields key "shop.items".
        String cacheKey = new StringBuffer(database).append(".").append(table).toString();
        Connection connection = null;
        Statement stmt = null;
        try {
            connection = getConnection();
            stmt = connection.createStatement();
            ResultSet rs = null;
            // Metadata is read only on a cache miss: SELECT * with LIMIT 1 supplies the result-set
            // metadata, and each column's name and type name are stored in order. The USE runs
            // here only on a miss, which is why QUERY issues it again.
            if (!tables.containsKey(cacheKey)) {
                logger.debug(new StringBuffer("Reading meta data of ").append(table).toString());
                logger.debug(new StringBuffer("SQL: ").append(useClause).toString());
                //assure database contexts exists
                stmt.execute(useClause);
                rs = stmt.executeQuery(new StringBuffer("SELECT * FROM ").append(table).append("  LIMIT 1").toString());
                logger.debug(new StringBuffer("SELECT * FROM ").append(table).append("  LIMIT 1").toString());
                // retrieving header info.
                ResultSetMetaData rsmd = rs.getMetaData();
                int numberOfColumns = rsmd.getColumnCount();
                // Populate a vector to store all columns.
                columns = new Vector();
                for (int ii = 1; ii <= numberOfColumns; ii++) {
                    KoalaDBColumn newColumn = new KoalaDBColumn(rsmd.getColumnName(ii), rsmd.getColumnTypeName(ii));
                    columns.addElement(newColumn);
                    System.out.println(new StringBuffer("Putting ").append(rsmd.getColumnName(ii)).append(" ").append(rsmd.getColumnTypeName(ii)).append(" cache table.").toString());
                    logger.debug(new StringBuffer("Putting ").append(rsmd.getColumnName(ii)).append(" ").append(rsmd.getColumnTypeName(ii)).append(" cache table.").toString());
                }
                tables.put(cacheKey, columns);
                }
            columns = (Vector) tables.get(cacheKey);
            // Only the QUERY activity reads rows; any other activity still loads metadata but
            // returns an empty SQLRESPONSE root.
            if (activity.equalsIgnoreCase("QUERY")) {
                logger.debug("Querying.....");
                stmt.execute(useClause);
                logger.debug(useClause);
                elements = doc.getElementsByTagName("CRITERIA");
                if (elements.getLength() == 0) {
                    throw new KoalaDBException("Criteria name must be specified.(KoalaDBManager)");
                }
                String criteria = elements.item(0).getFirstChild().getNodeValue();
                // The criteria text is appended verbatim after the table name, so table "items"
                // with criteria "WHERE id = 3" runs "SELECT * FROM items WHERE id = 3".
                sqlString = new StringBuffer("SELECT * FROM ").append(table).append(" ").append(criteria).toString();
                logger.debug(new StringBuffer("SQL string is: ").append(sqlString).toString());
                rs = stmt.executeQuery(sqlString);
                String columnValue = "";
                // Each row becomes one OBJECT element whose children are named after the cached
                // columns, in cached column order, with each value rendered by its column type.
                while (rs.next()) {
                    int columnIndex = 0;
                    object = repDoc.createElement("OBJECT");
                    root.appendChild(object);
                    Enumeration e = columns.elements();
                    while (e.hasMoreElements()) {
                        KoalaDBColumn aColumn = (KoalaDBColumn) e.nextElement();
                        // Types are matched on the database's type name: any name containing
                        // STRING, TEXT or VARCHAR, such as MEDIUMTEXT, is read as a string, and
                        // SQL NULL becomes empty text.
                        if (
                                (aColumn.columnType.trim().toUpperCase().indexOf("STRING") >= 0) ||
                                (aColumn.columnType.trim().toUpperCase().indexOf("TEXT") >= 0) ||
                                (aColumn.columnType.trim().toUpperCase().indexOf("VARCHAR") >= 0)
                            ) {
                            item = repDoc.createElement(aColumn.columnName.trim());
                            columnValue = rs.getString(aColumn.columnName);
                            if (columnValue == null) {
                                columnValue = "";
                            }
                            item.appendChild(repDoc.createTextNode(columnValue));
                            object.appendChild(item);
                        } else if (
                                (aColumn.columnType.trim().equalsIgnoreCase("INT")) ||
                                (aColumn.columnType.trim().toUpperCase().indexOf("INTEGER") >= 0)
                                ) {
                            // Integers match INT exactly or any name containing INTEGER, so a type
                            // such as BIGINT falls through to the unknown branch. SQL NULL reads
                            // as 0 through getInt.
                            item = repDoc.createElement(aColumn.columnName.trim());
                            int iValue = rs.getInt(aColumn.columnName);
                            item.appendChild(repDoc.createTextNode(new Integer(iValue).toString()));
                            object.appendChild(item);
                        } else if (aColumn.columnType.trim().equalsIgnoreCase("LONG")) {
                            item = repDoc.createElement(aColumn.columnName.trim());
                            long iValue = rs.getLong(aColumn.columnName);
                            item.appendChild(repDoc.createTextNode(new Long(iValue).toString()));
                            object.appendChild(item);
                        } else if (aColumn.columnType.trim().equalsIgnoreCase("FLOAT")) {
                            item = repDoc.createElement(aColumn.columnName.trim());

                            float fValue = rs.getFloat(aColumn.columnName);
                            item.appendChild(repDoc.createTextNode(new Float(fValue).toString()));
                            object.appendChild(item);
                        } else if (aColumn.columnType.trim().equalsIgnoreCase("TIMESTAMP")) {
                            item = repDoc.createElement(aColumn.columnName.trim());

                            // A TIMESTAMP is rendered with Timestamp.toString, and NULL becomes
                            // empty text.
                            Timestamp timestamp = rs.getTimestamp(aColumn.columnName);
                            if (timestamp == null) {
                                item.appendChild(repDoc.createTextNode(new String("")));
                            } else {
                                item.appendChild(repDoc.createTextNode(timestamp.toString()));
                            }
                            object.appendChild(item);
                        } else if (
                                (aColumn.columnType.trim().equalsIgnoreCase("BOOLEAN")) ||
                                (aColumn.columnType.trim().equalsIgnoreCase("TINY")) ||
                                (aColumn.columnType.trim().equalsIgnoreCase("TINYINT"))
                                ) {
                            item = repDoc.createElement(aColumn.columnName.trim());
                            // BOOLEAN, TINY and TINYINT columns are written as TRUE or FALSE, and
                            // SQL NULL reads as false.
                            boolean activeFlag = rs.getBoolean(aColumn.columnName);
                            if(activeFlag){
                            	item.appendChild(repDoc.createTextNode("TRUE"));
                            } else{
                            	item.appendChild(repDoc.createTextNode("FALSE"));
                            }
                            object.appendChild(item);
                        } else {
                            // A column of any other type is skipped with only a debug log, so it
                            // never appears in the response.
                            logger.debug(new StringBuffer("!Unknown column type: ").append(aColumn.columnType.trim()).toString());
                        }
                        // Appending an element that is already a child moves it rather than
                        // copying it, so each OBJECT appears once under the root.
                        root.appendChild(object);
                    }
                }
                rs.close();
                // The finally block closes the statement and connection again; JDBC makes closing
                // an already closed connection a no-op.
                connection.close();
            }
        } catch (SQLException eSQL) {
            // SQL errors become a KoalaDBException with the driver's message. KoalaDBExceptions
            // thrown inside the try, such as a missing CRITERIA, pass through unchanged, and
            // anything else, such as a column name that is not a valid XML element name, is
            // wrapped with its toString.
            logger.error(eSQL.getStackTrace());
            throw new KoalaDBException(new StringBuffer("Database access failed: ").append(eSQL.getMessage()).toString());
        } catch (Exception e) {
            logger.error(e.getStackTrace());
            if (e instanceof KoalaDBException) {
                throw (KoalaDBException) e;
            }
            throw new KoalaDBException(new StringBuffer("Database access failed: ").append(e.toString()).toString());
        } finally {
            // Close failures are only logged, so they do not replace the response or an exception
            // already being thrown.
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException eClose) {
                logger.error(eClose.getStackTrace());
            }
        }
        // The root is attached only after a successful run, so the returned document has exactly
        // one SQLRESPONSE element, possibly with no OBJECT children.
        repDoc.appendChild(root);
        logger.debug("Leaving DBAccess");
        return repDoc;
    }

    /**
     * Returns a new connection from the cached DataSource; the caller owns it and must close it.
     * The InitialContext and DataSource are looked up on first use and reused across calls until
     * cleanUpDbResources clears them.
     */
    public static Connection getConnection() throws Exception {
        logger.debug("Entering getConnection");
        Connection newConnection = null;
        // Get a new database connection
        Context envCtx = null;
        try {
            if (ctx == null) {
                ctx = new InitialContext();
                if (ctx == null) {
                    logger.error("Context object is null.");
                    throw new Exception("Boom - No Context");
                }
                envCtx = (Context) ctx.lookup("java:comp/env");
            }
            if (ds == null) {
                logger.debug("Looking up java:comp/env/jdbc/jintranet");
                // The resource name is resolved in the container's java:comp/env namespace through
                // the cached context.
                ds = (DataSource) ctx.lookup("java:comp/env/jdbc/jintranet");
            }
            if (ds == null) {
                logger.error("Can not find data source: jdbc/jintranet");
                throw new Exception("Boom - No Datasource");
            }
            newConnection = ds.getConnection();
        } catch (NamingException eNaming) {
            logger.error(eNaming.getStackTrace());
            // Naming failures are rethrown unchanged; any other failure is logged with the
            // DataSource description and rethrown.
            throw eNaming;
        } catch (Exception e) {
            logger.error(new StringBuffer().append(e.getStackTrace()).append(" Data source details:").append(ds).toString());
            throw e;
        }
        logger.debug("Leaving getConnection");
        return newConnection;
    }

    /**
     * Clearing the cached context and DataSource makes the next getConnection repeat both JNDI
     * lookups; the column cache in tables is left as it is.
     */
    public static void cleanUpDbResources() {
        ds = null;
        ctx = null;
    }
}
