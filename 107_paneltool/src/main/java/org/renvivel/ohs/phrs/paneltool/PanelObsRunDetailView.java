package org.renvivel.ohs.phrs.paneltool;

import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import org.apache.log4j.Logger;
import org.renvivel.ohs.core.dbb.client.DbbDetailedView;
import org.renvivel.ohs.core.dbb.client.DbbView;
import org.renvivel.ohs.dbase.phase1.OpcDbaseMgr;
import org.renvivel.ohs.dfs.PanelObsRun;
import org.renvivel.ohs.persistence.Config;

/**
 * Detailed view of a PanelObsRun, showing its data in a viewPanel_.
 * This window offers the possibility to note the grade of the run
 * and to save it to the database, or to deselect the run.
 */

public class PanelObsRunDetailView extends DbbDetailedView {

    private static final String rcsid = "$Id: PanelObsRunDetailView.java,v 1.21 2004/05/04 14:31:51 jdoe Exp $";
    static Logger stdlog_ = Logger.getLogger(PanelObsRunDetailView.class);


    private PanelObsRunView runView_;
    private JButton saveButton_, clearButton_;
    private AbstractAction save_action, clear_action;
    private PanelObsRun emptyPanelObsRun_ = new PanelObsRun();
    private DbbView dbbView_=null;
    private PanelBrowser browser_=null;

    /**
     * Grade and rank as last loaded or saved, -1 until setObject. They are used to refuse removing
     * an existing grade and are passed to reassignRank as the old values.
     */
    private float savedGrade_=-1;
    private int savedRank_=-1;

    /**
     * build a DbbDetailedView for the passed PanelObsRun and then configure the PanelObsRunView 
     *
     * @param title String, the title.
     * @param runView PanelObsRunView, the PanelObsRun to show.
     */
    public PanelObsRunDetailView (String title,PanelObsRunView runView) {

        super(title);

        // Get the PanelObsRunView
        runView_ = runView;

        // Set the view of the driver as empty
        runView_.setObject(emptyPanelObsRun_);

        // buildView must run before setEnabled, which dereferences the buttons and actions that
        // buildView creates.
        buildView();
        setEnabled(false);
        runView_.setEnabled(false);
    }
    private void buildView() {
        // Save button
        saveButton_ = new JButton("Save");
        save_action = new AbstractAction(){
                public void actionPerformed(ActionEvent e) {
                    savePanelObsRun();
                }
            };
        saveButton_.addActionListener(save_action);
        saveButton_.setMnemonic('S');
          // Ctrl+S is active anywhere in the focused window, not only on the button.
          registerKeyboardAction(save_action,KeyStroke.getKeyStroke(KeyEvent.VK_S,Event.CTRL_MASK),JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Clear button
        clearButton_= new JButton("Deselect");
        clear_action = new AbstractAction(){
                public void actionPerformed(ActionEvent e) {
                    dismissPanelObsRun();
                }
            };
        clearButton_.addActionListener(clear_action);
        clearButton_.setMnemonic('E');
        registerKeyboardAction(clear_action,KeyStroke.getKeyStroke(KeyEvent.VK_E,Event.CTRL_MASK),JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Change view and buttons
        viewPanel_.add(runView_);
        addButton(saveButton_);
        addButtonSpace();
        addButton(clearButton_);
    }
    /**
     * set the enabling status
     * @param b boolean, the set value
     */
    public void setEnabled(boolean b) {
        saveButton_.setEnabled(b);
        clearButton_.setEnabled(b);
        save_action.setEnabled(b);
        clear_action.setEnabled(b);
        runView_.enableVote(b);
    }
    /**
     * set the jtable in use.
     * @param dbbView DbbView,the view
     */
    public void setDbbView(DbbView dbbView) {
        dbbView_ = dbbView;
    }
    /**
     * Set the browser in use.
     * @param browser PanelBrowser, the browser
     */
    public void setBrowser(PanelBrowser browser) {
        browser_ = browser;
    }

    /**
     * Forget theObsRun, then clear the JTable's selected row
     */
    public void dismissPanelObsRun() {
        // Requires setDbbView to have been called.
        if(dbbView_.getSelectedRow()>=0) dbbView_.clearSelection();
        runView_.setObject(emptyPanelObsRun_);        
        setEnabled(false);
        runView_.setEnabled(false);
    }

    /**
     * check the values of the run before saving it
     * @return boolean true if the run can be saved, false otherwise 
     */
    private boolean verifyRunBeforeSaving () {

        PanelObsRun por = (PanelObsRun) runView_.getObject();
        String run  = por.getRunId();
        float  grade = por.getGrade();
        int    rank = por.getRank();
        float  time  = por.getNights();
        long   oid  = Config.getCfg().uniqueToTableId(por.getId());
        String gradeS="", timeS="", sigmaS="";

        stdlog_.debug("Verify values "+
                      "id: "+oid   +" Run: "+run+"\n"+
                      "New Grade: "+grade  +" "+
                      "Old Grade: "+savedGrade_ +"\n"+
                      "New Rank: "+rank   +" "+
                      "Old Rank: "+savedRank_  +" "+
                      "Time: "+time+"\n");
        
        // Now take care of the text fields
        gradeS = runView_.getGradeTextField().getText();
        timeS = runView_.getNightTextField().getText();
        sigmaS = runView_.getSigmaTextField().getText();
        // An empty grade only produces a warning, while empty time or sigma fields refuse the
        // save.
        if(gradeS.trim().equals("") ) {
            String msg = "Warning: saving run "+run+" with <empty> grade field";
            browser_.setMessage( msg );
            JOptionPane.showMessageDialog( null, msg,
                                           "Warning", JOptionPane.WARNING_MESSAGE);
        }
        if(timeS.trim().equals("") ) {
            String msg = "Cannot save: run "+run+" has an invalid <empty> time indication";
            browser_.setMessage( msg );
            JOptionPane.showMessageDialog( null, msg,
                                           "ERROR", JOptionPane.WARNING_MESSAGE);
            return false;
        }
        if(sigmaS.trim().equals("") ) {
            String msg = "Cannot save: run "+run+" has an invalid <empty> sigma indication";
            browser_.setMessage( msg );
            JOptionPane.showMessageDialog( null, msg,
                                           "ERROR", JOptionPane.WARNING_MESSAGE);
            return false;
        }

        // A grade once saved above 0 cannot be cleared. With no grade, or a grade given for the
        // first time, the rank is reset to -1. These rank changes are made on the run even if a
        // later check refuses the save. A non-empty grade must lie between 1 and 5 inclusive.
        if(gradeS.trim().equals("") ) {
            // the grade was there before: it cannot be deleted
            if( savedGrade_>0 ) {
                JOptionPane.showMessageDialog( null,
                                               "Cannot save: run "+run+" Once the grade is assigned can't be removed",
                                               "ERROR", JOptionPane.WARNING_MESSAGE);
                return false;
            }
            por.setRank(-1);
        }
        else {
        // if there was no grade before, reset the rank
            if(savedGrade_<=0) por.setRank(-1);
        }

        // check the grade range
        if(!gradeS.trim().equals("") && (grade < 1 || grade > 5)) {
            String msg = "Cannot save: run "+run+" has an invalid grade";
            browser_.setMessage( msg );
            JOptionPane.showMessageDialog( null, msg,
                                           "ERROR", JOptionPane.WARNING_MESSAGE);
            return false;
        }

        // Zero or negative time still saves: the run is taken as below the cutoff, so its nights
        // become 0 and its rank -1.
        if(time <= 0) {
            String msg = "Run "+run+" rated as HAVING PROBLEMS OR CONFLICTS"+
                ": below the cutoffline";
                browser_.setMessage( msg);
                // clear incompatible information
                por.setNights(0);
                por.setRank(-1);
                JOptionPane.showMessageDialog( null, msg,
                                               "Warning", JOptionPane.WARNING_MESSAGE);
        }

        return true;
    }
    
    private void roundAssignedTime(){

        PanelObsRun por = (PanelObsRun) runView_.getObject();
        float time  = por.getNights();
        Float assegnato = new Float(time);
        // Adding 0.1 before rint lowers the rounding point: 1.26 and 1.24 become 1.3, while 1.23
        // becomes 1.2.
        double up = Math.rint( (assegnato.doubleValue()*10) + 0.1)/10;
        por.setNights(new Double(up).floatValue());
    }

    /**
     * save the PanelObsRun in the runView to the database. the reference to the tuple is given by the column oid
     * updates the database and provides backward information to the gui
     */
    public void savePanelObsRun() {

        // Runs before the object is read, so that the obs mode is stored on it.
        runView_.forceSetObsMode();
        PanelObsRun por = (PanelObsRun) runView_.getObject();
        if(por==null) return;
        
        float  grade     = por.getGrade();
        // Read before verifyRunBeforeSaving may reset it, so reassignRank gets the rank the run
        // had when saving started.
        int    rank      = por.getRank();
        long   oid       = Config.getCfg().uniqueToTableId(por.getId());

        if(!verifyRunBeforeSaving()) return;

        // round the assigned time to one decimal
        roundAssignedTime();
        try {
            OpcDbaseMgr.getInstance().updateObj(por,PanelObsRun.class);
        }
        catch ( Exception ee) {
            stdlog_.error(ee);
            JOptionPane.showMessageDialog( null,"Cannot save the current run: "+ee.getMessage(),"Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Provide backward update information
        if(dbbView_!=null&&browser_!=null) {
            // Only done when both setDbbView and setBrowser were called.
            browser_.reassignRank(oid,savedRank_,rank,savedGrade_,grade);
        }
        savedRank_ = por.getRank();
        savedGrade_ = por.getGrade();
        
        // Reloads the view with the saved run and enables it again.
        setObject(por);
    }

    /**
     * return the run currently in use as PanelObsRun.
     * @return Object, the object.
     */
    public Object getObject() {
        return runView_.getObject();
    }
    /**
     * update the view with a new PanelObsRun
     * @param run Object, the PanelObsRun to be used in the view.
     */
    public void setObject(Object run) {
        try {
            PanelObsRun por = (PanelObsRun)run;
            // Records the baseline that the next save compares against. A null value or one that
            // is not a PanelObsRun is logged and leaves the view unchanged.
            savedRank_ = por.getRank();
            savedGrade_= por.getGrade();
            runView_.setObject(por);
            setEnabled(true);
            runView_.setEnabled(true);
        }
        catch(Exception e) {
            stdlog_.warn("",e);
        }
    }
    
}
