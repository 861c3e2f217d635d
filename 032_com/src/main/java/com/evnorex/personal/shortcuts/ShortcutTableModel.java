package com.evnorex.personal.shortcuts;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.table.AbstractTableModel;

/**
 * The window's shortcuts: one row per menu command, with the key that runs it (the command's
 * accelerator). A key runs one command only. Saved and loaded as properties: command name =
 * key (as KeyStroke writes it).
 */
public class ShortcutTableModel extends AbstractTableModel {
    private final List<JMenuItem> commands = new ArrayList<>();
    private final Map<JMenuItem, KeyStroke> defaults = new HashMap<>();
    private final Map<JMenuItem, KeyStroke> saved = new HashMap<>();
    private final List<JMenuItem> rows = new ArrayList<>();

    /** Adds a menu command whose key the user may change, with its default key (or none). */
    public void add(JMenuItem command, KeyStroke defaultKey) {
        commands.add(command);
        defaults.put(command, defaultKey);
        saved.put(command, defaultKey);
        command.setAccelerator(defaultKey);
        refreshRows();
    }

    /** Shows the commands as they are now. */
    public void refreshRows() {
        rows.clear();
        rows.addAll(commands);
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public Object getValueAt(int row, int column) {
        JMenuItem command = rows.get(row);
        if (column == 0) {
            return command.getText();
        }
        KeyStroke key = command.getAccelerator();
        return key == null ? "" : key.toString();
    }

    /** The key of the named command, or null. */
    public KeyStroke getKeyStroke(String name) {
        JMenuItem command = find(name);
        return command == null ? null : command.getAccelerator();
    }

    /** The key of the named command, or null when the command has none or there is no such command. */
    public KeyStroke findByName(String name) {
        return getKeyStroke(name);
    }

    /**
     * Gives the row's command the key (null takes its key away); the command that had the key
     * loses it. Returns that command's name, or null when no other command had it.
     */
    public String assignKey(int row, KeyStroke key) {
        String taken = null;
        if (key != null) {
            for (JMenuItem other : commands) {
                if (key.equals(other.getAccelerator()) && other != rows.get(row)) {
                    other.setAccelerator(null);
                    taken = other.getText();
                }
            }
        }
        rows.get(row).setAccelerator(key);
        return taken;
    }

    /** Takes every command's key away. */
    public void clearAll() {
        for (JMenuItem command : commands) {
            command.setAccelerator(null);
        }
        fireTableDataChanged();
    }

    /** Gives the commands their default keys; with onlyUnset, only those that have none. */
    public void loadDefaults(boolean onlyUnset) {
        for (JMenuItem command : commands) {
            if (!onlyUnset || command.getAccelerator() == null) {
                command.setAccelerator(defaults.get(command));
            }
        }
        fireTableDataChanged();
    }

    /** Gives the commands the keys the file names; with onlyUnset, only those that have none. */
    public void load(File file, boolean onlyUnset) {
        Properties keys = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            keys.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JMenuItem command : commands) {
            String key = keys.getProperty(command.getText());
            if (key != null && (!onlyUnset || command.getAccelerator() == null)) {
                command.setAccelerator(key.isEmpty() ? null : KeyStroke.getKeyStroke(key));
            }
        }
        remember();
    }

    /** Writes every command's key to the file. */
    public void save(File file) {
        Properties keys = new Properties();
        for (JMenuItem command : commands) {
            KeyStroke key = command.getAccelerator();
            keys.setProperty(command.getText(), key == null ? "" : key.toString());
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            keys.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        remember();
    }

    /** Gives the commands back the keys they had when last saved or loaded. */
    public void revert() {
        for (JMenuItem command : commands) {
            command.setAccelerator(saved.get(command));
        }
        fireTableDataChanged();
    }

    private void remember() {
        for (JMenuItem command : commands) {
            saved.put(command, command.getAccelerator());
        }
        fireTableDataChanged();
    }

    private JMenuItem find(String name) {
        for (JMenuItem command : commands) {
            if (command.getText().equals(name)) {
                return command;
            }
        }
        return null;
    }
}
