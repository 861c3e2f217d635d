// Stand-in for the compliance scanner's collector API (not served): only the members this project calls.
package com.ibm.jac;

import java.util.Vector;

/** One result table of a collector run: the table name and its rows. */
public class Message {
    private String table;
    private final Vector dataVector = new Vector();

    public Message(String table) {
        this.table = table;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    /** @return the rows, each an Object[] (or String[]) in column order */
    public Vector getDataVector() {
        return dataVector;
    }
}
