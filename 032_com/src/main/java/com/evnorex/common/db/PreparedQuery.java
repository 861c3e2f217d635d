package com.evnorex.common.db;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * A statement from the pool: released back after use (a statement the pool doesn't keep is
 * closed then), or closed.
 */
public class PreparedQuery {
    private final PreparedStatement statement;
    private final boolean pooled;

    PreparedQuery(PreparedStatement statement, boolean pooled) {
        this.statement = statement;
        this.pooled = pooled;
    }

    /** The statement, or null when it could not be prepared. */
    public PreparedStatement getStatement() {
        return statement;
    }

    public void release() {
        if (!pooled) {
            close();
        }
    }

    public void close() {
        try {
            if (statement != null) {
                statement.close();
            }
        } catch (SQLException e) {
            // closing what is gone already
        }
    }
}
