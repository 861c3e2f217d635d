package any.utils.db2;

import com.ibm.jac.LocalizedException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.log4j.Logger;

/**
 * 
 * A DB2 tablespace and its containers.
 * 
 */
public class DB2Tablespace {

    /**
     * Shell that runs the db2 chain inside the su session; the su command itself is run by the
     * rootPath passed to getContainers.
     */
    private static String shellPath = "/bin/sh";
    private String userName = null;
    private String databaseAlias = null;
    private String tablespaceId = null;
    private String tablespaceName = null;
    /**
     * Null until the first getContainers call; after that it holds the cached result, keyed by
     * container ID.
     */
    private Hashtable containers = null;

    private Logger logger = null;

    /**
     * Creates new instance of DB2Tablespace.
     *
     * @param tablespaceId   tablespace Id
     * @param tablespaceName tablespace Name
     * @param databaseAlias  database alias
     * @param userName       user Name the db2 commands are run as.
     * @param user           instance owner, not needed for tablespace.
     * @param password       instance owner password, not needed for tablespace.
     * @param log            log instance Logger to be used for reporting, cannot be null
     */
    public DB2Tablespace(String tablespaceId, String tablespaceName, String databaseAlias, String userName,
                         String user, String password, Logger log) {
        this.tablespaceId = tablespaceId;
        this.tablespaceName = tablespaceName;
        this.databaseAlias = databaseAlias;
        this.userName = userName;
        this.logger = log;
    }

    /**
     * Gets the tablespace Id as a string.
     *
     * @return the tablespace Id as a string
     */
    public String getTablespaceID() {
        return tablespaceId;
    }

    /**
     * Gets the tablespace Name as a string.
     *
     * @return the tablespace Name as a string
     */
    public String getTablespaceName() {
        return tablespaceName;
    }

    /**
     * Gets a table of the containers within the given tablespace.
     *
     * @param logger instance Logger
     * @param ignoredContainers not used
     * @param rootPath shell executable used to run the command
     * @return A hash table with the containers within this tablespace.
     * @exception LocalizedException This exception is thrown if there are errors while running the required operations.
     * @exception InterruptedException This exception is thrown if there are interruptions in the call of the method waitFor, which is executed when running systems commands.
     * @exception IOException This exception is thrown if there are problems reading from the streams the system commands return.
     */
    public Hashtable getContainers(Logger logger, Hashtable ignoredContainers,
                                   String rootPath) throws LocalizedException, InterruptedException,
                                                           IOException {
        logger.debug("getContainers(). Start.");

        DB2CmdExecutor cmdExecutor = new DB2CmdExecutor(this.logger);
        String command = null;
        String cmdArray[] = null;
        ArrayList stdOutLines = null;

        // if we already have the containers for this tablespace, they will be in the hashtable
        if (containers != null) {
            return containers;
        }

        // Assigned before the command runs, so if this run throws or yields no output, later calls
        // return this empty table instead of running the command again.
        containers = new Hashtable();

        // create the array with the arguments to the to-be-executed command
        String db2Command = new StringBuffer().append("LANG=C; export LANG; ").append("db2 ").append("connect to ")
                .append(shellQuote(databaseAlias)).append(" && ").append("db2 ")
                .append("list tablespace containers for ").append(shellQuote(tablespaceId))
                .append(" && ").append(" db2 connect reset ").append(" && ")
                .append(" true ").toString();
        // There are three levels of quoting: the db2 chain is passed to sh -c, that command is
        // passed to su -c, and rootPath -c runs the result. Each level goes through shellQuote so
        // that the alias, tablespace ID and user name reach the inner shell as single words.
        // LANG=C keeps the db2 output parsed below independent of the user's locale.
        String userCommand = new StringBuffer().append(shellPath).append(" -c ")
                .append(shellQuote(db2Command)).toString();
        command = new StringBuffer().append("su - ").append(shellQuote(userName))
                .append(" -c ").append(shellQuote(userCommand)).toString();

        // Passing an array gives rootPath the whole su command as one argument, so it is not split
        // on spaces.
        cmdArray = new String[3];
        cmdArray[0] = rootPath;
        cmdArray[1] = "-c";
        cmdArray[2] = command;

        stdOutLines = cmdExecutor.executeCmd(cmdArray, userName, databaseAlias, tablespaceName,
                                             null);

        // if the command doesn't produce any output, something is wrong, so exit
        if (stdOutLines == null) {
            this.logger.debug("The executed command returned empty output.");
            return containers;
        }

        parseContainers(stdOutLines);

        logger.debug("getContainers(). End.");

        return containers;
    }

    /**
     * Parses the output of the command and creates the containers list
     *
     * @param parsedLines The product of parsing the output of the command db2 connect to [database alias] && db2 list tablespace containers for [tablespace ID].
     */
    public final void parseContainers(ArrayList parsedLines) {
        logger.debug("parseContainersOutput(). Start.");

        int i = 0;
        String utility = null;
        int aux = parsedLines.size();

        logger.debug(new StringBuffer().append("Number of the returned output lines: ")
                .append(aux).toString());

        String id = null;
        String name = null;

        // Marker text is "= " plus the upper-cased alias, so alias "sample" matches a line ending
        // in "= SAMPLE".
        utility = new StringBuffer().append("= ").append(databaseAlias.toUpperCase()).toString();

        logger.debug(new StringBuffer().append(
                "Looking for line containing database alias: '").append(utility).append("'")
                .toString());

        // Scans backwards from the last line, so the last qualifying line wins. Index 0 is never
        // tested. A match counts only when the next line has no "="; if nothing counts, i ends at
        // 0.
        i = aux - 1;

        while (i > 0) {
            utility = (String)parsedLines.get(i);
            logger.debug(utility);

            if (utility.indexOf(new StringBuffer().append("= ")
                    .append(databaseAlias.toUpperCase()).toString()) != -1) {
                logger.debug(new StringBuffer()
                        .append("database alias found at line ").append(i).append("!")
                        .toString());

                utility = (String)parsedLines.get(i + 1);
                // Check if the following line is the correct one
                if (utility.indexOf("=") == -1) {
                    logger.debug(new StringBuffer().append(
                            "Found correct line ").append(i).append("!").toString());
                    break;
                } else {
                    logger.debug(new StringBuffer().append(
                            "This is not the line we need: ").append(i).append("!")
                            .toString());
                }
            }

            i = i - 1;
        }

        // Skips the matched line and the line after it to reach the first container ID line; with
        // no match, parsing starts at index 2.
        i = i + 2;

        // Each container takes three lines: ID, name, and one more that is skipped. The loop runs
        // while a full group of three remains: with 10 lines, groups start at 2 and 5, and 8 ends
        // the loop.
        while (i < (aux - 2)) {
            utility = (String)parsedLines.get(i);
            logger.debug(new StringBuffer()
                    .append("Searching for container ID in the line: ").append(utility)
                    .toString());

            id = DB2Tablespace.parseValue(utility);

            logger.debug(new StringBuffer().append("Found container ID: ").append(id)
                    .toString());

            utility = (String)parsedLines.get(i + 1);
            logger.debug(new StringBuffer()
                    .append("Searching for container name in the line: ").append(utility)
                    .toString());

            name = DB2Tablespace.parseValue(utility);

            logger.debug(new StringBuffer().append("Found container name: ").append(name)
                    .toString());

            i = i + 3;

            // A line without "=" gives a null ID and is dropped. A later entry with the same ID
            // replaces an earlier one, and a null name is passed on as is.
            if (id != null) {
                containers.put(id, new DB2Container(userName, databaseAlias, tablespaceId,
                                                    tablespaceName, id, name));
            } else {
                logger.error("Found empty container ID, something went wrong.");
            }
        }

        logger.debug("parseContainersOutput(). End.");
    }

    /**
     * Parses the line of container ID, container name...
     *
     * @param parsedLine As the name points out, the tested String
     * @return The value of the property, the new String which begins from the first character after the equals symbol
     */
    private static String shellQuote(String value) {
        // Wraps the value in single quotes and turns each embedded quote into '\'' (close, escaped
        // quote, reopen), so it's becomes 'it'\''s'. Null becomes the empty argument ''.
        StringBuffer quoted = new StringBuffer("'");
        String text = (value == null) ? "" : value;
        for (int j = 0; j < text.length(); j++) {
            char c = text.charAt(j);
            if (c == '\'') {
                quoted.append("'\\''");
            } else {
                quoted.append(c);
            }
        }
        return quoted.append("'").toString();
    }

    private static String parseValue(String parsedLine) {
        String genString = null;

        // Returns the trimmed text after the first "=": "  Name = /db2/c0" gives "/db2/c0", and
        // any later "=" stays in the value. A line without "=" gives null.
        if (parsedLine.indexOf("=") == -1) {
            return null;
        } else {
            genString = parsedLine.substring(parsedLine.indexOf("=") + 1,
                                             parsedLine.length());
        }

        return genString.trim();
    }

}
