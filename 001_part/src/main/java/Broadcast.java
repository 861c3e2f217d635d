/*
 * Collects the connection URLs from the session history into a table, lets the operator tick
 * targets and edit a schema for each row, and turns the ticked rows into one script that is passed
 * to RunSql with mode "S". The dialog owns a TargetModel whose Target objects are changed in place
 * by table edits, by group loading and by group saving, so all three read and write the same
 * state. Named groups go through BroadcastStore, which loads one shared Properties object from the
 * Sui home directory on first use and rewrites the whole file on every store or delete.
 * applySchemToSql is the only step that rewrites SQL, and it runs once per target while the script
 * is built.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;

/**
 * Cross-connection broadcast.
 *
 * Opens a dialog listing every connection URL used during the current session
 * with an editable per-connection Schema field and a Run checkbox. Running
 * builds one script that puts a {@code #URL=...} line in front of the SQL for
 * each checked connection and hands it to RunSql.
 *
 * Schema values are kept in the per-connection {@code SUI.CONN.<alias>.SCHEMA}
 * property; the dialog writes them back when a group is saved or a run starts.
 *
 * Two options in the dialog:
 *   1. Apply the per-connection schema qualifier to table references in the
 *      SQL (FROM/JOIN/INTO/UPDATE/TABLE).
 *   2. Switch SUI.QREP.TABBED on so results open in the tabbed view.
 */
class Broadcast {

    /**
     * No instances are created; callers use openDialog and the static helpers.
     */
    private Broadcast() { }

    /**
     * The call blocks until the dialog closes, because the dialog is modal; the constructor turns
     * a null sql into an empty string.
     */
    static void openDialog(String sql) {
        new BroadcastDialog(sql).setVisible(true);
    }

    private static class BroadcastDialog extends JDialog {

        private static final long serialVersionUID = 1L;

        /**
         * Never null, because the constructor maps a null argument to an empty string, so later
         * checks only need trim().isEmpty().
         */
        private final String      sql;
        /**
         * Holds one Target per session history entry, in history order; the Run and Schema columns
         * edit those Target objects directly.
         */
        private final TargetModel model;
        private final JTable      table;
        /**
         * Read only when a run starts; it decides whether buildScript passes each target's schema
         * through applySchemToSql.
         */
        private final JCheckBox   cbIssueSetSchema;
        /**
         * Can only switch the property on; leaving it unticked never turns tabbed view off.
         */
        private final JCheckBox   cbForceTabbed;
        /**
         * Its first entry is always an empty string, which the Load and Delete handlers treat as
         * no selection.
         */
        private final JComboBox<String> groupCombo;

        BroadcastDialog(String sqlIn) {
            // With a null owner and modal set to true, the dialog has no parent frame and blocks
            // input to other windows until it is disposed.
            super((Frame) null, "Cross-Connection Broadcast", true);
            this.sql = sqlIn == null ? "" : sqlIn;

            getContentPane().setLayout(new BorderLayout(6, 6));
            ((JComponent) getContentPane()).setBorder(new EmptyBorder(8, 8, 8, 8));

            // Top: read-only SQL preview
            JTextArea sqlPreview = new JTextArea(this.sql, 5, 60);
            sqlPreview.setEditable(false);
            sqlPreview.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
            JScrollPane sp = new JScrollPane(sqlPreview);
            sp.setBorder(BorderFactory.createTitledBorder("SQL"));
            getContentPane().add(sp, BorderLayout.NORTH);

            // Center: connection table
            model = new TargetModel();
            // This must run after model is assigned, because populateFromSessionHistory adds rows
            // to that field.
            populateFromSessionHistory();
            table = new JTable(model);
            table.setRowHeight(22);
            // Column indices follow the cols array in TargetModel; column 0 is the Run checkbox,
            // so its width is capped.
            table.getColumnModel().getColumn(0).setMaxWidth(36);
            table.getColumnModel().getColumn(1).setPreferredWidth(120);
            table.getColumnModel().getColumn(2).setPreferredWidth(300);
            table.getColumnModel().getColumn(3).setPreferredWidth(140);
            JScrollPane tsp = new JScrollPane(table);
            tsp.setBorder(BorderFactory.createTitledBorder(
                    "Targets (only URLs already connected in this session are listed)"));
            getContentPane().add(tsp, BorderLayout.CENTER);

            // Bottom: SetSchema checkbox + buttons
            cbIssueSetSchema = new JCheckBox(
                    "Apply per-connection schema qualifier to table references "
                  + "(uncheck to leave SQL untouched)", true);

            // Turns on tabbed-result display for the broadcast. Defaults to the
            // current SUI.QREP.TABBED setting.
            cbForceTabbed = new JCheckBox(
                    "Open results in tabbed view", Sui.isQRepTabbed());

            // Group selector -- combobox of named target-sets persisted in
            // <SuiHome>/BroadcastGroups.pro. Selecting a name and clicking
            // Load applies it to the per-URL Run checkboxes (matched by alias).
            // The Save button writes the current Run/Schema state to the named
            // group; SUI.CONN.<alias>.SCHEMA stays the source of default Schema
            // values, but a group can override per-target Schema.
            groupCombo = new JComboBox<>();
            // The empty string selects the blank entry, so no group is preselected when the dialog
            // opens.
            refreshGroupCombo("");
            JButton loadBtn   = new JButton("Load group");
            JButton saveBtn   = new JButton("Save group...");
            JButton delBtn    = new JButton("Delete group");

            // Loading ticks only the rows whose alias is in the group and unticks all the others.
            loadBtn.addActionListener(e -> {
                Object sel = groupCombo.getSelectedItem();
                if (sel == null || sel.toString().isEmpty()) return;
                applyGroup(sel.toString());
            });
            // The current combo choice is offered as the default name, so saving over a loaded
            // group needs one confirm; an existing group of the same name is overwritten without a
            // further prompt.
            saveBtn.addActionListener(e -> {
                Object cur = groupCombo.getSelectedItem();
                String def = cur == null ? "" : cur.toString();
                String name = JOptionPane.showInputDialog(this, "Group name:", def);
                if (name == null || name.trim().isEmpty()) return;
                // The name is trimmed for both calls, so the stored name and the reselected combo
                // entry match.
                saveGroup(name.trim());
                refreshGroupCombo(name.trim());
            });
            // Deleting removes only the group's entries in the group file; the
            // SUI.CONN.<alias>.SCHEMA defaults and the current table state stay as they are.
            delBtn.addActionListener(e -> {
                Object sel = groupCombo.getSelectedItem();
                if (sel == null || sel.toString().isEmpty()) return;
                if (JOptionPane.showConfirmDialog(this, "Delete group '" + sel + "'?",
                        "Confirm", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) return;
                BroadcastStore.delete(sel.toString());
                refreshGroupCombo("");
            });

            JButton runBtn    = new JButton("Run broadcast");
            JButton cancelBtn = new JButton("Cancel");

            // The dialog closes only when runBroadcast reports that the script was handed off;
            // after a validation warning it stays open.
            runBtn.addActionListener(e -> { if (runBroadcast()) dispose(); });
            // Cancel writes nothing back; only Save group and Run persist schema edits.
            cancelBtn.addActionListener(e -> dispose());

            JPanel groupRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
            groupRow.add(new JLabel("Groups:"));
            groupRow.add(groupCombo);
            groupRow.add(loadBtn);
            groupRow.add(saveBtn);
            groupRow.add(delBtn);

            JPanel optsRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
            optsRow.add(cbIssueSetSchema);

            JPanel optsRow2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
            optsRow2.add(cbForceTabbed);

            JPanel actRow = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 2));
            actRow.add(runBtn);
            actRow.add(cancelBtn);

            // BoxLayout stacks the four rows from top to bottom: group controls, the two option
            // rows, then the right-aligned action buttons.
            JPanel south = new JPanel();
            south.setLayout(new BoxLayout(south, BoxLayout.Y_AXIS));
            south.add(groupRow);
            south.add(optsRow);
            south.add(optsRow2);
            south.add(actRow);
            getContentPane().add(south, BorderLayout.SOUTH);

            setSize(860, 560);
            setLocationRelativeTo(null);
        }

        /**
         * When a URL has no alias, the URL itself becomes the alias, so its schema key becomes
         * SUI.CONN.<url>.SCHEMA and group membership matches on the full URL. Every row starts
         * unticked.
         */
        private void populateFromSessionHistory() {
            List<Sui.ConnHistoryEntry> hist = Sui.getConnHistory();
            for (Sui.ConnHistoryEntry e : hist) {
                String alias = Sui.getAliasForUrl(e.url);
                if (alias == null || alias.isEmpty()) alias = e.url;
                String schema = Sui.GetConnProp("SUI.CONN." + alias + ".SCHEMA", "");
                // The uid is used only for display in the URL column.
                model.add(new Target(false, alias, e.url, e.uid, schema));
            }
        }

        /**
         * Mark every Target whose alias is in the named group's membership as
         * Run-selected, and override its Schema with the per-target value from
         * the group file (falling back to the current TargetModel value if the
         * group didn't store one).
         */
        private void applyGroup(String name) {
            // An unknown group name yields an empty array, so every row ends up unticked.
            String[] aliases = BroadcastStore.getAliases(name);
            // A set gives a quick membership test for each row, and duplicate aliases in the
            // stored list collapse into one.
            java.util.Set<String> selSet = new java.util.LinkedHashSet<>(java.util.Arrays.asList(aliases));
            for (Target t : model.targets) {
                t.selected = selSet.contains(t.alias);
                if (t.selected) {
                    String s = BroadcastStore.getSchema(name, t.alias);
                    // An empty stored schema keeps the row's current value, so loading a group
                    // never blanks a schema.
                    if (!s.isEmpty()) t.schema = s;
                }
            }
            // The whole table is refreshed, since the tick on any row may have changed.
            model.fireTableDataChanged();
        }

        /** Save the current Run/Schema state into the named group. */
        private void saveGroup(String name) {
            // Only ticked rows become members; saving with nothing ticked stores an empty ALIASES
            // value, which getAliases reads back as no members.
            java.util.List<String> aliases = new java.util.ArrayList<>();
            java.util.Map<String, String> schemas = new java.util.LinkedHashMap<>();
            for (Target t : model.targets) {
                if (!t.selected) continue;
                aliases.add(t.alias);
                // Blank schemas are left out, so on load the row keeps its own value for that
                // alias.
                if (t.schema != null && !t.schema.trim().isEmpty())
                    schemas.put(t.alias, t.schema.trim());
            }
            BroadcastStore.store(name, aliases, schemas);
            // Also persist every target's Schema as the new default in SUI.CONN.<alias>.SCHEMA.
            persistDefaultSchemas();
        }

        /**
         * The list is rebuilt from the store each time, with the blank entry first so the combo
         * can show no group, and then the given name is reselected.
         */
        private void refreshGroupCombo(String selected) {
            groupCombo.removeAllItems();
            groupCombo.addItem("");
            for (String n : BroadcastStore.listNames()) groupCombo.addItem(n);
            if (selected != null) groupCombo.setSelectedItem(selected);
        }

        /**
         * Every row is written, ticked or not; a null or blank schema is written as an empty
         * string, replacing any earlier default. Rows with an empty alias are skipped.
         */
        private void persistDefaultSchemas() {
            for (Target t : model.targets) {
                if (t.alias == null || t.alias.isEmpty()) continue;
                String s = t.schema == null ? "" : t.schema.trim();
                Sui.PutConnProp("SUI.CONN." + t.alias + ".SCHEMA", s);
            }
        }

        /**
         * Build a concatenated script -- one #URL= line + the SQL per selected
         * target -- and hand it to RunSql.
         * Returns true if the run was issued so the dialog can close itself.
         */
        private boolean runBroadcast() {
            // This check comes before the target check, so empty SQL gives a warning even when
            // targets are ticked.
            if (sql == null || sql.trim().isEmpty()) {
                JOptionPane.showMessageDialog(this, "SQL is empty.",
                        "Broadcast", JOptionPane.WARNING_MESSAGE);
                return false;
            }
            List<Target> selected = new ArrayList<>();
            for (Target t : model.targets) if (t.selected) selected.add(t);
            if (selected.isEmpty()) {
                JOptionPane.showMessageDialog(this, "Select at least one target.",
                        "Broadcast", JOptionPane.WARNING_MESSAGE);
                return false;
            }
            // Persist any schema edits made in the dialog (so the next broadcast
            // pre-fills correctly even if the user closes without saving the group).
            persistDefaultSchemas();

            // Turn tabbed display on if the operator asked for it and it
            // isn't on already.
            if (cbForceTabbed.isSelected() && !Sui.isQRepTabbed())
                Sui.PutAppProp("SUI.QREP.TABBED", "Y");

            // The schema option is read here, when the run starts, not when the box is toggled.
            String script = buildScript(selected, cbIssueSetSchema.isSelected());
            // The method returns true right after constructing RunSql, without checking the
            // outcome of the run.
            new RunSql(script, "S");
            return true;
        }

        private String buildScript(List<Target> targets, boolean applySchema) {
            // The statement terminator comes from the Sui settings and defaults to ";" when unset.
            String delim = Sui.getSQLEndStmt();
            if (delim == null || delim.isEmpty()) delim = ";";
            // Strip trailing terminators from the SQL so we don't double-up
            // when we append |delim| for the broadcast line.
            String userSql = sql.trim();
            while (userSql.endsWith(delim)) userSql = userSql.substring(0, userSql.length() - delim.length()).trim();
            // By this point userSql has no trailing terminators; for example, with ";" the text
            // "SELECT 1 ;;" is cut twice and trimmed to "SELECT 1".
            StringBuilder sb = new StringBuilder();
            for (Target t : targets) {
                // The bracketed schema on the header line is only a label; whether the SQL is also
                // rewritten depends on applySchema.
                String schemaTxt = (t.schema == null || t.schema.trim().isEmpty())
                        ? "" : " [" + t.schema.trim() + "]";
                // Each target yields two lines; for example, alias PROD with URL U and schema APP
                // gives "#URL=U; -- broadcast: PROD [APP]", followed by the SQL and the
                // terminator.
                sb.append("#URL=").append(t.url).append(delim)
                  .append(" -- broadcast: ").append(t.alias).append(schemaTxt).append('\n');
                // The SQL is rewritten only when the option is on and the row's schema is not
                // blank; otherwise the trimmed SQL goes out unchanged.
                String targetSql = (applySchema && t.schema != null && !t.schema.trim().isEmpty())
                        ? applySchemToSql(userSql, t.schema)
                        : userSql;
                sb.append(targetSql).append(delim).append('\n');
            }
            return sb.toString();
        }
    }

    /** One broadcast target -- backs the JTable model in the dialog. */
    private static class Target {
        /**
         * selected and schema are mutable because table edits and group loading change them in
         * place; alias, url and uid are fixed when the row is created.
         */
        boolean selected;
        final String alias;
        final String url;
        final String uid;
        String schema;
        Target(boolean sel, String alias, String url, String uid, String schema) {
            this.selected = sel;
            this.alias    = alias;
            this.url      = url;
            this.uid      = uid;
            this.schema   = schema;
        }
    }

    /**
     * The column order Run, Alias, URL [userid], Schema is shared by getValueAt, setValueAt and
     * the dialog's width settings; only Run and Schema are editable.
     */
    private static class TargetModel extends AbstractTableModel {
        private static final long serialVersionUID = 1L;
        /**
         * The list is package-visible so the dialog can read and change rows directly; such
         * changes need a fire call before the table repaints, as applyGroup does.
         */
        final List<Target> targets = new ArrayList<>();
        private final String[] cols = { "Run", "Alias", "URL  [userid]", "Schema" };

        /**
         * Fires an insert event for the single new last row.
         */
        void add(Target t) { targets.add(t); fireTableRowsInserted(targets.size() - 1, targets.size() - 1); }

        @Override public int getRowCount()    { return targets.size(); }
        @Override public int getColumnCount() { return cols.length; }
        @Override public String getColumnName(int c) { return cols[c]; }
        /**
         * Declaring Boolean for column 0 makes JTable render and edit that column as a checkbox.
         */
        @Override public Class<?> getColumnClass(int c) { return c == 0 ? Boolean.class : String.class; }
        @Override public boolean isCellEditable(int r, int c) { return c == 0 || c == 3; }

        @Override
        public Object getValueAt(int r, int c) {
            Target t = targets.get(r);
            switch (c) {
                case 0: return t.selected;
                case 1: return t.alias;
                // String concatenation is used here, so a null uid shows as "[null]".
                case 2: return t.url + "  [" + t.uid + "]";
                case 3: return t.schema == null ? "" : t.schema;
                default: return "";
            }
        }

        @Override
        public void setValueAt(Object v, int r, int c) {
            Target t = targets.get(r);
            switch (c) {
                // Any value other than Boolean.TRUE, including null, unticks the row.
                case 0: t.selected = Boolean.TRUE.equals(v); break;
                // A null edit is stored as an empty string; the value is not trimmed here but
                // where it is used.
                case 3: t.schema = v == null ? "" : v.toString(); break;
                default: return;
            }
            // The event fires only for the two editable columns, because the other columns return
            // before reaching it.
            fireTableRowsUpdated(r, r);
        }
    }

    /**
     * Qualify table references following FROM, JOIN, INTO, UPDATE or TABLE
     * with {@code schema}. If any such reference is already qualified, only
     * the qualified references get their qualifier replaced by {@code schema};
     * otherwise every unqualified reference is prefixed with {@code schema.}.
     * Returns {@code sql} unchanged when {@code schema} is blank.
     */
    static String applySchemToSql(String sql, String schema) {
        // The schema is trimmed before it is used.
        if (schema == null || schema.trim().isEmpty()) return sql;
        schema = schema.trim();
        // First detect any qualified table reference.
        Pattern detectQualified = Pattern.compile(
                "(?i)(?:\\bFROM|\\bJOIN|\\bINTO|\\bUPDATE|\\bTABLE)\\s+[A-Za-z_][A-Za-z0-9_$#]*\\.");
        // The mode is chosen once for the whole statement: one qualified reference anywhere
        // switches to replace mode, and unqualified references are then left alone. For example,
        // with schema APP, "SELECT * FROM a JOIN s.b" becomes "SELECT * FROM a JOIN APP.b".
        boolean hasQualified = detectQualified.matcher(sql).find();
        StringBuffer sb = new StringBuffer();
        if (hasQualified) {
            // Replace the existing qualifier with the target schema.
            Pattern p = Pattern.compile("(?i)(\\bFROM|\\bJOIN|\\bINTO|\\bUPDATE|\\bTABLE)(\\s+)[A-Za-z_][A-Za-z0-9_$#]*\\.([A-Za-z_][A-Za-z0-9_$#]*)");
            // Group 1 is the keyword, group 2 the original whitespace and group 3 the table name;
            // the old qualifier is matched but not captured, so it is dropped.
            Matcher m = p.matcher(sql);
            while (m.find()) {
                // quoteReplacement stops a $ or a backslash in the schema or the table name from
                // being read as a group reference.
                m.appendReplacement(sb, Matcher.quoteReplacement(
                        m.group(1) + m.group(2) + schema + "." + m.group(3)));
            }
            // Copies the text after the last match, so the end of the statement is kept.
            m.appendTail(sb);
        } else {
            // The lookahead skips a name that is directly followed by a dot; with schema APP,
            // "INSERT INTO t SELECT * FROM u" becomes "INSERT INTO APP.t SELECT * FROM APP.u".
            Pattern p = Pattern.compile(
                    "(?i)(\\bFROM|\\bJOIN|\\bINTO|\\bUPDATE|\\bTABLE)(\\s+)([A-Za-z_][A-Za-z0-9_$#]*)(?!\\.)");
            Matcher m = p.matcher(sql);
            while (m.find()) {
                m.appendReplacement(sb, Matcher.quoteReplacement(
                        m.group(1) + m.group(2) + schema + "." + m.group(3)));
            }
            m.appendTail(sb);
        }
        return sb.toString();
    }

    /**
     * Persistent store for broadcast group definitions, kept in
     * {@code <SuiHome>/BroadcastGroups.pro}. Format inside the .pro file:
     *
     *   GROUP.<name>.ALIASES = a|b|c
     *   GROUP.<name>.SCHEMA.<alias> = SCHEMA_VALUE
     *   NAMES = alpha|beta|gamma
     */
    static class BroadcastStore {

        /**
         * Loaded once, on first use, by load(); every public method calls load first, and changes
         * stay in memory until save writes them.
         */
        private static Properties props;
        /**
         * Set together with props in load(), so save() runs only after a load.
         */
        private static String     file;

        private static void load() {
            // Later calls reuse the copy in memory, so changes made to the file after first use
            // are not read.
            if (props != null) return;
            props = new Properties();
            file = Sui.GetSuiHome() + "BroadcastGroups.pro";
            // A missing or unreadable file leaves an empty store; the file is created by the first
            // save.
            try (FileInputStream fis = new FileInputStream(file)) {
                props.load(fis);
            } catch (IOException e) {
                // No file yet -- empty store
            }
        }

        static String[] listNames() {
            load();
            // NAMES keeps the group list apart from the GROUP.* keys; it is pipe-separated and
            // sorted ignoring case on every call, so "beta|Alpha" yields Alpha, beta.
            String raw = props.getProperty("NAMES", "").trim();
            if (raw.isEmpty()) return new String[0];
            String[] parts = raw.split("\\|");
            Arrays.sort(parts, String.CASE_INSENSITIVE_ORDER);
            return parts;
        }

        static String[] getAliases(String name) {
            load();
            // A name with no stored group gives an empty array, not null.
            String raw = props.getProperty("GROUP." + name + ".ALIASES", "");
            return raw.isEmpty() ? new String[0] : raw.split("\\|");
        }

        static String getSchema(String name, String alias) {
            load();
            return props.getProperty("GROUP." + name + ".SCHEMA." + alias, "");
        }

        /**
         * Replaces the group's alias list and its schema entries as a whole, adds the name to
         * NAMES if it is new, then writes the file.
         */
        static void store(String name, List<String> aliases, Map<String, String> schemas) {
            load();
            props.setProperty("GROUP." + name + ".ALIASES", String.join("|", aliases));
            // Wipe stale schema props for this group before re-writing.
            String prefix = "GROUP." + name + ".SCHEMA.";
            // Keys are collected first and removed afterwards, since removing entries while
            // iterating keySet would break the iteration.
            List<Object> drop = new ArrayList<>();
            for (Object k : props.keySet())
                if (k.toString().startsWith(prefix)) drop.add(k);
            for (Object k : drop) props.remove(k);
            for (Map.Entry<String, String> e : schemas.entrySet()) {
                String v = e.getValue();
                if (v != null && !v.trim().isEmpty())
                    props.setProperty(prefix + e.getKey(), v.trim());
            }
            // listNames returns the names sorted, so NAMES is written back sorted with a new name
            // at the end; the set stops an existing name from being added twice.
            Set<String> namesSet = new java.util.LinkedHashSet<>(Arrays.asList(listNames()));
            namesSet.add(name);
            props.setProperty("NAMES", String.join("|", namesSet));
            save();
        }

        static void delete(String name) {
            load();
            // The prefix ends in a dot, so deleting group "a" does not remove the keys of a group
            // "ab".
            String groupPrefix = "GROUP." + name + ".";
            List<Object> drop = new ArrayList<>();
            for (Object k : props.keySet())
                if (k.toString().startsWith(groupPrefix)) drop.add(k);
            for (Object k : drop) props.remove(k);

            Set<String> namesSet = new java.util.LinkedHashSet<>();
            for (String n : listNames()) if (!n.equals(name)) namesSet.add(n);
            // An empty list removes the NAMES key instead of leaving an empty value; listNames
            // treats both the same way.
            if (namesSet.isEmpty()) props.remove("NAMES");
            else props.setProperty("NAMES", String.join("|", namesSet));
            save();
        }

        /**
         * If the write fails, a message goes to Sui.SetMsg and the existing file is left
         * untouched, while the changes stay in memory.
         */
        private static void save() {
            // Write to a temp file, then replace the store file with it.
            String tmp = file + ".tmp";
            try (FileOutputStream fos = new FileOutputStream(tmp)) {
                props.store(fos, "Sui Broadcast Groups");
            } catch (IOException e) {
                Sui.SetMsg("Failed to save broadcast groups: " + e.getMessage(), "E", "E");
                return;
            }
            // The old file is removed before the rename because File.renameTo is not guaranteed to
            // overwrite an existing file.
            File tgt = new File(file);
            if (tgt.exists()) tgt.delete();
            new File(tmp).renameTo(tgt);
        }
    }
}
