/*
 * Builds the panel tool's main window and runs its actions. Choosing a panel or subpanel reloads
 * the telescope list. Show lists the selected runs with RUNS_QUERY and hands the table to the
 * CutoffLineManager. Selecting a row reads that run through OpcDbaseMgr into the detail view.
 * Update Ranks and reassignRank pass the current selection to the RankUpdater before acting, then
 * list the runs again. The queries here share one DbbSession, whose pooled connection is released
 * after each use.
 */
package org.renvivel.ohs.phrs.paneltool;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import org.apache.log4j.Logger;
import org.renvivel.ohs.apps.OHSApplication;
import org.renvivel.ohs.core.dbb.client.DbbView;
import org.renvivel.ohs.core.dbb.server.DbbSession;
import org.renvivel.ohs.core.utilities.OHSConfig;
import org.renvivel.ohs.dbase.phase1.OpcDbaseMgr;
import org.renvivel.ohs.dfs.PanelObsRun;
import org.renvivel.ohs.phrs.common.ProposalType;

/**
 * Main window of the panel tool: the runs of a panel, subpanel, telescope and period in rank
 * order, with the running total of time and the cutoff line, and below them the selected run,
 * whose grade the panel saves.
 */
public class PanelBrowser extends JFrame {

    private static Logger stdlog_ = Logger.getLogger(PanelBrowser.class);

    /** The proposal types that are ranked: normal and GTO programmes. */
    public static final String NORM_GTO_IN = "(" + ProposalType.NORMAL_INT + "," + ProposalType.GTO_INT + ")";

    // Columns of the run table; SubTotal is inserted after Time.
    public static final int PROGRAM_ID_COLUMN = 1;
    public static final int RUNDESC_COLUMN = 2;
    public static final int TELESCOPE_COLUMN = 3;
    public static final int OBSMODE_COLUMN = 4;
    public static final int TIME_COLUMN = 5;
    /**
     * In the output of RUNS_QUERY, Time is at 5 and Grade at 6. Once the subtotal is inserted at
     * 6, Grade moves to 7, and each later column shifts by one.
     */
    public static final int SUBTOTAL_COLUMN = 6;

    /**
     * A run with no rank, or with a rank below 1, makes the first sort key true, and true sorts
     * after false, so ranks 2, NULL and 1 come out as 1, 2, then the unranked run. The backquoted
     * aliases are the column names that getValueAt("Id") and getColumn("Grade") look up.
     */
    private static final String RUNS_QUERY =
        "SELECT r.rank AS `Rank`, p.code AS `Prog. ID`, r.run_code AS `Run`, r.telescope AS `Telescope`,\n"
        + " r.obs_mode AS `Obs. Mode`, r.time AS `Time`, r.grade AS `Grade`, p.prog_type AS `Prog. Type`, r.id AS `Id`\n"
        + "FROM obs_runs r JOIN programmes p ON p.id = r.prog_id\n"
        + "WHERE r.period = ? AND r.panel = ? AND r.subpanel = ? AND r.telescope = ?\n"
        + "ORDER BY r.rank IS NULL OR r.rank < 1, r.rank, p.code, r.run_code";

    private final JComboBox panel_;
    private final JComboBox subPanel_;
    private final JComboBox telescope_ = new JComboBox();
    private final JTextField period_ = new JTextField(4);
    private final DbbView view_ = new DbbView();
    private final PanelObsRunDetailView detail_ = new PanelObsRunDetailView("Run", new PanelObsRunView());
    /**
     * Shared with rankUpdater_. Each method here releases the connection in a finally, because the
     * pool's default size is one, and a connection still held would make the separate session of
     * OpcDbaseMgr wait until the pool timeout.
     */
    private final DbbSession session_ = new DbbSession();
    private final RankUpdater rankUpdater_ = new RankUpdater(session_);
    /**
     * Field initializers run in textual order, so view_ and rankUpdater_ must be declared above
     * this line, or null would be passed.
     */
    private final CutoffLineManager cutoff_ = new CutoffLineManager(view_, rankUpdater_);

    public PanelBrowser(Object[] panels, Object[] subpanels) {
        super(OHSApplication.getFullTitle());
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        panel_ = new JComboBox(panels);
        subPanel_ = new JComboBox(subpanels);
        // Prefilled from phrs.period. It is set before loadTelescopes runs at the end of the
        // constructor, because that method parses it.
        period_.setText(OHSConfig.getInstance().getValue("phrs.period"));

        JPanel bar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        bar.add(new JLabel("Panel")); bar.add(panel_);
        bar.add(new JLabel("Subpanel")); bar.add(subPanel_);
        bar.add(new JLabel("Period")); bar.add(period_);
        bar.add(new JLabel("Telescope")); bar.add(telescope_);
        JButton show = new JButton("Show");
        show.addActionListener(e -> load());
        JButton ranks = new JButton("Update Ranks");
        ranks.addActionListener(e -> updateRanks());
        JButton verify = new JButton("Verify");
        verify.addActionListener(e -> verify());
        bar.add(show); bar.add(ranks); bar.add(verify);
        // JComboBox.setSelectedItem raises an action event, so setPanel and setSubPanel also
        // reload the telescopes through these listeners.
        panel_.addActionListener(e -> loadTelescopes());
        subPanel_.addActionListener(e -> loadTelescopes());

        detail_.setDbbView(view_);
        detail_.setBrowser(this);
        view_.getTable().getTable().getSelectionModel().addListSelectionListener(e -> {
            // Skips the intermediate events of a mouse drag, so a run is read once per finished
            // selection.
            if (!e.getValueIsAdjusting()) {
                showSelectedRun();
            }
        });
        getContentPane().add(bar, BorderLayout.NORTH);
        getContentPane().add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, view_, detail_), BorderLayout.CENTER);
        loadTelescopes();
    }

    public void setPanel(String panel) {
        panel_.setSelectedItem(panel);
    }

    public void setSubPanel(String subPanel) {
        subPanel_.setSelectedItem(subPanel);
    }

    public void setMessage(String message) {
        view_.setMessage(message);
    }

    private String panel() { return (String) panel_.getSelectedItem(); }
    private String subPanel() { return (String) subPanel_.getSelectedItem(); }
    private String telescope() { return (String) telescope_.getSelectedItem(); }
    /**
     * A blank or non-numeric period throws NumberFormatException, which loadTelescopes and load
     * catch and show on the message line.
     */
    private int period() { return Integer.parseInt(period_.getText().trim()); }

    /** Offers the telescopes that have runs in the panel, subpanel and period. */
    private void loadTelescopes() {
        // Emptying the list first means a failed query leaves no telescopes from an earlier
        // selection.
        telescope_.removeAllItems();
        try {
            // The subpanel items are text, so the subpanel is converted to an Integer for its '?'
            // mark.
            ResultSet rows = session_.execSql("SELECT DISTINCT telescope FROM obs_runs"
                + " WHERE period = ? AND panel = ? AND subpanel = ? ORDER BY telescope",
                period(), panel(), Integer.valueOf(subPanel()));
            while (rows.next()) {
                telescope_.addItem(rows.getString(1));
            }
        }
        catch (SQLException | NumberFormatException e) {
            stdlog_.warn("telescopes not read", e);
            setMessage("Cannot read the telescopes: " + e.getMessage());
        }
        finally {
            session_.releaseCurrentConnection();
        }
    }

    /** Lists the runs with their running time total, the time unit and the cutoff line. */
    public void load() {
        try {
            // setData reads every row before the finally releases the connection and closes the
            // statement, so the table keeps no live result set.
            view_.getTable().setData(session_.execSql(RUNS_QUERY, period(), panel(),
                Integer.valueOf(subPanel()), telescope()));
        }
        catch (SQLException | NumberFormatException e) {
            stdlog_.warn("runs not read", e);
            setMessage("Cannot read the runs: " + e.getMessage());
            // Returning here means the cutoff steps do not run on a table that was not refreshed.
            return;
        }
        finally {
            session_.releaseCurrentConnection();
        }
        cutoff_.setPanel(panel(), subPanel(), telescope());
        cutoff_.calculateSubtotal(period());
        cutoff_.addTimeUnit();
        cutoff_.mark();
        JTable table = view_.getTable().getTable();
        // setData and the column changes of DbbTable rebuild the JTable's columns through
        // setDataVector and setColumnIdentifiers, which drops their renderers, so the renderers
        // are set again at the end of each load.
        table.getColumn("Grade").setCellRenderer(new GradeRenderer(GradeType.class));
        table.getColumn("Rank").setCellRenderer(new RankRenderer(RankType.class));
    }

    private void showSelectedRun() {
        int row = view_.getSelectedRow();
        // The row is -1 when nothing is selected, which also happens when setData replaces the
        // rows.
        Object id = row < 0 ? null : view_.getValueAt(row, "Id");
        // A null value fails this test, so having no selection leaves the detail view as it is.
        if (!(id instanceof Number)) {
            return;
        }
        try {
            // readObj uses its own session and returns null when the id has no row.
            detail_.setObject(OpcDbaseMgr.getInstance().readObj(PanelObsRun.class, ((Number) id).longValue()));
        }
        catch (SQLException e) {
            stdlog_.warn("run not read", e);
            setMessage("Cannot read run " + id + ": " + e.getMessage());
        }
    }

    /** Ranks anew after a run's rank or grade changed, then lists the runs again. */
    public void reassignRank(long runDbId, int oldRank, int newRank, float oldGrade, float newGrade) {
        // The updater receives the current selection before each operation, so a change of panel
        // or telescope since the last call is picked up; load then shows the new ranks.
        rankUpdater_.setRankUpdaterInternal(period(), panel(), Integer.parseInt(subPanel()), telescope(), NORM_GTO_IN);
        rankUpdater_.reassignRank(runDbId, oldRank, newRank, oldGrade, newGrade);
        load();
    }

    private void updateRanks() {
        rankUpdater_.setRankUpdaterInternal(period(), panel(), Integer.parseInt(subPanel()), telescope(), NORM_GTO_IN);
        rankUpdater_.startUpdateRank();
        load();
    }

    private void verify() {
        String notRanked = rankUpdater_.verify(panel(), Integer.parseInt(subPanel()), period());
        // The panel and subpanel are joined with no space between them: panel "A" and subpanel "2"
        // give "panel A2".
        String message = notRanked.isEmpty() ? "All runs of panel " + panel() + subPanel() + " are ranked."
            : "Runs without rank:\n" + notRanked;
        // The message label shows a single line, so each line break becomes a space there, while
        // the dialog keeps the line breaks.
        setMessage(message.replace('\n', ' '));
        JOptionPane.showMessageDialog(this, message, "Verify", JOptionPane.INFORMATION_MESSAGE);
    }
}
