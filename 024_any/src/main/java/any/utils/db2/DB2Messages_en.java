/*
 * Holds the English-locale bundle of the same family, with the same keys and, row for row, the
 * same texts as the unsuffixed base class. ResourceBundle.getBundle chooses it for English locales
 * because of the "_en" suffix, and falls back to the base class otherwise. Key constants equal
 * their own names, and {0}-style markers follow java.text.MessageFormat syntax. Any text change
 * must be made in both tables for English and non-English lookups to agree.
 */
package any.utils.db2;

import java.util.ListResourceBundle;

public class DB2Messages_en extends ListResourceBundle {
    /**
     * Includes the "_en" suffix, so it names this locale-specific class rather than the family's
     * base name.
     */
    public static final String CLASS_NAME = "any.utils.db2.DB2Messages_en";

    /**
     * Values match the base class's constants, so either class's constants find entries in both
     * bundles.
     */
    public static final String HCVNU0000E = "HCVNU0000E";

    public static final String HCVNU0001E = "HCVNU0001E";

    public static final String HCVNU0002E = "HCVNU0002E";

    public static final String HCVNU0020E = "HCVNU0020E";

    public static final String HCVNU0021E = "HCVNU0021E";

    public static final String HCVNU0022E = "HCVNU0022E";

    public static final String HCVNU0023E = "HCVNU0023E";

    public static final String HCVNU0024E = "HCVNU0024E";

    public static final String HCVNU0025E = "HCVNU0025E";

    public static final String HCVNU0040E = "HCVNU0040E";

    public static final String HCVNU0041E = "HCVNU0041E";

    public static final String HCVNU0042E = "HCVNU0042E";

    public static final String HCVNU0043E = "HCVNU0043E";

    public static final String HCVNU0044E = "HCVNU0044E";

    public static final String HCVNU0045E = "HCVNU0045E";

    public static final String HCVNU0060E = "HCVNU0060E";

    public static final String HCVNU0061E = "HCVNU0061E";

    /**
     * Rows are {key, text} pairs. Every key here also exists in the base table, so lookups never
     * fall through to the parent bundle.
     */
    private static final Object[][] messageTable = {

            {HCVNU0000E, "HCVNU0000E An error occurred while accessing a configuration file."},

            {HCVNU0001E, "HCVNU0001E The file or directory {0} cannot be accessed."},

            {HCVNU0002E, "HCVNU0002E An I/O error occurred while accessing the database directory."},

            {HCVNU0020E,
                    "HCVNU0020E The environment variable DB2INSTANCE is not defined or {0} is not a valid DB2 instance."},

            {HCVNU0021E, "HCVNU0021E Message '-1390' could not be retrieved. Reason code: '1'."},

            {HCVNU0022E, "HCVNU0022E No start database manager command was issued."},

            {HCVNU0023E, "HCVNU0023E The system database directory is empty."},

            {HCVNU0024E,
                    "HCVNU0024E The database directory cannot be found on the indicated file system, {0} database has not been created or it was not cataloged correctly."},

            {HCVNU0025E,
                    "HCVNU0025E A database agent could not be started to service a request or it was terminated as a result of a database system shutdown or a force command."},

            {HCVNU0040E, "HCVNU0040E A connection to the database {0} does not exist."},

            {HCVNU0041E, "HCVNU0041E One or more columns specified in the {0} query are not valid."},

            {HCVNU0042E,
                    "HCVNU0042E The database name or alias {0} could not be found in the database directories."},

            {HCVNU0043E, "HCVNU0043E Database {0} is currently in use."},

            {HCVNU0044E,
                    "HCVNU0044E There is no message text corresponding to the SQL error in the message file on this workstation."},

            {HCVNU0045E,
                    "HCVNU0045E A database agent could not be started to service a request, or it was terminated as a result of a database system shutdown or a force command."},

            {HCVNU0060E, "HCVNU0060E An unexpected token was found in the {0} SQL query."},

            {HCVNU0061E,
                    "HCVNU0061E The {0} table space ID is not a valid table space id in the {1} database. The database belongs to {2} instance."},

    };

    /**
     * Returns the shared static array itself, which ListResourceBundle reads once to build its key
     * lookup.
     */
    public Object[][] getContents() {
        return messageTable;
    }
}
