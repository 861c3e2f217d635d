// Stand-in for the compliance scanner's collector API (not served): only the members this project calls.
package com.ibm.jac;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A collector as the scanner client runs it: the client hands in the parameters, calls
 * start(), then executeV2(), and stores the returned tables. Error messages go into a table
 * named ERROR_LOG.
 */
public abstract class CollectorV2 {
    public static final String ERROR_TABLE = "ERROR_LOG";

    private Hashtable parameters = new Hashtable();
    private final Vector log = new Vector();

    /** A result table: its name and its columns. */
    public static class CollectorTable {
        private final String tableName;
        private final Vector columns = new Vector();

        public CollectorTable(String tableName) {
            this.tableName = tableName;
        }

        public String getTableName() {
            return tableName;
        }

        public Vector getColumns() {
            return columns;
        }

        public void addColumn(Column column) {
            columns.add(column);
        }

        /** A column of a result table. */
        public static class Column {
            private final String name;
            private final int type;
            private final int length;

            public Column(String name, int type, int length) {
                this.name = name;
                this.type = type;
                this.length = length;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public int getLength() {
                return length;
            }
        }
    }

    public abstract CollectorTable[] getTables();

    public abstract String[] getCompatibleOS();

    public abstract Message[] executeV2();

    public int getReleaseNumber() {
        return 1;
    }

    public void start() throws JACException {
    }

    /** The client hands in the input parameters: name to a Vector of values. */
    public void setParameters(Hashtable parameters) {
        this.parameters = parameters;
    }

    /** @return a new Vector of the values given for the parameter, empty when none */
    public Vector getParameterValues(String name) {
        Vector values = (Vector) parameters.get(name);
        return values == null ? new Vector() : new Vector(values);
    }

    public Message errorMessage(String text) {
        Message message = new Message(ERROR_TABLE);
        message.getDataVector().add(new Object[] { text, getClass().getName() });
        return message;
    }

    public Message errorMessage(String key, String catalog, String text, Object[] params) {
        return errorMessage(key + ": " + (params == null ? text : MessageFormat.format(text, params)));
    }

    public Message errorMessage(LocalizedException e) {
        return errorMessage(e.getMessageKey(), e.getCatalog(), e.getDefaultMessage(), e.getMessageParameters());
    }

    /** The client's trace: entries, exits, stack traces and messages, in order. */
    public Vector getTrace() {
        return log;
    }

    public void entry(Object collector, String method) {
        log.add("entry " + method);
    }

    public void exit(Object collector, String method) {
        log.add("exit " + method);
    }

    public void stackTrace(Throwable t, Object collector, String method) {
        log.add("exception " + method + ": " + t);
    }

    public void logMessage(String key, String catalog, String text, Object[] params) {
        log.add(key + ": " + (params == null ? text : MessageFormat.format(text, params)));
    }
}
