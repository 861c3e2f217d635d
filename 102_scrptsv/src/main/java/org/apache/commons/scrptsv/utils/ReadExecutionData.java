/*
 * Reads test-case selections and per-case field values from a PostgreSQL database. Each public
 * call builds a private instance whose constructor opens a fresh non-autocommit connection from
 * the configured host, username and password. The call runs its queries on that connection under a
 * lock on it, then closes the connection and clears the reference. getExecutionData fills
 * Variables.caseRow with each selected case name mapped to its row number. readData takes such a
 * row number and looks first in the row's named column, then in the key=value text of the case's
 * other columns.
 */
package org.apache.commons.scrptsv.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.postgresql.util.PSQLException;

public class ReadExecutionData {
	Connection connection = null;
	/**
	 * On a missing driver or a failed connection the exception is printed and connection stays
	 * null, which both public methods check before doing anything else.
	 */
	private ReadExecutionData(Thread curentThread){
		try {
			Class.forName("org.postgresql.Driver");
			connection= DriverManager.getConnection(new Configuration().getCustomConfigFlag("PostgresDBHost"), new Configuration().getCustomConfigFlag("PostgresDBUsername"), new Configuration().getCustomConfigFlag("PostgresDBPassword"));
			connection.setAutoCommit(false);
		} catch (ClassNotFoundException e) {			
			e.printStackTrace();
		} catch (SQLException e) {			
			e.printStackTrace();
		}
	}

	/*
	 * Fetches execution data all at the beginning of execution
	 * 
	 * @param: selection	The criteria based on which there is a selection of test cases
	 */
	public List<String> getExecutionData(String selection){
		List<String> cases= new ArrayList<String>();
		// Each call gets its own connection, so no connection outlives the call that opened it.
		ReadExecutionData reader = new ReadExecutionData(Thread.currentThread());
		if(reader.connection == null)
			return cases;
		synchronized (reader.connection){
			try{
				cases = reader.fetchExecutionCases(selection);
			}catch(SQLException e){
				e.printStackTrace();
			}finally{
				// The connection is closed and cleared here whether the fetch succeeded or threw;
				// an SQLException leaves cases empty.
				try{
					reader.connection.close();
				}catch(SQLException e){
					e.printStackTrace();
				}
				finally{
					reader.connection = null;
					reader = null;
				}
			}
		}
		
		return cases;
	}
	
	/*
	 * Fetches the list of test cases based on the selection criteria
	 * 
	 * @param: selection	The criteria based on which there is a selection of test cases
	 */
	private List<String> fetchExecutionCases(String selection) throws SQLException{
		List<String> cases= new ArrayList<String>();
		PreparedStatement preparedStatement=null;
		ResultSet rs = null;
		// This check is case-sensitive. Any selection without the exact lowercase text "execution
		// flag" is read as name=value1,value2,… and the part after the first '=' is taken as the
		// list.
		if(!(selection.contains("execution flag"))){
			if(selection.toLowerCase().contains("priority")){
				String[] parameters = selection.split("=")[1].split(",");
				StringBuilder editedParam = new StringBuilder();
				// For example, "Priority=P1,O'K" gives parameters [P1, O'K] and editedParam
				// 'P1','O''K'. Single quotes are doubled so that each value stays one SQL string
				// literal.
				for(int i=0;i<parameters.length;i++){
					if(i==parameters.length-1){
						editedParam.append("'"+parameters[i].replace("'", "''")+"'");
					}else{
						editedParam.append("'"+parameters[i].replace("'", "''")+"',");
					}
				}
				// Every '?' in the query text is replaced by the quoted list, so the values are
				// written into the SQL rather than bound as parameters.
				preparedStatement = connection.prepareStatement("Enter your query".replace("?", editedParam.toString()));
		    }else{
		    	// A transaction ID selection builds its quoted list in the same way as the
		    	// priority branch.
		    	String[] parameters = selection.split("=")[1].split(",");
				StringBuilder editedParam = new StringBuilder();
				for(int i=0;i<parameters.length;i++){
					if(i==parameters.length-1){
						editedParam.append("'"+parameters[i].replace("'", "''")+"'");
					}else{
						editedParam.append("'"+parameters[i].replace("'", "''")+"',");
					}
				}
		    	preparedStatement = connection.prepareStatement("Enter your query".replace("?", editedParam.toString()));
		    }											
		}else{
	    	preparedStatement = connection.prepareStatement("Enter your query");
	    }
		rs = preparedStatement.executeQuery();
		// Each row's verification text, with spaces turned into underscores, becomes the case
		// name. caseRow maps that name to row_num so that readData can find the case later.
		while (rs.next()) {
            String testCase = rs.getString("verification");
			cases.add(testCase.replace(" ", "_") );
			Variables.caseRow.put(rs.getString("verification").replace(" ", "_"),rs.getInt("row_num"));
        }
		rs.close();
		preparedStatement.close();
		rs = null;
		preparedStatement = null;
		return cases;
	}
	
	/*
	 * Fetches the list of test cases based on the selection criteria
	 * Not being used now
	 * 
	 * @param: selection	The criteria based on which there is a selection of test cases
	 */
	private List<String> fetchExecutionCases_Original(String selection) throws SQLException{
		List<String> cases= new ArrayList<String>();
		PreparedStatement preparedStatement=null;
		ResultSet rs = null;
		if(!(selection.equalsIgnoreCase("execution flag"))){
			if(selection.toLowerCase().contains("priority")){
				String[] parameters = selection.split("=")[1].split(",");
				StringBuilder editedParam = new StringBuilder();
				for(int i=0;i<parameters.length;i++){
					// Here the list is bound as one string without its outer quotes. P1,P2,P3
					// becomes P1','P2','P3, and a single value P1 becomes P1',.
					if(i==0){
						editedParam.append(parameters[i]+"',");
					}else if(i==parameters.length-1){
						editedParam.append("'"+parameters[i]);
					}else{
						editedParam.append("'"+parameters[i]+"',");
					}
				}
				preparedStatement = connection.prepareStatement("Enter your query");
				preparedStatement.setString(1, editedParam.toString());
		    }else{
		    	String[] parameters = selection.split("=")[1].split(",");
				StringBuilder editedParam = new StringBuilder();
				// This branch quotes every value and leaves a trailing comma, so T1,T2 becomes
				// 'T1','T2',.
				for(int i=0;i<parameters.length;i++){
					editedParam.append("'"+parameters[i]+"',");
				}
		    	preparedStatement = connection.prepareStatement("Enter your query");
		    	preparedStatement.setString(1, editedParam.toString());
		    }											
		}else{
	    	preparedStatement = connection.prepareStatement("Enter your query");
	    }
		rs = preparedStatement.executeQuery();
		while (rs.next()) {
            // Only the first column is read, and caseRow is not filled.
            String testCase = rs.getString(1);
			cases.add(testCase.replace(" ", "_") );
        }
		rs.close();
		preparedStatement.close();
		rs = null;
		preparedStatement = null;
		return cases;
	}
	
	/*
	 * Fetches the data for each field (one at a time as the test cases get executed)
	 * 
	 * @param: rowNum		The row number for which data is fetched
	 * @param: fieldName	The field name for which data is being fetched
	 */
	public String readData(int rowNum, String fieldName){
		// "Not found" is returned only when the connection cannot be opened or the lookup throws SQLException.
		String value= "Not found";
		ReadExecutionData reader = new ReadExecutionData(Thread.currentThread());
		if(reader.connection == null)
			return value;
		synchronized (reader.connection){
			try{
				value= readFixedData(reader,rowNum, fieldName);
			}catch(SQLException e){
				e.printStackTrace();
			}finally{
				try{
					reader.connection.close();
				}catch(SQLException e){
					e.printStackTrace();
				}
				finally{
					reader.connection = null;
					reader = null;
				}						
			}
		}
		
		return value;
	}
	
	public String readFixedData(ReadExecutionData reader,int rowNum, String fieldName) throws SQLException{
		String value=null;
		String caseID=null;
		PreparedStatement preparedStatement=null;
		ResultSet rs = null;
			
		// The query takes the row number as its only parameter, and only the first result row is
		// read.
		preparedStatement = reader.connection.prepareStatement("Enter your query");
		preparedStatement.setInt(1, rowNum);
	    rs = preparedStatement.executeQuery();
	    ResultSetMetaData meta = rs.getMetaData();	    
		// A PSQLException while reading testcase_id or fieldName, such as one for a column the
		// result does not have, is ignored and leaves value null.
		try{
			if (rs.next()) {
				caseID = rs.getString("testcase_id");
				value = rs.getString(fieldName);			
			}
		}catch(PSQLException e){
		}finally{ 
			rs.close();
			preparedStatement.close();
			meta = null;
			rs = null;
			preparedStatement = null;
		}
		// A null value sends the lookup to the case's other columns by caseID. It can come from no
		// row, a failed column read or an SQL NULL, and caseID is itself null when no row was
		// found.
		if(value==null)
			value = readOtherData(reader, caseID, fieldName);		
		return value;
	}

	public String readOtherData(ReadExecutionData reader,String caseID, String fieldName) throws SQLException{
		String value = null;
		PreparedStatement preparedStatement=null;
		ResultSet rs = null;
			
		preparedStatement = reader.connection.prepareStatement("Enter your query");
		preparedStatement.setString(1, caseID);
	    rs = preparedStatement.executeQuery();
	    ResultSetMetaData meta = rs.getMetaData();	    
		//stops at the first column holding the field
		rows: while (rs.next()) {			
			for(int i=1; i<=meta.getColumnCount(); i++){
				value = rs.getString(i);
				if((value != null && value.contains(fieldName))){
					value = value.split("=", -1)[1];
					break rows;
				}
			}
		}
		rs.close();
		preparedStatement.close();
		meta = null;
		rs = null;
		preparedStatement = null;
		return value;		
	}
}
