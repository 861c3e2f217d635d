/*
 * Shows a window where SQL text is converted between the DB2 and BigQuery dialects. The
 * constructor preselects DB2 to BigQuery, restores the options saved from the last run and then
 * builds the layout and wires the buttons. Convert runs SqlDialectConverter, optionally adds a
 * schema prefix and reformats the result with FormSQL2, then shows the result and the converter's
 * warnings. The two dialect combos are kept opposite to each other. The result can be opened with
 * ShowSQL or sent to the query sheet through Sui, and those two buttons stay disabled until a
 * first conversion.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * ConvertSqlDialog — dialog for converting SQL between database dialects.
 *
 * Currently supports DB2 SQL and BigQuery SQL in both directions.
 *
 * The dialog is non-modal so other windows, such as the query sheet,
 * stay usable while it is open.
 */
class ConvertSqlDialog extends JFrame {

    private static final long serialVersionUID = 1L;

    /**
     * Both combos draw from this array, and the listeners assume exactly these two entries, since
     * each picks "the other" one by a plain equals test against "DB2".
     */
    private static final String[] DIALECTS = { "DB2", "BigQuery" };

    // UI components
    private final JTextArea   taSource   = new JTextArea();
    private final JTextArea   taResult   = new JTextArea();
    private final JTextArea   taWarnings = new JTextArea();
    private final JComboBox<String> cbFrom = new JComboBox<>(DIALECTS);
    private final JComboBox<String> cbTo   = new JComboBox<>(DIALECTS);
    private final JCheckBox   chExtFmt   = new JCheckBox("Format using Extended Format SQL");
    /**
     * Text here is trimmed and, when non-empty, passed to applySchema after conversion; it is also
     * saved as CONVDLG.SCHEMA for the next dialog.
     */
    private final JTextField  T_Schema  = new JTextField(18);

    // Buttons
    private final JButton buConvert  = new JButton("Convert");
    private final JButton buToSheet  = new JButton("To query sheet");
    private final JButton buShowSQL  = new JButton("Show SQL");
    private final JButton buClose    = new JButton("Close");

    // =========================================================================
    // Constructor
    // =========================================================================
    ConvertSqlDialog(String sql) {
        super("Convert SQL Dialect (experimental)");
        setSize(700, 600);
        setLocation(150, 100);
        setResizable(true);

        // Select source dialect; both branches currently choose DB2 → BigQuery
        String upper = sql.toUpperCase();
        // Any of these DB2 markers, such as "FETCH FIRST" or "WITH UR", matches case-insensitively
        // because the test runs on an upper-cased copy.
        if (upper.contains("CURRENT DATE") ||
            upper.contains("SYSIBM") ||
            upper.contains("WITH UR") ||
            upper.contains("WITH CS") ||
            upper.contains("FETCH FIRST")) {
            cbFrom.setSelectedItem("DB2");
            cbTo.setSelectedItem("BigQuery");
        } else {
            // Default: DB2 → BigQuery
            cbFrom.setSelectedItem("DB2");
            cbTo.setSelectedItem("BigQuery");
        }

        // Populate source text area
        taSource.setText(sql);
        taSource.setFont(new Font("Monospaced", Font.PLAIN, 11));
        taResult.setFont(new Font("Monospaced", Font.PLAIN, 11));
        // The result stays editable, so hand edits made after converting are what Show SQL and To
        // query sheet pick up.
        taResult.setEditable(true);
        taWarnings.setFont(new Font("Dialog", Font.PLAIN, 10));
        taWarnings.setEditable(false);
        taWarnings.setForeground(Color.RED.darker());

        // Restore checkbox and schema from last session
        chExtFmt.setSelected("Y".equals(Sui.GetTmpProp("CONVDLG.EXTFMT", "N")));
        T_Schema.setText(Sui.GetTmpProp("CONVDLG.SCHEMA", ""));

        buildUI();
        wireActions();
    }

    // =========================================================================
    // UI construction
    // =========================================================================
    private void buildUI() {
        Container cont = getContentPane();
        cont.setLayout(new BorderLayout(4, 4));

        // --- Top panel: dialect selection ---
        JPanel topPan = new JPanel(new GridBagLayout());
        topPan.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
        GridBagConstraints g = new GridBagConstraints();
        g.insets = new Insets(2, 4, 2, 4);
        g.anchor = GridBagConstraints.WEST;
        // Row 0 holds the dialect pickers in columns 0 to 3, and the weighted empty label in
        // column 4 takes the spare width so they stay packed to the left.
        g.gridx = 0; g.gridy = 0;
        topPan.add(new JLabel("From dialect:"), g);
        g.gridx = 1;
        cbFrom.setPreferredSize(new Dimension(120, 24));
        topPan.add(cbFrom, g);
        g.gridx = 2;
        topPan.add(new JLabel("  To dialect:"), g);
        g.gridx = 3;
        cbTo.setPreferredSize(new Dimension(120, 24));
        topPan.add(cbTo, g);
        g.gridx = 4;
        g.weightx = 1.0;
        topPan.add(new JLabel(""), g); // spacer

        // --- Options row ---
        g.gridx = 0; g.gridy = 1; g.gridwidth = 5; g.weightx = 0;
        topPan.add(chExtFmt, g);
        g.gridwidth = 1;

        // --- Schema/table prefix row ---
        g.weightx = 0;
        g.gridx = 0; g.gridy = 2;
        topPan.add(new JLabel("Target schema (optional):"), g);
        // The schema field spans columns 1 and 2, sharing the grid with the dialect row above.
        g.gridx = 1; g.gridwidth = 2;
        topPan.add(T_Schema, g);
        g.gridwidth = 1;

        cont.add(topPan, BorderLayout.NORTH);

        // --- Centre panel: source / result / warnings ---
        JPanel centrePan = new JPanel(new GridBagLayout());
        centrePan.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 6));
        GridBagConstraints gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(2, 2, 2, 2);

        // Source label
        gc.gridx = 0; gc.gridy = 0; gc.weightx = 1; gc.weighty = 0;
        centrePan.add(new JLabel("Source SQL:"), gc);

        // Source area
        gc.gridy = 1; gc.weighty = 0.45;
        JScrollPane scrollSrc = new JScrollPane(taSource);
        scrollSrc.setPreferredSize(new Dimension(660, 160));
        centrePan.add(scrollSrc, gc);

        // Result label
        gc.gridy = 2; gc.weighty = 0;
        centrePan.add(new JLabel("Converted SQL:"), gc);

        // Result area
        gc.gridy = 3; gc.weighty = 0.45;
        JScrollPane scrollRes = new JScrollPane(taResult);
        scrollRes.setPreferredSize(new Dimension(660, 160));
        centrePan.add(scrollRes, gc);

        // Warnings label
        gc.gridy = 4; gc.weighty = 0;
        centrePan.add(new JLabel("Warnings:"), gc);

        // Warnings area
        gc.gridy = 5; gc.weighty = 0.10;
        JScrollPane scrollWarn = new JScrollPane(taWarnings);
        scrollWarn.setPreferredSize(new Dimension(660, 50));
        centrePan.add(scrollWarn, gc);

        cont.add(centrePan, BorderLayout.CENTER);

        // --- Bottom panel: buttons ---
        JPanel butPan = new JPanel();
        butPan.add(buConvert);
        butPan.add(buShowSQL);
        butPan.add(buToSheet);
        butPan.add(buClose);

        // "To query sheet" and "Show SQL" are disabled until a result exists
        buToSheet.setEnabled(false);
        buShowSQL.setEnabled(false);

        cont.add(butPan, BorderLayout.SOUTH);
    }

    // =========================================================================
    // Button actions
    // =========================================================================
    private void wireActions() {
        buConvert.addActionListener(e -> doConvert());

        buShowSQL.addActionListener(e -> {
            // Trimmed blank text is ignored, so an empty result opens nothing.
            String result = taResult.getText().trim();
            if (!result.isEmpty()) {
                ShowSQL ss = new ShowSQL(result, true);
                ss.setVisible(true);
            }
        });

        buToSheet.addActionListener(e -> {
            String result = taResult.getText().trim();
            if (!result.isEmpty()) {
                // Hands the text over through Sui's static setter and reports it via SetMsg; the
                // dialog stays open.
                Sui.setSQL(result);
                Sui.SetMsg("Converted SQL sent to query sheet", "E", "I");
            }
        });

        // When source dialect changes to BigQuery, set target to DB2 and vice versa
        cbFrom.addActionListener(e -> {
            String sel = (String) cbFrom.getSelectedItem();
            if (sel != null) {
                cbTo.setSelectedItem(sel.equals("DB2") ? "BigQuery" : "DB2");
            }
        });
        cbTo.addActionListener(e -> {
            String sel = (String) cbTo.getSelectedItem();
            if (sel != null) {
                String other = sel.equals("DB2") ? "BigQuery" : "DB2";
                // Stops the ping-pong: choosing BigQuery as source sets the target to DB2, this
                // listener then computes BigQuery as "other", finds it already in cbFrom and does
                // nothing more.
                if (!other.equals(cbFrom.getSelectedItem())) {
                    cbFrom.setSelectedItem(other);
                }
            }
        });

        // dispose releases the window; conversion state is not saved here but only in doConvert.
        buClose.addActionListener(e -> dispose());
    }

    // =========================================================================
    // Conversion logic
    // =========================================================================
    private void doConvert() {
        // Returns early with an error message and leaves the earlier result and warnings in place.
        String sql = taSource.getText().trim();
        if (sql.isEmpty()) {
            Sui.SetMsg("Source SQL is empty", "E", "E");
            return;
        }

        String from = (String) cbFrom.getSelectedItem();
        String to   = (String) cbTo.getSelectedItem();
        // A null selection or equal dialects stops the run before any converter is created.
        if (from == null || to == null || from.equals(to)) {
            Sui.SetMsg("Please select different source and target dialects", "E", "E");
            return;
        }

        // Perform conversion
        SqlDialectConverter conv = new SqlDialectConverter();
        // A new converter for each run, so the warnings read below belong to this conversion only.
        String result = conv.convert(sql, from, to);

        // Apply optional schema/dataset prefix
        String schema = T_Schema.getText().trim();
        if (!schema.isEmpty()) {
            // The prefix is applied to converted text, before formatting, so the formatter sees
            // the final table names.
            result = conv.applySchema(result, schema);
        }

        // Save checkbox / schema for next session
        Sui.PutTmpProp("CONVDLG.EXTFMT", chExtFmt.isSelected() ? "Y" : "N");
        Sui.PutTmpProp("CONVDLG.SCHEMA", schema);

        // Collect warnings before formatting
        List<String> warnList = conv.getWarnings();

        // Apply extended format if requested
        if (chExtFmt.isSelected()) {
            FormSQL2 fs2 = new FormSQL2(result);
            // If parsing fails the unformatted result is shown and no message is given.
            if (fs2.DoParse()) {
                result = fs2.GetFormatSQL();
            }
        }

        // Display result
        taResult.setText(result);
        // Caret to the start so long output is shown from its first line.
        taResult.setCaretPosition(0);

        // Display warnings
        if (warnList.isEmpty()) {
            taWarnings.setText("No warnings.");
        } else {
            StringBuilder wb = new StringBuilder();
            for (String w : warnList) {
                wb.append("\u2022 ").append(w).append("\n");
            }
            // Each warning becomes a "•" line; trim drops the final newline.
            taWarnings.setText(wb.toString().trim());
        }

        // Enable post-conversion buttons
        buToSheet.setEnabled(true);
        buShowSQL.setEnabled(true);
    }

}  // end ConvertSqlDialog
