/*
 * Renumbers runs after a rank change. putRun groups runs by grade into SameGradeGroup objects and,
 * within each group, by programme id, keeping the order in which programmes first arrive.
 * assignRanks visits grades 10 to 50 in rising order. For each group it moves the programme of a
 * changed run to its new place, then hands out one rank per programme, carrying the count on from
 * group to group. Each Run whose final rank differs from its old rank is written back through the
 * owning RankUpdater.
 */
package org.renvivel.ohs.phrs.paneltool;

import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Groups runs by grade and reassigns their ranks, group by group
 * in grade order, when a rank was changed.
 */
public class RankUpdaterHashtable extends Hashtable {
	
    private static Logger stdlog_ = Logger.getLogger(RankUpdaterHashtable.class);
	private RankUpdater updater_ = null;

    public RankUpdaterHashtable(RankUpdater updater) {
    	super();
    	updater_= updater;
    }
    
    public void putRun(long runId, long progId, int grade, 
    	int rank, int oldRank){
    	Run run = new Run(runId, progId, grade, rank,oldRank);
    	// The key is the grade boxed as an Integer, matching the keys that assignRanks probes.
    	Integer key = new Integer(grade);
    	if(this.containsKey(key)){
    		SameGradeGroup sameGradeGroup = (SameGradeGroup)get(key);
    		sameGradeGroup.addElement(run);
    		put(key,sameGradeGroup);
    	}else{
    		SameGradeGroup sameGradeGroup = new SameGradeGroup(grade);
    		sameGradeGroup.addElement(run);
    		put(key,sameGradeGroup);
    	}
    }

    public void assignRanks(){
        int kk = 1;
    	// Only grades 10 to 50 are visited, so groups under other grades are never renumbered. kk
    	// carries on between groups: if grade 10 holds three programmes they get ranks 1, 2 and 3,
    	// and grade 11 starts at 4.
    	for (int ii=10; ii<51; ++ii) {
    		Integer key = new Integer(ii);
    		if( this.containsKey(key) ) {
                SameGradeGroup sameGradeGroup = (SameGradeGroup)get(key);
                stdlog_.debug("Reassign rank in group " + ii);
                kk = sameGradeGroup.reassignRanks(kk);
            }    		
    	}
    }

    /**
     * Run is an inner class so that update can reach the enclosing table's updater_.
     */
    class Run {
    	private long id_,  progId_;
    	private int grade_,  rank_,  oldRank_;
    	public Run( long id, long proposal_id, int grade, int rank, int oldRank) {
    		id_ = id;
    		progId_ = proposal_id;
    		grade_ = grade;
    		rank_ = rank;
    		oldRank_ = oldRank;
    	}
    	public long getId(){
    		return id_;
    	}
    	public long getProgId(){
    		return progId_;
    	}
    	public int getRank(){
    		return rank_;
    	}
    	public int getOldRank() {
    		return oldRank_;
    	}
    	/**
    	 * Compares with the old rank, not the current one. A plain run is written only when its
    	 * new position differs from its stored rank, and a moved run only when its final rank
    	 * differs from its original rank.
    	 */
    	public void update(int newRank){
    		if( newRank==getOldRank()){
    			return;
    		}
    		oldRank_ = rank_;
    		rank_ = newRank;    		 
    		updater_.updateRun( id_, newRank);
    	}
    	public String toString(){
    		return "Prog: "+progId_+" Run: "+id_+" Grade: "+grade_+" Rank: "+rank_+
    		" Old: "+oldRank_;
    	}
    }
    
    class SameGradeGroup {
    	private int grade_;
    	/**
    	 * Each element is a Vector holding the runs of one programme, and the list order is the
    	 * order in which reassignRanks hands out ranks.
    	 */
    	private Vector programmeList_;
    	
    	public SameGradeGroup(int grade){
    		grade_ = grade;
    		programmeList_ = new Vector();
    	}
    	/**
    		Moves the first programme containing a run whose rank changed
    		to the position matching its new rank.
    	 */
    	private void reorderGroup(){
    		int tally = programmeList_.size();
                stdlog_.debug("reorderGroup: " + tally);

    		// Only the first run found whose rank differs from its old rank is handled, so at most
    		// one programme moves per call.
    		for(int ii=0; ii<tally; ++ii ) {
    			Vector vector = (Vector)programmeList_.elementAt(ii);
    			for(int jj=0; jj<vector.size(); ++jj ) {
                    Run run = (Run) vector.elementAt(jj);
                    int rank = run.getRank();
                    int oldRank = run.getOldRank();
                       stdlog_.debug(oldRank + " reorderGroup 1: " + rank);
                    if( rank < oldRank ){
    					moveProgrammeUp( vector, rank); 
    					return;
    				} else if( rank > oldRank ) {
                            stdlog_.debug("down ");
    					moveProgrammeDown( vector, rank); 
    					return;
    				}
    			}
    		}
    	}
    	
    	private void moveProgrammeUp( Vector vector, int rank){
    		// The moving programme is removed first so the scan below compares it only against the
    		// other programmes.
    		if( programmeList_.contains( vector)){
    			programmeList_.removeElement( vector);
    		}
                stdlog_.debug("=== moveProgramme UP");
    		for(int ii=0; ii<programmeList_.size(); ++ii ) {
    			Vector runz = (Vector)programmeList_.elementAt(ii);
    			Run run = (Run) runz.firstElement();
    			// Inserts before the first programme whose first run has a rank at or above the
    			// new one, so the moved programme lands ahead of a tie. For example, with ranks 1
    			// and 2, a programme moving from 3 to 1 goes to the front.
    			if( rank <= run.getRank()){
    				programmeList_.insertElementAt( vector, ii);
    				return;
    			}
    		}
    		programmeList_.addElement( vector);
    	}
    	private void moveProgrammeDown( Vector vector, int rank){
    		if( programmeList_.contains( vector)){
    			programmeList_.removeElement( vector);
    		}
                stdlog_.debug("=== moveProgramme DOWN");
    		for(int ii=0; ii<programmeList_.size(); ++ii ) {
    			Vector runz = (Vector)programmeList_.elementAt(ii);
    			Run run = (Run) runz.firstElement();
    			// The comparison is strictly greater, so a programme moved down lands after a tie.
    			// For example, with ranks 2 and 3, a programme moving from 1 to 2 goes between
    			// them.
    			if( rank < run.getRank()){
    				programmeList_.insertElementAt( vector, ii);
    				return;
    			}
    		}
    		programmeList_.addElement( vector);
    	}
    	
    	public void addElement(Run run){
    		int tally = programmeList_.size();
    		long progId = run.getProgId();
    		// A run joins the vector of the existing programme with the same id. A new programme
    		// is appended at the end, so arrival order decides the order until a move.
    		for(int ii=0; ii<tally; ++ii ) {
    			Vector vector = (Vector)programmeList_.elementAt(ii);
    			Run existingRun  = (Run)(vector.firstElement());
    			if( existingRun.getProgId() == progId){
    				vector.addElement(run);
    				return;    				
    			}
    		}
    		Vector vector = new Vector();
    		vector.addElement(run);
    		programmeList_.addElement(vector);
    		return;
    	}
    	/**
    	 * Returns the next free rank, and all runs of one programme share a rank. For example,
    	 * startRank 4 with two programmes gives ranks 4 and 5 and returns 6.
    	 */
    	public int reassignRanks(int startRank){
                print();
    		reorderGroup();
    		int tally = programmeList_.size();
    		int rank = startRank;
    		for(int ii=0; ii<tally; ++ii ) {
    			Vector vector = (Vector)programmeList_.elementAt(ii);
    			for(int jj=0; jj<vector.size(); ++jj ) {
    				Run run = (Run)(vector.elementAt(jj));
                    stdlog_.debug("***** RUN RANK " + run.getProgId() + " " + run.getRank());
    				run.update( rank );
    			}
    			rank++;
    		}
    		return rank;
    	}
    	public void print(){
                // The group is listed only when debug logging is enabled.
                if( stdlog_.isDebugEnabled() ) {
    		int tally = programmeList_.size();
    		stdlog_.debug("programmeList_.size() = " + tally);
    		
    		for(int ii=0; ii<tally; ++ii ) {
    			Vector vector = (Vector)programmeList_.elementAt(ii);
    			stdlog_.debug("Elem:" + ii + "{ ");
		    	for(int jj=0; jj<vector.size(); ++jj ) {
    				Run run = (Run)(vector.elementAt(jj));
    				stdlog_.debug(run);
    			}
    			stdlog_.debug("}");
    		}
                }
    	}
    }
    
      /**
       * Looks a class up by name and rethrows ClassNotFoundException as NoClassDefFoundError.
       */
      static Class class$ (String className) {
        try {
          return Class.forName(className);
        } catch (ClassNotFoundException exception) {
          throw new NoClassDefFoundError(exception.getMessage());
        }
      }

}
