/*
 * Reads and rewrites the rank of observing runs through a DbbSession. The fields period_, panel_,
 * opcSubpanel_, telescope_ and proposalTypeValues_ form a shared selection. verify, getCutoffLine
 * and setRankUpdaterInternal each write parts of it, and getRunsData reads all of it to build the
 * runs query. startUpdateRank and reassignRank load the selected runs into a RankUpdaterHashtable
 * and then call its assignRanks, so the selection has to be set first. Every query method releases
 * the session's current connection when it ends, whether or not the query failed.
 */
package org.renvivel.ohs.phrs.paneltool;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;
import org.renvivel.ohs.core.dbb.server.DbbSession;
import org.renvivel.ohs.dbase.phase1.Phase1SelectStmt;

public class RankUpdater {

    /**
     * Holds PanelBrowser.NORM_GTO_IN until setRankUpdaterInternal replaces it.
     */
    private String proposalTypeValues_ = PanelBrowser.NORM_GTO_IN;
        
    private static Logger stdlog_ = Logger.getLogger(RankUpdater.class);

    private DbbSession session_;
        
    private int period_ = 0;
    private String panel_ = "";
    private int opcSubpanel_ = 0;
    private String telescope_ = "";

    public RankUpdater(DbbSession session) {
        session_ = session;
    }
        
    /**
     * Builds the runs query from the current selection fields. The caller must close the returned
     * result set and release the connection, which startUpdateRank and reassignRank do through
     * closeAndRelease. Those callers read run id, program id, grade and rank from columns 1 to 4.
     */
    protected ResultSet getRunsData() throws SQLException {

            String qry = Phase1SelectStmt.selectRunsRankData( 
                    period_, panel_, opcSubpanel_, telescope_, proposalTypeValues_);

            stdlog_.debug(qry);
            ResultSet resultSet =  session_.execSql(qry);        
        
            return resultSet;
    }


    public void updateRun( long runId, int rank) {

        stdlog_.debug("+++++ Updating run: " + runId + " rank: " + rank);

        try {
             
            // The rank and id are numbers and are placed straight into the SQL text. A
            // SQLException is logged rather than thrown, and the finally block releases the
            // connection with no result set to close.
            String qry = "UPDATE obs_runs\n" +
            "SET rank = "+rank+"\n" +
            "WHERE id = "+ runId; 
        
            stdlog_.debug(qry);
            session_.execUpdateSql(qry);
        
        } catch (SQLException e) {
           stdlog_.warn("ERROR: updating run: " + runId + " rank: " + rank + "\n", e );
        } finally {
            // release  the connection
            closeAndRelease(null);
        }
        
    }
   
    public String verify (String panel, int pipiSubpanel, int period) { 


        StringBuffer res = new StringBuffer();

        // Overwrites the shared panel, sub-panel and period, so later getRunsData calls use them.
        panel_ = panel;
        opcSubpanel_= pipiSubpanel;
        period_ = period;
        
        String qry = Phase1SelectStmt.selNotRankedRuns(period_, panel, pipiSubpanel)  ;

        ResultSet resultSet = null;
        try {
            stdlog_.debug(qry);
            resultSet =  session_.execSql(qry);
       
            int ii = 0;
            while( resultSet.next()) {
                String code = resultSet.getString(1); 
                // For period 85 and code X the group is "85.X", or "185.X" when column 2 holds 4.
                String group = period_ + "." + code;
                
                if( resultSet.getInt(2) == 4) {
                    // prefix the group with "1"
                    group = "1" + group;
                }

                // After each tenth group a newline replaces the separating space, so the result
                // has ten groups per line and ends in a space or a newline. An empty string means
                // no rows came back or the query failed.
                res.append(group);
            
                // ten groups per line
                if( ++ii > 9) {
                    ii = 0;
                    res.append("\n");
                } 
                else {
                    res.append(" ");
                }
            }
        } catch (SQLException e) {
            stdlog_.warn("ERROR: verify panel <" + panel + pipiSubpanel + ">\n", e);
        } finally {
            closeAndRelease(resultSet);
        }


        return res.toString();        
    }


    /**
     * Returns the cutoff rank for the given panel, subpanel and telescope,
     * or -1 if none is found.
     */
    public int getCutoffLine ( String panel, int pipiSubpanel, String telescope ) {

        // Overwrites the shared panel, sub-panel and telescope. A non-empty telescope set here is
        // what lets startUpdateRank proceed.
        panel_ = panel;
        opcSubpanel_ = pipiSubpanel;
        telescope_ = telescope;


        ResultSet resultSet = null;
        int rank = -1;
        String qry = Phase1SelectStmt.selCutoffValues( panel, pipiSubpanel, telescope)  ;        

        try {
            
            stdlog_.debug(qry);
            resultSet =  session_.execSql(qry);
            
            // If several rows come back, the last one's value is kept; -1 remains when no row is
            // read.
            while(resultSet.next()) {
                rank = resultSet.getInt(1);
            }
    
        } catch (SQLException e) {
           stdlog_.error("ERROR: getting cutoff line for <" + telescope + ">, panel <"
                    + panel + pipiSubpanel + ">\n", e);
        } finally {
            closeAndRelease(resultSet);
        }
        return rank;
    }
    
    public void startUpdateRank() {
        // Without a telescope in the shared selection, no runs are read and no ranks are assigned.
        if ( telescope_==null || telescope_.equals("")) {
             return;
        }
        RankUpdaterHashtable ht = 
            new RankUpdaterHashtable(this);

        long runId;
        long progId;
        int grade;
        int rank;

        ResultSet resultSet = null;
        try {
            resultSet = getRunsData();
            while(resultSet.next()) {
                runId = 	resultSet.getLong(1);
                progId = 	resultSet.getLong(2);
                grade = 	resultSet.getInt(3);
                rank = 	resultSet.getInt(4);
                // Current and old rank are both the stored rank, since no run is being moved here.
                ht.putRun(runId,progId,grade,rank,rank);
            }
        } catch(SQLException sqlException) {
            // The return skips assignRanks, but the finally block still closes the result set and
            // releases the connection.
            String mesg11 = sqlException.getMessage();
            stdlog_.debug("ERROR: \n" +mesg11);
            stdlog_.warn("",sqlException);
            return;
        } finally {
            closeAndRelease(resultSet);
        }
        // Runs only when every row was read.
        ht.assignRanks();
    }    

    /**
    	Sets the period, panel, subpanel, telescope and proposal types
    	used to select the runs whose ranks are updated.
     */
    public void setRankUpdaterInternal (int period, String panel, int pipiSubpanel, 
        String telescope, String proposalTypeValues ) {
       period_ = period;
       panel_ = panel; 
       opcSubpanel_ = pipiSubpanel; 
       telescope_ = telescope;  
       proposalTypeValues_ = proposalTypeValues;    	
    }
    
    
        /**
    	Worker method to assign new ranks after the rank of a run was changed.
    	Puts in the HashTable all the selected runs, the changed run
    	with its new rank and its old rank.
     */
    protected void reassignRank(long runDbId, int oldRank, int newRank, float oldVal, float newVal) {
        
        RankUpdaterHashtable ht = 
            new RankUpdaterHashtable(this);

        long runId;
        long progId;
        int grade;
        int rank;
        stdlog_.debug("run_db_id: " +runDbId+
        		" old_rank: " +oldRank+ " new_rank: " +newRank);
        
        ResultSet resultSet = null;
        try {

            resultSet = getRunsData();
            
            while(resultSet.next()){
                runId = 	resultSet.getLong(1);
                progId = 	resultSet.getLong(2);
                grade = 	resultSet.getInt(3);
                rank = 	resultSet.getInt(4);
                // The moved run gets newRank as its current rank and oldRank as its previous one;
                // every other run keeps its stored rank for both.
                if( runId == runDbId) {
                	// we must assign the newRank to the run, represents a temporary state
                	// for the ranks.
                	ht.putRun(runId,progId,grade,newRank,oldRank);
                } else {
                	ht.putRun(runId,progId,grade,rank,rank);
                }
            }
        } catch(SQLException e){
            stdlog_.warn("ERROR: reassignRank -  run " + runDbId + "\n",e);
            return;
        } finally {
            closeAndRelease(resultSet);
        }
        ht.assignRanks();
    }




    /**
     * Each step has its own try, so a failed close still leads to the connection release. A null
     * argument skips the close and only releases the connection.
     */
    private void closeAndRelease(ResultSet resultSet) {
        try {
            if (resultSet != null) {
                resultSet.close();
            }
        } catch (SQLException e) {
            stdlog_.warn("ERROR: closing result set\n", e);
        }
        try {
            session_.releaseCurrentConnection();
        } catch (Exception e) {
            stdlog_.warn("ERROR: releasing connection\n", e);
        }
    }

    /**
     * Looks a class up by name and turns ClassNotFoundException into NoClassDefFoundError.
     */
    static Class class$ (String className) {
        try {
          return Class.forName(className);
        } catch (ClassNotFoundException exception) {
          throw new NoClassDefFoundError(exception.getMessage());
        }
      }

}
