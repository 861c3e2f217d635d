/*
 * Picks a random record of master test data to seed generated values, either from an Excel
 * workbook or through ReadPostgresData. The Excel path finds a header column by name on sheet
 * RandomValues and counts the filled rows in that column. It then draws a random data row below
 * the header and returns that row's cell for the column, or ten cells when it is the first column.
 * The database methods remap a few column names, hand the random pick to ReadPostgresData, then
 * close and clear its connection.
 */
package org.apache.commons.scrptsv.utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ReadMasterTestData {

	/*
	 * Fetches the random data on the basis of which new value will be generated
	 * 
	 * @param: columnName		The field name for which the data is being fetched
	 */
	public List<String> getMaterData_Excel(String columnName) {
		List<String> randomData = new ArrayList<String>();
		
		// Both resources are closed by try-with-resources. An I/O failure is printed, and the list
		// returned stays empty.
		try (FileInputStream fileMaster = new FileInputStream(Utilities.masterTestDataPath);
				XSSFWorkbook wbMaster = new XSSFWorkbook(fileMaster)) {
			XSSFSheet wsMaster = wbMaster.getSheet("RandomValues");
			
			// getColumnNum returns 0 when no header matches, so an unknown name reads the first
			// column.
			int columnNum = getColumnNum(wsMaster,columnName);
			int randomRow = getRandomRow(wsMaster, columnNum);
			randomData = getRandomValue(wsMaster, randomRow, columnNum);
												
			fileMaster.close();			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		//for printing
		for(String random:randomData){
			System.out.println(random);
		}
		return randomData;
	}
	
	private int getColumnNum(XSSFSheet wsMaster, String columnName){
		int lastColumn = wsMaster.getRow(0).getLastCellNum();
		int fieldNum=0;
		for(int i=0; i<lastColumn; i++){						
			if(wsMaster.getRow(0).getCell(i).getStringCellValue().equalsIgnoreCase(columnName)){
				fieldNum = i;
				break;
			}
		}
		return fieldNum;
	}
	
	private int getRandomRow(XSSFSheet wsMaster, int col){
		int lastRow = 0;
		int randomRow=0;
		// Rows are counted from 0 until reading a row's cell throws, such as when getRow returns
		// null past the last filled row.
		while(true){
			try{
				if(wsMaster.getRow(lastRow).getCell(col).getStringCellValue().equals(null))
					break;
				else
					lastRow++;				
			}catch(Exception e){
				// The formula nextInt(lastRow-1)+1 yields a row from 1 to lastRow-1, which skips
				// the header. With 5 counted rows, nextInt(4) gives 0-3, so rows 1-4. With only a
				// header, nextInt(0) throws IllegalArgumentException out of the method.
				randomRow = new Random().nextInt(lastRow-1);
				randomRow += 1;
				break;
			}
		}
		return randomRow;
	}
	
	private List<String> getRandomValue(XSSFSheet wsMaster, int row,int col){
		List<String> randomValues = new ArrayList<String>();
		int dependantCols = 0;
		// Column 0 returns columns 0 through 9 of the row, ten values, while any other column
		// returns just its own cell.
		switch(col){
			case 0: dependantCols = 9;
					break;
			default: dependantCols = col;
					break;
		}
		
		XSSFRow row1 = wsMaster.getRow(row);
		for(; col<=dependantCols; col++){
			randomValues.add(row1.getCell(col).getStringCellValue());
		}
		return randomValues;
	}
	
	public List<String> getScorableData_Original(String columnName, StringBuilder lang) {
		List<String> randomValues = new ArrayList<String>();
		
		try (FileInputStream fileMaster = new FileInputStream(Utilities.masterTestDataPath);
				XSSFWorkbook wbMaster = new XSSFWorkbook(fileMaster)) {
			XSSFSheet wsMaster = wbMaster.getSheet("Scorable");
			int lastRow = 0;
			int randomRow=0;
			
				// Rows are counted the same way, on column 0 of sheet Scorable, and the chosen
				// row's columns 0 through 11 give twelve values.
				while(true)
				{
					try{
						if(!(wsMaster.getRow(lastRow).getCell(0).getStringCellValue().equals(null))){
							lastRow++;
						}				
					}catch(Exception e){
						randomRow = new Random().nextInt(lastRow-1);
						randomRow += 1;
						break ;
					}
				}
				
				XSSFRow row = wsMaster.getRow(randomRow);
				for(int col=0; col<=11; col++){
					randomValues.add(row.getCell(col).getStringCellValue());
				}
								
			fileMaster.close();			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		for(String random:randomValues){
			System.out.println(random);
		}
				
		return randomValues;
	}
	
	public List<String> getScorableData(String columnName, StringBuilder lang){
		ReadPostgresData reader = new ReadPostgresData();
		List<String> scorableData = null;
		try {
			// If the fetch throws SQLException, null is returned. The connection reference is
			// cleared in finally in either case.
			scorableData = reader.getRandomScorableData();
			reader.postgresConnection.close();
		} catch (SQLException e) {
		}
		finally{
			reader.postgresConnection = null;
		}
		return scorableData;				
	}
	
	/*
	 * Fetches the random data on the basis of which new value will be generated
	 * 
	 * @param: columnName		The field name for which the data is being fetched
	 */
	public List<String> getMaterData(String columnName, StringBuilder lang) {
		// Names are matched case-insensitively. PC OPTIMUMNUMBER and SIN NUMBER return an empty
		// list without any query, and LANGUAGE is looked up as preferred_language.
		switch(columnName.toUpperCase()){
		case "PC OPTIMUMNUMBER":
		case "SIN NUMBER": 
						   return new ArrayList<String>();			   
		case "LANGUAGE": columnName = "preferred_language"; 
						 break;
		}
		ReadPostgresData reader = new ReadPostgresData();
		List<String> randomData = null;
		try {
			randomData = reader.getRandomData(columnName);
			reader.postgresConnection.close();						
		} catch (SQLException e) {
		}
		finally{
			reader.postgresConnection = null;
		}
		return randomData;		
	}
	
	/*
	 * Fetches the random data on the basis of which new value will be generated for those test cases with conditional flags
	 * 
	 * @param: columnName			The field name for which the data is being fetched
	 * @param: conditionalField		The field name on which some condition has been provided 
	 * @param: conditionalValues	The values for that conditional field
	 */
	public List<String> getMaterData(String columnName, StringBuilder lang, String conditionalField, String conditionalValues) {
		switch(columnName.toUpperCase()){
		case "PC OPTIMUMNUMBER":
		case "SIN NUMBER": return new ArrayList<String>();
		case "LANGUAGE": columnName = "preferred_language";
		}
		StringBuilder formattedConsitionalValues = new StringBuilder();	
		// Each comma-separated value is quoted with inner single quotes doubled, and then the
		// trailing comma is cut, so A,O'K becomes 'A','O''K'.
		for(String eachValue: conditionalValues.split(",")){
			formattedConsitionalValues.append("'").append(eachValue.replace("'", "''")).append("',");
		}
		conditionalValues = formattedConsitionalValues.toString().substring(0, formattedConsitionalValues.toString().length()-1);		
		ReadPostgresData reader = new ReadPostgresData();
		List<String> randomData = null;
		try {
			randomData = reader.getRandomData(columnName, conditionalField, conditionalValues);
			reader.postgresConnection.close();
		} catch (SQLException e) {
		}
		finally{
			reader.postgresConnection = null;
		}
		return randomData;		
	}

}
