package org.renvivel.ohs.phrs.paneltool;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.apache.log4j.Logger;
import org.renvivel.ohs.core.dbb.client.DbbTable;
import org.renvivel.ohs.core.dbb.client.DbbView;
import org.renvivel.ohs.core.utilities.OHSConfig;
import org.renvivel.ohs.phrs.common.DecimalValue;
import org.renvivel.ohs.phrs.common.ProposalType;

/**
 * Manage the cutoff values. This class is used to draw the cutoff line, to add the time unit
 * and to compute the subtotal column.
 * 
 */
public class CutoffLineManager
{
    private static final String rcsid = "$Id: CutoffLineManager.java,v 1.18 2004/05/19 14:24:45 jdoe Exp $";
    private static Logger stdlog_ = Logger.getLogger(CutoffLineManager.class);
    private DbbView view_;
    private DbbTable table_;
    private RankUpdater rankMgr_;
    private JTable jtable;
    private String panel_;
    private String telescope_;
    private String subpanel_;
    /**
     * Set as a side effect of checkCutoffConditions; mark() passes it to the rank updater, so it
     * only has a meaning after a successful check.
     */
    private int opcSubpanel_ = -1;
    /**
     * Subtotal cells from the last calculateSubtotal call, one per row the table had at that time.
     */
    Object[] sub_tot;
    public static final String selError_ = ("Select PANEL, OPC SUBPANEL and TELESCOPE ");
    
    protected static final DecimalValue decimalFormat_ = new DecimalValue(2);

    /**
     * Constructor
     * 
     * @param view
     *            DbbView, the view where to add the command of cutoff and unit(h or n);
     * @param rankMgr
     *            RankUpdater, provides the cutoff value.
     */
    public CutoffLineManager(DbbView view, RankUpdater rankMgr)
    {
        view_ = view;
        table_ = view_.getTable();
        rankMgr_ = rankMgr;
        jtable = table_.getTable();
    }

    /**
     * control if panel, subpanel, telescope are correctly set.
     * 
     * @param message
     *            if not null, a message dialog is shown.
     * @return boolean true if panel, subpanel, telescope are ok, false otherwise.
     */
    public boolean checkCutoffConditions(String message)
    {

        // A null subpanel, or one that is not an integer, makes parseInt throw, and the catch
        // turns that into false. opcSubpanel_ keeps its previous value when parsing fails.
        boolean valid = true;

        try
        {

            if (panel_ == null || panel_.equals(""))
                valid = false;
            if (subpanel_ == null || subpanel_.equals(""))
                valid = false;
            opcSubpanel_ = Integer.parseInt(subpanel_);
            if (telescope_ == null || telescope_.equals(""))
                valid = false;

        }
        catch (Exception e)
        {
            valid = false;
        }

        // With a null message the check is silent, which is how calculateSubtotal uses it.
        if (!valid && message != null)
        {

            JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
            view_.setMessage(message);
        }

        return valid;

    }

    /**
     * set panel, subpanel, telescope.
     * 
     * @param panel
     *            String, the panel name.
     * @param subpanel
     *            String, the subpanel name.
     * @param telescope
     *            String, the telescope in use.
     */
    public void setPanel(String panel, String subpanel, String telescope)
    {

        panel_ = panel;
        subpanel_ = subpanel;
        telescope_ = telescope;
    }

    /**
     * set panel, subpanel, telescope and calls mark().
     * 
     * @param panel
     *            String, the panel name.
     * @param subpanel
     *            String, the subpanel name.
     * @param telescope
     *            String, the telescope in use.
     */
    public int mark(String panel, String subpanel, String telescope)
    {

        panel_ = panel;
        subpanel_ = subpanel;
        telescope_ = telescope;
        return mark();
    }

    /**
     * add the cutoff line row in the table. Information about the cutoff line is shown in the view message.
     * 
     * @return int, the cutoff value, -1 if not available.
     */
    public synchronized int mark()
    {
        stdlog_.debug("BEGIN: Cutoff line");
        // control panel, subpanel and telescope are set
        if (!checkCutoffConditions("Cannot display Cutoff Line:"
                + CutoffLineManager.selError_))
        {
            view_.setMessage(selError_);
            // This is the same -1 returned when the rank updater has no cutoff, so callers cannot
            // tell the two cases apart.
            return -1;
        }

        // get the cutoff value
        int cutoff = rankMgr_.getCutoffLine(panel_, opcSubpanel_, telescope_);
        // if not available, show a warning
        if (cutoff == -1)
            JOptionPane.showMessageDialog(jtable,
                    "Warning, the cutoff is not available ");
        else
        {
            // otherwise show a message
            String message = "The cutoff line for " + telescope_ + " panel "
                    + panel_ + opcSubpanel_ + " is set to " + cutoff
                    + " nights ";
            // Ensures at most one cutoff row is inserted per call.
            boolean inser = false;
            try
            {
                int nrows = jtable.getRowCount();
                int ncols = jtable.getColumnCount();
                stdlog_.debug("rows: " + nrows + " cols: " + ncols);
                Object obj = null;
                int subtotal_col = PanelBrowser.SUBTOTAL_COLUMN;
                int progId_col = PanelBrowser.PROGRAM_ID_COLUMN;
                int runId_col = PanelBrowser.RUNDESC_COLUMN;
                /*
                 * loop the table to find the row to signal to the user.
                 */
                for (int i = 0; i < nrows; i++)
                {// loop for rows
                    // Only cells holding a Float are compared. calculateSubtotal writes a Float
                    // for every row except GTO rows, which get the configured subTotalGto value.
                    obj = jtable.getValueAt(i, subtotal_col);
                    // get subtotal value in each row, if it is
                    // greater than the cutoff, ok
                    if (obj.getClass().equals(Float.class))
                    {
                        Float val = Float.valueOf(obj.toString());

                        // Float subtotals never decrease from row to row, so the first row above
                        // the cutoff marks the boundary. The cutoff row is inserted before it, and
                        // the message names the row above. Example: subtotals 3.0, 5.5, 7.2 with
                        // cutoff 6 put the line at index 2 and name row 1. If row 0 already
                        // exceeds the cutoff, no line is inserted.
                        if (val > cutoff && inser == false && i > 0)
                        {
                            // get the run identifiers
                            Object id = jtable.getValueAt(i - 1, progId_col);
                            Object runId = jtable.getValueAt(i - 1, runId_col);
                            String runIdName = id.toString() + "(" + runId.toString() + ")";
                            message += " - Run above the cutoff line: " + runIdName;

                            // adds the cutoff line at the end of the run.
                            int linea = i;
                            int numero_di_colonne = jtable.getColumnCount();
                            Object[] obj_data = new Object[numero_di_colonne];
                            for (int j = 0; j < numero_di_colonne; j++)
                                obj_data[j] = null;
                            // Only the first column carries the label; all other cells stay null.
                            obj_data[0] = new String("- Cutoff -");
                            table_.insertRow(obj_data, linea);

                            inser = true;

                        }// end if
                    }
                }// end for
            }
            catch (Exception e)
            {
                // Any failure while scanning or inserting is only logged. The message is still
                // shown and the cutoff is still returned.
                stdlog_.warn("", e);
            }
            view_.setMessage(message);
            stdlog_.debug(message);

            stdlog_.debug("END: Cutoff line");
        }
        return cutoff;

    }// end mark()

    /**
     * set the Time column values with a time unit ('h' or 'n') in the jtable.
     * 
     * each value of time is stored multiplied by 10, so it has to be divided by 10.
     */
    public synchronized void addTimeUnit()
    {
        // counts rows
        int data_vector_length = jtable.getRowCount();

        // table columns.
        int index_col_time = PanelBrowser.TIME_COLUMN;
        int index_col_telescope = PanelBrowser.TELESCOPE_COLUMN;
        int index_col_obsmode = PanelBrowser.OBSMODE_COLUMN;

        String[] timeRun = new String[data_vector_length];

        String obsmode = null;
        String telescope_type = null;
        String time_value = null;
        for (int i = 0; i < data_vector_length; i++)
        {

            obsmode = (String) jtable.getValueAt(i, index_col_obsmode);
            telescope_type = (String) jtable.getValueAt(i, index_col_telescope);
            // each value in the database is the time multiplied by 10,
            // so I divide again by 10.
            float val_time = Float.valueOf(jtable.getValueAt(i, index_col_time).toString());
            // Example: a stored 35 becomes 3.5 and is shown as "n 3.5", or as "h 3.5" for obsmode
            // s or telescope SEST.
            val_time = val_time / 10;

            time_value = null;
            // Values strictly between -1 and 0 show blank, exactly -1 (stored -10) shows "(NF)
            // -1", and 0 shows "(P) 0". Values below -1 fall through to the unit branches.
            if (val_time < 0 && val_time > -1)
            {
                time_value = "";
            }
            else if (val_time == -1)
            {
                time_value = "(NF) -1";
            }
            else if (val_time == 0)
            {
                time_value = "(P) 0";

            }
            // obsmode 's' or telescope SEST: time in hours
            else if (obsmode.equals("s") || telescope_type.equals("SEST"))
                time_value = "h " + val_time;
            else
                time_value = "n " + val_time;
            timeRun[i] = time_value;

        }
        // The whole column is replaced with text, so after this call the Time cells carry an "n "
        // or "h " prefix.
        table_.setColumn("Time", timeRun, String.class,
                PanelBrowser.TIME_COLUMN);

    }// end addTimeUnit

    /**
     * Calculates sub totals. This method sums the time of the runs before, excluding GTO runs if configured.
     * 
     * 
     */

    public synchronized void calculateSubtotal(int itime_nights_unit)
    {

        // Each row gets the running total up to and including itself. The Time cells must still
        // hold plain numbers: with the prefix added by addTimeUnit, Double.valueOf throws.
        int TIME_DIVISOR_VISITOR = 10;// Time unit for visitor mode
        int TIME_DIVISOR_SURVEY = 8;// Time unit for survey mode
        int imodtime = TIME_DIVISOR_VISITOR;
        if ((itime_nights_unit % 2 == 0))
            imodtime = TIME_DIVISOR_SURVEY;
        else
            imodtime = TIME_DIVISOR_VISITOR;

        // panel, subpanel and telescope must be set.
        if (!checkCutoffConditions(null))
            return;
        // nrighe = number of rows.
        int nrighe = jtable.getRowCount();
        // table columns.
        int index_col_time = PanelBrowser.TIME_COLUMN;
        int index_col_obsmode = PanelBrowser.OBSMODE_COLUMN;

        double previous_val = 0;// subtotal of the previous line

        double add_current_value = 0;// value to add to subtotal
        Object obj = null;
        sub_tot = new Object[nrighe];
        String obsmode = "";
        // cycle each row
        for (int j = 0; j < nrighe; j++)
        {
            // Prog. Type is read by column name through the view, while the other columns are read
            // by index from the JTable.
            Integer progType = (Integer) view_.getValueAt(j, "Prog. Type");
            stdlog_.debug("Prog. Type =========== " + progType + " exclude Gto time: "
                    + OHSConfig.getInstance().getBoolean("phrs.paneltool.excludeGtoTime"));

            // With excludeGtoTime set, a GTO row receives the configured subTotalGto value and
            // adds nothing to the running total.
            if (progType.equals(ProposalType.GTO_INT) && OHSConfig.getInstance().getBoolean("phrs.paneltool.excludeGtoTime"))
            {
                stdlog_.debug("GTO type. set current subtotal "
                        + OHSConfig.getInstance().getValue("phrs.paneltool.subTotalGto"));

                sub_tot[j] = OHSConfig.getInstance().getValue("phrs.paneltool.subTotalGto");

                continue;
            }
            // get the obs mode
            obsmode = (String) jtable.getValueAt(j, index_col_obsmode);
            // get the time value from the resultset.
            obj = jtable.getValueAt(j, index_col_time);

            // Negative times add nothing, but the row still gets the current running total.
            Double valtime = Double.valueOf(obj.toString());
            // assigns correct measurement unit for time from database.
            // if time is negative, it is a negative value: no conversion.
            if (valtime >= 0)
            {
                // each value of time is *10, so I divide again by 10
                add_current_value = valtime / 10;
                // Example: a stored 40 in obsmode s gives 40/10/8 = 0.5 with an even unit, and
                // 40/10/10 = 0.4 with an odd one.
                if (obsmode.equals("s"))
                {
                    // run in obsmode survey, divide by the time unit
                    add_current_value = add_current_value / imodtime;
                }
                stdlog_.debug(" Add subtotal " + add_current_value);
                previous_val = previous_val + add_current_value;
                add_current_value = 0;
            }
            // assigns round value to the subtotal of this row.
            sub_tot[j] = new Float(decimalFormat_.round(previous_val));
        }// end for
        // set SubTotal as a new column in the jtable.
        table_.addColumn("SubTotal", sub_tot, String.class,
                PanelBrowser.SUBTOTAL_COLUMN);
        stdlog_.debug("************** End calculateSubtotal **********************");

    }// end calculateSubtotal

}
