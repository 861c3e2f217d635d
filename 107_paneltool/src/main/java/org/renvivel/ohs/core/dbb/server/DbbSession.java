package org.renvivel.ohs.core.dbb.server;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.renvivel.ohs.core.utilities.ConnectionPool;

/**
 * Runs statements on one pooled connection, taken at the first statement and held until
 * releaseCurrentConnection, which also closes the statements and their result sets.
 */
public class DbbSession {

  private Connection current_;
  private final List<Statement> statements_ = new ArrayList<>();

  private Connection current() throws SQLException {
    if (current_ == null) {
      current_ = ConnectionPool.getConnection();
    }
    return current_;
  }

  /** Runs a query whose '?' marks, if any, take the values in order. */
  public ResultSet execSql(String sql, Object... values) throws SQLException {
    return prepare(sql, values).executeQuery();
  }

  /** Runs an update whose '?' marks, if any, take the values in order. */
  public int execUpdateSql(String sql, Object... values) throws SQLException {
    return prepare(sql, values).executeUpdate();
  }

  private PreparedStatement prepare(String sql, Object[] values) throws SQLException {
    PreparedStatement statement = current().prepareStatement(sql);
    statements_.add(statement);
    for (int i = 0; i < values.length; i++) {
      statement.setObject(i + 1, values[i]);
    }
    return statement;
  }

  public void releaseCurrentConnection() {
    for (Statement statement : statements_) {
      try {
        statement.close();
      }
      catch (SQLException e) {
        // already unusable
      }
    }
    statements_.clear();
    ConnectionPool.release(current_);
    current_ = null;
  }
}
