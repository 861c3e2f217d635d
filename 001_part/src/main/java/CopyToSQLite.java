/*
 * Collects an SQLite file path, a target table, a row limit and a drop-and-recreate choice for the
 * given query, prefilled from Sui temp properties. On OK it writes these values into the DER* temp
 * properties with a jdbc:sqlite: URL and empty credentials, starts RunDerby on a low-priority
 * background thread and closes the window. Field getters build the components while DoRest lays
 * out the panels, and the OK handler later reads those same fields.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

class CopyToSQLite extends JFrame  {

    private static final long serialVersionUID = 1L;

    private JButton BU_OK;
    private JButton BU_Cancel;

    private final JLabel L_File  = new JLabel("SQLite DB File Path  ");
    private final JLabel L_Table = new JLabel("Target Table Name    ");
    private final JLabel L_MaxRows = new JLabel("Max rows to insert   ");

    private JTextField T_File;
    private JTextField T_Table;
    private NumericTextField T_MaxRows;

    private JCheckBox ChReplace;

    /**
     * Kept unchanged and passed to RunDerby only when OK is pressed.
     */
    private final String    Query;

    CopyToSQLite(String q) {
        super("Copy Resultset to a SQLite table");
        Query = q;
        DoRest();
    }

    private void DoRest() {
        Container cont = getContentPane();
        cont.setLayout(new BorderLayout());
        setResizable(false);

        JPanel pan = new JPanel(new BorderLayout());
        pan.add("North",  getCopyPan());
        pan.add("Center", getOptPan());
        pan.add("South",  getButtPanel());
        cont.add(pan);

        // Registered after getButtPanel has placed the button; the lazy getter returns that same
        // instance, so the listener is attached to the visible button.
        getBU_OK().addActionListener(e -> {
            String filePath = T_File.getText().trim();
            // An empty path stops here with a message, nothing is written to the temp properties
            // and the window stays open.
            if (filePath.isEmpty()) {
                Sui.SetMsg("SQLite DB file path must not be empty", "E", "E");
                return;
            }
            // Pass the jdbc:sqlite: target to RunDerby through the DER* temp properties
            Sui.PutTmpProp("SQLITEFILE", filePath);
            // The URL is always the jdbc:sqlite: prefix plus the raw path; user, password and
            // schema are cleared so no earlier DER* values are carried over.
            Sui.PutTmpProp("DERURL", "jdbc:sqlite:" + filePath);
            Sui.PutTmpProp("DERUSER", "");
            Sui.PutTmpProp("DERPW",   "");
            Sui.PutTmpProp("DERTB",   T_Table.getText().trim());
            Sui.PutTmpProp("DERSC",   "");
            // Passed through as typed; a cleared field gives an empty string and RunDerby decides
            // what that means.
            Sui.PutTmpProp("DERMR",   T_MaxRows.getText());
            Sui.PutTmpProp("DERAPP",  "Y");
            Sui.PutTmpProp("DERRE",   ChReplace.isSelected() ? "Y" : "N");
            Sui.PutTmpProp("DERDDL",  "N");
            // RunDerby reads the DER* properties written above, so they must be set before the
            // thread starts.
            Thread thd = new Thread(new RunDerby(Query));
            thd.setPriority(Thread.MIN_PRIORITY);
            thd.start();
            // The window closes right away, while the copy goes on in the background thread.
            dispose();
        });

        getBU_Cancel().addActionListener(e -> dispose());
    }

    private JPanel getCopyPan() {
        JPanel pan = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(2, 4, 2, 4);

        gbc.gridx = 0; gbc.gridy = 0; pan.add(L_File,  gbc);
        gbc.gridx = 1;                pan.add(getTFile(), gbc);
        gbc.gridx = 0; gbc.gridy = 1; pan.add(L_Table, gbc);
        gbc.gridx = 1;                pan.add(getTTable(), gbc);

        pan.setBorder(BorderFactory.createTitledBorder("Target SQLite Database"));
        return pan;
    }

    private JPanel getOptPan() {
        JPanel pan = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(2, 4, 2, 4);

        gbc.gridx = 0; gbc.gridy = 0; pan.add(L_MaxRows,   gbc);
        gbc.gridx = 1;                pan.add(getTMaxRows(), gbc);
        gbc.gridx = 0; gbc.gridy = 1; gbc.gridwidth = 2;
        pan.add(getChReplace(), gbc);

        pan.setBorder(BorderFactory.createTitledBorder("Copy Options"));
        return pan;
    }

    private JPanel getButtPanel() {
        JPanel pan = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(6, 12, 6, 12);
        gbc.gridx = 0; gbc.gridy = 0; pan.add(getBU_OK(),     gbc);
        gbc.gridx = 1;                pan.add(getBU_Cancel(), gbc);
        return pan;
    }

    private JTextField getTFile() {
        T_File = new JTextField();
        // Falls back to the DERDB property when no SQLite path has been saved yet, and to an empty
        // string if neither is set.
        T_File.setText(Sui.GetTmpProp("SQLITEFILE",
                Sui.GetTmpProp("DERDB", "")));
        T_File.setFont(new Font("Dialog", Font.PLAIN, 10));
        T_File.setPreferredSize(new Dimension(220, 25));
        return T_File;
    }

    private JTextField getTTable() {
        T_Table = new JTextField();
        T_Table.setText(Sui.GetTmpProp("DERTB", ""));
        T_Table.setFont(new Font("Dialog", Font.PLAIN, 10));
        T_Table.setPreferredSize(new Dimension(220, 25));
        return T_Table;
    }

    private NumericTextField getTMaxRows() {
        T_MaxRows = new NumericTextField("", 6);
        // The field starts with Sui's current max-select setting rather than a value saved for
        // this dialog.
        T_MaxRows.setText(Sui.GetMaxSel());
        T_MaxRows.setFont(new Font("Dialog", Font.PLAIN, 10));
        T_MaxRows.setPreferredSize(new Dimension(150, 25));
        T_MaxRows.setMinimumSize(new Dimension(150, 25));
        return T_MaxRows;
    }

    private JButton getBU_OK() {
        // Lazy, unlike the text-field getters, which build a new component on each call; DoRest
        // calls this getter twice and needs the same button both times.
        if (BU_OK == null) {
            BU_OK = new JButton("OK   ");
            BU_OK.setPreferredSize(new Dimension(75, 25));
        }
        return BU_OK;
    }

    private JButton getBU_Cancel() {
        if (BU_Cancel == null) {
            BU_Cancel = new JButton("Cancel");
            BU_Cancel.setPreferredSize(new Dimension(75, 25));
        }
        return BU_Cancel;
    }

    private JCheckBox getChReplace() {
        // Starts unchecked on every open, since no earlier choice is restored.
        ChReplace = new JCheckBox("Drop/Re-create table if it already exists");
        ChReplace.setFont(new Font("Dialog", Font.PLAIN, 10));
        return ChReplace;
    }

}  // end of CopyToSQLite
