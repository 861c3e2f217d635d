package com.evnorex.common.db;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evnorex.core.data.DataEvent;

/**
 * The database of a brain (one user's catalogue): its connection, name and number, the folders
 * its files lie in, and queries whose values go in as parameters (an item key as its number).
 */
public class DatabaseAccess {
    private static final Logger log = LoggerFactory.getLogger(DatabaseAccess.class);

    private final Connection connection;
    private final String name;
    private final int brainId;
    private final File rootDirectory;
    private final File cacheDirectory;
    private final Settings settings = new Settings();
    private final StatementPool pool = new StatementPool();

    public DatabaseAccess(Connection connection, String name, int brainId, File rootDirectory, File cacheDirectory) {
        this.connection = connection;
        this.name = name;
        this.brainId = brainId;
        this.rootDirectory = rootDirectory;
        this.cacheDirectory = cacheDirectory;
    }

    /**
     * Opens the catalogue of the data folder (catalogue.db, SQLite, brain 1), making its tables
     * (schema.sql) when they are missing; its files lie in the folder's files/ and cache/.
     */
    public static DatabaseAccess openLocal(File dataFolder) throws SQLException, IOException {
        dataFolder.mkdirs();
        Connection connection = DriverManager.getConnection("jdbc:sqlite:" + new File(dataFolder, "catalogue.db"));
        try (InputStream in = DatabaseAccess.class.getResourceAsStream("schema.sql");
                Statement statement = connection.createStatement()) {
            for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";")) {
                if (!sql.isBlank()) {
                    statement.execute(sql);
                }
            }
        }
        return new DatabaseAccess(connection, dataFolder.getName(), 1, new File(dataFolder, "files"),
                new File(dataFolder, "cache"));
    }

    public Connection getConnection() {
        return connection;
    }

    public String getName() {
        return name;
    }

    public int getBrainId() {
        return brainId;
    }

    public File getRootDirectory() {
        return rootDirectory;
    }

    public File getCacheDirectory() {
        return cacheDirectory;
    }

    public Settings getSettings() {
        return settings;
    }

    public StatementPool getStatementPool() {
        return pool;
    }

    private PreparedStatement prepare(String sql, Object... params) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            Object value = params[i] instanceof DataEvent ? ((DataEvent) params[i]).getId() : params[i];
            statement.setObject(i + 1, value);
        }
        return statement;
    }

    private Object queryValue(String sql, Object... params) {
        try (PreparedStatement statement = prepare(sql, params); ResultSet rs = statement.executeQuery()) {
            return rs.next() ? rs.getObject(1) : null;
        } catch (SQLException e) {
            log.error(sql, e);
            return null;
        }
    }

    /** The first column of the first row, or null. */
    public String queryString(String sql, Object... params) {
        Object value = queryValue(sql, params);
        return value == null ? null : value.toString();
    }

    /** The first column of the first row, or -1. */
    public int queryInt(String sql, Object... params) {
        Object value = queryValue(sql, params);
        return value == null ? -1 : ((Number) value).intValue();
    }

    /** The first column of the first row, or 0. */
    public long queryLong(String sql, Object... params) {
        Object value = queryValue(sql, params);
        return value == null ? 0L : ((Number) value).longValue();
    }

    /** Runs the change and gives the number of rows it changed (-1 when it failed). */
    public int update(String sql, Object[] params) {
        try (PreparedStatement statement = prepare(sql, params)) {
            return statement.executeUpdate();
        } catch (SQLException e) {
            log.error(sql, e);
            return -1;
        }
    }

    /** Runs the query and collects its rows. */
    public void runQuery(String sql, int[] params, ColumnQuery query) {
        Object[] values = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            values[i] = params[i];
        }
        try (PreparedStatement statement = prepare(sql, values); ResultSet rs = statement.executeQuery()) {
            query.collect(rs);
        } catch (SQLException e) {
            log.error(sql, e);
        }
    }

    /** How the brain's files are listed: folders the user can't read left out (-Dpersonal.folderFilter=true). */
    public static final class Settings {
        public boolean isFolderFilterEnabled() {
            return Boolean.getBoolean("personal.folderFilter");
        }
    }

    /** Prepares statements on the connection. */
    public final class StatementPool {
        /** The statement of the SQL; kept by the pool when asked, else closed on release. */
        public PreparedQuery prepare(String sql, boolean keep) {
            try {
                return new PreparedQuery(connection.prepareStatement(sql), keep);
            } catch (SQLException e) {
                log.error(sql, e);
                return new PreparedQuery(null, keep);
            }
        }
    }
}
