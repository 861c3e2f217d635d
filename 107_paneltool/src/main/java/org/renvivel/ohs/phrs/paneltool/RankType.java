package org.renvivel.ohs.phrs.paneltool;

/**
 * Handle the conversion from the database for the rank: a negative rank (none) shows empty.
 */
public class RankType {

    public String fromDatabaseData(Object obj) {
        int rank = ((Number) obj).intValue();
        return rank < 0 ? "" : String.valueOf(rank);
    }
}
