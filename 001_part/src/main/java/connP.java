/*
 * Shows a Swing window for editing named JDBC connection profiles kept in a ConnProp store. Each
 * profile's fields live under keys of the form "SUI.CONN.<alias>.<field>", and the aliases
 * themselves are listed under "SUI.CONN.ALIAS.<n>". The constructor builds fixed-position panels,
 * fills the driver combo from sample property files in Sui.jar, and loads the first stored alias
 * into the fields through getProps. Apply and Delete edit the ConnProp entries through wrtProps
 * and remProps and then call StoreProp. Changing the driver runs setUrlParms, which shows only the
 * URL fields that the chosen driver's URL template uses.
 */
import java.awt.Container;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

/**
 * Every panel uses a null layout, so each component is placed by the setBounds calls in its
 * getter. The left column is 440 pixels wide at x=10 and the connection list sits at x=460, so
 * together they fit inside the 640-pixel frame that main sets.
 */
public class connP extends JFrame {

    private static final long serialVersionUID = 1L;

    private javax.swing.JTextField TUser;
    private javax.swing.JPasswordField TPW;
    private javax.swing.JTextField TAlias;
    private javax.swing.JTextField TDriverLoc;
    private javax.swing.JCheckBox ChAutoLog;
    private javax.swing.JComboBox<String> CDriver;

    private final Container cont;

    private final EventListenerList listenerList;

    private final JPanel AliasPanel = new JPanel();
    private final JPanel DriverPanel = new JPanel();
    private final JPanel UrlPanel = new JPanel();
    private final JPanel ButPanel = new JPanel();
    private final JPanel UsrPanel = new JPanel();
    private final JPanel ListPanel = new JPanel();

    /**
     * Loads property files packaged inside a jar; getCDriver uses it to read the sample driver and
     * URL lists.
     */
    private final GetPropFromJar S = new GetPropFromJar();

    /**
     * Every connection read and write in this class goes through this object; edits stay in it
     * until StoreProp is called.
     */
    private final ConnProp Cp;

    private javax.swing.JLabel LDriver;

    protected GetImageIcon I = new GetImageIcon();
    protected ImageIcon prefI = new ImageIcon();

    /**
     * dri, drid and url are parallel arrays indexed by the combo position, filled by getCDriver.
     * drid holds the display name, dri the driver name used in the ".LOC" key, and url the URL
     * template. More than 200 sample drivers would throw ArrayIndexOutOfBoundsException.
     */
    private final String[] dri = new String[200];
    private final String[] drid = new String[200];
    private final String[] url = new String[200];

    private final ParseSQL Ps = new ParseSQL();

    /**
     * Add dialog; it is given the same content pane and ConnProp as this frame.
     */
    private final AddConn ac;
    int Conns = 0;
    int Cats = 0;

    /**
     * The order of the panel building matters. setUrlParms can run inside getCDriver and touches
     * the URL labels and fields and TDriverLoc, so those must be created first. getProps later
     * needs TUser, TPW and ChAutoLog.
     */
    private connP() throws NullPointerException {
        super("Sui Connection Preferences");
        listenerList = new EventListenerList();
        Cp = new ConnProp();
        Cp.LoadConnProp();
        this.cont = getContentPane();
        this.cont.setLayout(null);
        this.setResizable(false);
        this.ButPanel.setLayout(null);
        this.ButPanel.add(getBAdd());
        this.ButPanel.add(getBApply());
        this.ButPanel.add(getBCancel());
        this.ButPanel.add(getBDelete());
        this.cont.add(getButPanel());
        this.AliasPanel.setLayout(null);
        this.AliasPanel.add(getLAlias());
        this.AliasPanel.add(getTAlias());
        this.cont.add(getAliasPanel());
        this.cont.add(getListPanel());
        this.UrlPanel.setLayout(null);
        this.UrlPanel.add(getLServer());
        this.UrlPanel.add(getTServer());
        this.UrlPanel.add(getLPort());
        this.UrlPanel.add(getTPort());
        this.UrlPanel.add(getLDBName());
        this.UrlPanel.add(getTDBName());
        this.UrlPanel.add(getLSID());
        this.UrlPanel.add(getTSID());
        this.cont.add(getUrlPanel());
        this.UsrPanel.setLayout(null);
        this.UsrPanel.add(getLUser());
        this.UsrPanel.add(getTUser());
        this.UsrPanel.add(getLPW());
        this.UsrPanel.add(getTPW());
        this.UsrPanel.add(getChAutoLog());
        this.cont.add(getUsrPanel());
        this.ListPanel.setLayout(null);
        this.cont.add(getListPanel());
        // DriverPanel is built after UrlPanel and UsrPanel, and TDriverLoc is added before the
        // combo. The combo getter may call setUrlParms right away, and that method needs those
        // fields to already exist.
        this.DriverPanel.setLayout(null);
        this.DriverPanel.add(getLDriver());
        this.DriverPanel.add(getLDriverLoc());
        this.DriverPanel.add(getTDriverLoc());
        this.DriverPanel.add(getCDriver());
        this.DriverPanel.add(getBBrowse());
        this.cont.add(getDriverPanel());
        // Built after all panels exist, because it receives the finished content pane.
        ac = new AddConn(cont, Cp);
        // Closing the window hides and disposes the frame without saving; unsaved field edits are
        // lost.
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                setVisible(false);
                disable();
                dispose();
            }
        });
        // rbldBox is called before show so the dialog is prepared each time it opens.
        getBAdd().addActionListener(e -> {
            ac.rbldBox();
            ac.show();
        });
        getBCancel().addActionListener(e -> {
            setVisible(false);
            disable();
            dispose();
        });
        // Only the F3 key closes the frame, and it disposes it without saving.
        this.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (KeyEvent.getKeyText(e.getKeyCode()).equals("F3")) {
                    connP.this.dispose();
                }
            }
        });
        // Apply copies the form into ConnProp with wrtProps and then persists everything with
        // StoreProp. Before that, no field change reaches the store.
        getBApply().addActionListener(e -> {
            String Al = TAlias.getText();
            Al = Al.trim();
            wrtProps();
            Cp.StoreProp();
        });
        // Delete removes the current alias's entries, renumbers the alias list, and persists the
        // result.
        getBDelete().addActionListener(e -> {
            remProps();
            Cp.StoreProp();
        });
        // The chosen jar path only fills TDriverLoc. It is saved under the driver's ".LOC" key on
        // the next Apply. Cancelling the chooser leaves the field as it was.
        getBBrowse().addActionListener(e -> {
            JFileChooser fd = new JFileChooser();
            fd.setFileFilter(new FileSuff("jar", "Query Filter (*.jar)"));
            int rc;
            rc = fd.showOpenDialog(null);
            if (rc != JFileChooser.APPROVE_OPTION) return;
            String fi = fd.getSelectedFile().toString();
            TDriverLoc.setText(fi);
        });
        getTAlias().addActionListener(e -> {

        });
        // Each driver selection re-runs setUrlParms to show the matching URL fields and that
        // driver's saved location.
        getCDriver()
                .addActionListener(e -> setUrlParms());

        // At this point TAlias holds the first stored alias, or "" when none exists, so the form
        // starts on alias 1.
        getProps(TAlias.getText());
        setUrlParms();
    }

    private javax.swing.JButton BAdd;
    private javax.swing.JButton BApply;
    private javax.swing.JButton BCancel;
    private javax.swing.JButton BDelete;
    private javax.swing.JButton BBrowse;

    private javax.swing.JLabel LDriverLoc;
    private javax.swing.JLabel LServer;
    private javax.swing.JLabel LPort;
    private javax.swing.JLabel LDBName;
    private javax.swing.JLabel LSID;
    private javax.swing.JLabel LUser;
    private javax.swing.JLabel LPW;
    private javax.swing.JTextField TServer;
    private javax.swing.JTextField TPort;
    private javax.swing.JTextField TDBName;
    private javax.swing.JTextField TSID;

    /**
     * The button getters create their button once and return the same instance on later calls. The
     * label and field getters below build a new component on every call and overwrite the field,
     * so each is called only once, from the constructor.
     */
    private javax.swing.JButton getBAdd() {
        if (BAdd == null) {
            BAdd = new javax.swing.JButton("Add");
            BAdd.setBounds(20, 20, 90, 20);
            BAdd.setToolTipText("Add a new alias to thr repository");
        }
        return BAdd;
    }

    private javax.swing.JButton getBApply() {
        if (BApply == null) {
            BApply = new javax.swing.JButton("Apply");
            BApply.setBounds(120, 20, 90, 20);
        }
        return BApply;
    }

    private javax.swing.JButton getBDelete() {
        if (BDelete == null) {
            BDelete = new javax.swing.JButton("Delete");
            BDelete.setBounds(220, 20, 90, 20);
        }
        return BDelete;
    }

    private javax.swing.JButton getBCancel() {
        if (BCancel == null) {
            BCancel = new javax.swing.JButton("Cancel");
            BCancel.setBounds(320, 20, 90, 20);
        }
        return BCancel;
    }

    private JPanel getAliasPanel() {
        AliasPanel.setBounds(10, 10, 440, 60);
        AliasPanel.setBorder(BorderFactory.createTitledBorder("Database Alias"));
        return AliasPanel;
    }

    private JPanel getDriverPanel() {
        DriverPanel.setBounds(10, 80, 440, 90);
        DriverPanel.setBorder(BorderFactory.createTitledBorder("JDBC Driver"));
        return DriverPanel;
    }

    private JPanel getUrlPanel() {
        UrlPanel.setBounds(10, 180, 440, 90);
        UrlPanel.setBorder(BorderFactory.createTitledBorder("JDBC Database URL"));
        return UrlPanel;
    }

    private JPanel getUsrPanel() {
        UsrPanel.setBounds(10, 280, 440, 100);
        UsrPanel.setBorder(BorderFactory.createTitledBorder("User Preferences"));
        return UsrPanel;
    }

    private JPanel getButPanel() {
        ButPanel.setBounds(10, 390, 440, 40);
        return ButPanel;
    }

    private JPanel getListPanel() {
        ListPanel.setBounds(460, 10, 160, 440);
        ListPanel.setBorder(BorderFactory.createTitledBorder("Connections"));
        return ListPanel;
    }

    private javax.swing.JLabel getLAlias() {
        javax.swing.JLabel LAlias = new javax.swing.JLabel("Alias");
        LAlias.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12)); // NOI18N
        LAlias.setToolTipText("Connection Alias");
        LAlias.setBounds(10, 20, 35, 20);
        return LAlias;
    }

    /**
     * The alias field is read-only. Its text is set only by GetAliases and getProps, and it is
     * what wrtProps and remProps key on.
     */
    private javax.swing.JTextField getTAlias() throws NullPointerException {
        if (TAlias == null) {
            TAlias = new javax.swing.JTextField(120);
            TAlias.setBounds(50, 20, 110, 20);
            TAlias.setEditable(false);
            GetAliases();
        }
        return TAlias;
    }

    private javax.swing.JLabel getLDriver() {
        LDriver = new javax.swing.JLabel("JDBC Driver");
        LDriver.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12)); // NOI18N
        LDriver.setToolTipText("Name of JDBC Driver ");
        LDriver.setBounds(10, 20, 90, 20);
        return LDriver;
    }

    /**
     * Reads SUI.SAMPLEDRIVER.<i> and SUI.SAMPLEURL.<i> from the two jar property files, starting
     * at i=0.
     */
    private javax.swing.JComboBox<String> getCDriver() {
        if (CDriver == null) {
            CDriver = new javax.swing.JComboBox<>();
            CDriver.setBounds(110, 20, 220, 20);
            Properties drivsp = S.GetPropFromJar("Sui.jar", "driver.pro");
            Properties urlsp = S.GetPropFromJar("Sui.jar", "url.pro");
            int i = 0;
            // Stops at the first missing index. If entries 0, 1 and 3 exist, only 0 and 1 are
            // loaded.
            while (true) {
                String tdriv = drivsp.getProperty("SUI.SAMPLEDRIVER." + i, null);
                if (tdriv == null) {
                    // Selects the first driver and refreshes the URL fields only when at least one
                    // driver was added; with none, the combo stays empty.
                    if (i > 0) {
                        CDriver.setSelectedIndex(0);
                        setUrlParms();
                    }
                    break;
                }
                // The driver entry is split on commas. Token 0 becomes both the combo text and
                // drid, and token 1 becomes dri. The URL entry with the same index supplies token
                // 1 as the template, so both files must share their numbering.
                CDriver.addItem(Ps.GetTokens(tdriv, ",", 0));
                drid[i] = Ps.GetTokens(tdriv, ",", 0);
                dri[i] = Ps.GetTokens(tdriv, ",", 1);
                String turl = urlsp.getProperty("SUI.SAMPLEURL." + i, null);
                url[i] = Ps.GetTokens(turl, ",", 1);
                i++;
            }
        }
        return CDriver;
    }

    /**
     * Walks SUI.CONN.ALIAS.1, 2, ... until the first gap, but only alias 1 is shown. When no
     * aliases exist, TAlias keeps its empty text.
     */
    private void GetAliases() {
        int i = 1;
        for (; ; ) {
            String Alias = Cp.GetConnProp("SUI.CONN.ALIAS." + i);

            if (Alias == null) break;
            if (i == 1) {
                TAlias.setText(Alias);
            }
            i++;
        }
    }

    /**
     * Fills the form from the stored entries of the given alias. A missing key and the literal
     * string "null" both count as empty, because wrtProps stores "null" for every blank field.
     */
    private void getProps(String Alias) {

        TAlias.setText(Alias);

        String url = Cp.GetConnProp("SUI.CONN." + Alias + ".URL");
        System.out.println("url=" + url);

        Cp.GetConnProp("SUI.CONN." + Alias + ".DRIVER");


        String user = Cp.GetConnProp("SUI.CONN." + Alias + ".USERID");

        String pw = Cp.GetConnProp("SUI.CONN." + Alias + ".PW");

        String al = Cp.GetConnProp("SUI.CONN." + Alias + ".AUTOLOGIN");

        String cnm = Cp.GetConnProp("SUI.CONN." + Alias + ".CONNM");

        String srvr = Cp.GetConnProp("SUI.CONN." + Alias + ".SERVER");

        String port = Cp.GetConnProp("SUI.CONN." + Alias + ".PORT");

        String db = Cp.GetConnProp("SUI.CONN." + Alias + ".DBNAME");

        String sid = Cp.GetConnProp("SUI.CONN." + Alias + ".SID");

        // For example, a stored USERID of "null" shows as an empty Userid field rather than the
        // word null.
        if (user == null || user.equals("null")) {
            TUser.setText("");
        } else {
            TUser.setText(user);
        }

        if (srvr == null || srvr.equals("null")) {
            TServer.setText("");
        } else {
            TServer.setText(srvr);
        }

        if (port == null || port.equals("null")) {
            TPort.setText("");
        } else {
            TPort.setText(port);
        }

        if (db == null || db.equals("null")) {
            TDBName.setText("");
        } else {
            TDBName.setText(db);
        }

        if (sid == null || sid.equals("null")) {
            TSID.setText("");
        } else {
            TSID.setText(sid);
        }

        if (pw == null || pw.equals("null")) {
            TPW.setText("");
        } else {
            TPW.setText(pw);
        }
        // Auto-login is on only for an exact "Y"; any other value or a missing key clears the box.
        if (al != null && al.equals("Y")) {
            ChAutoLog.setSelected(true);
        } else {
            ChAutoLog.setSelected(false);
        }
        // Finds the combo position whose display name equals the stored CONNM. Falls back to
        // position 0 when CONNM is missing, "null" or unmatched. setSelectedIndex needs at least
        // one driver in the combo.
        int j = 0;
        if (cnm != null && !cnm.equals("null")) {
            for (int i = 0; i < 200; i++) {
                if (cnm.equals(drid[i])) {
                    j = i;
                    break;
                }
            }
        }
        CDriver.setSelectedIndex(j);
        String SelAlias = TAlias.getText();
        for (int i = 1; i < 11; i++) {
            String FpAlias = Cp.GetConnProp("SUI.CONN.FP." + i);
            if (FpAlias == null) {
                continue;
            }
            if (SelAlias.equals(FpAlias)) {
            }
        }
    }

    /**
     * Writes the form into ConnProp under the current alias; nothing is persisted until the caller
     * runs StoreProp.
     */
    private void wrtProps() {

        String Alias = TAlias.getText();
        String db = TDBName.getText();
        String us = TUser.getText();
        String pw = TPW.getText();
        String port = TPort.getText();
        String sid = TSID.getText();
        String srv = TServer.getText();
        String drl = TDriverLoc.getText();

        String cn = Objects.requireNonNull(CDriver.getSelectedItem()).toString();

        String al = "N";

        // Blank and missing values are turned into the string "null" so every key is written with
        // a value; getProps turns "null" back into an empty field.
        if (Alias == null || Alias.equals("null") || Alias.equals("")) Alias = "null";
        if (db == null || db.equals("null") || db.equals("")) db = "null";
        if (us == null || us.equals("null") || us.equals("")) us = "null";
        if (pw == null || pw.equals("null") || pw.equals("")) pw = "null";
        if (port == null || port.equals("null") || port.equals("")) port = "null";
        if (sid == null || sid.equals("null") || sid.equals("")) sid = "null";
        if (srv == null || srv.equals("null") || srv.equals("")) srv = "null";
        if (drl == null || drl.equals("null") || drl.equals("")) drl = "null";

        if (ChAutoLog.isSelected()) {
            al = "Y";
        }
        // Chooses the alias slot: either the slot that already holds this alias, or the first
        // empty slot among 1..199. For example, with ALIAS.1=A and ALIAS.2=B, saving B reuses 2
        // and saving C takes 3. If all 199 slots hold other aliases, j stays 0.
        int j = 0;
        for (int i = 1; i < 200; i++) {
            String x = Cp.GetConnProp("SUI.CONN.ALIAS." + i);
            if (x == null || x.equals(Alias)) {
                j = i;
                break;
            }
        }

        // Looks up the selected driver's position by display name. The scan also stops at the
        // first unused array slot.
        int k = 0;
        for (int i = 0; i < 200; i++) {
            String x = drid[i];
            if (x == null || x.equals(cn)) {
                k = i;
                break;
            }
        }
        String driv = dri[k];
        String ur = url[k];
        if (ur == null) ur = "null";
        if (driv == null) driv = "null";
        if (srv == null) srv = "null";
        if (port == null) port = "null";
        if (sid == null) sid = "null";
        // Passes the URL template through ReplString once for each of the &dbname, &server, &port
        // and &sid markers, using the field values. Blank fields go in as "null".
        ur = Ps.ReplString(ur, "&dbname", db);
        ur = Ps.ReplString(ur, "&server", srv);
        ur = Ps.ReplString(ur, "&port", port);
        ur = Ps.ReplString(ur, "&sid", sid);
        // The alias's numbered slot is written first, then its per-field keys.
        Cp.PutConnProp("SUI.CONN.ALIAS." + j, Alias);
        Cp.PutConnProp("SUI.CONN." + Alias + ".URL", ur);
        Cp.PutConnProp("SUI.CONN." + Alias + ".DRIVER", driv);
        // A blank user ID removes the stored key instead of saving "null".
        if (!us.equals("null")) {
            Cp.PutConnProp("SUI.CONN." + Alias + ".USERID", us);
        } else {
            Cp.RemConnProp("SUI.CONN." + Alias + ".USERID");
        }
        // The password is kept only when auto-login is ticked. Unticking removes both PW and
        // AUTOLOGIN, so no password stays stored for manual-login aliases.
        if (al.equals("Y")) {
            if (!pw.equals("null")) {
                Cp.PutConnProp("SUI.CONN." + Alias + ".PW", pw);
            } else {
                Cp.RemConnProp("SUI.CONN." + Alias + ".PW");
            }
            Cp.PutConnProp("SUI.CONN." + Alias + ".AUTOLOGIN", "Y");
        } else {
            Cp.RemConnProp("SUI.CONN." + Alias + ".PW");
            Cp.RemConnProp("SUI.CONN." + Alias + ".AUTOLOGIN");
        }
        Cp.PutConnProp("SUI.CONN." + Alias + ".CONNM", cn);
        Cp.PutConnProp("SUI.CONN." + Alias + ".SERVER", srv);
        Cp.PutConnProp("SUI.CONN." + Alias + ".PORT", port);
        Cp.PutConnProp("SUI.CONN." + Alias + ".DBNAME", db);
        Cp.PutConnProp("SUI.CONN." + Alias + ".SID", sid);
        // The driver location is keyed by driver name, not alias, so every alias using the same
        // driver shares one stored jar path.
        Cp.PutConnProp("SUI.CONN." + driv + ".LOC", drl);

    }

    /**
     * Deletes every entry of the current alias and then renumbers the remaining alias slots so
     * they have no gaps.
     */
    private void remProps() {

        String Alias = TAlias.getText();

        int j = 0;

        // Finds the slot holding this alias; if it is absent, j lands on the first empty slot and
        // removing that key changes nothing.
        for (int i = 1; i < 500; i++) {
            String x = Cp.GetConnProp("SUI.CONN.ALIAS." + i);
            if (x == null || x.equals(Alias)) {
                j = i;
                break;
            }
        }
        // Checks the first 9 SUI.CONN.FP slots and removes only the first one that names this
        // alias.
        for (int i = 1; i < 10; i++) {
            String x = Cp.GetConnProp("SUI.CONN.FP." + i);

            if (x != null) {
                if (x.equals(Alias)) {
                    Cp.RemConnProp("SUI.CONN.FP." + i);
                    break;
                }

            }

        }

        // The driver ".LOC" entry is left in place because other aliases may share it.
        Cp.RemConnProp("SUI.CONN.ALIAS." + j);
        Cp.RemConnProp("SUI.CONN." + Alias + ".URL");
        Cp.RemConnProp("SUI.CONN." + Alias + ".DRIVER");
        Cp.RemConnProp("SUI.CONN." + Alias + ".USERID");
        Cp.RemConnProp("SUI.CONN." + Alias + ".PW");
        Cp.RemConnProp("SUI.CONN." + Alias + ".AUTOLOGIN");
        Cp.RemConnProp("SUI.CONN." + Alias + ".CONNM");
        Cp.RemConnProp("SUI.CONN." + Alias + ".SERVER");
        Cp.RemConnProp("SUI.CONN." + Alias + ".PORT");
        Cp.RemConnProp("SUI.CONN." + Alias + ".DBNAME");
        Cp.RemConnProp("SUI.CONN." + Alias + ".SID");

        // Compacts the alias list. Each surviving alias is removed and re-put at the next
        // consecutive number, so slots 1, 3 and 4 become 1, 2 and 3. When j equals i, the remove
        // happens before the put, so the alias is written back rather than lost.
        j = 0;
        for (int i = 1; i < 200; i++) {
            String x = Cp.GetConnProp("SUI.CONN.ALIAS." + i);
            if (x != null) {
                Cp.RemConnProp("SUI.CONN.ALIAS." + i);
                j++;
                Cp.PutConnProp("SUI.CONN.ALIAS." + j, x);
            }
        }
    }

    /**
     * Hides all four URL label/field pairs, then shows only those whose marker text appears in the
     * selected driver's template, compared case-insensitively. For example, a template containing
     * "&server" and "&port" shows Server and Port and keeps Database and SID hidden.
     */
    private void setUrlParms() {

        int s = CDriver.getSelectedIndex();

        LServer.hide();
        TServer.hide();
        LPort.hide();
        TPort.hide();
        LDBName.hide();
        TDBName.hide();
        LSID.hide();
        TSID.hide();
        // Repaints so hidden components disappear at once.
        cont.repaint();
        // With no selection the index is -1, so every URL field stays hidden and the driver
        // location is left unchanged.
        if (s >= 0) {
            if (url[s].toUpperCase().contains("SID")) {
                TSID.show();
                LSID.show();
            }
            if (url[s].toUpperCase().contains("PORT")) {
                TPort.show();
                LPort.show();
            }
            if (url[s].toUpperCase().contains("DBNAME")) {
                TDBName.show();
                LDBName.show();
            }
            if (url[s].toUpperCase().contains("SERVER")) {
                TServer.show();
                LServer.show();
            }
            // Loads the jar location saved for this driver name; a missing value or "null" shows
            // as empty.
            String driloc = Cp.GetConnProp("SUI.CONN." + dri[s] + ".LOC");
            if (driloc == null || driloc.equals("null")) {
                TDriverLoc.setText("");
            } else {
                TDriverLoc.setText(driloc);
            }

        }

    }

    private javax.swing.JLabel getLDriverLoc() {
        LDriverLoc = new javax.swing.JLabel("Driver Location");
        LDriverLoc.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12)); // NOI18N
        LDriverLoc.setToolTipText("Location where JDBC Driver is located ");
        LDriverLoc.setBounds(10, 50, 90, 20);
        return LDriverLoc;
    }

    private javax.swing.JTextField getTDriverLoc() {
        TDriverLoc = new javax.swing.JTextField(120);
        TDriverLoc.setBounds(110, 50, 220, 20);
        return TDriverLoc;
    }

    private javax.swing.JButton getBBrowse() {
        if (BBrowse == null) {
            BBrowse = new javax.swing.JButton("Browse");
            BBrowse.setBounds(340, 50, 90, 20);
        }
        return BBrowse;
    }

    private javax.swing.JLabel getLServer() {
        LServer = new javax.swing.JLabel("Server");
        LServer.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12)); // NOI18N
        LServer.setToolTipText("Database Server");
        LServer.setBounds(10, 20, 60, 20);
        return LServer;
    }

    private javax.swing.JTextField getTServer() {
        TServer = new javax.swing.JTextField(120);
        TServer.setBounds(80, 20, 110, 20);
        return TServer;
    }

    private javax.swing.JLabel getLPort() {
        LPort = new javax.swing.JLabel("Port");
        LPort.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12)); // NOI18N
        LPort.setToolTipText("Database Server");
        LPort.setBounds(200, 20, 60, 20);
        return LPort;
    }

    private javax.swing.JTextField getTPort() {
        TPort = new javax.swing.JTextField(110);
        TPort.setBounds(270, 20, 110, 20);
        return TPort;
    }

    private javax.swing.JLabel getLDBName() {
        LDBName = new javax.swing.JLabel("Database");
        LDBName.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12)); // NOI18N
        LDBName.setToolTipText("Database Name");
        LDBName.setBounds(10, 50, 60, 20);
        return LDBName;
    }

    private javax.swing.JTextField getTDBName() {
        TDBName = new javax.swing.JTextField(120);
        TDBName.setBounds(80, 50, 110, 20);
        return TDBName;
    }

    private javax.swing.JLabel getLSID() {
        LSID = new javax.swing.JLabel("SID");
        LSID.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12)); // NOI18N
        LSID.setToolTipText("SID");
        LSID.setBounds(200, 50, 60, 20);
        return LSID;
    }

    private javax.swing.JTextField getTSID() {
        TSID = new javax.swing.JTextField(110);
        TSID.setBounds(270, 50, 110, 20);
        return TSID;
    }

    private javax.swing.JLabel getLUser() {
        LUser = new javax.swing.JLabel("Userid");
        LUser.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12)); // NOI18N
        LUser.setToolTipText("Database Userid");
        LUser.setBounds(10, 20, 60, 20);
        return LUser;
    }

    private javax.swing.JTextField getTUser() {
        TUser = new javax.swing.JTextField(120);
        TUser.setBounds(80, 20, 110, 20);
        return TUser;
    }

    private javax.swing.JLabel getLPW() {
        LPW = new javax.swing.JLabel("Password");
        LPW.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12)); // NOI18N
        LPW.setToolTipText("Database Password");
        LPW.setBounds(200, 20, 60, 20);
        return LPW;
    }

    /**
     * A password field. wrtProps reads it with getText, so the password is handled as a plain
     * String.
     */
    private javax.swing.JTextField getTPW() {
        TPW = new javax.swing.JPasswordField(120);
        TPW.setBounds(270, 20, 110, 20);
        return TPW;
    }

    /**
     * The checkbox state controls whether wrtProps keeps the password; see the AUTOLOGIN handling
     * there.
     */
    private javax.swing.JCheckBox getChAutoLog() {

        ChAutoLog = new javax.swing.JCheckBox("Automatic login");
        ChAutoLog.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        ChAutoLog.setBounds(10, 50, 110, 20);
        ChAutoLog.setToolTipText("Decides if an automatic login is attempted on connection or not");

        return ChAutoLog;
    }

    /**
     * Builds the frame, gives it the 640x480 size that the fixed panel bounds are laid out for,
     * and shows it.
     */
    public static void main(String[] args) {
        connP Pr;
        Pr = new connP();
        Pr.setSize(640, 480);
        Pr.show();
    }


}
