/*
 * Reads test data from a PostgreSQL table named tableName over one JDBC connection opened in the
 * constructor and shared by every query. Each public method builds SQL text, runs it through a new
 * Statement and flattens each result row's columns, in column order, into a list of strings.
 * getRandomData picks a row either by a random index_number bounded by a count of non-empty
 * values, or by PostgreSQL's random() ordering among rows that match a condition. A field name is
 * first widened by getAllRelatedColumns into the group of columns that belong with it, so one call
 * returns a consistent record.
 */
package org.apache.commons.scrptsv.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ReadPostgresData {

    /**
     * Opened once in the constructor and reused by all queries; each query creates its own
     * Statement on it.
     */
    Connection postgresConnection;
    /**
     * Its value is sent as is as the SQL text of the query in getScorableData.
     */
    public static final String totalNumberOfRows = "query";
    
    /**
     * The URL, user name and password come from three separate Configuration lookups. A missing
     * driver or a failed connection is rethrown as IllegalStateException, so a constructed
     * instance always holds a connection.
     */
    public ReadPostgresData() {
    	try {
    		Class.forName("org.postgresql.Driver");
    		
    		postgresConnection = DriverManager.getConnection(new Configuration().getCustomConfigFlag("PostgresDBHost"), 
    				new Configuration().getCustomConfigFlag("PostgresDBUsername"),
    				new Configuration().getCustomConfigFlag("PostgresDBPassword"));
    	} catch (ClassNotFoundException e) {
    		e.printStackTrace();
    		throw new IllegalStateException(e);
    	} catch (SQLException e) {
    		e.printStackTrace();
    		throw new IllegalStateException(e);
    	}
    }
    
    /**
     * Returns null, not an empty list, when the query fails, because the SQLException is only
     * printed.
     */
    public List<String> getRandomScorableData() {
    	List<String> randomScorableData = null;
    	try {
			randomScorableData = getScorableData();
		} catch (SQLException e) {
			e.printStackTrace();
		}
    	
    	return randomScorableData;
    }
    
    private List<String> getScorableData() throws SQLException {
    	List<String> randomScorableData = new ArrayList<String>();
    	
	    Statement statement = postgresConnection.createStatement();
	    ResultSet rs = statement.executeQuery(totalNumberOfRows);
	    // Values from all rows are appended one after another, so two rows of three columns give a
	    // list of six strings.
	    while (rs.next()) {
	      for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
	    	  ResultSetMetaData rsmd = rs.getMetaData();
	          rsmd.getColumnName(i);
	          randomScorableData.add(rs.getString(i));
	      }
	    }
	    
	    return randomScorableData;
    }
    
    public List<String> getRandomData(String fieldName) {
    	List<String> values = new ArrayList<String>();
    	
    	try {	
    		int lastRow = getNotNullRows(fieldName.replace(" ", "_"));
    		// Math.random() lies in [0,1), so the index falls in 1..lastRow: with lastRow 50 and
    		// 0.999 it gives (int)50.95 = 50. With a count of 0 the index is 1.
    		int randomNumber = (int) (Math.random()*lastRow + 1);
    		
    		fieldName = getAllRelatedColumns(fieldName);
    		
    		// If no row has this index_number the list stays empty. On an SQLException the values
    		// gathered so far are returned.
    		String fieldQuery = "SELECT "+fieldName+" FROM tableName WHERE index_number="+randomNumber+";";
    		
			Statement statement = postgresConnection.createStatement();
			ResultSet rs = statement.executeQuery(fieldQuery);
			while (rs.next()) {
			  for (int x = 1; x <= rs.getMetaData().getColumnCount(); x++) {
				  ResultSetMetaData rsmd = rs.getMetaData();
			      rsmd.getColumnName(x);
				  values.add(rs.getString(x));
			  }
			}
        
			rs.close();
			statement.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
        
        return values;
    }
    
    private int getNotNullRows(String columnName) throws SQLException {
    	
    	// Rows where the column is NULL are left out as well, because comparing NULL with '' is
    	// not true in SQL.
    	String countQuery = "SELECT COUNT(*) FROM tableName WHERE "+columnName+"!='';";
    	
    	Statement statement = postgresConnection.createStatement();
		ResultSet rs = statement.executeQuery(countQuery);
		int lastRow = 0;
		// COUNT(*) returns exactly one row, so lastRow ends as that count.
		while (rs.next()) {
			lastRow = rs.getInt(1);
		}
				
		rs.close();
		statement.close();
		
		return lastRow;
    }

    private String getAllRelatedColumns(String fieldName) {
    	String allFieldNames = null;
    	
    	// Matching ignores letter case on the spaced form, so "email" and "EMAIL" both yield the
    	// three contact columns.
    	switch (fieldName.toUpperCase()) {
    	case "EMAIL":
    		allFieldNames = "Email, Primary_Phone_Number, Secondary_Phone_Number";
			break;
    	case "TITLE":
    		allFieldNames = "Title, First_Name, Last_Name, DOB_MM_DD_YYYY, Preferred_Language, Middle_Name, Optional_Reference_Code";
			break;
    	case "INCOME":
    		allFieldNames = "Income, Houehold_Income";
			break;
    	case "ADDRESS LINE 1":
    		allFieldNames = "Address_Line_1, Province, City, Postal_Code, Address_Line_2";
			break;
    	case "PREVIOUS YEAR OF STAY":
    		allFieldNames = "Previous_Year_of_Stay, Previous_Month_of_Stay";
			break;
    	case "EMPLOYER ADDRESS LINE 1" :
    		allFieldNames = "Employer_Address_Line_1, Employer_Country, Employer_Province, "
    				+ "Employer_City, Employer_Postal_Code, Employer_Address_Line_2, Employer_Extension";
    		break;

    	case "INDUSTRY" :
    		allFieldNames = "Industry, Occupation, Job_Title";
    		break;
    	case "" :
    		allFieldNames = "";
    		break;
    	default:
    		// An unmapped name becomes a single column by replacing spaces, for example "Postal
    		// Code" becomes "Postal_Code".
    		allFieldNames = fieldName.replace(" ", "_");
			break;
		}
    	
    	return allFieldNames;
    }
    
    //Conditional Field Random Data Fetch
    public List<String> getRandomData(String fieldName,String conditionalField, String conditionalValues) {
    	List<String> values = new ArrayList<String>();
    	try {
    		fieldName = getAllRelatedColumns(fieldName);
    		
    		// conditionalValues goes inside IN (...) as given, so text values must arrive quoted
    		// and comma separated, such as "'ON','BC'". Limit 1 returns at most one row, so no
    		// match gives an empty list.
    		String fieldQuery = "select "+fieldName+" from tableName where "+conditionalField+" in ("+conditionalValues+") order by random() limit 1;";
			Statement statement = postgresConnection.createStatement();
			ResultSet rs = statement.executeQuery(fieldQuery);
			while (rs.next()) {
			  for (int x = 1; x <= rs.getMetaData().getColumnCount(); x++) {
				  ResultSetMetaData rsmd = rs.getMetaData();
				  rsmd.getColumnName(x);
				  values.add(rs.getString(x));
			  }
			}
			
			rs.close();
			statement.close();
	} catch (SQLException e) {
		e.printStackTrace();
	}
    	
    	return values;
    }

}
