/*
 * A modal Swing dialog that edits the list of database connection profiles and writes it back to
 * the shared connection and preference stores. On construction it loads the bundled driver names,
 * classes and URL templates into three parallel arrays, reads stored connections into connData
 * (falling back to two legacy formats), and fills the alias list, driver catalog and property
 * table. The selected profile is copied into the form by loadFormFromData and back by
 * saveFormToData. Edits that touch the form are guarded by the shared loading flag so listeners
 * don't rebuild the URL mid-load. saveAll rewrites every store from these in-memory copies and
 * then reloads the driver JARs.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.DropMode;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * Standalone dialog for managing JDBC connections.
 */
public class ConnManager extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * Parallel arrays indexed by driver number: drid holds display names, dri the driver class and
     * urlTpl the URL template, each with room for 200 entries; only indexes below driverCount are
     * filled.
     */
    private final String[] drid  = new String[200]; 
    private final String[] dri   = new String[200]; 
    private final String[] urlTpl = new String[200];
    /**
     * Number of bundled drivers read by loadDriverData; also the item count of cbDriver, so a
     * combo index below it can index the arrays directly.
     */
    private int driverCount = 0;

    // Each element is a Map with keys: alias, connm, driverClass, url, userid,
    // pw, autologin, nocred, group, server, port, dbname, sid, driverloc
    private final List<Map<String,String>> connData = new ArrayList<>();

    // Keys used in connData maps
    private static final String K_ALIAS       = "alias";
    private static final String K_CONNM       = "connm";
    private static final String K_DRIVERCLASS = "driverClass";
    private static final String K_URL         = "url";
    private static final String K_USERID      = "userid";
    private static final String K_PW          = "pw";
    private static final String K_AUTOLOGIN   = "autologin";
    private static final String K_NO_CRED     = "nocred";
    private static final String K_GROUP       = "group";
    private static final String K_SERVER      = "server";
    private static final String K_PORT        = "port";
    private static final String K_DBNAME      = "dbname";
    private static final String K_SID         = "sid";
    private static final String K_DRIVERLOC   = "driverloc";

    /**
     * Reads property files packaged inside a JAR; used only for the bundled driver and URL lists.
     */
    private final GetPropFromJar jarProps = new GetPropFromJar();
    /**
     * Tokenizing and string replacement helper used to split "name,class" entries and to fill URL
     * templates.
     */
    private final ParseSQL parser = new ParseSQL();

    // ── Connection list panel ─────────────────────────────────────────────────
    private final DefaultListModel<String> aliasModel = new DefaultListModel<>();
    /**
     * Position i in aliasModel always shows the alias of connData entry i; every add, remove, move
     * and drop updates both lists together to keep that alignment.
     */
    private final JList<String> aliasList = new JList<>(aliasModel);
    private int dragFromIndex = -1; // set during drag; -1 = no drag in progress
    private Map<String,String> formMap = null; // connData entry currently shown in the form

    // ── Fields panel ──────────────────────────────────────────────────────────
    private final JTextField  tfAlias    = new JTextField(18);
    /**
     * Editable combo: the group name is read from its editor text, so a value typed but never
     * picked from the list is still saved.
     */
    private final javax.swing.JComboBox<String> cbGroup = new javax.swing.JComboBox<>();
    /**
     * Created in the constructor before buildUI because buildConnectionTab fills it from drid; its
     * item order matches the driver arrays.
     */
    private javax.swing.JComboBox<Object>       cbDriver;
    private final JTextField  tfServer  = new JTextField(16);
    private final JTextField  tfPort    = new JTextField(6);
    private final JTextField  tfDbName  = new JTextField(16);
    private final JTextField  tfSID     = new JTextField(10);
    // The Database label is swapped to "Project" when the driver template uses a project placeholder.
    private final JLabel      lblServer = new JLabel("Server");
    private final JLabel      lblPort   = new JLabel("Port");
    private final JLabel      lblDbName = new JLabel("Database");
    private final JLabel      lblSID    = new JLabel("SID");
    private final JTextField  tfUser    = new JTextField(16);
    private final JPasswordField tfPW  = new JPasswordField(16);
    private final JButton     btnShowPW = new JButton("Show");
    private final JCheckBox   cbAutoLogin = new JCheckBox("Auto-login");
    private final JCheckBox   cbNoCred    = new JCheckBox("No credentials required");
    private final JTextField  tfUrl    = new JTextField(36);
    /**
     * Holds a single space when idle so the row keeps its height in the grid.
     */
    private final JLabel      lblTestResult = new JLabel(" ");

    // ── Driver / JAR catalog tab ──────────────────────────────────────────────
    // Columns: 0=Name, 1=Driver Class, 2=JAR / Path, 3=Status (read-only)
    private final DefaultTableModel driverCatModel = new DefaultTableModel(
            new String[]{"Name", "Driver Class", "JAR / Path", "Status"}, 0) {
        // Name, class and path can be edited in place; the Status column is only written by code.
        @Override public boolean isCellEditable(int r, int c) { return c < 3; }
    };
    private final JTable   driverCatTable = new JTable(driverCatModel);
    // Status line shown at the bottom of the Driver tab — directly reflects
    // the result of checking the selected row's JAR path on disk.
    private final JLabel   lblDriverStatus = new JLabel("  ");

    // ── JDBC Properties tab ───────────────────────────────────────────────────
    private final DefaultTableModel jdbcModel = new DefaultTableModel(
            new String[]{"Property Key", "Value"}, 0);
    /**
     * Rows are key/value pairs copied from the connection preferences by loadJdbcProps and written
     * back by saveAll.
     */
    private final JTable jdbcTable = new JTable(jdbcModel);

    private boolean loading = false;  // suppress doc-change events during load

    // ─────────────────────────────────────────────────────────────────────────
    public ConnManager(Frame parent) {
        // Third argument true makes the dialog modal, so the owner frame is blocked until it is
        // disposed.
        super(parent, "Connection Manager", true);
        // Order matters: driver arrays must exist before buildUI fills the driver combo,
        // connections must be loaded before the catalog, which is built from their driver classes.
        loadDriverData();
        cbDriver = new javax.swing.JComboBox<>();
        buildUI();
        loadAllConnections();
        loadDriverCatalog();
        loadJdbcProps();
        if (aliasModel.size() > 0) {
            // Selecting index 0 fires the list listener, which copies that profile into the form
            // and enables it.
            aliasList.setSelectedIndex(0);
        } else {
            // With no profiles the form stays disabled until New is pressed.
            setFormEnabled(false);
        }
        setSize(860, 580);
        setLocationRelativeTo(parent);
    }

    // ── Data loading ──────────────────────────────────────────────────────────

    private void loadDriverData() {
        // Each SUI.SAMPLEDRIVER.i entry is "name,class"; the matching SUI.SAMPLEURL.i entry
        // supplies the template as its second comma token. Numbering starts at 0 and the loop ends
        // at the first missing index, so a gap cuts off all later drivers.
        Properties drivsp = jarProps.GetPropFromJar("Sui.jar", "driver.pro");
        Properties urlsp  = jarProps.GetPropFromJar("Sui.jar", "url.pro");
        for (int i = 0; ; i++) {
            String tdriv = drivsp.getProperty("SUI.SAMPLEDRIVER." + i, null);
            if (tdriv == null) break;
            drid[i]  = parser.GetTokens(tdriv, ",", 0);
            dri[i]   = parser.GetTokens(tdriv, ",", 1);
            String tu = urlsp.getProperty("SUI.SAMPLEURL." + i, null);
            // A driver with no URL entry gets an empty template, which tplFlags, computeUrl and
            // updateUrlPreview all treat as "the user types the full URL".
            urlTpl[i] = (tu != null) ? parser.GetTokens(tu, ",", 1) : "";
            driverCount++;
        }
    }

    /**
     * Reads SUI.CONN.ALIAS.1, .2, ... until the first missing number, then reads each alias's
     * keyed values; nvl turns absent values into empty strings so later code can call isEmpty
     * without null checks.
     */
    private void loadAllConnections() {
        connData.clear();
        aliasModel.clear();
        int i = 1;
        while (true) {
            String alias = Sui.GetConnProp("SUI.CONN.ALIAS." + i, null);
            if (alias == null) break;
            Map<String,String> m = new LinkedHashMap<>();
            m.put(K_ALIAS,       alias);
            m.put(K_CONNM,       nvl(Sui.GetConnProp("SUI.CONN." + alias + ".CONNM",        null)));
            m.put(K_DRIVERCLASS, nvl(Sui.GetConnProp("SUI.CONN." + alias + ".DRIVER",       null)));
            m.put(K_URL,         nvl(Sui.GetConnProp("SUI.CONN." + alias + ".URL",          null)));
            m.put(K_USERID,      nvl(Sui.GetConnProp("SUI.CONN." + alias + ".USERID",       null)));
            m.put(K_PW,          nvl(Sui.GetConnProp("SUI.CONN." + alias + ".PW",           null)));
            m.put(K_AUTOLOGIN,   nvl(Sui.GetConnProp("SUI.CONN." + alias + ".AUTOLOGIN",    null)));
            m.put(K_NO_CRED,     nvl(Sui.GetConnProp("SUI.CONN." + alias + ".NOCRED",       null)));
            m.put(K_GROUP,       nvl(Sui.GetConnProp("SUI.CONN." + alias + ".GROUP",        null)));
            m.put(K_SERVER,      nvl(Sui.GetConnProp("SUI.CONN." + alias + ".SERVER",       null)));
            m.put(K_PORT,        nvl(Sui.GetConnProp("SUI.CONN." + alias + ".PORT",         null)));
            m.put(K_DBNAME,      nvl(Sui.GetConnProp("SUI.CONN." + alias + ".DBNAME",       null)));
            m.put(K_SID,         nvl(Sui.GetConnProp("SUI.CONN." + alias + ".SID",          null)));
            // JAR location of the connection's driver class
            String dc = m.get(K_DRIVERCLASS);
            // The JAR path is keyed by driver class, not alias, so every connection using the same
            // driver shares one path.
            m.put(K_DRIVERLOC, nvl(Sui.GetConnProp("SUI.CONN." + dc + ".LOC", null)));
            connData.add(m);
            aliasModel.addElement(alias);
            i++;
        }
        // ── Migrate / load existing data ────────────────────────────────────
        // If no connections exist in the new format yet, read from the
        // legacy ConnProp object (reads connprop.pro), import every connection,
        // and show a message so the user knows to click Save.
        if (connData.isEmpty()) {
            // Legacy entries have no GROUP key, so these maps omit it and the form later shows an
            // empty group through getOrDefault.
            ConnProp oldCp = new ConnProp();
            oldCp.LoadConnProp();
            boolean found = false;
            int oi = 1;
            while (true) {
                String alias = oldCp.GetConnProp("SUI.CONN.ALIAS." + oi);
                if (alias == null) break;
                found = true;
                Map<String,String> m = new LinkedHashMap<>();
                m.put(K_ALIAS,       alias);
                m.put(K_CONNM,       nvl(oldCp.GetConnProp("SUI.CONN." + alias + ".CONNM")));
                m.put(K_DRIVERCLASS, nvl(oldCp.GetConnProp("SUI.CONN." + alias + ".DRIVER")));
                m.put(K_URL,         nvl(oldCp.GetConnProp("SUI.CONN." + alias + ".URL")));
                m.put(K_USERID,      nvl(oldCp.GetConnProp("SUI.CONN." + alias + ".USERID")));
                m.put(K_PW,          nvl(oldCp.GetConnProp("SUI.CONN." + alias + ".PW")));
                m.put(K_AUTOLOGIN,   nvl(oldCp.GetConnProp("SUI.CONN." + alias + ".AUTOLOGIN")));
                m.put(K_SERVER,      nvl(oldCp.GetConnProp("SUI.CONN." + alias + ".SERVER")));
                m.put(K_PORT,        nvl(oldCp.GetConnProp("SUI.CONN." + alias + ".PORT")));
                m.put(K_DBNAME,      nvl(oldCp.GetConnProp("SUI.CONN." + alias + ".DBNAME")));
                m.put(K_SID,         nvl(oldCp.GetConnProp("SUI.CONN." + alias + ".SID")));
                String dc = m.get(K_DRIVERCLASS);
                m.put(K_DRIVERLOC, nvl(oldCp.GetConnProp("SUI.CONN." + dc + ".LOC")));
                connData.add(m);
                aliasModel.addElement(alias);
                oi++;
            }
            if (found) {
                final int count = connData.size();
                // Queued on the event thread so the message appears after the constructor has
                // returned instead of interrupting it; the count is copied into a final local for
                // the lambda.
                SwingUtilities.invokeLater(() ->
                    JOptionPane.showMessageDialog(this,
                        count + " connection(s) loaded from legacy connprop.pro.\n" +
                        "Click Save to migrate them to SuiConnProp.pro.",
                        "Legacy Connections Found", JOptionPane.INFORMATION_MESSAGE));
            }
        }

        // ── Migrate legacy SUI.JDBCURL list ────────────────────────────────
        // Any URLs in the old JDBCURL list that don't already belong to a
        // loaded connection are imported here as new connections so they
        // appear in the alias list.
        // The user sets credentials, optionally renames the alias, then saves.
        loadFromLegacyJdbcUrls();
    }

    /**
     * Scans the legacy {@code SUI.JDBCURL.0.X} property list and imports any
     * URLs that are not already represented in the loaded connData.
     *
     * <p>Each imported URL becomes a new connection entry with:
     * <ul>
     *   <li>alias    – derived from the URL (db name, path component, etc.)
     *   <li>driver   – best-matching driver found by URL-template lookup
     *   <li>userid / password – blank (user fills in on first save)
     *   <li>autologin = N
     * </ul>
     *
     * <p>A message is shown if any were imported so the user knows to click Save.
     */
    private void loadFromLegacyJdbcUrls() {
        // Build a fast lookup set of URLs already present in connData
        Set<String> loadedUrls = new HashSet<>();
        for (Map<String,String> m : connData) {
            String u = m.get(K_URL);
            if (u != null && !u.isEmpty()) loadedUrls.add(u.trim().toLowerCase());
        }

        int added = 0;
        // Legacy slots are numbered from 0; the scan stops only at a missing slot, while a blank
        // one is skipped and scanning continues.
        for (int i = 0; ; i++) {
            String url = Sui.GetConnProp("SUI.JDBCURL.0." + i, null);
            if (url == null) break;
            if (url.trim().isEmpty()) continue;
            if (loadedUrls.contains(url.trim().toLowerCase())) continue;

            // Find the best-matching driver by URL template
            int driverIdx = findDriverIndexByUrl(url);
            // A URL no template matches gets empty name and class; findDriverIndex later maps an
            // empty name to driver 0 when the form is shown.
            String connm      = (driverIdx >= 0) ? nvl(drid[driverIdx]) : "";
            String driverClass = (driverIdx >= 0) ? nvl(dri[driverIdx])  : "";
            String jarLoc = nvl(Sui.GetConnProp("SUI.CONN." + driverClass + ".LOC", null));

            // Derive a human-readable alias from the URL
            String alias = deriveAlias(url, i);
            // Ensure uniqueness against any already-loaded alias
            String base = alias; int sfx = 2;
            while (containsAlias(alias)) alias = base + "_" + (sfx++);

            Map<String,String> m = new LinkedHashMap<>();
            m.put(K_ALIAS,       alias);
            m.put(K_CONNM,       connm);
            m.put(K_DRIVERCLASS, driverClass);
            m.put(K_URL,         url.trim());
            m.put(K_USERID,      "");
            // "null" is the stored marker for "no password"; loadFormFromData shows it as an empty
            // field.
            m.put(K_PW,          "null");
            m.put(K_AUTOLOGIN,   "N");
            m.put(K_GROUP,       "");
            m.put(K_SERVER,      "");
            m.put(K_PORT,        "");
            m.put(K_DBNAME,      "");
            m.put(K_SID,         "");
            m.put(K_DRIVERLOC,   jarLoc);
            connData.add(m);
            aliasModel.addElement(alias);
            added++;
        }

        if (added > 0) {
            final int count = added;
            SwingUtilities.invokeLater(() ->
                JOptionPane.showMessageDialog(this,
                    count + " URL(s) loaded from the legacy JDBC Resources list\n" +
                    "(formerly managed via \"Manage All JARs...\").\n" +
                    "Set the alias and user credentials, then click Save\n" +
                    "to migrate them to the new format.\n" +
                    "Unused entries can be removed with the \"Remove\" button.",
                    "Legacy JDBC URLs Found", JOptionPane.INFORMATION_MESSAGE));
        }
    }

    /**
     * Rebuilds the catalog from scratch: first one row per distinct driver class used by
     * connections, in order of first use, then custom drivers from SUI.CONN.CUSTDRV.1, .2, ...
     * whose class isn't already listed.
     */
    private void loadDriverCatalog() {
        driverCatModel.setRowCount(0);
        Set<String> seen = new LinkedHashSet<>();
        // Add drivers referenced by existing connections
        for (Map<String,String> m : connData) {
            String cls = nvl(m.get(K_DRIVERCLASS));
            if (!cls.isEmpty()) seen.add(cls);
        }
        for (String cls : seen) {
            String name = cls;
            // The display name falls back to the class itself when the class is not one of the
            // bundled drivers.
            for (int i = 0; i < driverCount; i++) {
                if (cls.equals(dri[i])) { name = nvl(drid[i]); break; }
            }
            String loc    = nvl(Sui.GetConnProp("SUI.CONN." + cls + ".LOC", null));
            String[] probed = probeDriverStatus(cls, loc);
            // If .LOC was empty but the driver was found, probeDriverStatus
            // looked up the jar itself — put it in the JAR / Path column too.
            driverCatModel.addRow(new Object[]{name, cls, probed[0], probed[1]});
        }
        // Custom extra driver entries from SUI.CONN.CUSTDRV.N
        for (int i = 1; ; i++) {
            String custEntry = Sui.GetConnProp("SUI.CONN.CUSTDRV." + i, null);
            if (custEntry == null) break;
            // format: name,class
            String custName  = parser.GetTokens(custEntry, ",", 0);
            String custCls   = parser.GetTokens(custEntry, ",", 1);
            // A custom entry whose class already appears from a connection is skipped, so each
            // class has at most one row.
            if (!seen.contains(custCls)) {
                String loc = nvl(Sui.GetConnProp("SUI.CONN." + custCls + ".LOC", null));
                String[] probed = probeDriverStatus(custCls, loc);
                driverCatModel.addRow(new Object[]{custName, custCls, probed[0], probed[1]});
            }
        }
    }

    /**
     * Determines whether a driver class is available.
     *
     * <p>Returns a two-element String array:
     * <ul>
     *   <li>[0] — effective JAR path to show in the "JAR / Path" column
     *       (the stored {@code loc} if non-empty, otherwise the jar found in
     *       the stored classpath entries)
     *   <li>[1] — status string for the "Status" column
     *       ("✔ Registered", "✔ On classpath", "✔ In JAR", "✘ Not loaded",
     *       or "" for an empty class name)
     * </ul>
     *
     * <p>Only the display values are computed here; nothing is written to the
     * properties file.
     */
    private String[] probeDriverStatus(String cls, String loc) {
        // loc must be non-null because loc.isEmpty() is called below; every caller passes a value
        // through nvl first.
        if (cls == null || cls.isEmpty()) return new String[]{"", ""};

        // ── 1. Registered in DriverManager? ────────────────────────────────
        // Uses DriverShim.getWrappedDriverClass() to see the wrapped driver's
        // class name rather than the "DriverShim" outer class.
        java.util.Enumeration<java.sql.Driver> drivers = DriverManager.getDrivers();
        while (drivers.hasMoreElements()) {
            java.sql.Driver drv = drivers.nextElement();
            String dc = (drv instanceof DriverShim)
                    ? ((DriverShim) drv).getWrappedDriverClass()
                    : drv.getClass().getName();
            if (cls.equals(dc)) {
                // Found it. If .LOC was empty, find the jar now so the column
                // is populated immediately without requiring a save first.
                String resolvedLoc = loc.isEmpty() ? findJarInCPProp(cls) : loc;
                return new String[]{resolvedLoc, "✔ Registered"};
            }
        }

        // ── 2. On the standard classpath? ───────────────────────────────────
        try {
            // Uses this class's own loader and initializes the class when found.
            Class.forName(cls);
            return new String[]{loc, "✔ On classpath"};
        } catch (ClassNotFoundException ignored) {}

        // ── 3. Loadable through Sui's runtime class loader? ─────────────────
        if (Sui.ucl != null) {
            try {
                // false skips static initialization; this only tests whether the runtime loader
                // can see the class.
                Class.forName(cls, false, Sui.ucl);
                String resolvedLoc = loc.isEmpty() ? findJarInCPProp(cls) : loc;
                return new String[]{resolvedLoc, "✔ In JAR"};
            } catch (ClassNotFoundException e) { /* not in Sui's ucl */ }
        }

        // The stored path is still returned so the JAR column keeps what the user entered even
        // when the class can't be found.
        return new String[]{loc, "✘ Not loaded"};
    }

    /**
     * Scans the stored classpath JARs ({@code SUI.CLASSPATH.N}) for one that
     * contains the given fully-qualified class.
     * Returns the first matching jar path, or an empty string if none found.
     * Used by {@link #probeDriverStatus} to fill the JAR column for drivers
     * that are already loaded but whose {@code .LOC} is unset.
     */
    private String findJarInCPProp(String cls) {
        // Turns a class name into its JAR entry name, e.g. "com.x.Driver" becomes
        // "com/x/Driver.class".
        String classEntry = cls.replace('.', '/') + ".class";
        for (int i = 0; ; i++) {
            // Classpath entries are numbered from 0; scanning stops at the first missing number.
            String cp = Sui.GetCPProp("SUI.CLASSPATH." + i);
            if (cp == null) break;
            // Expands the two stored placeholders so the entry becomes a real file path before it
            // is opened.
            cp = cp.replace("&user.home", System.getProperty("user.home", ""));
            cp = cp.replace("&suihome", Sui.GetSuiHome());
            // Entries that are not regular files, such as directories or missing paths, are
            // skipped instead of opened.
            if (!new File(cp).isFile()) continue;
            try (java.util.jar.JarFile jf = new java.util.jar.JarFile(cp)) {
                if (jf.getEntry(classEntry) != null) return cp;
            } catch (IOException ignored) {}
        }
        return "";
    }

    /**
     * Finds the index of the driver whose URL template best matches the
     * given JDBC URL, using the {@code urlTpl[]} array loaded from
     * {@code url.pro}. The longest matching static prefix wins.
     *
     * Returns -1 when no template matches.
     */
    private int findDriverIndexByUrl(String url) {
        // The URL is lower-cased once; each template prefix is lower-cased too, so matching
        // ignores case.
        if (url == null || url.isEmpty()) return -1;
        String urlLow = url.toLowerCase();
        int bestIdx = -1;
        int bestLen = 0;
        for (int i = 0; i < driverCount; i++) {
            String tpl = urlTpl[i];
            if (tpl == null || tpl.isEmpty()) continue;
            // Use the static prefix up to the first '&' placeholder
            String prefix = tpl.split("&")[0].toLowerCase();
            if (!prefix.isEmpty() && urlLow.startsWith(prefix)
                    && prefix.length() > bestLen) {
                bestLen = prefix.length();
                bestIdx = i;
            }
        }
        return bestIdx;
    }

    /**
     * Derives a sensible alias from the JDBC URL.
     * Priority:
     *   1. ProjectId= value
     *   2. Text after the last "/" (common for Postgres, MySQL, etc.)
     *   3. Text after the last ":" (e.g. Oracle thin "host:port:sid")
     *   4. Fallback: "Connection-N"
     */
    private String deriveAlias(String url, int idx) {
        // idx is the 0-based legacy slot, so slot 0 falls back to "Connection-1".
        if (url == null || url.isEmpty()) return "Connection-" + (idx + 1);
        String urlU = url.toUpperCase();
        // ProjectId=
        int projIdx = urlU.indexOf("PROJECTID=");
        if (projIdx >= 0) {
            // The match position comes from the upper-cased copy but the value is cut from the
            // original URL, keeping its case. Example: "...;ProjectId=myproj;x=1" gives "myproj".
            String proj = url.substring(projIdx + "ProjectId=".length());
            int semi = proj.indexOf(';');
            if (semi > 0) proj = proj.substring(0, semi);
            if (!proj.isEmpty()) return proj;
        }
        // "/" followed by a db name at end of string
        int lastSlash = url.lastIndexOf('/');
        // Requires at least one character after the slash, so a URL ending in "/" skips to the
        // colon rule.
        if (lastSlash >= 0 && lastSlash < url.length() - 1) {
            String part = url.substring(lastSlash + 1);
            // Strip trailing query string or JDBC params
            int q = part.indexOf(';'); if (q > 0) part = part.substring(0, q);
            int q2 = part.indexOf('?'); if (q2 > 0) part = part.substring(0, q2);
            // A part still containing ':' (e.g. "host:5000") or made only of digits is not used as
            // an alias.
            if (!part.isEmpty() && !part.contains(":") && !part.matches("\\d+")) {
                return part;
            }
        }
        // Last ":" segment, e.g. the SID in Oracle thin style "host:port:sid"
        int lastColon = url.lastIndexOf(':');
        if (lastColon >= 0 && lastColon < url.length() - 1) {
            String part = url.substring(lastColon + 1);
            int q = part.indexOf(';'); if (q > 0) part = part.substring(0, q);
            int q2 = part.indexOf('?'); if (q2 > 0) part = part.substring(0, q2);
            if (!part.isEmpty() && !part.matches("\\d+")) return part;
        }
        return "Connection-" + (idx + 1);
    }

    /**
     * Leaves the table empty when the preference store is unavailable; otherwise rows are listed
     * in sorted key order.
     */
    private void loadJdbcProps() {
        jdbcModel.setRowCount(0);
        if (!Sui.isConnPrefAvailable()) return;
        List<String> keys = new ArrayList<>();
        for (Object k : Sui.getConnPrefKeys()) keys.add(k.toString());
        Collections.sort(keys);
        for (String key : keys) {
            jdbcModel.addRow(new Object[]{key, Sui.GetConnPref(key)});
        }
    }

    // ── UI layout ─────────────────────────────────────────────────────────────

    private void buildUI() {
        // Lays out the dialog: alias list and its buttons on the left, three tabs in the center,
        // Help and Save/Apply/Cancel along the bottom.
        Container cp = getContentPane();
        cp.setLayout(new BorderLayout(4, 4));

        // ── Left panel: connection list ──────────────────────────────────────
        JPanel leftPanel = new JPanel(new BorderLayout(2, 2));
        leftPanel.setBorder(BorderFactory.createTitledBorder("Connections"));
        leftPanel.setPreferredSize(new Dimension(170, 0));

        aliasList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Ignores intermediate selection events and any change made while the form is being
        // filled. The index check guards against a selection that is briefly out of step with
        // connData.
        aliasList.addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting() && !loading) {
                int idx = aliasList.getSelectedIndex();
                if (idx >= 0 && idx < connData.size()) {
                    saveFormToData(indexOfMap(formMap));
                    formMap = connData.get(idx);
                    loadFormFromData(formMap);
                    setFormEnabled(true);
                }
            }
        });
        // Drag-to-reorder via TransferHandler — no mouse listeners needed.
        // dragFromIndex is captured in createTransferable (when the drag
        // starts) and used in importData (when the drop lands).
        aliasList.setDragEnabled(true);
        aliasList.setDropMode(DropMode.INSERT);
        aliasList.setTransferHandler(new TransferHandler() {
            private static final long serialVersionUID = 1L;
            @Override public int getSourceActions(JComponent c) { return MOVE; }
            @Override protected Transferable createTransferable(JComponent c) {
                // The selected row is the one being dragged; with no selection no drag is started.
                dragFromIndex = aliasList.getSelectedIndex();
                if (dragFromIndex < 0) return null;
                return new StringSelection(String.valueOf(dragFromIndex));
            }
            @Override public boolean canImport(TransferSupport support) {
                // Only drops carrying text are accepted; the payload itself is never read, since
                // importData works from dragFromIndex.
                return support.isDrop()
                    && support.isDataFlavorSupported(DataFlavor.stringFlavor);
            }
            @Override
            public boolean importData(TransferSupport support) {
                if (!canImport(support) || dragFromIndex < 0) return false;
                JList.DropLocation dl = (JList.DropLocation) support.getDropLocation();
                int to = dl.getIndex();
                // The drop index counts the dragged item still in place, so a move downward is
                // reduced by one. Example: dragging index 1 and dropping before index 4 gives to =
                // 3; the loop swaps 1↔2 then 2↔3, leaving the item at 3.
                if (to > dragFromIndex) to--;
                // Rejects drops that would leave the item where it is and any index outside the
                // list.
                if (to == dragFromIndex || to < 0 || to >= connData.size()) return false;
                // Save current form edits before moving
                saveFormToData(dragFromIndex);
                // Bubble-swap adjacent entries from the source to the target position
                int from = dragFromIndex;
                int step = (to > from) ? 1 : -1;
                // Each step swaps neighbouring entries in connData and aliasModel together,
                // keeping the two lists aligned.
                for (; from != to; from += step) {
                    Map<String,String> tmp = connData.get(from);
                    connData.set(from, connData.get(from + step));
                    connData.set(from + step, tmp);
                    String nameA = aliasModel.get(from);
                    String nameB = aliasModel.get(from + step);
                    aliasModel.set(from, nameB);
                    aliasModel.set(from + step, nameA);
                }
                // Selecting the new position fires the list listener, which reloads the form from
                // the moved entry.
                aliasList.setSelectedIndex(to);
                aliasList.ensureIndexIsVisible(to);
                dragFromIndex = -1;
                return true;
            }
            @Override protected void exportDone(JComponent src, Transferable data, int action) {
                // Runs after every drag, including cancelled ones, so a stale index can't affect a
                // later drop.
                dragFromIndex = -1;
            }
        });
        leftPanel.add(new JScrollPane(aliasList), BorderLayout.CENTER);

        // Five rows of equal height hold New, Copy, Delete and the two move buttons.
        JPanel aliasButtons = new JPanel(new GridLayout(5, 1, 0, 2));
        JButton btnNew    = new JButton("New");
        JButton btnDupe   = new JButton("Copy");
        JButton btnDel    = new JButton("Delete");
        JButton btnUp     = new JButton("▲");
        JButton btnDown   = new JButton("▼");
        btnNew.setToolTipText("Add a new connection profile");
        btnDupe.setToolTipText("Duplicate selected connection");
        btnDel.setToolTipText("Delete selected connection \u00e2\u20ac\u201d removes it immediately from SuiConnProp.pro");
        btnUp.setToolTipText("Move up  (or drag to reorder)");
        btnDown.setToolTipText("Move down  (or drag to reorder)");
        aliasButtons.add(btnNew);
        aliasButtons.add(btnDupe);
        aliasButtons.add(btnDel);
        aliasButtons.add(btnUp);
        aliasButtons.add(btnDown);
        JPanel aliasButtonsWrapper = new JPanel(new BorderLayout());
        aliasButtonsWrapper.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        aliasButtonsWrapper.add(aliasButtons, BorderLayout.CENTER);
        leftPanel.add(aliasButtonsWrapper, BorderLayout.SOUTH);

        cp.add(leftPanel, BorderLayout.WEST);

        // ── Center: tabs ─────────────────────────────────────────────────────
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab("Connection",     buildConnectionTab());
        tabs.addTab("Driver / JAR",   buildDriverTab());
        tabs.addTab("JDBC Properties",buildJdbcPropsTab());
        // Flush any uncommitted form edits into connData and refresh the
        // Driver / JAR catalog when that tab is selected.
        tabs.addChangeListener(e -> {
            // Index 1 is the second tab added above; reordering the tabs requires changing this
            // check.
            if (tabs.getSelectedIndex() == 1) {   // 1 == "Driver / JAR" tab
                int cur = aliasList.getSelectedIndex();
                if (cur >= 0) saveFormToData(cur); // sync form → connData
                loadDriverCatalog();               // rebuild catalog from connData
            }
        });
        cp.add(tabs, BorderLayout.CENTER);

        // ── Bottom: Save / Apply / Cancel ────────────────────────────────────
        JPanel bottom = new JPanel(new BorderLayout());

        // Right side: Save / Apply / Cancel
        JPanel bottomRight = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 4));
        JButton btnSave   = new JButton("  Save  ");
        JButton btnApply  = new JButton(" Apply ");
        JButton btnCancel = new JButton("Cancel");
        btnApply.setToolTipText("Save all changes without closing this window");
        bottomRight.add(btnSave);
        bottomRight.add(btnApply);
        bottomRight.add(btnCancel);
        bottom.add(bottomRight, BorderLayout.EAST);

        // Left side: Help button
        JPanel bottomLeft = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 4));
        {
            JButton btnHelp;
            try {
                // If the icon resource can't be loaded the constructor throws and the catch falls
                // back to a plain "?" button.
                ImageIcon infoI = new ImageIcon(getClass().getResource("imgs/info.png"));
                btnHelp = new JButton(infoI);
                btnHelp.setMargin(new Insets(2, 4, 2, 4));
            } catch( Exception ex ) {
                btnHelp = new JButton("?");
            }
            btnHelp.setToolTipText("Show Connection Manager help");
            btnHelp.addActionListener(e -> HelpDialog.show(this, "ConnManager.md",
               "Connection Manager \u00e2\u20ac\u201d Help"));
            final JButton btnHelpFinal = btnHelp;
            bottomLeft.add( btnHelpFinal );
        }
        bottom.add(bottomLeft, BorderLayout.WEST);
        cp.add(bottom, BorderLayout.SOUTH);

        // ── Button actions ────────────────────────────────────────────────────
        btnNew .addActionListener(e -> addNewConnection());
        btnDupe.addActionListener(e -> duplicateConnection());
        btnDel .addActionListener(e -> deleteConnection());
        btnUp  .addActionListener(e -> moveConnection(-1));
        btnDown.addActionListener(e -> moveConnection(+1));
        // Save writes everything and closes; Apply writes without closing; Cancel only closes,
        // leaving in-memory edits unsaved.
        btnSave.addActionListener(e -> { saveAll(); dispose(); });
        btnApply.addActionListener(e -> saveAll());
        btnCancel.addActionListener(e -> dispose());

        // Closing with the window X discards unsaved changes.
        addWindowListener(new WindowAdapter() {
            @Override public void windowClosing(WindowEvent e) { dispose(); }
        });
    }

    /**
     * Builds a four-column grid form. One GridBagConstraints object is reused for every cell, so
     * gridwidth is set back to 1 after each field that spans three columns; otherwise later cells
     * would inherit the span.
     */
    private JPanel buildConnectionTab() {
        JPanel p = new JPanel(new GridBagLayout());
        p.setBorder(BorderFactory.createEmptyBorder(6, 8, 6, 8));
        GridBagConstraints gc = new GridBagConstraints();
        gc.insets = new Insets(3, 4, 3, 4);
        gc.anchor = GridBagConstraints.WEST;
        gc.fill   = GridBagConstraints.HORIZONTAL;

        int row = 0;

        // Row 0: Alias
        gc.gridy = row; gc.gridx = 0; gc.weightx = 0;
        p.add(new JLabel("Alias"), gc);
        gc.gridx = 1; gc.gridwidth = 3; gc.weightx = 1;
        p.add(tfAlias, gc);
        gc.gridwidth = 1;

        row++;
        // Row 1: Group
        gc.gridy = row; gc.gridx = 0; gc.weightx = 0;
        p.add(new JLabel("Group"), gc);
        // Editable so a new group name can be typed; the dropdown offers the groups already used.
        cbGroup.setEditable(true);
        cbGroup.setToolTipText(
            "<html>Optional shared label. Connections in the same group are assumed to use<br>" +
            "the same userid/password: once you connect to one alias in the group,<br>" +
            "its credentials are auto-filled when you switch to another alias in the<br>" +
            "same group that has not yet been connected this session.</html>");
        gc.gridx = 1; gc.gridwidth = 3; gc.weightx = 1;
        p.add(cbGroup, gc);
        gc.gridwidth = 1;

        row++;
        // Row 2: Driver combo
        gc.gridy = row; gc.gridx = 0; gc.weightx = 0;
        p.add(new JLabel("Driver"), gc);
        // Items are added in driver-array order, so the combo's selected index is also the index
        // into drid, dri and urlTpl.
        for (int i = 0; i < driverCount; i++) cbDriver.addItem(drid[i]);
        gc.gridx = 1; gc.gridwidth = 3; gc.weightx = 1;
        p.add(cbDriver, gc);
        gc.gridwidth = 1;

        row++;
        // Row 3: Server / Port (shown according to the driver's URL template)
        gc.gridy = row; gc.gridx = 0; gc.weightx = 0;
        p.add(lblServer, gc);
        gc.gridx = 1; gc.weightx = 1;
        p.add(tfServer, gc);
        gc.gridx = 2; gc.weightx = 0;
        p.add(lblPort, gc);
        gc.gridx = 3;
        p.add(tfPort, gc);

        row++;
        // Row 4: DbName / SID (dynamic)
        gc.gridy = row; gc.gridx = 0; gc.weightx = 0;
        p.add(lblDbName, gc);
        gc.gridx = 1; gc.weightx = 1;
        p.add(tfDbName, gc);
        gc.gridx = 2; gc.weightx = 0;
        p.add(lblSID, gc);
        gc.gridx = 3;
        p.add(tfSID, gc);

        row++;
        // Row 5: URL (auto-computed; editable when driver has no URL template)
        gc.gridy = row; gc.gridx = 0; gc.weightx = 0;
        p.add(new JLabel("URL"), gc);
        tfUrl.setToolTipText(
            "<html>JDBC URL \u00e2\u20ac\u201d see tooltip on this field once a connection is selected.</html>");
        gc.gridx = 1; gc.gridwidth = 3; gc.weightx = 1;
        p.add(tfUrl, gc);
        gc.gridwidth = 1;

        row++;
        // Row 6: User
        gc.gridy = row; gc.gridx = 0; gc.weightx = 0;
        p.add(new JLabel("User"), gc);
        gc.gridx = 1; gc.weightx = 1;
        p.add(tfUser, gc);

        row++;
        // Row 7: Password + Show
        gc.gridy = row; gc.gridx = 0; gc.weightx = 0;
        p.add(new JLabel("Password"), gc);
        gc.gridx = 1; gc.weightx = 1;
        // The echo character hides the text on screen only; saveAll writes the stored value as
        // entered.
        tfPW.setToolTipText("Password is stored as plain text in SuiConnProp.pro");
        p.add(tfPW, gc);
        gc.gridx = 2; gc.weightx = 0;
        // Matches the button height to the password field so the row lines up.
        btnShowPW.setPreferredSize(new Dimension(60, tfPW.getPreferredSize().height));
        p.add(btnShowPW, gc);

        row++;
        // Row 8: Checkboxes
        gc.gridy = row; gc.gridx = 0;
        cbNoCred.setToolTipText(
            "<html>When checked, no userid/password is needed for this connection<br>" +
            "(e.g. OAuth, integrated auth).<br>" +
            "Automatically checked for BigQuery connections.</html>");
        // Toggling the box re-applies visibility and enables or disables the credential fields; it
        // is ignored while a profile is being loaded.
        cbNoCred.addActionListener(e -> { if (!loading) updateUrlFieldVisibility(); });
        p.add(cbNoCred, gc);
        gc.gridx = 1;
        cbAutoLogin.setToolTipText("Saves credentials to disk and logs in automatically. Use with caution.");
        p.add(cbAutoLogin, gc);
        gc.gridx = 2; gc.gridwidth = 2;
        JButton btnTest = new JButton("Test Connection");
        p.add(btnTest, gc);
        gc.gridwidth = 1;

        row++;
        // Row 9: Test result label
        gc.gridy = row; gc.gridx = 1; gc.gridwidth = 3;
        lblTestResult.setFont(lblTestResult.getFont().deriveFont(Font.BOLD));
        p.add(lblTestResult, gc);
        gc.gridwidth = 1;

        // ── Document listeners for live URL preview ───────────────────────────
        Runnable urlUpdater = () -> updateUrlPreview();
        addDocListener(tfServer, urlUpdater);
        addDocListener(tfPort,   urlUpdater);
        addDocListener(tfDbName, urlUpdater);
        addDocListener(tfSID,    urlUpdater);
        // Changing driver re-evaluates which fields the new template needs and rebuilds the URL
        // from it.
        cbDriver.addActionListener(e -> {
            if (!loading) { updateUrlFieldVisibility(); updateUrlPreview(); updateDriverClassField(); }
        });

        // ── Show password toggle ──────────────────────────────────────────────
        btnShowPW.addActionListener(e -> {
            // An echo character of 0 means the text is shown in clear, so this branch switches
            // back to masking.
            if (tfPW.getEchoChar() == 0) {
                tfPW.setEchoChar('*');
                btnShowPW.setText("Show");
            } else {
                tfPW.setEchoChar((char) 0);
                btnShowPW.setText("Hide");
            }
        });

        // ── Test connection button ────────────────────────────────────────────
        btnTest.addActionListener(e -> testConnection());

        return p;
    }

    /**
     * Builds the catalog tab: an editable table of name, class and JAR path with a computed Status
     * column, buttons to add, remove, browse and reload, and a status line for the selected row's
     * path.
     */
    private JPanel buildDriverTab() {
        JPanel p = new JPanel(new BorderLayout(4, 4));
        p.setBorder(BorderFactory.createEmptyBorder(6, 8, 6, 8));

        JLabel hint = new JLabel(
            "<html><small>Each entry maps a driver display name and class to its JAR file(s). " +
            "Changes apply to all connections using that driver. " +
            "Use <b>*.jar</b> glob patterns to load all JARs from a folder.</small></html>");
        p.add(hint, BorderLayout.NORTH);

        // Column widths — 4 columns; "Status" column is narrow and read-only
        driverCatTable.setFillsViewportHeight(true);
        driverCatTable.getColumnModel().getColumn(0).setPreferredWidth(100); // Name
        driverCatTable.getColumnModel().getColumn(1).setPreferredWidth(210); // Driver Class
        driverCatTable.getColumnModel().getColumn(2).setPreferredWidth(250); // JAR / Path
        driverCatTable.getColumnModel().getColumn(3).setPreferredWidth(120); // Status
        // Caps the Status column so extra width goes to the path and class columns.
        driverCatTable.getColumnModel().getColumn(3).setMaxWidth(140);

        // Colour-code the Status column: green for ✔, red for ✘
        driverCatTable.getColumnModel().getColumn(3).setCellRenderer(
            new DefaultTableCellRenderer() {
                @Override
                public Component getTableCellRendererComponent(
                        JTable t, Object value, boolean sel,
                        boolean foc, int row, int col) {
                    // The superclass call sets up text and selection colours; this override only
                    // replaces the foreground.
                    super.getTableCellRendererComponent(t, value, sel, foc, row, col);
                    String v = value == null ? "" : value.toString();
                    // Selected rows keep the table's selection colours so the highlighted text
                    // stays readable.
                    if (!sel) {
                        if (v.startsWith("✔"))
                            setForeground(new Color(0, 130, 0));
                        else if (v.startsWith("✘"))
                            setForeground(Color.RED);
                        else
                            setForeground(Color.DARK_GRAY);
                    }
                    return this;
                }
            });

        // Single-row selection so the status line tracks one path at a time
        driverCatTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        driverCatTable.getSelectionModel().addListSelectionListener(e -> {
            // Runs once per finished selection change, not for every intermediate event.
            if (!e.getValueIsAdjusting()) checkDriverRowJar();
        });

        p.add(new JScrollPane(driverCatTable), BorderLayout.CENTER);

        JPanel south = new JPanel(new BorderLayout(0, 2));

        // Top: table buttons  |  Bottom: status line
        JPanel btnRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
        JButton btnAdd    = new JButton("Add");
        JButton btnRemove = new JButton("Remove");
        JButton btnBrowse = new JButton("Browse JAR...");
        JButton btnReload = new JButton("Reload JARs");
        btnAdd.setToolTipText("Add a custom driver entry");
        btnRemove.setToolTipText("Remove the selected driver entry");
        btnBrowse.setToolTipText("Browse for the JAR file for the selected driver");
        btnReload.setToolTipText("Save JAR paths and reload all drivers now \u00e2\u20ac\u201d updates Status column");
        btnRow.add(btnAdd);
        btnRow.add(btnRemove);
        btnRow.add(btnBrowse);
        btnRow.add(btnReload);
        south.add(btnRow, BorderLayout.NORTH);

        // Status line below the buttons, always visible
        south.add(lblDriverStatus, BorderLayout.SOUTH);

        p.add(south, BorderLayout.SOUTH);

        // Add row and immediately open the cell editor on its Name column.
        btnAdd.addActionListener(e -> {
            // Commits any open cell edit first so the typed value lands in the row it was meant
            // for, not the new one.
            if (driverCatTable.isEditing())
                driverCatTable.getCellEditor().stopCellEditing();
            // New rows get Name = "Custom" as a placeholder so the table is
            // clearly visible on add; users edit name and class via double-click.
            driverCatModel.addRow(new Object[]{ "Custom", "", "" });
            int newRow = driverCatModel.getRowCount() - 1;
            driverCatTable.setRowSelectionInterval(newRow, newRow);
            driverCatTable.scrollRectToVisible(
                driverCatTable.getCellRect(newRow, 0, true));
            // Start editing the Name column
            driverCatTable.editCellAt(newRow, 0);
        });
        btnRemove.addActionListener(e -> {
            if (driverCatTable.isEditing())
                driverCatTable.getCellEditor().stopCellEditing();
            int row = driverCatTable.getSelectedRow();
            if (row >= 0) driverCatModel.removeRow(row);
            // Called even when nothing was removed so the status line matches whatever is selected
            // now.
            checkDriverRowJar();   // clear the status line if nothing is selected now
        });

        // ── Browse for JAR of selected row ────────────────────────────────────
        btnBrowse.addActionListener(e -> {
            if (driverCatTable.isEditing())
                driverCatTable.getCellEditor().stopCellEditing();
            int row = driverCatTable.getSelectedRow();
            if (row < 0) return;

            // Path cells can be null for new rows; nvl and trim give a safe starting string.
            String currentPath = nvl((String) driverCatModel.getValueAt(row, 2)).trim();
            // For glob paths use the directory portion as the starting point
            int starIdx = currentPath.indexOf('*');
            if (starIdx < 0) starIdx = currentPath.indexOf('?');
            if (starIdx >= 0) currentPath = currentPath.substring(0, starIdx);

            File startDir = null;
            if (!currentPath.isEmpty()) {
                File f = new File(currentPath);
                // A file path starts the chooser in its parent folder; a start folder that doesn't
                // exist is dropped in favour of the working directory.
                startDir = f.isDirectory() ? f : f.getParentFile();
                if (startDir != null && !startDir.isDirectory()) startDir = null;
            }
            if (startDir == null)
                startDir = new File(System.getProperty("user.dir", "."));

            JFileChooser fc = new JFileChooser(startDir);
            fc.setFileFilter(new FileSuff("jar", "JAR files (*.jar)"));
            if (fc.showOpenDialog(ConnManager.this) == JFileChooser.APPROVE_OPTION) {
                // Only the path column changes; the Status column stays as it was until Reload
                // JARs is pressed.
                driverCatModel.setValueAt(fc.getSelectedFile().getAbsolutePath(), row, 2);
                checkDriverRowJar();
            }
        });

        // ── Save new JAR paths then call Sui.reloadDriverJars() ───────────────
        btnReload.addActionListener(e -> {
            if (driverCatTable.isEditing())
                driverCatTable.getCellEditor().stopCellEditing();

            // 1. Persist the JAR paths from the catalog table
            for (int r = 0; r < driverCatModel.getRowCount(); r++) {
                String catCls = nvl((String) driverCatModel.getValueAt(r, 1));
                String catLoc = nvl((String) driverCatModel.getValueAt(r, 2));
                if (!catCls.isEmpty() && !catLoc.isEmpty())
                    Sui.PutConnProp("SUI.CONN." + catCls + ".LOC", catLoc);
            }
            // Stored before the reload thread starts so the reload reads the new paths from disk.
            Sui.StoreConnProp();

            // 2. Reload the drivers on a background thread
            lblDriverStatus.setForeground(Color.DARK_GRAY);
            lblDriverStatus.setText("Reloading...");

            // The reload runs off the event thread so the dialog stays responsive; all table and
            // label updates are posted back with invokeLater.
            new Thread(() -> {
                Sui.reloadDriverJars();
                SwingUtilities.invokeLater(() -> {
                    // 3. Refresh the Status column from the updated driver data
                    for (int r = 0; r < driverCatModel.getRowCount(); r++) {
                        String catCls = nvl((String) driverCatModel.getValueAt(r, 1));
                        String catLoc = nvl((String) driverCatModel.getValueAt(r, 2));
                        // Only the Status column is refreshed; the JAR column keeps what the user
                        // entered even if the probe resolved another path.
                        String[] probed = probeDriverStatus(catCls, catLoc);
                        driverCatModel.setValueAt(probed[1], r, 3); // col 3 = Status
                    }
                    lblDriverStatus.setForeground(new Color(0, 130, 0));
                    lblDriverStatus.setText("Reload complete.");
                    checkDriverRowJar(); // update the status line for the selected row
                });
            }, "ConnManager-Reload").start();
        });

        return p;
    }

    /**
     * Builds the JDBC Properties tab: a two-column key/value table plus buttons to add and delete
     * rows; nothing is stored until saveAll.
     */
    private JPanel buildJdbcPropsTab() {
        JPanel p = new JPanel(new BorderLayout(4, 4));
        p.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));

        JLabel hint = new JLabel(
            "<html><small>Keys have the form <i>url-prefix.property-name</i> \u00e2\u20ac\u201d " +
            "they are matched by URL prefix when connecting.</small></html>");
        p.add(hint, BorderLayout.NORTH);

        jdbcTable.setFillsViewportHeight(true);
        jdbcTable.getColumnModel().getColumn(0).setPreferredWidth(280);
        jdbcTable.getColumnModel().getColumn(1).setPreferredWidth(200);
        p.add(new JScrollPane(jdbcTable), BorderLayout.CENTER);

        JPanel btnRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
        JButton btnAdd = new JButton("Add Row");
        JButton btnDel = new JButton("Delete Row");
        btnRow.add(btnAdd);
        btnRow.add(btnDel);
        p.add(btnRow, BorderLayout.SOUTH);

        btnAdd.addActionListener(e -> {
            jdbcModel.addRow(new Object[]{"", ""});
            int last = jdbcModel.getRowCount() - 1;
            jdbcTable.setRowSelectionInterval(last, last);
            jdbcTable.scrollRectToVisible(jdbcTable.getCellRect(last, 0, true));
            // Opens the key cell of the new row for typing; a row left with a blank key is skipped
            // by saveAll.
            jdbcTable.editCellAt(last, 0);
        });
        btnDel.addActionListener(e -> {
            int row = jdbcTable.getSelectedRow();
            if (row >= 0) jdbcModel.removeRow(row);
        });

        return p;
    }

    // ── Form ↔ data sync ──────────────────────────────────────────────────────

    /** Rebuild the group combo's dropdown from the current connData groups. */
    private void refreshGroupCombo() {
        // Case-insensitive, so "Prod" and "prod" collapse to one dropdown entry (the first one
        // added is kept) and the list is sorted ignoring case.
        TreeSet<String> groups = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (Map<String,String> m : connData) {
            String g = nvl(m.get(K_GROUP)).trim();
            if (!g.isEmpty()) groups.add(g);
        }
        cbGroup.removeAllItems();
        // The empty first item lets the user clear a profile's group.
        cbGroup.addItem("");  // blank = no group
        for (String g : groups) cbGroup.addItem(g);
    }

    /**
     * Copies one profile into the form under the loading guard, then sets up field visibility. For
     * profiles with a URL but no stored parts, it also picks the matching driver and splits the
     * URL into fields.
     */
    private void loadFormFromData(Map<String,String> m) {
        loading = true;
        try {
            tfAlias.setText(m.getOrDefault(K_ALIAS, ""));
            refreshGroupCombo();
            String grp = m.getOrDefault(K_GROUP, "");
            // Setting both the selection and the editor text makes the group show even when it
            // isn't one of the combo items.
            cbGroup.setSelectedItem(grp);
            cbGroup.getEditor().setItem(grp);
            String connm = m.getOrDefault(K_CONNM, "");
            int driverIdx = findDriverIndex(connm);
            // findDriverIndex returns 0 for an empty or unknown name, so such profiles show the
            // first driver until the URL check below corrects it.
            cbDriver.setSelectedIndex(driverIdx >= 0 ? driverIdx : 0);
            tfServer.setText(m.getOrDefault(K_SERVER, ""));
            tfPort.setText(m.getOrDefault(K_PORT, ""));
            tfDbName.setText(m.getOrDefault(K_DBNAME, ""));
            tfSID.setText(m.getOrDefault(K_SID, ""));
            tfUrl.setText(m.getOrDefault(K_URL, ""));
            tfUser.setText(m.getOrDefault(K_USERID, ""));
            String storedPw = m.getOrDefault(K_PW, "");
            // The stored "null" marker is shown as an empty password field.
            tfPW.setText("null".equals(storedPw) ? "" : storedPw);
            cbAutoLogin.setSelected("Y".equals(m.getOrDefault(K_AUTOLOGIN, "N")));
            cbNoCred.setSelected("Y".equals(m.getOrDefault(K_NO_CRED, "N")));
            lblTestResult.setText(" ");
        } finally {
            loading = false;
        }
        // Runs after loading is cleared, using the driver chosen above; it may force
        // No-credentials on and clear the password for project-style templates.
        updateUrlFieldVisibility();
        // Populate individual fields from the stored URL.
        // First check whether the driver currently selected matches the stored URL
        // (important for legacy entries where m.get(K_CONNM) is empty and
        // findDriverIndex defaulted to driver 0).  Re-select the correct driver
        // so its URL template can be used for parsing and so Save persists the
        // right connm going forward.
        String storedUrl = nvl(m.get(K_URL)).trim();
        // True for imported or legacy profiles that only carry a URL; profiles with any stored
        // part keep their stored values and are not re-parsed.
        boolean fieldsEmpty = nvl(m.get(K_SERVER)).isEmpty()
                           && nvl(m.get(K_PORT)).isEmpty()
                           && nvl(m.get(K_DBNAME)).isEmpty()
                           && nvl(m.get(K_SID)).isEmpty();
        if (fieldsEmpty && !storedUrl.isEmpty()) {
            int urlDriverIdx = findDriverIndexByUrl(storedUrl);
            if (urlDriverIdx >= 0 && urlDriverIdx != cbDriver.getSelectedIndex()) {
                // Update the driver combo with the loading guard set so its
                // action listener doesn't rebuild the URL from the template.
                loading = true;
                try {
                    cbDriver.setSelectedIndex(urlDriverIdx);
                } finally {
                    loading = false;
                }
                // Sync driver-dependent UI without calling updateUrlPreview (which
                // would overwrite tfUrl with a template-computed version).
                updateDriverClassField();
                updateUrlFieldVisibility();
            }
            // Uses whichever driver is selected now, which may have just been changed to match the
            // URL.
            int dIdx = cbDriver.getSelectedIndex();
            String tpl = (dIdx >= 0 && dIdx < driverCount) ? urlTpl[dIdx] : null;
            parseUrlIntoFields(storedUrl, tpl);
            // After parsing, sync the read-only/editable state of tfUrl.
            updateUrlFieldVisibility();
        }
        updateDriverClassField();
    }

    /** Copy UI fields back into the alias's data map. Call when switching aliases or saving. */
    private void saveFormToData(int idx) {
        // An out-of-range index is ignored, so callers can pass the raw list selection, including
        // -1.
        if (idx < 0 || idx >= connData.size()) return;
        Map<String,String> m = connData.get(idx);
        int dIdx = cbDriver.getSelectedIndex();
        // The saved name comes from the combo position, so the profile follows whatever driver is
        // selected on screen.
        String connm = (dIdx >= 0) ? drid[dIdx] : "";
        m.put(K_ALIAS,       tfAlias.getText().trim());
        // Group: grab text from editable combo editor (may be typed freely)
        Object grpItem = cbGroup.getEditor().getItem();
        // The editor text is used instead of the selected item so a group typed but not confirmed
        // is still captured.
        m.put(K_GROUP, nvl(grpItem == null ? null : grpItem.toString()).trim());
        m.put(K_CONNM,       connm);
        m.put(K_DRIVERCLASS, getSelectedDriverClass());
        m.put(K_URL,         tfUrl.getText().trim());
        m.put(K_USERID,      tfUser.getText());
        String pw = new String(tfPW.getPassword());
        // Store as "null" sentinel if empty (matches existing file format)
        m.put(K_PW,          pw.isEmpty() ? "null" : pw);
        m.put(K_AUTOLOGIN,   cbAutoLogin.isSelected() ? "Y" : "N");
        m.put(K_NO_CRED,     cbNoCred.isSelected() ? "Y" : "N");
        // Keep only the placeholder fields the selected driver's template uses
        boolean[] flags = tplFlags(dIdx);
        m.put(K_SERVER,  flags[0] ? tfServer.getText() : "");
        m.put(K_PORT,    flags[1] ? tfPort.getText()   : "");
        m.put(K_DBNAME,  (flags[2] || flags[3])        ? tfDbName.getText() : "");
        m.put(K_SID,     flags[4] ? tfSID.getText()    : "");
        // Update alias model if alias changed
        String alias = m.get(K_ALIAS);
        // An empty alias leaves the old list label in place; saveAll later skips entries whose
        // alias is empty.
        if (!alias.isEmpty()) aliasModel.set(idx, alias);
    }

    /**
     * Returns the placeholder flags for the given driver index.
     * Returns a 5-element boolean array: {hasServer, hasPort, hasDbName, hasProject, hasSID}.
     */
    private boolean[] tplFlags(int driverIdx) {
        // An out-of-range index or missing template gives all-false flags, which marks the driver
        // as having no template.
        String tpl = (driverIdx >= 0 && driverIdx < driverCount) ? urlTpl[driverIdx] : "";
        if (tpl == null) tpl = "";
        String up = tpl.toUpperCase();
        boolean hasServer  = up.contains("SERVER");
        boolean hasPort    = up.contains("PORT");
        // "&DB" also matches "&DBNAME", so either placeholder sets the database flag. The checks
        // are plain substring tests on the upper-cased template.
        boolean hasDbName  = up.contains("DBNAME") || up.contains("&DB");
        // The project flag is set only when no database placeholder exists, so a template with
        // both shows the field labelled "Database".
        boolean hasProject = !hasDbName && (up.contains("PROJECT")); // PROJECT when no separate DBNAME
        boolean hasSID     = up.contains("SID");
        return new boolean[]{hasServer, hasPort, hasDbName, hasProject, hasSID};
    }

    // ── Connection CRUD ───────────────────────────────────────────────────────

    private void addNewConnection() {
        // Saves the current form first; otherwise its edits would be lost once the new profile is
        // selected.
        int cur = aliasList.getSelectedIndex();
        if (cur >= 0) saveFormToData(cur);
        Map<String,String> m = new LinkedHashMap<>();
        m.put(K_ALIAS,       "NewConnection");
        // A new profile defaults to the first bundled driver, or to empty strings when none were
        // loaded.
        m.put(K_CONNM,       driverCount > 0 ? drid[0] : "");
        m.put(K_DRIVERCLASS, driverCount > 0 ? dri[0]  : "");
        m.put(K_URL,         "");
        m.put(K_USERID,      "");
        m.put(K_PW,          "");
        m.put(K_AUTOLOGIN,   "N");
        m.put(K_NO_CRED,     "N");
        m.put(K_GROUP,       "");
        m.put(K_SERVER,      "");
        m.put(K_PORT,        "");
        m.put(K_DBNAME,      "");
        m.put(K_SID,         "");
        m.put(K_DRIVERLOC,   "");
        connData.add(m);
        aliasModel.addElement(m.get(K_ALIAS));
        int newIdx = connData.size() - 1;
        // Selecting the new row fires the list listener, which fills the form from these defaults.
        aliasList.setSelectedIndex(newIdx);
        setFormEnabled(true);
        // Focus and full selection let the placeholder alias be overwritten by typing right away.
        tfAlias.requestFocus();
        tfAlias.selectAll();
    }

    private void duplicateConnection() {
        int idx = aliasList.getSelectedIndex();
        if (idx < 0) return;
        saveFormToData(idx);
        Map<String,String> orig = connData.get(idx);
        // A shallow copy of the saved map; the strings are immutable, so editing the copy doesn't
        // touch the original.
        Map<String,String> copy = new LinkedHashMap<>(orig);
        String copyAlias = "Copy_of_" + orig.get(K_ALIAS);
        String copyBase = copyAlias; int copySfx = 2;
        while (containsAlias(copyAlias)) copyAlias = copyBase + "_" + (copySfx++);
        copy.put(K_ALIAS, copyAlias);
        // Auto-login is always turned off on the copy, whatever the original had.
        copy.put(K_AUTOLOGIN, "N");
        connData.add(copy);
        aliasModel.addElement(copy.get(K_ALIAS));
        aliasList.setSelectedIndex(connData.size() - 1);
    }

    private void moveConnection(int direction) {
        int idx = aliasList.getSelectedIndex();
        if (idx < 0) return;
        int newIdx = idx + direction;
        // A move past either end of the list is ignored.
        if (newIdx < 0 || newIdx >= connData.size()) return;
        // Save current form edits before moving
        saveFormToData(idx);
        // Swap within connData
        Map<String,String> tmp = connData.get(idx);
        // connData and aliasModel are swapped together so row labels stay aligned with their data.
        connData.set(idx, connData.get(newIdx));
        connData.set(newIdx, tmp);
        // Swap within aliasModel
        String nameA = aliasModel.get(idx);
        String nameB = aliasModel.get(newIdx);
        aliasModel.set(idx,    nameB);
        aliasModel.set(newIdx, nameA);
        // Re-selecting fires the list listener, which reloads the form from the moved profile.
        aliasList.setSelectedIndex(newIdx);
        aliasList.ensureIndexIsVisible(newIdx);
    }

    private void deleteConnection() {
        int idx = aliasList.getSelectedIndex();
        if (idx < 0) return;
        // The alias shown in the prompt is the last saved value, not any unsaved text in the form.
        String alias = connData.get(idx).get(K_ALIAS);
        int rc = JOptionPane.showConfirmDialog(this,
            "Delete connection \"" + alias + "\"?\n" +
            "This immediately removes all of its entries from SuiConnProp.pro\n" +
            "and cannot be undone.",
            "Confirm Delete",
            JOptionPane.YES_NO_OPTION,
            JOptionPane.WARNING_MESSAGE);
        if (rc != JOptionPane.YES_OPTION) return;
        connData.remove(idx);
        aliasModel.remove(idx);
        if (aliasModel.size() > 0) {
            // Keeps the selection at the same position, or the new last row. Example: deleting
            // index 2 of 3 selects index 1.
            int sel = Math.min(idx, aliasModel.size() - 1);
            aliasList.setSelectedIndex(sel);
        } else {
            clearForm();
            setFormEnabled(false);
        }
        // Persist deletion immediately
        saveAll();
    }

    // ── Save ──────────────────────────────────────────────────────────────────

    /**
     * Writes all connection data, driver catalog, and JDBC properties back
     * to the properties files, then reloads drivers so changes take effect.
     */
    private void saveAll() {
        // ── 1. Flush any unsaved form edits into connData ────────────────────
        int cur = aliasList.getSelectedIndex();
        // Captures the visible form first so the profile on screen is written with its latest
        // edits.
        if (cur >= 0) saveFormToData(cur);

        // Cancel any in-progress table cell edit so its value is committed
        // before we snapshot the model.
        if (jdbcTable.isEditing())
            jdbcTable.getCellEditor().stopCellEditing();

        // ── 2. Remove every stored alias and its per-alias keys ─────────────
        // All previously stored connections are removed first; then only the
        // connections still present in connData are written back.
        int i = 1;
        // Walks the stored numbered list, not connData, so the keys of renamed or deleted aliases
        // are removed along with the rest.
        while (true) {
            String alias = Sui.GetConnProp("SUI.CONN.ALIAS." + i, null);
            if (alias == null) break;
            Sui.RemConnProp("SUI.CONN.ALIAS." + i);
            Sui.RemConnProp("SUI.CONN." + alias + ".URL");
            Sui.RemConnProp("SUI.CONN." + alias + ".DRIVER");
            Sui.RemConnProp("SUI.CONN." + alias + ".CONNM");
            Sui.RemConnProp("SUI.CONN." + alias + ".USERID");
            Sui.RemConnProp("SUI.CONN." + alias + ".PW");
            Sui.RemConnProp("SUI.CONN." + alias + ".AUTOLOGIN");
            Sui.RemConnProp("SUI.CONN." + alias + ".NOCRED");
            Sui.RemConnProp("SUI.CONN." + alias + ".GROUP");
            Sui.RemConnProp("SUI.CONN." + alias + ".SERVER");
            Sui.RemConnProp("SUI.CONN." + alias + ".PORT");
            Sui.RemConnProp("SUI.CONN." + alias + ".DBNAME");
            Sui.RemConnProp("SUI.CONN." + alias + ".SID");
            i++;
        }
        // Also clean up any legacy SUI.JDBCURL.0.* and SUI.DBDRIVER.* entries;
        // URLs imported by loadFromLegacyJdbcUrls() are written below as
        // SUI.CONN.ALIAS.* entries.
        for (int slot = 0; slot < 50; slot++) {
            Sui.RemConnProp("SUI.JDBCURL.0." + slot);
            Sui.RemConnProp("SUI.DBDRIVER." + slot);
        }

        // Write only the connections still present in connData.
        int aliasNum = 1;
        for (int connIdx = 0; connIdx < connData.size(); connIdx++) {
            Map<String,String> m = connData.get(connIdx);
            String aliasName = m.get(K_ALIAS);
            // Profiles with an empty alias are not written and use no number.
            if (aliasName == null || aliasName.isEmpty()) continue;
            // Stored numbering follows list order starting at 1, so reordering in the dialog
            // changes the stored order.
            Sui.PutConnProp("SUI.CONN.ALIAS." + (aliasNum++), aliasName);
            Sui.PutConnProp("SUI.CONN." + aliasName + ".URL",    nvl(m.get(K_URL)));
            Sui.PutConnProp("SUI.CONN." + aliasName + ".DRIVER", nvl(m.get(K_DRIVERCLASS)));
            Sui.PutConnProp("SUI.CONN." + aliasName + ".CONNM",  nvl(m.get(K_CONNM)));
            String uid = nvl(m.get(K_USERID));
            // The user id is stored only when non-empty.
            if (!uid.isEmpty()) Sui.PutConnProp("SUI.CONN." + aliasName + ".USERID", uid);
            boolean autoLogin = "Y".equals(m.get(K_AUTOLOGIN));
            // The password and auto-login flag are stored only for auto-login profiles; other
            // profiles keep no stored password.
            if (autoLogin) {
                String pw = nvl(m.get(K_PW));
                if (!pw.isEmpty() && !"null".equals(pw))
                    Sui.PutConnProp("SUI.CONN." + aliasName + ".PW", pw);
                // If password is blank, don't write the entry — avoids storing "null"
                Sui.PutConnProp("SUI.CONN." + aliasName + ".AUTOLOGIN", "Y");
            }
            if ("Y".equals(m.get(K_NO_CRED)))
                Sui.PutConnProp("SUI.CONN." + aliasName + ".NOCRED", "Y");
            // Write group only if non-blank; an empty group means no group.
            String grp = nvl(m.get(K_GROUP));
            if (!grp.isEmpty())
                Sui.PutConnProp("SUI.CONN." + aliasName + ".GROUP", grp);
            // Write placeholder fields only when non-empty to keep the file clean
            String sv = nvl(m.get(K_SERVER)); if (!sv.isEmpty()) Sui.PutConnProp("SUI.CONN." + aliasName + ".SERVER",  sv);
            String pv = nvl(m.get(K_PORT));   if (!pv.isEmpty()) Sui.PutConnProp("SUI.CONN." + aliasName + ".PORT",    pv);
            String dv = nvl(m.get(K_DBNAME)); if (!dv.isEmpty()) Sui.PutConnProp("SUI.CONN." + aliasName + ".DBNAME",  dv);
            String iv = nvl(m.get(K_SID));    if (!iv.isEmpty()) Sui.PutConnProp("SUI.CONN." + aliasName + ".SID",     iv);
        }

        // ── 3. Write custom driver entries and .LOC paths ────────────────────
        // Remove the entire previous custom-driver list first so stale entries
        // (e.g. a driver the user renamed or removed) don't survive.
        for (int custSlot = 1; Sui.GetConnProp("SUI.CONN.CUSTDRV." + custSlot, null) != null; custSlot++)
            Sui.RemConnProp("SUI.CONN.CUSTDRV." + custSlot);

        int custIdx = 1;
        // Commits an open cell edit so the table values read below are current.
        if (driverCatTable.isEditing())
            driverCatTable.getCellEditor().stopCellEditing();
        for (int r = 0; r < driverCatModel.getRowCount(); r++) {
            String catName = nvl((String) driverCatModel.getValueAt(r, 0));
            String catCls  = nvl((String) driverCatModel.getValueAt(r, 1));
            String catLoc  = nvl((String) driverCatModel.getValueAt(r, 2));
            // Write the JAR path for every row that has both class and path —
            // including those whose class matches a built-in driver.
            if (!catCls.isEmpty() && !catLoc.isEmpty()) {
                Sui.PutConnProp("SUI.CONN." + catCls + ".LOC", catLoc);
            }
            // Write CUSTDRV entry only for non-built-in classes
            boolean isBundled = false;
            for (int d = 0; d < driverCount; d++)
                if (catCls.equals(dri[d])) { isBundled = true; break; }
            if (!isBundled && !catCls.isEmpty()) {
                // Custom entries are renumbered from 1 with no gaps, matching how
                // loadDriverCatalog reads them.
                Sui.PutConnProp("SUI.CONN.CUSTDRV." + custIdx, catName + "," + catCls);
                custIdx++;
            }
        }

        // ── 4. Store SuiConnProp.pro now so paths are on disk before reload ──
        Sui.StoreConnProp();

        // ── 5. Write JDBC Properties tab ─────────────────────────────────────
        // Remove all existing JDBC preferences, then write the table contents.
        List<String> existingKeys = new ArrayList<>();
        // Keys are copied into a list before removal so the preference collection isn't changed
        // while it is being iterated.
        for (Object k : Sui.getConnPrefKeys()) existingKeys.add(k.toString());
        for (String key : existingKeys) Sui.RemConnPref(key);
        for (int r = 0; r < jdbcModel.getRowCount(); r++) {
            Object k = jdbcModel.getValueAt(r, 0);
            Object v = jdbcModel.getValueAt(r, 1);
            // Rows with a blank key are dropped; a null value is stored as an empty string.
            if (k == null || k.toString().trim().isEmpty()) continue;
            Sui.PutConnPref(k.toString().trim(), v != null ? v.toString() : "");
        }
        Sui.StoreConnPref();

        // ── 6. Reload driver JARs and refresh the URL and driver lists ───────
        Sui.reloadDriverJars();
        Sui.getUrls();
        Sui.getDrivers();
    }

    // ── Test connection ───────────────────────────────────────────────────────

    private void testConnection() {
        // Field values are read on the event thread before the worker starts; the worker only uses
        // these copies.
        String url  = tfUrl.getText().trim();
        String user = tfUser.getText();
        String pw   = new String(tfPW.getPassword());

        if (url.isEmpty()) {
            lblTestResult.setForeground(Color.RED);
            lblTestResult.setText("Enter a URL (or fill in the driver fields to auto-build one).");
            return;
        }

        lblTestResult.setForeground(Color.DARK_GRAY);
        lblTestResult.setText("Testing...");

        // Run in background so the EDT stays responsive
        new Thread(() -> {
            String result;
            java.awt.Color color;
            try {
                // Connects with the URL as shown; the driver is not chosen from the combo here.
                ConnDB cdb = new ConnDB(url, user, pw);
                Connection c = cdb.getConn();
                try {
                    String prod = c.getMetaData().getDatabaseProductName();
                    String ver  = c.getMetaData().getDatabaseProductVersion();
                    result = "Connected: " + prod + " " + ver;
                } finally {
                    cdb.closeConn();
                }
                color  = new Color(0, 130, 0);
            } catch (SQLException ex) {
                result = "Failed: " + ex.getMessage();
                color  = Color.RED;
            } catch (Exception ex) {
                result = "Error: " + ex.getMessage();
                color  = Color.RED;
            }
            // Final copies are needed because result and color are assigned in several branches
            // and can't be captured by the lambda directly.
            final String  text = result;
            final Color   textColor = color;
            SwingUtilities.invokeLater(() -> {
                lblTestResult.setForeground(textColor);
                lblTestResult.setText(text);
            });
        }, "ConnManager-Test").start();
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private int findDriverIndex(String connm) {
        // Returns 0, not -1, for an empty or unknown name so the combo always has a valid
        // selection when drivers exist.
        if (connm == null || connm.isEmpty()) return 0;
        for (int i = 0; i < driverCount; i++) {
            if (connm.equals(drid[i])) return i;
        }
        return 0;  // default to first driver rather than -1 on a fresh/empty form
    }

    private String getSelectedDriverClass() {
        int idx = cbDriver.getSelectedIndex();
        // Returns "" for no selection or an out-of-range index, so saved profiles never hold a
        // null class.
        if (idx < 0 || idx >= driverCount) return "";
        return dri[idx] != null ? dri[idx] : "";
    }

    /**
     * Parses {@code url} against the URL template {@code tpl} and populates
     * the individual placeholder fields (server, port, dbname, sid/project).
     *
     * <p>The template is walked one placeholder at a time: the literal text
     * before each placeholder must match the start of the remaining URL, and
     * the value runs up to the first occurrence of the literal that follows
     * the placeholder (or to the end of the URL when nothing follows).
     * A placeholder that appears more than once in the template (e.g.
     * {@code &db/&db}) is read each time it occurs. Parsing stops when the
     * URL no longer matches the template.
     *
     * @param url the JDBC URL stored in {@code K_URL}
     * @param tpl the URL template for the selected driver (may be null/empty)
     */
    private void parseUrlIntoFields(String url, String tpl) {
        if (url == null || url.isEmpty() || tpl == null || tpl.isEmpty()) return;
        // Order matters: "&dbname" comes before "&db", and the strict comparison keeps the first
        // name found at a position, so "&dbname" wins over its prefix "&db".
        String[] phNames = {"&server", "&port", "&dbname", "&db", "&sid", "&project"};
        // The loading guard keeps the document listeners from rebuilding the URL while each field
        // is filled.
        loading = true;
        try {
            String urlWork = url;
            String tplWork = tpl;
            // Walk through the template one placeholder at a time.
            while (!tplWork.isEmpty()) {
                // Find the earliest placeholder in the remaining template
                int firstPos = Integer.MAX_VALUE;
                String firstPh = null;
                for (String ph : phNames) {
                    // Placeholders are found case-insensitively; the literal text between them is
                    // matched case-insensitively too.
                    int p = tplWork.toLowerCase().indexOf(ph);
                    if (p >= 0 && p < firstPos) { firstPos = p; firstPh = ph; }
                }
                if (firstPh == null) break;   // no more placeholders remain
                String lit = tplWork.substring(0, firstPos);
                // Verify the working URL starts with this literal prefix
                if (!urlWork.toLowerCase().startsWith(lit.toLowerCase())) break;
                urlWork = urlWork.substring(lit.length());
                tplWork = tplWork.substring(firstPos + firstPh.length());
                // Find where the next placeholder starts — that's the separator
                int nextPos = Integer.MAX_VALUE;
                for (String ph : phNames) {
                    int p = tplWork.toLowerCase().indexOf(ph);
                    if (p >= 0 && p < nextPos) nextPos = p;
                }
                String sep          = (nextPos == Integer.MAX_VALUE) ? tplWork
                                                                      : tplWork.substring(0, nextPos);
                String tplAfterSep  = (nextPos == Integer.MAX_VALUE) ? ""
                                                                      : tplWork.substring(nextPos);
                // Read the value from urlWork.
                // For adjacent placeholders (sep==""), read to end of string;
                // otherwise read up to the first occurrence of the separator.
                String value;
                if (sep.isEmpty()) {
                    value   = urlWork;
                    urlWork = "";
                } else {
                    // Only the first occurrence of the separator is used, so a value can't itself
                    // contain it.
                    int sepIdx = urlWork.indexOf(sep);
                    if (sepIdx < 0) {
                        // Separator not found — take everything to the end
                        value   = urlWork;
                        urlWork = "";
                    } else {
                        value   = urlWork.substring(0, sepIdx);
                        urlWork = urlWork.substring(sepIdx + sep.length());
                    }
                }
                switch (firstPh.toLowerCase()) {
                    case "&server":           tfServer.setText(value); break;
                    case "&port":             tfPort.setText(value);   break;
                    case "&dbname":
                    case "&db":
                    // Database, short database and project placeholders all fill the one database
                    // field, matching computeUrl.
                    case "&project":          tfDbName.setText(value); break;
                    case "&sid":              tfSID.setText(value);    break;
                }
                tplWork = tplAfterSep;
            }
        } finally {
            loading = false;
        }
    }

    /** Builds a JDBC URL from the current field values and the selected driver's template. */
    private String computeUrl() {
        int idx = cbDriver.getSelectedIndex();
        if (idx < 0 || idx >= driverCount) return "";
        String tpl = urlTpl[idx];
        if (tpl == null || tpl.isEmpty()) return "";
        String u = tpl;
        // "&dbname" is replaced before "&db"; in the other order "&db" would consume the start of
        // "&dbname" and leave "name" behind in the URL.
        u = parser.ReplString(u, "&server",  tfServer.getText());
        u = parser.ReplString(u, "&port",    tfPort.getText());
        u = parser.ReplString(u, "&dbname",  tfDbName.getText());
        u = parser.ReplString(u, "&db",      tfDbName.getText());
        u = parser.ReplString(u, "&sid",     tfSID.getText());
        // For "&PROJECT" templates the project lives in the Database/DbName
        // field, so substitute &PROJECT with that field's value.
        u = parser.ReplString(u, "&PROJECT", tfDbName.getText());
        return u;
    }

    /** Show/hide and relabel fields based on placeholders present in the selected driver's URL template. */
    private void updateUrlFieldVisibility() {
        // Shows only the fields the selected driver's template needs, renames the database label
        // for project templates, and sets the credential and URL field states.
        int idx = cbDriver.getSelectedIndex();
        boolean[] flags = tplFlags(idx);
        boolean hasServer  = flags[0];
        boolean hasPort    = flags[1];
        boolean hasDbName  = flags[2];
        boolean hasProject = flags[3];  // PROJECT with no separate DBNAME (BigQuery)
        boolean hasSID     = flags[4];

        // A driver whose template uses none of the placeholders leaves the URL as the only
        // editable input.
        boolean hasAnyField = hasServer || hasPort || hasDbName || hasProject || hasSID;

        // Server / Port
        setVisible2(lblServer, tfServer, hasServer);
        setVisible2(lblPort,   tfPort,   hasPort);

        // Database label: "Project" when the template has a project placeholder
        // and no separate database placeholder, "Database" for everything else
        setVisible2(lblDbName, tfDbName, hasDbName || hasProject);
        lblDbName.setText(hasProject ? "Project" : "Database");

        // SID
        setVisible2(lblSID, tfSID, hasSID);

        // Auto-set Port to 443 for project-based templates when the port field is empty
        if (hasProject && tfPort.getText().trim().isEmpty()) {
            // The guard stops the port document listener from rebuilding the URL as a side effect
            // of filling in the default.
            loading = true;
            try { tfPort.setText("443"); } finally { loading = false; }
        }

        // For project-based templates: force No-Credentials on and disable it.
        // For other drivers the checkbox is re-enabled.
        if (hasProject) {
            cbNoCred.setSelected(true);
            cbNoCred.setEnabled(false);
        } else {
            cbNoCred.setEnabled(true);
        }

        // Disable userid/pw fields when no-credentials is checked
        boolean noCred = hasProject || cbNoCred.isSelected();
        tfUser.setEnabled(!noCred);
        cbAutoLogin.setEnabled(!noCred);
        tfPW.setEnabled(!noCred);
        btnShowPW.setEnabled(!noCred);
        if (noCred) {
            cbAutoLogin.setSelected(false);
            tfPW.setText("");
        }

        // URL field: read-only when auto-built from placeholders; editable when
        // the driver has no URL template (user must type the full URL manually).
        tfUrl.setEditable(!hasAnyField);
        // UIManager colour names come from the current look and feel, so the greyed-out shade
        // follows the active theme.
        tfUrl.setBackground(hasAnyField
            ? UIManager.getColor("TextField.inactiveBackground")
            : UIManager.getColor("TextField.background"));
        tfUrl.setToolTipText(hasAnyField
            ? "<html>JDBC URL — automatically built from the fields above.<br>" +
              "Edit those fields to change the URL.</html>"
            : "<html>JDBC URL — this driver has no URL template.<br>" +
              "Type the full JDBC URL here directly.</html>");
    }

    /**
     * Shows or hides a label and its field together so neither is left orphaned in the grid.
     */
    private void setVisible2(Component a, Component b, boolean vis) {
        a.setVisible(vis);
        b.setVisible(vis);
    }

    private void updateUrlPreview() {
        int idx = cbDriver.getSelectedIndex();
        String tpl = (idx >= 0 && idx < driverCount) ? urlTpl[idx] : null;
        // Without a template the user's typed URL is left untouched.
        if (tpl == null || tpl.isEmpty()) return; // no template → URL is freely editable, don't touch it
        String computed = computeUrl();
        loading = true;
        try {
            // The loading guard stops field listeners from firing while the URL is written.
            tfUrl.setText(computed);
        } finally {
            loading = false;
        }
    }

    private void updateDriverClassField() {
        // The selected driver class comes directly from dri[] — no separate field needed.
    }

    /**
     * Checks the JAR / Path for the currently selected row in the Driver / JAR
     * catalog and updates the colour-coded {@code lblDriverStatus} label
     * below the catalog buttons.
     *
     * <p>A plain path is checked for existence; a glob pattern is resolved
     * through {@code Sui.resolveLocPaths} and the number of matches shown.
     */
    private void checkDriverRowJar() {
        // Updates only the status line; the Status column of the table is never changed here.
        int row = driverCatTable.getSelectedRow();
        if (row < 0) {
            lblDriverStatus.setForeground(Color.DARK_GRAY);
            lblDriverStatus.setText("  ");
            return;
        }
        String path = nvl((String) driverCatModel.getValueAt(row, 2)).trim();
        if (path.isEmpty()) {
            lblDriverStatus.setForeground(Color.DARK_GRAY);
            lblDriverStatus.setText("No JAR path specified.");
            return;
        }
        // Single exact (non-glob) path — quick existence check
        if (!path.contains("*") && !path.contains("?")) {
            if (new File(path).exists()) {
                lblDriverStatus.setForeground(new Color(0, 130, 0));
                lblDriverStatus.setText("\u2714 Found: " + path);
            } else {
                lblDriverStatus.setForeground(Color.RED);
                lblDriverStatus.setText("\u2718 Not found: " + path);
            }
        } else {
            // Glob pattern — ask Sui to resolve the paths for us
            List<String> resolved = Sui.resolveLocPaths(path);
            if (!resolved.isEmpty()) {
                lblDriverStatus.setForeground(new Color(0, 130, 0));
                lblDriverStatus.setText("\u2714 " + resolved.size() + " JAR(s) matched: " + path);
            } else {
                lblDriverStatus.setForeground(Color.RED);
                lblDriverStatus.setText("\u2718 No JARs matched: " + path);
            }
        }
    }

    private void clearForm() {
        loading = true;
        try {
            tfAlias.setText("");
            cbGroup.getEditor().setItem("");
            // -1 leaves the combo empty when no drivers were loaded.
            cbDriver.setSelectedIndex(driverCount > 0 ? 0 : -1);
            tfServer.setText(""); tfPort.setText(""); tfDbName.setText(""); tfSID.setText("");
            tfUrl.setText("");
            tfUser.setText(""); tfPW.setText("");
            cbAutoLogin.setSelected(false);
            cbNoCred.setSelected(false);
            lblTestResult.setText(" ");
        } finally {
            loading = false;
        }
    }

    /**
     * Turns every form input on or off together; updateUrlFieldVisibility may later disable
     * credential fields again for no-credentials profiles.
     */
    private void setFormEnabled(boolean en) {
        tfAlias.setEnabled(en);
        cbGroup.setEnabled(en);
        cbDriver.setEnabled(en);
        tfServer.setEnabled(en); tfPort.setEnabled(en); tfDbName.setEnabled(en); tfSID.setEnabled(en);
        tfUrl.setEnabled(en);
        tfUser.setEnabled(en); tfPW.setEnabled(en); btnShowPW.setEnabled(en);
        cbAutoLogin.setEnabled(en); cbNoCred.setEnabled(en);
    }

    /**
     * Maps null to "" so callers can test and store values without null checks.
     */
    private static String nvl(String s) { return s != null ? s : ""; }

    private int indexOfMap(Map<String,String> target) {
        for (int i = 0; i < connData.size(); i++) {
            if (connData.get(i) == target) return i;
        }
        return -1;
    }

    /**
     * Exact, case-sensitive match against the list labels, so "Sales" and "sales" count as
     * different aliases.
     */
    private boolean containsAlias(String alias) {
        for (int i = 0; i < aliasModel.getSize(); i++) {
            if (alias.equals(aliasModel.getElementAt(i))) return true;
        }
        return false;
    }

    /**
     * All three document events trigger the action, but only when loading is false, so
     * programmatic fills made under the guard don't cascade into URL rebuilds.
     */
    private void addDocListener(JTextField tf, Runnable action) {
        tf.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate (DocumentEvent e) { if (!loading) action.run(); }
            public void removeUpdate (DocumentEvent e) { if (!loading) action.run(); }
            public void changedUpdate(DocumentEvent e) { if (!loading) action.run(); }
        });
    }
}
