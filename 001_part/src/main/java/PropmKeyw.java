/*
 * Provides an editable three-column table of F1 auto-completion entries and keeps it in step with
 * the app's keyword properties in Sui. The constructor fills the table through load, which reads
 * numbered KEY.1, KEY.2, … entries until the first empty one. apply writes the table back,
 * renumbered from 1. The panel's buttons add, delete and reorder rows directly in the shared
 * model.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class PropmKeyw {

    private final DefaultTableModel model;
    private final JTable            table;
    private final JPanel            panel;

    /**
     * The table must exist before buildPanel, which configures it, and load runs last so the rows
     * land in the finished table.
     */
    public PropmKeyw() {
        model = new DefaultTableModel(
                new String[]{ "Trigger", "Expansion", "Description" }, 0) {
            private static final long serialVersionUID = 1L;

            @Override public boolean isCellEditable(int row, int col) { return true; }
        };
        table = new JTable(model);
        panel = buildPanel();
        load();
    }

    /** The ready-built panel. */
    public JPanel getPanel() { return panel; }

    /** Reload table rows from the app (Sui.GetKeywProp). */
    public void load() {
        // Clears all rows first, so calling load again replaces the table instead of appending to
        // it.
        model.setRowCount(0);
        int i = 1;
        // Reading stops at the first empty entry, so a numbering gap hides every later key;
        // apply's contiguous renumbering keeps this from happening.
        while (true) {
            String entry = Sui.GetKeywProp("KEY." + i);
            if (entry.isEmpty()) break;
            // split on first two commas only; description may contain commas
            int c1 = entry.indexOf(',');
            // An entry with no comma at all becomes the trigger alone, with empty expansion and
            // description.
            if (c1 < 0) { model.addRow(new Object[]{ entry, "", "" }); }
            else {
                String trig = entry.substring(0, c1);
                String rest = entry.substring(c1 + 1);
                int c2 = rest.indexOf(',');
                // Only the first two commas split the entry: "sel,SELECT 1,demo, one" gives
                // trigger "sel", expansion "SELECT 1" and description "demo, one".
                String exp  = c2 < 0 ? rest : rest.substring(0, c2);
                String desc = c2 < 0 ? ""   : rest.substring(c2 + 1);
                model.addRow(new Object[]{ trig, exp, desc });
            }
            i++;
        }
    }

    /**
     * Write the table back to the app (Sui).
     * Entries with empty trigger AND empty expansion are silently skipped.
     */
    public void apply() {
        // Commits a cell still being edited; otherwise its typed text would not be in the model
        // yet and would be lost.
        if (table.isEditing()) table.getCellEditor().stopCellEditing();
        // remove all existing KEY.N entries
        for (Object k : new ArrayList<>(Sui.getKeywPropKeys()))
            if (k.toString().startsWith("KEY."))
                Sui.removeKeywProp(k.toString());
        // re-write from table
        int n = 1;
        // Output keys are numbered by n, not by row, so rows A, blank, B become KEY.1 and KEY.2
        // with no gap.
        for (int r = 0; r < model.getRowCount(); r++) {
            String trig = nvl(model.getValueAt(r, 0)).trim();
            String exp  = nvl(model.getValueAt(r, 1)).trim();
            String desc = nvl(model.getValueAt(r, 2)).trim();
            if (trig.isEmpty() && exp.isEmpty()) continue;
            String val = trig + "," + exp;
            // The description is appended only when present, giving "trig,exp"; load reads that
            // back with an empty description.
            if (!desc.isEmpty()) val += "," + desc;
            Sui.putKeywProp("KEY." + n, val);
            n++;
        }
    }

    /**
     * Turns null cell values into "" so the trim and isEmpty calls in apply always have a string.
     */
    private static String nvl(Object o) { return o == null ? "" : o.toString(); }

    private JPanel buildPanel() {
        JPanel p = new JPanel(new java.awt.BorderLayout(4, 4));
        p.setBorder(BorderFactory.createEmptyBorder(6, 8, 6, 8));

        JLabel hint = new JLabel(
            "<html><small>Defines <b>F1</b> auto-completion entries. "
          + "<b>Trigger</b>: abbreviation typed before F1"
          + " &nbsp;<b>Expansion</b>: SQL text inserted into the editor"
          + " &nbsp;<b>Description</b>: popup hint (optional). "
          + "Do <b>not</b> use commas inside any field.</small></html>");
        p.add(hint, java.awt.BorderLayout.NORTH);

        table.setFillsViewportHeight(true);
        table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        table.getColumnModel().getColumn(0).setPreferredWidth(80);
        table.getColumnModel().getColumn(1).setPreferredWidth(310);
        table.getColumnModel().getColumn(2).setPreferredWidth(170);
        p.add(new JScrollPane(table), java.awt.BorderLayout.CENTER);

        JPanel btnRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
        JButton btnAdd  = new JButton("Add Row");
        JButton btnDel  = new JButton("Delete Row");
        JButton btnUp   = new JButton("Move Up");
        JButton btnDown = new JButton("Move Down");
        btnRow.add(btnAdd); btnRow.add(btnDel);
        btnRow.add(btnUp);  btnRow.add(btnDown);
        p.add(btnRow, java.awt.BorderLayout.SOUTH);

        btnAdd.addActionListener(e -> {
            // Each button first stops any cell edit, so the pending text is saved to its own row
            // before rows are added, removed or moved.
            if (table.isEditing()) table.getCellEditor().stopCellEditing();
            model.addRow(new Object[]{ "", "", "" });
            int last = model.getRowCount() - 1;
            table.setRowSelectionInterval(last, last);
            table.scrollRectToVisible(table.getCellRect(last, 0, true));
            // Opens the new row's trigger cell for typing at once; the earlier scroll makes sure
            // the row is visible.
            table.editCellAt(last, 0);
        });
        btnDel.addActionListener(e -> {
            if (table.isEditing()) table.getCellEditor().stopCellEditing();
            int row = table.getSelectedRow();
            if (row >= 0) model.removeRow(row);
        });
        btnUp.addActionListener(e -> {
            if (table.isEditing()) table.getCellEditor().stopCellEditing();
            int row = table.getSelectedRow();
            if (row > 0) {
                // Moving the row clears the selection, so it is selected again to let repeated
                // clicks keep moving the same entry.
                model.moveRow(row, row, row - 1);
                table.setRowSelectionInterval(row - 1, row - 1);
            }
        });
        btnDown.addActionListener(e -> {
            if (table.isEditing()) table.getCellEditor().stopCellEditing();
            int row = table.getSelectedRow();
            // The upper bound stops the last row from moving below the end of the table.
            if (row >= 0 && row < model.getRowCount() - 1) {
                model.moveRow(row, row, row + 1);
                table.setRowSelectionInterval(row + 1, row + 1);
            }
        });

        return p;
    }
}
