package org.apache.commons.scrptsv.utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Reads test selection and field values from the "TestData" sheet. The read methods use the sheet
 * that getExecutionData_Excel stores in Variables.sh.
 */
public class ReadExcelInTandem {

	/*
	 * Fetches execution data all at the beginning of execution
	 * 
	 * @param: selection	The criteria based on which there is a selection of test cases
	 */
	public List<String> getExecutionData_Excel(String selection){
		try {
			Variables.file = new FileInputStream(Utilities.testDataPath);
			Variables.wb = new XSSFWorkbook(Variables.file);
			Variables.sh = Variables.wb.getSheet("TestData");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw new IllegalStateException("Test data file not found: " + Utilities.testDataPath, e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new IllegalStateException("Test data file could not be read: " + Utilities.testDataPath, e);
		}

		List<String> cases = new ArrayList<String>();
		int lastRow = Variables.sh.getLastRowNum();
		/*
		 * "execution flag" : all test cases whose execution flag is yes
		 * Priority= : only the test cases with the given Priority codes
		 * otherwise : only the test cases with the given Transaction IDs
		 */
		if(selection.equalsIgnoreCase("execution flag")) {
			//since row 0 is the header
			for(int row=1; row<=lastRow; row++){
				// Column 6 is the execution flag, and only rows marked "yes" are selected in every
				// mode. Column 16 gives the case name with spaces turned into underscores, so
				// "Login Test" becomes "Login_Test", and Variables.caseRow maps that key to the
				// row.
				if(Variables.sh.getRow(row).getCell(6).toString().equalsIgnoreCase("yes")){					
					String testCase = Variables.sh.getRow(row).getCell(16).toString();
					cases.add( testCase.replace(" ", "_") );
					Variables.caseRow.put(testCase.replace(" ", "_"), row);
				}	   			
			}
		}else if(selection.toLowerCase().contains("priority")){
			//priority flag check
			for (int row=1;row<=lastRow;row++){
				// A row matches when its column 4 text occurs anywhere in the selection, so
				// "Priority=P1,P2" selects rows whose column 4 is "p1" or "p2".
				if((Variables.sh.getRow(row).getCell(6).toString().equalsIgnoreCase("yes")) && (selection.toLowerCase().contains(Variables.sh.getRow(row).getCell(4).toString().toLowerCase()))){
	 				String testCase = Variables.sh.getRow(row).getCell(16).toString();
					cases.add(testCase.replace(" ", "_") );
					Variables.caseRow.put(testCase.replace(" ", "_"), row);
                }
			}
		}else{
			//transaction_id flag check
			for (int row=1;row<=lastRow;row++){
				// This uses the same containment test, applied to column 5.
				if((Variables.sh.getRow(row).getCell(6).toString().equalsIgnoreCase("yes")) && (selection.toLowerCase().contains(Variables.sh.getRow(row).getCell(5).toString().toLowerCase())))
	 			{
					String testCase = Variables.sh.getRow(row).getCell(16).toString();
					cases.add(testCase.replace(" ", "_") );
					Variables.caseRow.put(testCase.replace(" ", "_"), row);
	 			}
			}
		}
		 
		return cases;
	}

	/*
	 * Calls readFixedData() or readOtherData() based on the requested field
	 * 
	 * @param: rowNum	The row number for which the data is being fetched
	 * @param: data		The field name for which the data is being fetched
	 */
	public String readData_Excel(int rowNum, String data){
		String value = "Not found";				
		value = readFixedData(rowNum, data);
		// Fields that are not among the fixed header columns are looked up in the name=value
		// cells.
		if(value.equalsIgnoreCase("not found"))
			value = readOtherData(rowNum, data);
		
		return value;
	}

	//The most frequently used fields which have been fixed in the excel for all the test cases
	public String readFixedData(int rowNum, String data){
		String value = "Not found";
		// Fixed fields are found by their header name in row 0, columns 1 to 23 inclusive. The
		// first match wins, and "Not found" is returned when nothing matches.
		for(int i=1;i<=23;i++){
			if((Variables.sh.getRow(0).getCell(i).getStringCellValue()).equalsIgnoreCase(data)){
				value = Variables.sh.getRow(rowNum).getCell(i).getStringCellValue();
				break;
			}
		}
		return value;
	}
	
	public String readOtherData(int rowNum, String data){
		String value = "Not found";
		int lastCol = Variables.sh.getRow(rowNum).getLastCellNum();
		// From column 24 on, each cell holds "name=value". For data "city", the cell
		// "City=Toronto" returns "Toronto". Only the piece after the first "=" is returned, so
		// "a=b=c" yields "b".
		for(int i=24;i<lastCol;i++){						
			String fieldValue = Variables.sh.getRow(rowNum).getCell(i).getStringCellValue();
			if (fieldValue.split("=")[0].equalsIgnoreCase(data)){
				value = fieldValue.split("=", -1)[1];
				break;
			}			
		}
		return value;
	}
	
}
