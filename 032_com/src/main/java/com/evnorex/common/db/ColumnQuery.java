/*
 * Reads every row of a JDBC ResultSet into QueryResult objects that hold the first N column
 * values, where N is how many column names were given; callers then read the values back by
 * zero-based index.
 */
package com.evnorex.common.db;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the rows of a query: so many columns of each, in the order the query gives them.
 */
public class ColumnQuery {
    private final String[] columns;
    private final List<QueryResult> results = new ArrayList<>();

    public ColumnQuery(String... columns) {
        this.columns = columns;
    }

    /**
     * Appends rather than replaces, so a second call adds to the earlier rows; JDBC columns start
     * at 1, hence i + 1 for array slot i.
     */
    void collect(ResultSet rs) throws SQLException {
        while (rs.next()) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = rs.getObject(i + 1);
            }
            results.add(new QueryResult(values));
        }
    }

    public boolean hasResults() {
        return !results.isEmpty();
    }

    /**
     * Returns the live list itself, not a copy.
     */
    public List<QueryResult> getResults() {
        return results;
    }

    /** A row. */
    public static final class QueryResult {
        private final Object[] values;

        QueryResult(Object[] values) {
            this.values = values;
        }

        /**
         * A null value reads as 0; a value that is not a Number throws ClassCastException.
         */
        public int getInt(int column) {
            return values[column] == null ? 0 : ((Number) values[column]).intValue();
        }

        /**
         * java.util.Date values, java.sql.Timestamp included, become epoch milliseconds; null
         * reads as 0.
         */
        public long getLong(int column) {
            Object value = values[column];
            if (value instanceof java.util.Date) {
                return ((java.util.Date) value).getTime();
            }
            return value == null ? 0L : ((Number) value).longValue();
        }

        public String getString(int column) {
            return values[column] == null ? null : values[column].toString();
        }
    }
}
