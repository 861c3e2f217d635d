package org.renvivel.ohs.core.utilities;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Properties;

/**
 * Connections to the database named by the configuration: phrs.database.server (host:port),
 * phrs.phase1.database, phrs.database.user and phrs.database.password. Pool settings:
 * conn.pool.size (connections at most), conn.pool.timeout (seconds to wait for a free one) and
 * conn.pool.reopen (T: a connection found closed is opened again).
 */
public class ConnectionPool {

  private static Properties props_ = new Properties();
  private static boolean inUse_ = false;
  private static final Deque<Connection> idle_ = new ArrayDeque<>();
  private static int open_ = 0;

  static {
    props_.put("conn.pool.size", "1");
    props_.put("conn.pool.timeout", "60");
    props_.put("conn.pool.reopen", "T");
  }

  /** @return false, with the settings ignored, once the pool has handed out a connection */
  public static synchronized boolean setInitProperties(Properties props) {
    if (inUse_) {
      return false;
    }
    props_.putAll(props);
    return true;
  }

  /** Waits for a free connection, opening one while fewer than the pool size are open. */
  public static synchronized Connection getConnection() throws SQLException {
    inUse_ = true;
    long deadline = System.currentTimeMillis()
        + 1000L * Integer.parseInt(props_.getProperty("conn.pool.timeout"));
    while (true) {
      if (!idle_.isEmpty()) {
        Connection connection = idle_.pop();
        if (!connection.isClosed()) {
          return connection;
        }
        open_--;
        if (!"T".equals(props_.getProperty("conn.pool.reopen"))) {
          throw new SQLException("pooled connection was closed");
        }
      }
      if (open_ < Integer.parseInt(props_.getProperty("conn.pool.size"))) {
        Connection connection = open();
        open_++;
        return connection;
      }
      long wait = deadline - System.currentTimeMillis();
      if (wait <= 0) {
        throw new SQLException("no free database connection");
      }
      try {
        ConnectionPool.class.wait(wait);
      }
      catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        throw new SQLException("interrupted while waiting for a connection");
      }
    }
  }

  public static synchronized void release(Connection connection) {
    if (connection != null) {
      idle_.push(connection);
      ConnectionPool.class.notifyAll();
    }
  }

  private static Connection open() throws SQLException {
    OHSConfig cfg = OHSConfig.getInstance();
    String url = "jdbc:mariadb://" + cfg.getValue("phrs.database.server") + "/"
        + cfg.getValue("phrs.phase1.database");
    return DriverManager.getConnection(url, cfg.getValue("phrs.database.user"),
        cfg.getValue("phrs.database.password"));
  }
}
