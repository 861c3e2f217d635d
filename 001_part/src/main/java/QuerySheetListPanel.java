/*
 * Shows the open query sheets as a three-column table (colour swatch, title, last-run value) and
 * keeps it tied to the tab set held by Sui, with model row N standing for tab N + 1 throughout.
 * refresh() rebuilds the rows from Sui. Row selection, double-click and the popup switch tabs,
 * while selectTab() moves the selection the other way under the syncingFromTab guard. Renames pass
 * through the table model listener into Sui.SetTabTitle, colour clicks go straight to
 * Sui.SetTabColor, and drag-and-drop calls Sui.MoveTab and then refresh(). A header sort changes
 * only the view, so every user action converts view rows to model rows first, the find panel marks
 * model rows for ZebraRenderer to paint, and drag-and-drop is refused while a sort is active.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.DropMode;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

// ----------------------------------------------------------------
//  QuerySheetListPanel
//
//  A JPanel containing a JTable of open SQL Query sheets.
//
//  The list is read-only from the table's perspective: the user
//  switches sheets by clicking a row (or double-clicking it).
// ----------------------------------------------------------------
class QuerySheetListPanel extends JPanel
{
    private static final long serialVersionUID = 1L;

    /**
     * Holds one row per sheet in tab order; its row indices are model indices, so the tab number
     * is row + 1, and refresh() replaces its whole content.
     */
    private final DefaultTableModel model;
    /**
     * Shows the model through a TableRowSorter, so its row indices are view indices and must pass
     * through convertRowIndexToModel before they become tab numbers.
     */
    private final JTable            table;

    // Set true while we’re programmatically updating the row selection
    // so the ListSelectionListener doesn't loop back into SelectTab.
    private boolean syncingFromTab = false;

    // ----------------------------------------------------------------
    //  RowTransferHandler
    //
    //  Drives single-row drag-and-drop reordering of query sheets via
    //  the Swing TransferHandler / DataFlavor mechanism.
    //
    //  A model row index (Integer) is the transfer payload.
    //
    //  Returns DnDConstants.ACTION_NONE when a sort is active so drags
    //  are silently rejected.  Calls Sui.MoveTab(...) to persist the
    //  reorder and triggers refresh() on success.
    // ----------------------------------------------------------------
    private static final java.awt.datatransfer.DataFlavor ROW_FLAVOR =
            new java.awt.datatransfer.DataFlavor(Integer.class, "Table row index");

    /**
     * Declared as an inner (non-static) class so it can read table, call refresh() and consult
     * isSortActive() of the enclosing panel.
     */
    private class RowTransferHandler extends TransferHandler
    {
        private static final long serialVersionUID = 1L;

        /**
         * MOVE tells Swing that the row leaves its old place; NONE stops a drag from starting at
         * all while a column sort is in effect.
         */
        @Override
        public int getSourceActions(JComponent c)
        {
            // Disable DnD while a sort is active — reordering a sorted view makes no sense
            return isSortActive() ? NONE : MOVE;
        }

        @Override
        protected java.awt.datatransfer.Transferable createTransferable(JComponent c_)
        {
            // Returning null cancels the export, both when a sort became active before the export
            // and when there is no selected row to drag.
            if (isSortActive()) return null;
            int viewRow = table.getSelectedRow();
            if (viewRow < 0) return null;

            // The model row is captured once at drag start and carried by the anonymous
            // Transferable, so the payload does not change if the selection moves while dragging.
            int modelRow = table.convertRowIndexToModel(viewRow);

            return new java.awt.datatransfer.Transferable()
            {
                @Override
                public java.awt.datatransfer.DataFlavor[] getTransferDataFlavors()
                {
                    return new java.awt.datatransfer.DataFlavor[]{ ROW_FLAVOR };
                }
                @Override
                public boolean isDataFlavorSupported(java.awt.datatransfer.DataFlavor f)
                {
                    return ROW_FLAVOR.equals(f);
                }
                @Override
                public Object getTransferData(java.awt.datatransfer.DataFlavor f)
                        throws java.awt.datatransfer.UnsupportedFlavorException
                {
                    if (!ROW_FLAVOR.equals(f))
                        throw new java.awt.datatransfer.UnsupportedFlavorException(f);
                    // Autoboxed to Integer, which matches the Integer representation class of
                    // ROW_FLAVOR that importData casts back.
                    return modelRow;
                }
            };
        }

        @Override
        public boolean canImport(TransferSupport support)
        {
            // Accepts only real drops (not clipboard pastes), only this panel's row payload, and
            // nothing while sorted, because the drop row would then be a sorted position rather
            // than a tab position.
            return support.isDrop()
                    && support.isDataFlavorSupported(ROW_FLAVOR)
                    && !isSortActive();
        }

        @Override
        public boolean importData(TransferSupport support)
        {
            // Repeats the canImport rules before acting, so the same conditions guard both the
            // drag-over feedback and the actual move.
            if (!canImport(support)) return false;
            try
            {
                int fromModelRow = (Integer) support.getTransferable()
                                                    .getTransferData(ROW_FLAVOR);
                JTable.DropLocation dl =
                    (JTable.DropLocation) support.getDropLocation();
                // With DropMode.INSERT_ROWS the drop row is an insertion gap and equals
                // getRowCount() when dropping below the last row; a gap below the dragged row is
                // reduced by one because removing that row shifts the later rows up, so for a
                // five-row table a gap of 5 becomes 4 and the conversion below stays in range.
                int toViewRow = dl.getRow();
                if (toViewRow > table.convertRowIndexToView(fromModelRow))
                    toViewRow--;
                if (toViewRow >= table.getRowCount())
                    toViewRow = table.getRowCount() - 1;
                int toModelRow = table.convertRowIndexToModel(toViewRow);

                // Dropping a row onto its own position is reported as no import, so Sui is not
                // called and nothing is rebuilt.
                if (fromModelRow == toModelRow) return false;

                // Sui.MoveTab is 1-based: tab N ↔ model row N-1
                Sui.MoveTab(fromModelRow + 1, toModelRow + 1);
                // Rebuilds the model from Sui so the rows reflect the new tab order; because no
                // sort is active here, view and model indices coincide afterwards.
                refresh();

                // Re-select the moved row in the refreshed table
                int newViewRow = table.convertRowIndexToView(toModelRow);
                // This selection goes through the selection listener with syncingFromTab false, so
                // it also asks Sui to select tab toModelRow + 1 when that tab is not already
                // current.
                if (newViewRow >= 0)
                    table.setRowSelectionInterval(newViewRow, newViewRow);
                return true;
            }
            catch (Exception ex) { return false; }
        }
    }

    // Set of model row indices whose tab content matches the search text.
    // Populated by doSearch(); cleared (and setText'd) by clearSearch().
    private final java.util.Set<Integer> matchedRows = new java.util.HashSet<>();
    /**
     * True between a non-empty doSearch() and the next clearSearch() or empty search;
     * ZebraRenderer ignores matchedRows while it is false, and refresh() re-runs the search while
     * it is true.
     */
    private boolean searchActive = false;

    // Search widgets — instance fields so Reset can clear them.
    private final JTextField findField = new JTextField(12);
    /**
     * When selected, matchesSqlFilter switches from plain substring matching to the IN, AND and OR
     * forms.
     */
    private final JCheckBox  andOrBox  = new JCheckBox("AND/OR");

    // ----------------------------------------------------------------
    //  ZebraRenderer
    //
    //  Paints each row with an alternating background colour matching
    //  the look-and-feel's Table.alternateRowColor UIManager key.
    //  Selected rows always use the selection colour and are unaffected.
    //  Falls back to a theme-appropriate shade if the key is absent.
    //
    //  Rows matched by the search are painted with a highlight colour.
    // ----------------------------------------------------------------
    private class ZebraRenderer extends DefaultTableCellRenderer
    {
        private static final long serialVersionUID = 1L;

        @Override
        public Component getTableCellRendererComponent(
                JTable tbl, Object value, boolean isSelected,
                boolean hasFocus, int row, int column)
        {
            super.getTableCellRendererComponent(tbl, value, isSelected, hasFocus, row, column);
            if (!isSelected)
            {
                // matchedRows holds model indices, so the view row passed to the renderer is
                // converted before the lookup; with a sort active the two differ.
                int modelRow = tbl.convertRowIndexToModel(row);
                boolean dark = Sui.isDarkTheme();
                // The match highlight wins over striping, and the stripe parity below uses the
                // view row, so stripes keep alternating on screen whatever the sort order.
                if (searchActive && matchedRows.contains(modelRow))
                    setBackground(dark ? new Color( 80,  80,  0)   // dark amber
                                       : new Color(255, 255, 160)); // light yellow
                else if (row % 2 == 0)
                    setBackground(UIManager.getColor("Table.background"));
                else
                {
                    // Look-and-feels without this key return null, in which case a fixed shade
                    // chosen by Sui.isDarkTheme() is used instead.
                    Color alt = UIManager.getColor("Table.alternateRowColor");
                    setBackground(alt != null ? alt
                            : dark ? new Color( 58,  65,  75)
                                   : new Color(236, 243, 254));
                }
            }
            // The same label instance is returned for every cell; selected cells keep the
            // selection background that the superclass call set.
            return this;
        }
    }

    /**
     * Builds the model, table, renderers, listeners, find panel and toolbar, then calls refresh()
     * last so every listener is in place before the first rows load.
     */
    QuerySheetListPanel()
    {
        super(new BorderLayout());
        setBorder(BorderFactory.createTitledBorder("Query Sheets"));
        setPreferredSize(new Dimension(210, 400));
        setMinimumSize(new Dimension(120, 100));

        // col 0 = colour Color object, col 1 = title, col 2 = last run (blank if never run)
        model = new DefaultTableModel(new Object[]{ "C", "Sheet", "Last Run" }, 0)
        {
            private static final long serialVersionUID = 1L;
            // No cell can be edited through the UI; titles change through setValueAt in
            // renameSelected and colours through the mouse listener and toolbar, which setValueAt
            // still permits.
            @Override public boolean isCellEditable(int row, int col) { return false; }
            @Override public Class<?> getColumnClass(int col)
            {
                // Declaring column 0 as Color lets the swatch renderer receive the Color object or
                // null directly, while the other columns are treated as text.
                return col == 0 ? Color.class : String.class;
            }
        };

        table = new JTable(model);

        // Sheet title change → update the QuerySheet tab title
        model.addTableModelListener(ev ->
        {
            // Only title-column events are handled; addRow and setRowCount in refresh() fire
            // events whose column is TableModelEvent.ALL_COLUMNS, so rebuilding the list does not
            // write titles back to the tabs, and colour changes in column 0 are ignored too.
            if (ev.getColumn() != 1) return;
            // Covers every row in the event range, translating each model row to tab number row +
            // 1.
            for (int row = ev.getFirstRow(); row <= ev.getLastRow(); ++row)
            {
                Object val = model.getValueAt(row, 1);
                if (val == null) continue;
                String newTitle = val.toString().trim();
                // Blank or whitespace-only titles are skipped, so this listener never renames a
                // tab to an empty string.
                if (!newTitle.isEmpty())
                    Sui.SetTabTitle(row + 1, newTitle);
            }
        });

        table.setFont(table.getFont().deriveFont(Font.PLAIN, 11));
        table.setRowHeight(18);
        table.getTableHeader().setFont(table.getTableHeader().getFont().deriveFont(Font.BOLD, 11f));
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Only the last column absorbs width changes, so resizing the panel leaves the fixed
        // colour column and the Sheet column at their set widths.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        table.setShowVerticalLines(true);
        table.setShowHorizontalLines(false);
        table.setGridColor(new Color(180, 180, 180));
        table.setIntercellSpacing(new Dimension(1, 0));

        // Column widths: C=colour, Sheet=resizable, Last Run=resizable
        table.getColumnModel().getColumn(0).setPreferredWidth(18);
        table.getColumnModel().getColumn(0).setMinWidth(18);
        // Equal min, preferred and max widths pin the swatch column at 18 pixels so it cannot be
        // dragged wider or narrower.
        table.getColumnModel().getColumn(0).setMaxWidth(18);
        table.getColumnModel().getColumn(1).setPreferredWidth(80);
        table.getColumnModel().getColumn(1).setMinWidth(50);
        table.getColumnModel().getColumn(2).setPreferredWidth(90);
        table.getColumnModel().getColumn(2).setMinWidth(60);

        // Colour renderer: filled swatch; blank cell for uncoloured tabs
        table.getColumnModel().getColumn(0).setCellRenderer(
            new javax.swing.table.TableCellRenderer()
            {
                // One shared swatch panel is reconfigured and returned for each cell, following
                // the usual Swing renderer pattern.
                private final JPanel swatch = new JPanel();
                {
                    swatch.setOpaque(true);
                    swatch.setBorder(BorderFactory.createLineBorder(new Color(140,140,140), 1));
                }
                @Override
                public Component getTableCellRendererComponent(
                    JTable tbl, Object value, boolean sel, boolean focus, int row, int col)
                {
                    // A null or non-Color value, meaning an uncoloured tab, is treated as no
                    // colour.
                    Color c = (value instanceof Color) ? (Color) value : null;
                    if (c != null)
                    {
                        swatch.setBackground(c);
                        swatch.setToolTipText("Click to change, right-click to clear tab colour");
                    }
                    else
                    {
                        // Without a colour the swatch blends into the table background, so only
                        // its grey border shows.
                        swatch.setBackground(tbl.getBackground());
                        swatch.setToolTipText("Click to set tab colour");
                    }
                    return swatch;
                }
            });

        // Zebra striping on Sheet and Last Run columns
        ZebraRenderer zebra = new ZebraRenderer();
        // One renderer instance serves both text columns; column 0 keeps the swatch renderer.
        table.getColumnModel().getColumn(1).setCellRenderer(zebra);
        table.getColumnModel().getColumn(2).setCellRenderer(zebra);

        // Mouse listener: left-click colour cell → JColorChooser dialog
        //                 right-click colour cell  → clear tab colour (revert to default)
        table.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mousePressed(MouseEvent e)
            {
                // Both mouse listeners receive every press; this one reacts only to column 0 and
                // the second one returns early for column 0, so the two never act on the same
                // press.
                int col = table.columnAtPoint(e.getPoint());
                if (col != 0) return;                   // not the colour column
                int viewRow = table.rowAtPoint(e.getPoint());
                if (viewRow < 0) return;
                int modelRow = table.convertRowIndexToModel(viewRow);
                // Tab numbers are 1-based, so the view row is converted to a model row first and
                // then shifted by one.
                int tabNo    = modelRow + 1;

                // Right-click clears both the tab's colour in Sui and the model cell, keeping the
                // swatch consistent with the tab.
                if (SwingUtilities.isRightMouseButton(e))
                {
                    // Right-click: clear colour, restore theme default
                    Sui.SetTabColor(tabNo, null);
                    model.setValueAt(null, modelRow, 0);
                }
                else
                {
                    // Left-click: open colour chooser dialog, apply immediately
                    Color initial = Sui.GetTabColor(tabNo);
                    // The dialog opens on the tab's current colour from Sui and returns null when
                    // the user cancels.
                    Color chosen  = JColorChooser.showDialog(
                            SwingUtilities.getWindowAncestor(table),
                            "Tab colour \u00e2\u20ac\u201d " + Sui.GetTabTitle(tabNo),
                            initial);
                    // On cancel nothing changes; on a choice the colour goes to Sui and to the
                    // model, whose cell update repaints the swatch.
                    if (chosen != null)
                    {
                        Sui.SetTabColor(tabNo, chosen);
                        model.setValueAt(chosen, modelRow, 0);
                    }
                }
            }
        });

        // Row drag-and-drop reordering
        table.setDragEnabled(true);
        // INSERT_ROWS makes the drop location a gap between rows, which importData clamps and maps
        // to a model row.
        table.setDropMode(DropMode.INSERT_ROWS);
        table.setTransferHandler(new RowTransferHandler());

        // TableRowSorter on the table makes column headers clickable
        // and sortable.  The underlying TableModel (model) is UNCHANGED.
        TableRowSorter<DefaultTableModel> sorter =
                new TableRowSorter<>(model);
        // The sorter reorders only the view; isSortActive() reads its sort keys and reset() clears
        // them.
        table.setRowSorter(sorter);

        // Selection listener: clicking a row switches to that sheet tab.
        table.getSelectionModel().addListSelectionListener(e ->
        {
            // Skips intermediate events while a selection drag is still in progress, and events
            // caused by selectTab() pushing the current tab into this list.
            if (e.getValueIsAdjusting() || syncingFromTab) return;
            int viewRow = table.getSelectedRow();
            if (viewRow < 0) return;
            // Translate view row -> model row (important when sorted)
            int modelRow = table.convertRowIndexToModel(viewRow);
            int tabNo    = modelRow + 1;
            // Switches only when the tab differs, so reselecting the current tab does not call
            // SelectTab again.
            if (tabNo != Sui.getSelectedTabNo())
                Sui.SelectTab(tabNo);
        });

        // Find controls at NORTH of the list panel
        add(buildFindPanel(), BorderLayout.NORTH);

        // Right-click popup menu: Open / Rename / Show
        JPopupMenu popup = new JPopupMenu();
        JMenuItem openTabItem  = new JMenuItem("Open selected tab");
        JMenuItem renameItem   = new JMenuItem("Rename sheet...");
        JMenuItem showItem     = new JMenuItem("Show content in query box");
        popup.add(openTabItem);
        popup.add(renameItem);
        popup.add(showItem);

        // All three actions act on the currently selected view row, which the mouse listener below
        // sets before the popup opens.
        openTabItem.addActionListener(e -> openSelectedTab());
        renameItem .addActionListener(e -> renameSelected());
        showItem   .addActionListener(e -> showSelectedContent());

        // On right-click: select the row under cursor first (so the
        // actions apply to the right-clicked tab), then show the popup.
        // On double-click: open (select) the tab under the cursor.
        table.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mousePressed(MouseEvent e)
            {
                // Ignore clicks on the colour column
                if (table.columnAtPoint(e.getPoint()) == 0) return;
                // Selecting on press makes a plain left click switch tabs through the selection
                // listener, and makes the popup actions target the row under the cursor.
                int row = table.rowAtPoint(e.getPoint());
                if (row >= 0) table.setRowSelectionInterval(row, row);
                if (SwingUtilities.isRightMouseButton(e))
                    popup.show(table, e.getX(), e.getY());
            }
            @Override
            public void mouseClicked(MouseEvent e)
            {
                // The first press of the double-click has already selected the row, so
                // openSelectedTab() opens the tab under the cursor; the colour column is excluded
                // here just as in mousePressed.
                if (e.getClickCount() == 2
                        && SwingUtilities.isLeftMouseButton(e)
                        && table.columnAtPoint(e.getPoint()) != 0)
                    openSelectedTab();
            }
        });

        add(new JScrollPane(table), BorderLayout.CENTER);

        // Small bottom toolbar
        JButton refreshBtn = new JButton("Reset");
        refreshBtn.setFont(refreshBtn.getFont().deriveFont(Font.PLAIN, 10));
        refreshBtn.setMargin(new Insets(1, 4, 1, 4));
        refreshBtn.setToolTipText("Reset list order to match the tab order");
        // reset() clears sorting and search and reloads, which puts the list back in tab order.
        refreshBtn.addActionListener(e -> reset());

        JButton clearColorsBtn = new JButton("Clear colors");
        clearColorsBtn.setFont(clearColorsBtn.getFont().deriveFont(Font.PLAIN, 10));
        clearColorsBtn.setMargin(new Insets(1, 4, 1, 4));
        clearColorsBtn.setToolTipText("Reset all tab background colours to the theme default");
        clearColorsBtn.addActionListener(e -> {
            // Sui clears the stored colours and the loop nulls column 0 in every model row, so all
            // swatches render blank without a full refresh.
            Sui.resetAllTabColors();
            for (int i = 0; i < model.getRowCount(); i++)
                model.setValueAt(null, i, 0);
        });

        JButton closeBtn = new JButton("Close");
        closeBtn.setFont(closeBtn.getFont().deriveFont(Font.PLAIN, 10));
        closeBtn.setMargin(new Insets(1, 4, 1, 4));
        closeBtn.addActionListener(e -> Sui.hideSheetList());

        JPanel south = new JPanel(new FlowLayout(FlowLayout.CENTER, 2, 2));
        south.add(refreshBtn);
        south.add(clearColorsBtn);
        south.add(closeBtn);
        add(south, BorderLayout.SOUTH);

        // Loads the initial rows; searchActive is still false here, so no search runs.
        refresh();
    }

    // ----------------------------------------------------------------
    //  buildFindPanel
    //
    //  Builds a compact Find panel placed at NORTH of this component.
    //
    //  Layout:
    //    Row 1 : [Find:] [______________] label + text field
    //    Row 2 : [AND/OR] [Search] [Clear]
    //             checkbox  button   button
    //
    //  Behaviour:
    //    Checkbox deselected (default) — plain substring search:
    //        "apple orange" matches any row whose SQL contains
    //        the exact phrase "apple orange".
    //
    //    Checkbox selected — advanced mode, three forms:
    //        "apple AND orange" — row must contain BOTH terms.
    //        "apple OR orange"  — row must contain EITHER term.
    //        "IN (apple, orange)" — row must contain ANY value
    //                               in the comma-separated list.
    //
    //  The Search button applies matches (zebra + amber highlight).
    //  The Clear button removes all highlights and blanks the field.
    // ----------------------------------------------------------------
    private JPanel buildFindPanel()
    {
        // Built around the shared findField and andOrBox fields, so doSearch(), clearSearch() and
        // matchesSqlFilter() all read the same widgets.
        JPanel findPanel = new JPanel(new BorderLayout(0, 0));
        findPanel.setBorder(BorderFactory.createEtchedBorder());

        // Row 1: label + text field
        JPanel row1 = new JPanel(new BorderLayout(3, 0));
        row1.setBorder(BorderFactory.createEmptyBorder(2, 3, 1, 3));
        JLabel lbl = new JLabel("Find:");
        lbl.setFont(lbl.getFont().deriveFont(Font.PLAIN, 10));
        findField.setFont(findField.getFont().deriveFont(Font.PLAIN, 11));
        findField.setToolTipText("Search term(s) \u00e2\u20ac\u201d press Enter or click Search");
        // A JTextField fires its action event on Enter, which gives the same effect as the Search
        // button.
        findField.addActionListener(e -> doSearch());  // Enter triggers search
        row1.add(lbl,       BorderLayout.WEST);
        row1.add(findField, BorderLayout.CENTER);

        // Row 2: [AND/OR checkbox] [Search button] [Clear button]
        JPanel row2 = new JPanel(new BorderLayout(2, 0));
        row2.setBorder(BorderFactory.createEmptyBorder(1, 3, 2, 3));
        andOrBox.setFont(andOrBox.getFont().deriveFont(Font.PLAIN, 10));
        andOrBox.setToolTipText(
            "<html>Advanced find logic:<br>" +
            "&nbsp;<b>AND</b>: Apple AND Orange<br>" +
            "&nbsp;<b>OR</b>:&nbsp; Apple OR Orange<br>" +
            "&nbsp;<b>IN</b>:&nbsp; IN (Apple, Orange, Pear)</html>");
        JButton searchBtn = new JButton("Search");
        searchBtn.setFont(searchBtn.getFont().deriveFont(Font.PLAIN, 10));
        searchBtn.setMargin(new Insets(1, 4, 1, 4));
        searchBtn.addActionListener(e -> doSearch());
        JButton clearBtn = new JButton("Clear");
        clearBtn.setFont(clearBtn.getFont().deriveFont(Font.PLAIN, 10));
        clearBtn.setMargin(new Insets(1, 4, 1, 4));
        clearBtn.addActionListener(e -> clearSearch());
        // In BorderLayout the WEST and EAST children keep their preferred widths and the CENTER
        // button takes the remaining width.
        row2.add(andOrBox,  BorderLayout.WEST);    // fixed-width checkbox
        row2.add(searchBtn, BorderLayout.CENTER);  // fills remaining space
        row2.add(clearBtn,  BorderLayout.EAST);    // fixed-width button

        findPanel.add(row1, BorderLayout.NORTH);
        findPanel.add(row2, BorderLayout.SOUTH);
        return findPanel;
    }

    // ----------------------------------------------------------------
    //  doSearch
    //
    //  Evaluates the find text against every tab's SQL content.
    //  Rows whose SQL matches are added to matchedRows and highlighted
    //  amber in the ZebraRenderer.  Called by the Search button and
    //  by pressing Enter in the find field.
    // ----------------------------------------------------------------
    private void doSearch()
    {
        // Trimming and uppercasing the filter here, and the SQL below, makes every search mode
        // case-insensitive; matchesSqlFilter relies on both being uppercased.
        String filter = findField.getText().trim().toUpperCase();
        // Old matches are dropped before each run, so rows that no longer match lose their
        // highlight.
        matchedRows.clear();

        // An empty or whitespace-only find text turns highlighting off instead of matching every
        // row.
        if (filter.isEmpty())
        {
            searchActive = false;
            table.repaint();
            return;
        }

        searchActive = true;
        // Iterates model rows, not view rows, so matches stay tied to tabs whatever the sort
        // order.
        int count = model.getRowCount();
        for (int modelRow = 0; modelRow < count; ++modelRow)
        {
            int    tabNo = modelRow + 1;
            // The "" default means a sheet with no stored query is searched as empty text rather
            // than skipped.
            String sql   = Sui.GetSheetProp("SQLQUERY", tabNo, "").toUpperCase();
            if (matchesSqlFilter(sql, filter))
                matchedRows.add(modelRow);
        }
        table.repaint();
    }

    // ----------------------------------------------------------------
    //  clearSearch
    //
    //  Removes all match highlights and blanks the find field.
    //  Called by the Clear button.
    // ----------------------------------------------------------------
    private void clearSearch()
    {
        // Clearing the field as well as the flags means a later Enter press finds an empty filter
        // and does not bring the old highlight back.
        findField.setText("");
        matchedRows.clear();
        searchActive = false;
        table.repaint();
    }

    // ----------------------------------------------------------------
    //  matchesSqlFilter
    //
    //  Returns true when 'text' (already uppercased) satisfies the
    //  search filter, respecting the AND/OR checkbox state.
    //  'filter' must already be uppercased.
    //
    //  Checkbox off → plain substring match.
    //
    //  Checkbox on → advanced mode; three forms are tried in order:
    //
    //    1. Bracket form: "IN (apple, orange, pear)"
    //       Trigger: filter starts with "IN " or "IN(" and has a
    //       bracketed list.
    //       Terms are the comma-separated items inside the brackets.
    //       Match: row must contain ANY item.
    //
    //    2. AND keyword: "APPLE AND ORANGE"
    //       Trigger: filter contains " AND ".
    //       Match: row must contain ALL items.
    //
    //    3. OR keyword: "APPLE OR ORANGE"
    //       Trigger: filter contains " OR ".
    //       Match: row must contain ANY item.
    //
    //  Anything else falls back to a plain substring match.
    // ----------------------------------------------------------------
    private boolean matchesSqlFilter(String text, String filter)
    {
        // With the checkbox off, operators are not interpreted: "A AND B" matches only SQL that
        // contains that literal phrase.
        if (!andOrBox.isSelected())
            return text.contains(filter);   // plain substring

        // Trimmed again so leading spaces in the argument cannot defeat the startsWith tests
        // below.
        String f = filter.trim();

        // 1. Bracket IN form → row must contain ANY listed value
        if (f.startsWith("IN ") || f.startsWith("IN("))
        {
            // Example: for "IN (FOO, BAR)" openParen is 3 and closeParen is 12, so the substring
            // between them is "FOO, BAR".
            int openParen  = f.indexOf('(');
            int closeParen = f.lastIndexOf(')');
            // The "IN " and "IN(" tests keep words such as INSERT or INNER from triggering this
            // form; a filter with no closing bracket after the opening one skips this branch and
            // falls through to the AND, OR and substring checks.
            if (openParen >= 0 && closeParen > openParen)
            {
                String inner = f.substring(openParen + 1, closeParen);   // inside ()
                for (String term : inner.split(","))
                {
                    String t = term.trim();
                    if (!t.isEmpty() && text.contains(t)) return true;
                }
                // A bracketed list with no matching term, or with only empty terms, is a definite
                // no-match; the later forms are not tried.
                return false;
            }
        }

        // 2. AND logic → row must contain ALL listed terms
        if (f.contains(" AND "))
        {
            // Keywords must be uppercase and have spaces on both sides, so "ORDERS AND ITEMS"
            // splits into ORDERS and ITEMS while BRAND is not split; AND is tested before OR, so
            // "A AND B OR C" requires A and the literal "B OR C".
            for (String term : f.split(" AND "))
            {
                String t = term.trim();
                if (!t.isEmpty() && !text.contains(t)) return false;
            }
            // Reached when every non-empty term was found; empty pieces left by doubled keywords
            // are skipped instead of failing the match.
            return true;
        }

        // 3. OR logic (explicit keyword) → row contains ANY listed term
        if (f.contains(" OR "))
        {
            for (String term : f.split(" OR "))
            {
                String t = term.trim();
                if (!t.isEmpty() && text.contains(t)) return true;
            }
            // No listed term occurs in the text.
            return false;
        }

        // Fallback: no recognised keyword → plain substring
        return text.contains(f);
    }

    // ----------------------------------------------------------------
    //  refresh — repopulate the table from the current tab registry.
    //  Restores any active find/search highlight after rebuilding
    //  the model.
    // ----------------------------------------------------------------
    void refresh()
    {
        // Deletes every row; the sorter keeps its sort keys across the rebuild, which is why
        // reset() clears them separately.
        model.setRowCount(0);
        // Rows are appended for tabs 1 through GetSheetCnt() in order, so model row i describes
        // tab i + 1, and a count of zero leaves the table empty.
        int count = Sui.GetSheetCnt();
        for (int tabNo = 1; tabNo <= count; ++tabNo)
        {
            String  title   = Sui.GetTabTitle(tabNo);
            String  lastRun = Sui.GetSheetProp("LASTRUN", tabNo, "");
            Color   color   = Sui.GetTabColor(tabNo);
            // Values follow the header order: colour (null when the tab has none), title, and last
            // run ("" when the property is absent); matchedRows is rebuilt next when a search is
            // active, because the same row index may now describe a different tab.
            model.addRow(new Object[] { color, title, lastRun });
        }
        // Re-apply search highlights after rebuilding model rows
        if (searchActive) doSearch();
    }

    // ----------------------------------------------------------------
    //  reset — clears both the sort state and the find/search filter,
    //  then repopulates.
    //
    //  Resets sort keys to natural insertion order, clears any active
    //  search, and calls refresh() to rebuild.
    // ----------------------------------------------------------------
    private void reset()
    {
        // Clearing the sort keys first returns the view to model order, which is tab order, before
        // the rows are rebuilt.
        RowSorter<?> sorter = table.getRowSorter();
        if (sorter != null) sorter.setSortKeys(Collections.emptyList());
        // The search is cleared before refresh() so that the rebuild does not re-run the old
        // search.
        clearSearch();
        refresh();
    }

    // ----------------------------------------------------------------
    //  isSortActive
    //
    //  Returns true if the table's TableRowSorter has any active sort
    //  keys (i.e. the user has clicked a column header).
    //
    //  Used by RowTransferHandler to disable DnD when a sort is active
    //  because reordering a sorted view produces confusing results.
    // ----------------------------------------------------------------
    private boolean isSortActive()
    {
        // A missing sorter or a null key list counts as no sort.
        RowSorter<?> sorter = table.getRowSorter();
        return sorter != null
                && sorter.getSortKeys() != null
                && !sorter.getSortKeys().isEmpty();
    }

    // ----------------------------------------------------------------
    //  showSelectedContent — show the selected tab's query text in a
    //  query box.
    //
    //  Retrieves the sheet's SQLQUERY property and instantiates a new
    //  ShowQryBox(sql, "QuerySheet").
    // ----------------------------------------------------------------
    private void showSelectedContent()
    {
        // Acts on the selected view row converted to its model row, like the other popup actions.
        int viewRow = table.getSelectedRow();
        if (viewRow < 0) return;

        int modelRow = table.convertRowIndexToModel(viewRow);
        int tabNo    = modelRow + 1;

        // Unlike doSearch, this passes the SQL text unchanged, without uppercasing it.
        String sql = Sui.GetSheetProp("SQLQUERY", tabNo, "");
        // The new ShowQryBox is not stored; this method only creates it.
        new ShowQryBox(sql,"QuerySheet");
    }

    /**
     * Switches to the selected row's tab for the popup item and double-click; unlike the selection
     * listener, it calls SelectTab without comparing against the current tab.
     */
    private void openSelectedTab()
    {
        int viewRow = table.getSelectedRow();
        if (viewRow < 0) return;
        int modelRow = table.convertRowIndexToModel(viewRow);
        int tabNo    = modelRow + 1;
        Sui.SelectTab(tabNo);
    }

    // Keeps this list's selection in sync with the selected sheet tab.
    void selectTab(int tabNo)
    {
        int modelRow = tabNo - 1;   // tabNo is 1-based; model rows are 0-based
        // Tab numbers outside 1 through the row count are ignored, for example when Sui reports
        // more tabs than the list currently has rows.
        if (modelRow < 0 || modelRow >= model.getRowCount()) return;

        // Convert model row to view row because the visible table order
        // may be different after column sorting.
        int viewRow;
        // convertRowIndexToView can throw when the sorter's row count lags behind the model; that
        // case is treated as nothing to select.
        try
        {
            viewRow = table.convertRowIndexToView(modelRow);
        }
        catch (IndexOutOfBoundsException ignored)
        {
            // Row index no longer exists in the current sorter.
            return;
        }
        // A result of -1 from the sorter means the row has no place in the view.
        if (viewRow < 0) return;

        // Leaving an unchanged selection alone avoids firing needless selection events.
        if (table.getSelectedRow() != viewRow)
        {
            // The finally clause resets the flag even if the selection call throws, so later user
            // clicks still reach the listener.
            syncingFromTab = true;
            try { table.setRowSelectionInterval(viewRow, viewRow); }
            finally { syncingFromTab = false; }
        }
        // Scrolls the selected row into view when the list is longer than the visible area.
        Rectangle r = table.getCellRect(viewRow, 0, true);
        if (r != null) table.scrollRectToVisible(r);
    }

    /**
     * Renames the selected sheet by writing the new title into the model; the title-column
     * listener in the constructor then calls Sui.SetTabTitle.
     */
    private void renameSelected()
    {
        int viewRow = table.getSelectedRow();
        if (viewRow < 0) return;

        int modelRow = table.convertRowIndexToModel(viewRow);
        int tabNo    = modelRow + 1;
        String current = Sui.GetTabTitle(tabNo);

        // The dialog is prefilled with the tab's current title from Sui rather than with the table
        // cell.
        String response = JOptionPane.showInputDialog(
            SwingUtilities.getWindowAncestor(table),
            "Rename sheet:",
            current);
        // A cancelled dialog returns null and changes nothing; an entry that is blank after
        // trimming is also ignored.
        if (response != null)
        {
            response = response.trim();
            if (!response.isEmpty())
                model.setValueAt(response, modelRow, 1);  // model-row → listener renames tab
        }
    }

    // ----------------------------------------------------------------
    //  saveColumnWidths / restoreColumnWidths
    //
    //  Persist / restore sheet-list column widths (cols 1 and 2) in
    //  the app properties under keys SUI.DSIZESHEETCOL.1 and
    //  SUI.DSIZESHEETCOL.2.
    // ----------------------------------------------------------------
    void saveColumnWidths()
    {
        // Skip the colour column (0); record widths for Sheet (1) and Last Run (2)
        for (int c = 1; c <= 2; ++c)
            Sui.PutAppProp("SUI.DSIZESHEETCOL." + c,
                           Integer.toString(table.getColumnModel().getColumn(c).getWidth()));
    }

    /**
     * Applies saved widths to columns 1 and 2 and falls back to 80 and 90 when a key is missing or
     * unparsable; for example a saved value of "abc" leaves the Sheet column at 80.
     */
    void restoreColumnWidths()
    {
        // Defaults: Sheet=80, Last Run=90 (column 0 is fixed-width 18)
        int[] defaults = { 80, 90 };
        // Auto-resize is switched off while the widths are set so that setting one column's width
        // is not redistributed to the others; it is put back to the constructor's mode afterwards.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        for (int c = 1; c <= 2; ++c)
        {
            int w = defaults[c - 1];
            String saved = Sui.GetAppProp("SUI.DSIZESHEETCOL." + c, "");
            if (!saved.isEmpty())
            {
                // Text that does not parse as an integer is ignored, so the default stays in w.
                try { w = Integer.parseInt(saved); } catch (NumberFormatException ignored) {}
            }
            table.getColumnModel().getColumn(c).setPreferredWidth(w);
            // Setting only the preferred width would wait for the next layout; setWidth also
            // applies it to the column's current width.
            table.getColumnModel().getColumn(c).setWidth(w);
        }
        table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
    }
} // class QuerySheetListPanel
