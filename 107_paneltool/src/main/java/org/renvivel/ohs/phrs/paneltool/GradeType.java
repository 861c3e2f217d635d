package org.renvivel.ohs.phrs.paneltool;

import org.renvivel.ohs.phrs.common.DecimalType;

/**
 * Handle the conversion to/from the database for the grade.
 * In the panel tool negative values are converted into the empty string.
 * 
 */
public class GradeType extends DecimalType {
    /**
     * Sentinel text that GradeRenderer shows as an empty cell.
     */
    public static final String NULL_VALUE = "ZZZZ";
    /**
     * Converts the Object, just read from the table, to a String. 
     * Negative values are converted to the empty string. 
     * @param obj Object, sql object to be converted.
     * @return String, a valid String representing the db value. 
     */
    public String fromDatabaseData(Object obj) {
        // The value must be an Integer; any other type throws ClassCastException.
        if(((Integer)obj).intValue()<0) 
            return "";
        return super.fromDatabaseData(obj);
    }
    
}
