package org.renvivel.ohs.phrs.paneltool;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.renvivel.ohs.dfs.PanelObsRun;

/**
 * Form of one PanelObsRun: its identity as labels, and the grade, time (nights), sigma and obs
 * mode the panel may change. getObject returns the run with the fields' values; a number that
 * cannot be read counts as -1 for the grade and 0 for time and sigma.
 */
public class PanelObsRunView extends JPanel {

    private PanelObsRun run_;
    private final JLabel runId_ = new JLabel();
    private final JLabel programme_ = new JLabel();
    private final JLabel telescope_ = new JLabel();
    private final JLabel rank_ = new JLabel();
    private final JTextField grade_ = new JTextField(6);
    private final JTextField nights_ = new JTextField(6);
    private final JTextField sigma_ = new JTextField(6);
    private final JComboBox obsMode_ = new JComboBox(new String[] { "v", "s" });

    public PanelObsRunView() {
        super(new GridLayout(0, 4, 6, 4));
        add(new JLabel("Run")); add(runId_);
        add(new JLabel("Programme")); add(programme_);
        add(new JLabel("Telescope")); add(telescope_);
        add(new JLabel("Rank")); add(rank_);
        add(new JLabel("Grade")); add(grade_);
        add(new JLabel("Time")); add(nights_);
        add(new JLabel("Sigma")); add(sigma_);
        add(new JLabel("Obs. mode")); add(obsMode_);
    }

    public void setObject(Object obj) {
        run_ = (PanelObsRun) obj;
        runId_.setText(run_.getRunId());
        programme_.setText(run_.getProgCode() + " " + run_.getTitle());
        telescope_.setText(run_.getTelescope());
        rank_.setText(run_.getRank() < 0 ? "" : String.valueOf(run_.getRank()));
        grade_.setText(run_.getGrade() < 0 ? "" : String.valueOf(run_.getGrade()));
        nights_.setText(String.valueOf(run_.getNights()));
        sigma_.setText(String.valueOf(run_.getSigma()));
        obsMode_.setSelectedItem(run_.getObsMode());
    }

    public Object getObject() {
        if (run_ == null) {
            return null;
        }
        run_.setGrade(number(grade_, -1));
        run_.setNights(number(nights_, 0));
        run_.setSigma(number(sigma_, 0));
        return run_;
    }

    private static float number(JTextField field, float otherwise) {
        try {
            return Float.parseFloat(field.getText().trim());
        }
        catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Stores the chosen obs mode on the run. */
    public void forceSetObsMode() {
        if (run_ != null) {
            run_.setObsMode((String) obsMode_.getSelectedItem());
        }
    }

    /** Lets the fields of the vote be edited, or not. */
    public void enableVote(boolean b) {
        grade_.setEditable(b);
        nights_.setEditable(b);
        sigma_.setEditable(b);
        obsMode_.setEnabled(b);
    }

    public JTextField getGradeTextField() {
        return grade_;
    }

    public JTextField getNightTextField() {
        return nights_;
    }

    public JTextField getSigmaTextField() {
        return sigma_;
    }
}
