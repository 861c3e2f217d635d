/*
 * A modal Swing dialog that edits the list of Zowe connection profiles kept in the Zowe properties
 * accessed through Sui. On open, loadAllProfiles copies every stored profile into zoweData, one
 * map per profile, and copies its alias into aliasModel. Selecting an alias fills the form from
 * its map, and the left-hand buttons add, copy, remove or reorder maps in memory. Edits in the
 * form are written back into a map when a button handler saves the selection or when another
 * entry is selected. Save validates every map, removes all stored profile keys,
 * rewrites them in list order and stores the properties.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * Modal dialog for managing Zowe connection profiles.
 * Lists aliases in the left panel; clicking one shows its settings
 * in the right panel. Left buttons let the user add, duplicate, delete, or move entries.
 * Nothing is written until Save is clicked.
 */
public class ZoweConnManager extends javax.swing.JDialog {
    private static final long serialVersionUID = 1L;

    /**
     * Used as the port whenever a stored, typed or saved port is blank.
     */
    static final String DEFAULT_PORT = "443";

    /** Get the default certificate source based on OS. Windows uses WINDOWS-ROOT (Windows store), others use JAVA. */
    static String getDefaultCertSource() {
        String os = System.getProperty("os.name", "").toLowerCase();
        return os.contains("win") ? "WINDOWS-ROOT" : "JAVA";
    }

    /**
     * Keys of each in-memory profile map; they are separate from the upper-case property suffixes
     * such as ".SERVER" used when reading and writing Sui properties.
     */
    private static final String K_ALIAS    = "alias";
    private static final String K_SERVER   = "server";
    private static final String K_PORT     = "port";
    private static final String K_CODEPAGE = "codepage";
    private static final String K_USER     = "user";
    private static final String K_REJECTUNAUTHORIZED = "rejectUnauthorized";
    private static final String K_CERTSOURCE = "certSource";
    private static final String K_CUSTOMTRUSTSTORE = "customTruststore";

    // one map of settings per profile, in list order
    private final List<Map<String, String>> zoweData  = new ArrayList<Map<String, String>>();
    /**
     * Kept parallel to zoweData: index i in both refers to the same profile, so every add, remove
     * or swap below changes both lists together.
     */
    private final DefaultListModel<String>  aliasModel = new DefaultListModel<String>();
    private final JList<String>             aliasList  = new JList<String>(aliasModel);

    private final JTextField     tfAlias    = new JTextField(18);
    private final JTextField     tfServer   = new JTextField(18);
    private final JTextField     tfPort     = new JTextField(16);
    private final JTextField     tfCodepage = new JTextField(16);
    private final JTextField     tfUser     = new JTextField(16);
    private final JCheckBox      cbRejectUnauthorized = new JCheckBox("Validate TLS certificate");
    private final javax.swing.JComboBox<String> cbCertSource = new javax.swing.JComboBox<String>();
    private final JTextField     tfCustomTruststore = new JTextField(18);
    private final JButton        btnBrowseTruststore = new JButton("Browse");

    /**
     * Set while the form is filled from code, so the selection, document and combo listeners
     * ignore the change events that setText, setSelected and setSelectedItem raise.
     */
    private boolean loading = false;

    /** Index of the profile whose values the form currently shows, or -1 when none. */
    private int formIdx = -1;

    public ZoweConnManager(Frame parent) {
        super(parent, "Zowe Connection Manager", true);
        // The UI and its listeners must exist before profiles are loaded and index 0 is selected,
        // because that selection triggers the listener that fills the form.
        buildUI();
        loadAllProfiles();
        if (aliasModel.size() > 0) {
            aliasList.setSelectedIndex(0);
        } else {
            // With no profiles, the text fields stay disabled until New adds one.
            setFormEnabled(false);
        }
        setSize(620, 420);
        setLocationRelativeTo(parent);
    }

    // ------------------------------------------------------------------ //
    // Data loading                                                        //
    // ------------------------------------------------------------------ //

    private void loadAllProfiles() {
        // Both lists are cleared first so the two stay aligned index for index.
        zoweData.clear();
        aliasModel.clear();

        // Profiles are numbered from 1 with no gaps; reading stops at the first missing ALIAS key,
        // so if ALIAS.1 and ALIAS.2 exist but ALIAS.3 does not, exactly two profiles load and any
        // ALIAS.4 is never read.
        int i = 1;
        while (true) {
            String key   = "SUI.ZOWE.ALIAS." + i;
            String alias = Sui.GetZoweProp(key, null);
            if (alias == null) break;

            Map<String, String> m = new LinkedHashMap<String, String>();
            m.put(K_ALIAS,    alias);
            // Missing settings fall back to the given defaults (443, "true", the OS certificate
            // source), and nvl turns the remaining nulls into empty strings so later code can call
            // string methods without null checks.
            m.put(K_SERVER,   nvl(Sui.GetZoweProp("SUI.ZOWE." + alias + ".SERVER",   null)));
            m.put(K_PORT,     nvl(Sui.GetZoweProp("SUI.ZOWE." + alias + ".PORT",     DEFAULT_PORT)));
            m.put(K_CODEPAGE, nvl(Sui.GetZoweProp("SUI.ZOWE." + alias + ".CODEPAGE", null)));
            m.put(K_USER,     nvl(Sui.GetZoweProp("SUI.ZOWE." + alias + ".USER",     null)));
            m.put(K_REJECTUNAUTHORIZED, nvl(Sui.GetZoweProp("SUI.ZOWE." + alias + ".REJECTUNAUTHORIZED", "true")));
            m.put(K_CERTSOURCE, nvl(Sui.GetZoweProp("SUI.ZOWE." + alias + ".CERTSOURCE", getDefaultCertSource())));
            m.put(K_CUSTOMTRUSTSTORE, nvl(Sui.GetZoweProp("SUI.ZOWE." + alias + ".CUSTOMTRUSTSTORE", null)));
            zoweData.add(m);
            aliasModel.addElement(alias);
            i++;
        }
    }

    // ------------------------------------------------------------------ //
    // UI construction                                                     //
    // ------------------------------------------------------------------ //

    private void buildUI() {
        Container cp = getContentPane();
        cp.setLayout(new BorderLayout(4, 4));

        // ---- Left panel: alias list + buttons ----
        JPanel leftPanel = new JPanel(new BorderLayout(2, 2));
        leftPanel.setBorder(BorderFactory.createTitledBorder("Zowe Connections"));
        leftPanel.setPreferredSize(new Dimension(180, 0));

        aliasList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Adjusting events and events raised while loading are skipped, and the bounds check
        // covers a selection index that briefly lies outside the data during list changes.
        aliasList.addListSelectionListener(e -> {
            if (e.getValueIsAdjusting() || loading) return;
            int idx = aliasList.getSelectedIndex();
            if (idx < 0 || idx >= zoweData.size()) return;
            // The form contents of the previously shown profile are copied into its map before the
            // newly selected profile is loaded.
            saveFormToData(formIdx);
            loadFormFromData(zoweData.get(idx));
            formIdx = idx;
            setFormEnabled(true);
        });
        leftPanel.add(new JScrollPane(aliasList), BorderLayout.CENTER);

        // Five rows, one per button, stacked under the list.
        JPanel aliasButtons = new JPanel(new GridLayout(5, 1, 0, 2));
        final JButton btnNew  = new JButton("New");
        final JButton btnDupe = new JButton("Copy");
        final JButton btnDel  = new JButton("Remove");
        // The up and down buttons are labelled with the Unicode up and down triangle characters.
        final JButton btnUp   = new JButton(String.valueOf((char)0x25B2)); // ▲
        final JButton btnDown = new JButton(String.valueOf((char)0x25BC)); // ▼

        btnNew.setToolTipText("Add a new Zowe connection profile");
        btnDupe.setToolTipText("Duplicate selected profile");
        btnDel.setToolTipText("Remove selected profile from list (deleted on Save)");
        btnUp.setToolTipText("Move up");
        btnDown.setToolTipText("Move down");

        aliasButtons.add(btnNew);
        aliasButtons.add(btnDupe);
        aliasButtons.add(btnDel);
        aliasButtons.add(btnUp);
        aliasButtons.add(btnDown);

        // Wrap in a panel with a thin empty border so buttons don't touch the frame edge
        JPanel aliasButtonsWrapper = new JPanel(new BorderLayout());
        aliasButtonsWrapper.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        aliasButtonsWrapper.add(aliasButtons, BorderLayout.CENTER);
        leftPanel.add(aliasButtonsWrapper, BorderLayout.SOUTH);

        cp.add(leftPanel, BorderLayout.WEST);

        // ---- Right panel: Zowe properties form ----
        cp.add(buildFormPanel(), BorderLayout.CENTER);

        // ---- Bottom: Save / Cancel ----
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 4));
        JButton btnSave   = new JButton("  Save  ");
        JButton btnCancel = new JButton("Cancel");
        bottom.add(btnSave);
        bottom.add(btnCancel);
        cp.add(bottom, BorderLayout.SOUTH);

        // ---- Event wiring ----
        btnNew.addActionListener(e -> addNewProfile());
        btnDupe.addActionListener(e -> duplicateProfile());
        btnDel.addActionListener(e -> deleteProfile());
        btnUp.addActionListener(e -> moveProfile(-1));
        btnDown.addActionListener(e -> moveProfile(+1));

        btnSave.addActionListener(e -> {
            // The dialog closes only if validation passed and the profiles were written; on
            // failure a warning has already been shown and the dialog stays open.
            if (saveAll()) dispose();
        });
        // Cancel only disposes, so any changes kept only in zoweData and aliasModel are dropped.
        btnCancel.addActionListener(e -> dispose());

        // Live-sync alias name to list
        addDocListener(tfAlias, () -> syncAliasName());

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) { dispose(); }
        });
    }

    private JPanel buildFormPanel() {
        JPanel p = new JPanel(new GridBagLayout());
        p.setBorder(BorderFactory.createTitledBorder("Zowe Connection"));

        // One constraints object is reused for every cell, so each row reassigns gridy, gridx and
        // weightx, and any field set for one row, such as gridwidth, stays in effect until changed
        // again.
        GridBagConstraints gc = new GridBagConstraints();
        gc.insets = new Insets(4, 6, 4, 6);
        gc.anchor = GridBagConstraints.WEST;
        gc.fill   = GridBagConstraints.HORIZONTAL;

        int row = 0;
        // Labels get weight 0 and fields weight 1.0, so extra width goes to the field column.
        gc.gridy = row; gc.gridx = 0; gc.weightx = 0;
        p.add(new JLabel("Alias (Logical Name)"), gc);
        gc.gridx = 1; gc.weightx = 1.0;
        tfAlias.setToolTipText("Logical name identifying this Zowe connection");
        p.add(tfAlias, gc);
        row++;

        gc.gridy = row; gc.gridx = 0; gc.weightx = 0;
        p.add(new JLabel("Zowe Server"), gc);
        gc.gridx = 1; gc.weightx = 1.0;
        tfServer.setToolTipText("Hostname of the Zowe API Mediation Layer / zOSMF server");
        p.add(tfServer, gc);
        row++;

        gc.gridy = row; gc.gridx = 0; gc.weightx = 0;
        p.add(new JLabel("Zowe Port"), gc);
        gc.gridx = 1; gc.weightx = 1.0;
        tfPort.setToolTipText("HTTPS port of the Zowe server (default " + DEFAULT_PORT + ")");
        p.add(tfPort, gc);
        row++;

        gc.gridy = row; gc.gridx = 0; gc.weightx = 0;
        p.add(new JLabel("Mainframe Codepage"), gc);
        gc.gridx = 1; gc.weightx = 1.0;
        tfCodepage.setToolTipText("EBCDIC code page used on the mainframe, e.g. IBM-1047");
        p.add(tfCodepage, gc);
        row++;

        gc.gridy = row; gc.gridx = 0; gc.weightx = 0;
        p.add(new JLabel("Zowe User"), gc);
        gc.gridx = 1; gc.weightx = 1.0;
        tfUser.setToolTipText("User id for the Zowe / z/OS connection");
        p.add(tfUser, gc);
        row++;

        // The checkbox spans both columns because it carries its own label text.
        gc.gridy = row; gc.gridx = 0; gc.gridwidth = 2; gc.weightx = 1.0; gc.fill = GridBagConstraints.HORIZONTAL;
        cbRejectUnauthorized.setToolTipText("When unchecked, allows self-signed or untrusted certificates (less secure, useful for test/dev systems)");
        p.add(cbRejectUnauthorized, gc);
        row++;

        gc.gridy = row; gc.gridx = 0; gc.weightx = 0;
        p.add(new JLabel("Certificate Source"), gc);
        gc.gridx = 1; gc.gridwidth = 1; gc.weightx = 1.0;
        cbCertSource.addItem("WINDOWS-ROOT");
        cbCertSource.addItem("JAVA");
        cbCertSource.addItem("CUSTOM");
        cbCertSource.setToolTipText("<html>WINDOWS-ROOT: Use Windows certificate store (Windows only)<br>JAVA: Use Java system truststore (default)<br>CUSTOM: Use a custom truststore file (e.g., .jks or .p12)</html>");
        // Changing the source by hand enables or disables the truststore path; while loading,
        // loadFormFromData makes that call itself once all fields are set.
        cbCertSource.addActionListener(e -> {
            if (!loading) updateCustomTruststore();
        });
        p.add(cbCertSource, gc);
        row++;

        gc.gridy = row; gc.gridx = 0; gc.weightx = 0;
        p.add(new JLabel("Custom Truststore"), gc);
        gc.gridx = 1; gc.weightx = 1.0;
        tfCustomTruststore.setToolTipText("Path to custom truststore file (.jks or .p12) â€” only used when Certificate Source = CUSTOM");
        p.add(tfCustomTruststore, gc);
        gc.gridx = 2; gc.weightx = 0;
        // Matches the button height to the text field so the row lines up.
        btnBrowseTruststore.setPreferredSize(new Dimension(64, tfCustomTruststore.getPreferredSize().height));
        btnBrowseTruststore.addActionListener(e -> browseTruststore());
        p.add(btnBrowseTruststore, gc);
        row++;

        // Spacer pushing fields to top
        gc.gridy = row; gc.gridx = 0; gc.gridwidth = 2; gc.weighty = 1.0; gc.fill = GridBagConstraints.BOTH;
        p.add(new JLabel(" "), gc);

        return p;
    }

    // ------------------------------------------------------------------ //
    // Form ↔ data synchronisation                                         //
    // ------------------------------------------------------------------ //

    private void loadFormFromData(Map<String, String> m) {
        // The finally block resets loading even if a setter throws, so the listeners never stay
        // muted.
        loading = true;
        try {
            tfAlias.setText(m.getOrDefault(K_ALIAS,    ""));
            tfServer.setText(m.getOrDefault(K_SERVER,  ""));
            String port = m.getOrDefault(K_PORT, "");
            // A stored blank port is shown as 443, matching what saveFormToData and saveAll would
            // write.
            tfPort.setText(port.isEmpty() ? DEFAULT_PORT : port);
            tfCodepage.setText(m.getOrDefault(K_CODEPAGE, ""));
            tfUser.setText(m.getOrDefault(K_USER, ""));
            // The box is checked unless the stored value is "false" ignoring case; "FALSE"
            // unchecks it, while "no" or "" leave it checked.
            cbRejectUnauthorized.setSelected(!m.getOrDefault(K_REJECTUNAUTHORIZED, "true").equalsIgnoreCase("false"));
            String certSource = m.getOrDefault(K_CERTSOURCE, getDefaultCertSource());
            // If the stored value is not one of the three items, setSelectedItem leaves the
            // combo's current choice in place.
            cbCertSource.setSelectedItem(certSource);
            tfCustomTruststore.setText(m.getOrDefault(K_CUSTOMTRUSTSTORE, ""));
            // Called explicitly because the combo listener was muted by loading.
            updateCustomTruststore();
        } finally {
            loading = false;
        }
    }

    /**
     * Copies the trimmed form values into the map at idx; an out-of-range index does nothing.
     */
    private void saveFormToData(int idx) {
        if (idx < 0 || idx >= zoweData.size()) return;
        Map<String, String> m = zoweData.get(idx);
        m.put(K_ALIAS,    tfAlias.getText().trim());
        m.put(K_SERVER,   tfServer.getText().trim());
        String port = tfPort.getText().trim();
        // A blank port is stored as 443, so, for example, "  " becomes "443".
        m.put(K_PORT,     port.isEmpty() ? DEFAULT_PORT : port);
        m.put(K_CODEPAGE, tfCodepage.getText().trim());
        m.put(K_USER,     tfUser.getText().trim());
        m.put(K_REJECTUNAUTHORIZED, Boolean.toString(cbRejectUnauthorized.isSelected()));
        m.put(K_CERTSOURCE, String.valueOf(cbCertSource.getSelectedItem()));
        m.put(K_CUSTOMTRUSTSTORE, tfCustomTruststore.getText().trim());
        // Keep the list label in sync
        String alias = m.get(K_ALIAS);
        // A blank alias is kept in the map but not shown in the list, so the entry keeps its old
        // label until saveAll rejects the empty alias.
        if (!alias.isEmpty()) {
            aliasModel.set(idx, alias);
        }
    }

    // ------------------------------------------------------------------ //
    // Left-panel buttons                                                  //
    // ------------------------------------------------------------------ //

    private void addNewProfile() {
        // Save current form first
        int cur = aliasList.getSelectedIndex();
        // The form is saved first because selecting the new entry reloads the form from the new
        // map and would overwrite any unsaved edits.
        if (cur >= 0) saveFormToData(cur);

        Map<String, String> m = new LinkedHashMap<String, String>();
        // The name starts as ZoweConnection, and uniqueAlias adds _2, _3 and so on if that name is
        // already in the list.
        m.put(K_ALIAS,    uniqueAlias("ZoweConnection"));
        m.put(K_SERVER,   "");
        m.put(K_PORT,     DEFAULT_PORT);
        m.put(K_CODEPAGE, "");
        m.put(K_USER,     "");
        m.put(K_REJECTUNAUTHORIZED, "true");
        m.put(K_CERTSOURCE, getDefaultCertSource());
        m.put(K_CUSTOMTRUSTSTORE, "");
        zoweData.add(m);
        aliasModel.addElement(m.get(K_ALIAS));

        int newIdx = zoweData.size() - 1;
        // Selecting the new index fires the selection listener, which loads these default values
        // into the form.
        aliasList.setSelectedIndex(newIdx);
        setFormEnabled(true);
        tfAlias.requestFocus();
        // Focus and selection go to the alias so typing replaces the generated name.
        tfAlias.selectAll();
    }

    private void duplicateProfile() {
        int idx = aliasList.getSelectedIndex();
        if (idx < 0) return;
        // The current edits are saved before copying, so the copy includes them.
        saveFormToData(idx);

        // The copy constructor gives the duplicate its own map, so later edits to either profile
        // do not affect the other.
        Map<String, String> copy = new LinkedHashMap<String, String>(zoweData.get(idx));
        // For example, copying "PROD" when "Copy_of_PROD" already exists gives "Copy_of_PROD_2".
        copy.put(K_ALIAS, uniqueAlias("Copy_of_" + zoweData.get(idx).get(K_ALIAS)));
        zoweData.add(copy);
        aliasModel.addElement(copy.get(K_ALIAS));

        aliasList.setSelectedIndex(zoweData.size() - 1);
    }

    /**
     * direction is -1 for up and +1 for down; the selected profile swaps places with its
     * neighbour.
     */
    private void moveProfile(int direction) {
        int idx = aliasList.getSelectedIndex();
        if (idx < 0) return;
        int newIdx = idx + direction;
        // Moving the first entry up or the last entry down is a no-op; for example idx 0 with
        // direction -1 gives -1 and returns.
        if (newIdx < 0 || newIdx >= zoweData.size()) return;

        // The form is saved into the map before the swap, so the edits move with their profile.
        saveFormToData(idx);

        Map<String, String> tmp = zoweData.get(idx);
        zoweData.set(idx, zoweData.get(newIdx));
        zoweData.set(newIdx, tmp);

        String nameA = aliasModel.get(idx);
        aliasModel.set(idx, aliasModel.get(newIdx));
        aliasModel.set(newIdx, nameA);
        formIdx = newIdx;

        // Selecting the new position reloads the form from the same map that was just moved, so
        // the form keeps showing that profile.
        aliasList.setSelectedIndex(newIdx);
        aliasList.ensureIndexIsVisible(newIdx);
    }

    private void deleteProfile() {
        int idx = aliasList.getSelectedIndex();
        if (idx < 0) return;

        String alias = zoweData.get(idx).get(K_ALIAS);
        int rc = JOptionPane.showConfirmDialog(this,
            "Remove Zowe connection \"" + alias + "\" from the list?\n" +
            "(The entry will be deleted from zoweconfig.pro when you click Save.)",
            "Confirm Remove", JOptionPane.YES_NO_OPTION);
        // Only an explicit Yes removes the entry; No or closing the prompt leaves the list as it
        // was.
        if (rc != JOptionPane.YES_OPTION) return;

        // Removal is in memory only; the stored keys go away when saveAll rewrites all profiles.
        formIdx = -1;
        zoweData.remove(idx);
        aliasModel.remove(idx);

        if (aliasModel.size() > 0) {
            // The selection stays at the same position, or moves to the new last entry: deleting
            // index 2 of 3 selects index 1.
            aliasList.setSelectedIndex(Math.min(idx, aliasModel.size() - 1));
        } else {
            // When the list is empty, the form is cleared under the loading guard and its text
            // fields are disabled.
            clearForm();
            setFormEnabled(false);
        }
    }

    // ------------------------------------------------------------------ //
    // Save                                                                //
    // ------------------------------------------------------------------ //

    /** Validates and writes all profiles to the Zowe properties. Returns true on success. */
    private boolean saveAll() {
        // Persist whatever is currently in the form
        int cur = aliasList.getSelectedIndex();
        // The visible form is saved first so its edits are included in validation and in the
        // write.
        if (cur >= 0) saveFormToData(cur);

        // Validate: no empty or duplicate aliases, no blank server/user, valid port
        Set<String> seen = new HashSet<String>();
        // Validation stops at the first failing profile, warns about it and returns before any
        // property is removed or written, so a rejected save leaves the stored profiles as they
        // were.
        for (Map<String, String> m : zoweData) {
            String alias = nvl(m.get(K_ALIAS)).trim();
            if (alias.isEmpty()) {
                JOptionPane.showMessageDialog(this,
                    "Every Zowe connection needs an alias (logical name).",
                    "Cannot Save", JOptionPane.WARNING_MESSAGE);
                return false;
            }
            // Aliases are compared in upper case, so "Prod" and "PROD" count as duplicates,
            // matching the case-insensitive check in containsAlias.
            if (!seen.add(alias.toUpperCase())) {
                JOptionPane.showMessageDialog(this,
                    "Duplicate alias: \"" + alias + "\".\nAliases must be unique.",
                    "Cannot Save", JOptionPane.WARNING_MESSAGE);
                return false;
            }
            String server = nvl(m.get(K_SERVER)).trim();
            String user   = nvl(m.get(K_USER)).trim();
            String port   = nvl(m.get(K_PORT)).trim();
            if (server.isEmpty()) {
                JOptionPane.showMessageDialog(this,
                    "Connection \"" + alias + "\" needs a Zowe server (hostname).",
                    "Cannot Save", JOptionPane.WARNING_MESSAGE);
                return false;
            }
            if (user.isEmpty()) {
                JOptionPane.showMessageDialog(this,
                    "Connection \"" + alias + "\" needs a user id.",
                    "Cannot Save", JOptionPane.WARNING_MESSAGE);
                return false;
            }
            // A blank port passes as 443; other values must parse as an integer from 1 to 65535,
            // so "0", "70000" and "abc" are all rejected.
            if (port.isEmpty()) port = DEFAULT_PORT;
            try {
                int p = Integer.parseInt(port);
                if (p < 1 || p > 65535) throw new NumberFormatException();
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog(this,
                    "Connection \"" + alias + "\" has an invalid port \"" + port + "\".\n" +
                    "Port must be a number between 1 and 65535.",
                    "Cannot Save", JOptionPane.WARNING_MESSAGE);
                return false;
            }
        }

        // Delete all existing Zowe entries
        int i = 1;
        while (true) {
            String a = Sui.GetZoweProp("SUI.ZOWE.ALIAS." + i, null);
            if (a == null) break;
            Sui.RemZoweProp("SUI.ZOWE.ALIAS." + i);
            Sui.RemZoweProp("SUI.ZOWE." + a + ".SERVER");
            Sui.RemZoweProp("SUI.ZOWE." + a + ".PORT");
            Sui.RemZoweProp("SUI.ZOWE." + a + ".CODEPAGE");
            Sui.RemZoweProp("SUI.ZOWE." + a + ".USER");
            Sui.RemZoweProp("SUI.ZOWE." + a + ".REJECTUNAUTHORIZED");
            Sui.RemZoweProp("SUI.ZOWE." + a + ".CERTSOURCE");
            Sui.RemZoweProp("SUI.ZOWE." + a + ".CUSTOMTRUSTSTORE");
            i++;
        }

        // Write the current list back
        for (int j = 0; j < zoweData.size(); j++) {
            Map<String, String> m = zoweData.get(j);
            String alias = m.get(K_ALIAS).trim();
            Sui.PutZoweProp("SUI.ZOWE.ALIAS." + (j + 1), alias);
            Sui.PutZoweProp("SUI.ZOWE." + alias + ".SERVER",   nvl(m.get(K_SERVER)));
            String port = nvl(m.get(K_PORT)).trim();
            Sui.PutZoweProp("SUI.ZOWE." + alias + ".PORT",     port.isEmpty() ? DEFAULT_PORT : port);
            Sui.PutZoweProp("SUI.ZOWE." + alias + ".CODEPAGE", nvl(m.get(K_CODEPAGE)));
            Sui.PutZoweProp("SUI.ZOWE." + alias + ".USER",     nvl(m.get(K_USER)));
            Sui.PutZoweProp("SUI.ZOWE." + alias + ".REJECTUNAUTHORIZED", m.get(K_REJECTUNAUTHORIZED));
            // getOrDefault supplies the OS-based source if a map has no certSource key.
            Sui.PutZoweProp("SUI.ZOWE." + alias + ".CERTSOURCE", nvl(m.getOrDefault(K_CERTSOURCE, getDefaultCertSource())));
            Sui.PutZoweProp("SUI.ZOWE." + alias + ".CUSTOMTRUSTSTORE", nvl(m.get(K_CUSTOMTRUSTSTORE)));
        }

        // Reached only after all removals and writes are done.
        Sui.StoreZoweProp();
        return true;
    }

    // ------------------------------------------------------------------ //
    // Helpers                                                             //
    // ------------------------------------------------------------------ //

    private void syncAliasName() {
        // Skipped while the form is filled from code, so loading a profile does not rewrite list
        // labels.
        if (loading) return;
        int idx = aliasList.getSelectedIndex();
        if (idx < 0) return;
        String alias = tfAlias.getText().trim();
        if (!alias.isEmpty()) {
            // Only the list label changes here; the map's alias is updated when saveFormToData
            // runs.
            aliasModel.set(idx, alias);
        }
    }

    /**
     * Toggles the five text fields; the checkbox, certificate combo and truststore controls are
     * not changed here.
     */
    private void setFormEnabled(boolean enabled) {
        tfAlias.setEnabled(enabled);
        tfServer.setEnabled(enabled);
        tfPort.setEnabled(enabled);
        tfCodepage.setEnabled(enabled);
        tfUser.setEnabled(enabled);
    }

    private void clearForm() {
        // Runs under the loading guard so clearing the alias field does not trigger syncAliasName.
        loading = true;
        try {
            tfAlias.setText("");
            tfServer.setText("");
            tfPort.setText(DEFAULT_PORT);
            tfCodepage.setText("");
            tfUser.setText("");
        } finally {
            loading = false;
        }
    }

    /** Returns a unique alias starting from {@code base}, adding _2, _3, … if needed. */
    private String uniqueAlias(String base) {
        // For example, with "ZoweConnection" and "zoweconnection_2" already listed, the loop tries
        // the base, then _2, then returns "ZoweConnection_3".
        String candidate = base;
        int sfx = 2;
        while (containsAlias(candidate)) {
            candidate = base + "_" + sfx++;
        }
        return candidate;
    }

    private boolean containsAlias(String alias) {
        // Checks the displayed labels, ignoring case, which can differ from the maps' alias values
        // until the form is saved.
        for (int i = 0; i < aliasModel.size(); i++) {
            if (aliasModel.get(i).equalsIgnoreCase(alias)) return true;
        }
        return false;
    }

    private static String nvl(String s) { return s != null ? s : ""; }

    /** Registers a DocumentListener that fires on any text change. */
    private static void addDocListener(JTextField tf, final Runnable r) {
        // All three events run the same action, so insertions, removals and attribute changes each
        // count as a text change.
        tf.getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
            public void insertUpdate (javax.swing.event.DocumentEvent e) { r.run(); }
            public void removeUpdate (javax.swing.event.DocumentEvent e) { r.run(); }
            public void changedUpdate(javax.swing.event.DocumentEvent e) { r.run(); }
        });
    }

    /** Enable/disable the custom truststore fields based on certificate source selection. */
    private void updateCustomTruststore() {
        // Only the CUSTOM choice enables the path field and the Browse button.
        boolean isCustom = "CUSTOM".equals(cbCertSource.getSelectedItem());
        tfCustomTruststore.setEnabled(isCustom);
        btnBrowseTruststore.setEnabled(isCustom);
    }

    /** Open a file chooser to select a truststore file. */
    private void browseTruststore() {
        javax.swing.JFileChooser fc = new javax.swing.JFileChooser();
        fc.setDialogTitle("Select Truststore File");
        fc.setFileFilter(new javax.swing.filechooser.FileFilter() {
            // Directories are accepted so the user can navigate; the extension match is
            // case-sensitive, so "store.JKS" is hidden.
            public boolean accept(File f) {
                return f.isDirectory() || 
                       f.getName().endsWith(".jks") || 
                       f.getName().endsWith(".p12");
            }
            public String getDescription() {
                return "Truststore Files (*.jks, *.p12)";
            }
        });
        
        // On cancel or error the current path is left unchanged.
        if (fc.showOpenDialog(this) == javax.swing.JFileChooser.APPROVE_OPTION) {
            tfCustomTruststore.setText(fc.getSelectedFile().getAbsolutePath());
        }
    }
}
