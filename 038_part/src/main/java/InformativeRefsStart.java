import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

import javax.swing.JOptionPane;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * State moves between methods through static fields: fileName, sheet, rows, report and the pass,
 * error and warning counters. main sets fileName first, then rows, then runs the General and
 * Relationship tabs. Every connectExcel call re-reads the file and replaces sheet, so each check
 * reads sheet only after its own connect call.
 */
public class InformativeRefsStart{
	static XSSFRow row;
	XSSFCell cell;
	static String fileName;
	String fileType;
	static String report;
	boolean xls = false;
	boolean xlsx = false;
	String frameworkElement;	//the value for framework element
	String groupIdentifier;
	String rowNumber;
	static boolean hasAMatch = false;
	static String cellValue = new String();
	static String value = new String();
	static String checkValue1 = new String();
	static String checkValue2 = new String();
	static boolean isMultiple = false;
	static XSSFSheet sheet = null;
	static int rowCount;
	/**
	 * Last data row index on the second sheet, inclusive. totalRows sets it once.
	 */
	static int rows;
	static int failCount;
	static String timestamp;
	static int errorCount = 0;
	static int passCount = 0;
	static int warningCount = 0;
	static String time;

	/**
	 * "none" comes from main when no argument is given and opens an input dialog. Otherwise the
	 * argument is the path. Either way, surrounding whitespace is trimmed.
	 */
	public static String loadFile(String argument) {
		if(argument.equals("none")){
			fileName = JOptionPane.showInputDialog("Please input the excel file (including the whole filepath) you want to validate: ");
			if(fileName == null){
				System.exit(0);
			}
			fileName = fileName.trim();
		} else {
			fileName = argument.trim();
		}
		return fileName;
	}

	/**
	 * Counts the number of rows in the Excel Spreadsheet
	 *
	 * @throws IOException
	 */
	public static int totalRows() throws IOException , NullPointerException {
		// Walks the second sheet from the physical row count down to index 0, looking at column A
		// only. A row counts when its column A has text, or when the row below it does. A missing
		// row or cell throws NullPointerException, and the catch then checks the row below or
		// counts the row as empty. rows is static and only ever increased here, so this runs once
		// per run, before any Relationship tab check.
		int emptyRows =0;
		connectExcelSecond();
		for(int i = sheet.getPhysicalNumberOfRows(); i>=0; i--){
			try{
				String value = sheet.getRow(i).getCell(0, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL).getStringCellValue();
				if(value != "" && value != null){
					rows++;
				}
				else if(sheet.getRow(i+1).getCell(0, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL).getStringCellValue() != ""
						 && sheet.getRow(i+1).getCell(0, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL).getStringCellValue() != null){
					rows++;
				} else {
					emptyRows++;
				}
			} catch(NullPointerException e){
				try{
					if(sheet.getRow(i+1).getCell(0, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL).getStringCellValue() != ""
							 && sheet.getRow(i+1).getCell(0, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL).getStringCellValue() != null){
						rows++;
					} else {
						emptyRows++;
					}
				} catch (NullPointerException d){
					emptyRows++;
				}
			}
		}
		// Worked example: five physical rows, indices 0 to 4, all with column A filled. Index 5
		// does not exist, so it lands in the inner catch as empty (emptyRows = 1), and indices 4
		// down to 0 give rows = 5. rowCheck = 5 - 1 = 4 differs from 5, so rows becomes 4, the
		// last filled index. The Relationship tab loops use rows as an inclusive upper bound (j <=
		// rows).
		int rowCheck = sheet.getPhysicalNumberOfRows()- emptyRows;
		if(rowCheck == rows){
			System.out.println("Row Count: " + rows);
			return rows;
		} else {
		  rows--;
		  System.out.println("Row Count: " + rows);
		  return rows;
		}
	}

	private static String cleanTextContent(String text)
    {
        // strips off all non-ASCII characters
        text = text.replaceAll("[^\\x00-\\x7F]", "");

        // erases all the ASCII control characters
        text = text.replaceAll("[\\p{Cntrl}&&[^\r\n\t]]", "");

        // removes non-printable characters from Unicode
        text = text.replaceAll("\\p{C}", "");

        return text.trim();
    }

	/**
	 * getLastRowNum is zero-based, so + 1 counts every row up to the last used one, blank rows in
	 * between included. A last index of 17 gives 18.
	 */
	public static int totalGeneralRows() throws IOException, NullPointerException {
		int emptyRows =0;
		connectExcelFirst();
		int rowGeneral=0;
		return sheet.getLastRowNum()+1;
	}

	public void versionExcel(boolean xls, boolean xlsx, String fileType) {
		fileType = fileName.toString().substring(fileName.toString().lastIndexOf("."));
		if(fileType == ".xls"){
			xls = true;
		} else if (fileType == ".xlsx"){
			xlsx = true;
		} else {
			xls = false;
			xlsx = false;
			System.out.println("This is an incorrect file type. Only Excel files are allowed; .xlsx and .xls");
		}
	}

	/**
	 * Method for connecting to the First Tab in the Excel Spreadsheet
	 *
	 * @return
	 * @throws IOException
	 */
	public static XSSFSheet connectExcelFirst() throws IOException{
		//create the input stream. this will be how the file is loaded
		InputStream ExcelFileToRead = new FileInputStream(fileName);

		// XSSFWorkbook reads only the OOXML (.xlsx) format. Each call parses the whole file again
		// and replaces the static sheet.
		XSSFWorkbook wb = new XSSFWorkbook(ExcelFileToRead);
		XSSFWorkbook test = new XSSFWorkbook();

		sheet = wb.getSheetAt(0);	//sets the sheet equal to the first sheet contained in the excel spreadsheet
		return sheet;
	}

	/**
	 * Method for connecting to the Second Tab in the Excel Spreadsheet
	 *
	 * @return
	 * @throws IOException
	 */
	public static XSSFSheet connectExcelSecond() throws IOException{
		//create the input stream. this will be how the file is loaded
		InputStream ExcelFileToRead = new FileInputStream(fileName);
		// The workbook needs at least two sheets, or getSheetAt(1) fails.
		XSSFWorkbook wb = new XSSFWorkbook(ExcelFileToRead);
		XSSFWorkbook test = new XSSFWorkbook();

		sheet = wb.getSheetAt(1);	//sets the sheet equal to the 2nd sheet in the excel spreadsheet

		return sheet;
	}
	/**
	 * Method that appends the current report into a .txt file;
	 * errors, warnings and info lines are also written to the error file
	 *
	 * @throws IOException
	 */
	public static void writeFile() throws IOException{
		// The report name uses the file name between the last separator and the last dot, so
		// "C:\\data\\refs.xlsx" gives "refs". '/' is tested first, so a path with both separators
		// splits at the last '/'. The dot must follow the separator, or substring throws
		// StringIndexOutOfBoundsException. A bare name is cut at its first dot instead: "a.b.xlsx"
		// gives "a", while "x/a.b.xlsx" gives "a.b".
		String date = new String();
		String name = new String();
		if(fileName.contains("/")){
			name = fileName.toString().substring(fileName.toString().lastIndexOf("/"), fileName.toString().lastIndexOf("."));
			date = name.substring(1);
		} else if (fileName.contains("\\")){
			name = fileName.toString().substring(fileName.toString().lastIndexOf("\\"), fileName.toString().lastIndexOf("."));
			date = name.substring(1);
		}	else {
			name = fileName.toString();
			String[] parts = name.split("\\.");
			date = parts[0];
		}
		// time is fixed once in main at minute resolution. Every line of one run lands in the same
		// file, and two runs on the same input started in the same minute append to one file.
		File fout = new File("CompleteValidationReport_" + date +"_" + time+".txt");
		fout.createNewFile();
		// Append mode adds each report to the end of the file. createNewFile does nothing when the
		// file already exists.
		FileOutputStream fos = new FileOutputStream(fout, true);
		// The match is on the whole report text, so a PASS line whose found value contains
		// "ERROR", "INFO" or "WARNING" is copied to the error file too. Other PASS lines go only
		// to the complete report. The error file is written before the complete report.
		if(report.contains("ERROR") || report.contains("INFO") || report.contains("WARNING")){
			writeFile2();
		}
		BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos));
		bw.write(report);
		bw.newLine();
		bw.close();
	}

	/**
	 * Uses the same naming rule as writeFile and appends report to the error file. writeFile calls
	 * this before writing its own file.
	 */
	public static void writeFile2() throws IOException{
		String date = new String();
		String name = new String();
		if(fileName.contains("/")){
			name = fileName.toString().substring(fileName.toString().lastIndexOf("/"), fileName.toString().lastIndexOf("."));
			date = name.substring(1);
		} else if (fileName.contains("\\")){
			name = fileName.toString().substring(fileName.toString().lastIndexOf("\\"), fileName.toString().lastIndexOf("."));
			date = name.substring(1);
		}	else {
			name = fileName.toString();
			String[] parts = name.split("\\.");
			date = parts[0];
		}
		File fout = new File("ErrorFileResults_" + date +"_" + time+".txt");
		fout.createNewFile();
		FileOutputStream fos = new FileOutputStream(fout, true);
		BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos));
		bw.write(report);
		bw.newLine();
		bw.close();
	}

	/**
	 * Also sets the static timestamp. The per-line format includes seconds, unlike the
	 * minute-resolution time used in file names.
	 */
	public static String getTime(){
		timestamp = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new Date());
		return timestamp;
	}

	//clears the report string
	public static String reportClear(){
		// The per-row loops clear report first and write only when it is non-blank afterward, so a
		// row that hits no branch produces no line.
		report = "";
		return report;
	}

	/**
	 * Tests to see if a URL is valid
	 *
	 * @param url the url the program needs to test against
	 * @return boolean to determine if the url is valid or not
	 */
	public static boolean isValid(String url){
		// There are two stages. The URL constructor rejects values without a known protocol such
		// as http or https, and toURI rejects syntax the constructor lets through, such as a
		// space. Any exception, including one from a null argument, gives false.
		boolean flag = false;
		try{
			URL url2 = new URL(url);
			url2.toURI();  //throws URISyntaxException

			flag =  true;

		} catch (Exception e){
		}
		return flag;
	}

	/**
	 * Determines whether a value has multiple elements separted by the given separator
	 *
	 * @param bent the separator that is counted
	 * @param cellValue the value that needs to be tested
	 *
	 * @return boolean; determines whether the value has multiple values
	 */
	public static boolean isMultiple(String bent, String cellValue){


		// The length difference equals the number of occurrences times the separator length. With
		// ";" as separator, "a;b;c" gives 5 - 3 = 2, so true, and "a;b" gives 1, so false. A
		// two-character separator reaches 2 after one occurrence. An empty separator removes
		// nothing, so the result is false. The result is also stored in the static isMultiple.
		isMultiple = false;
		int lengthWithApostrophes = cellValue.length();
        int lengthWithoutApostrophes = cellValue.replace(bent, "").length();
        if ((lengthWithApostrophes - lengthWithoutApostrophes) >= 2) {
        	isMultiple = true;
        }
        return isMultiple;
	}

	/**
	 * Returns the trimmed cell text, or an empty string for a null cell, and also stores it in the
	 * static value field. Callers test the result with isEmpty().
	 */
	public static String isCellEmpty(XSSFCell cell, int rowIndex) throws IOException{
		if(cell == null) {
			value = "";
		}
		else {
			value = cell.toString().trim();
		    }
		return value;
    }

	/**
	 * Only trailing whitespace is removed and leading whitespace stays. "ab \t" gives "ab", an
	 * all-whitespace string gives "", and null gives null.
	 */
	public static String removeTrailingSpaces(String param) {
	    if (param == null) {
	        return null;
	    }
	    int len = param.length();
	    while ((len > 0) && (Character.isWhitespace(param.charAt(len - 1)))) {
	        len--;
	    }
	    return param.substring(0, len);
	}

	/**
	 * Method for testing whether certain cell values are populated; this multi-use method can test different
	 * arrangements of the Columns of the spreadshets on the 2nd tab of the Excel spreadsheet
	 *
	 * @param cellA the first cell you want to test
	 * @param cellB the 2nd cell you want to test
	 * @param cellC the 3rd cell you want to test
	 * @param cellD the 4th cell you want to test
	 * @param cellE the 5th cell you want to test
	 * @param cellG the 6th cell you want to test
	 * @param rowIndex the row index
	 * @param option the method that is calling this method; important to prevent wrong results
	 * @return false if the cells that are being tested are not populated,
	 *         true if they are populated
	 * @throws IOException
	 */
	public static boolean isPopulated(XSSFCell cellA, XSSFCell cellB, XSSFCell cellC, XSSFCell cellD, XSSFCell cellE, XSSFCell cellG , int rowIndex, int option) throws IOException{

		// Returns true only when every cell the option requires is non-null and not blank after
		// trim. Each option leaves out the column its caller validates: 2 skips C, 3 skips D, 4
		// skips E and 5 skips G. Option 1 checks all six passed cells, and column F is never
		// passed. Any other option gives false. The null checks run before toString in each case,
		// so a missing cell yields false, not an exception.
		boolean result = true;

		switch(option){
		case 1: //this option is for the ReferenceDescriptorValidation and GroupValidation methods
					if(cellA == null || cellB == null || cellC == null || cellD == null || cellE == null || cellG == null){
						result = false;
					} else if(cellA.toString().trim().length() ==0 || cellB.toString().trim().length() ==0 || cellC.toString().trim().length() ==0 ||
							cellD.toString().trim().length() ==0 || cellE.toString().trim().length() ==0 || cellG.toString().trim().length() ==0){
						result = false;
					} else{
						result = true;
					}
					break;
		case 2: //this option is for the RationalValidation method
					  if(cellA == null || cellB == null || cellD == null || cellE == null || cellG == null){
						  result = false;
					  } else if(cellA.toString().trim().length() ==0 || cellB.toString().trim().length() ==0 ||
							  cellD.toString().trim().length() ==0 || cellE.toString().trim().length() ==0 || cellG.toString().trim().length() ==0){
						  result = false;
					  } else{
						  result = true;
					  }
					  break;
		case 3: //this option is for the RelationshipValidation method
					if(cellA == null || cellB == null || cellC == null || cellE == null || cellG == null){
						result = false;
					} else if(cellA.toString().trim().length() ==0 || cellB.toString().trim().length() ==0 || cellC.toString().trim().length() ==0
							  || cellE.toString().trim().length() ==0 || cellG.toString().trim().length() ==0){
						result = false;
					} else{
						result = true;
					}
					break;
		case 4: //this option is for the ReferenceDocumentValidation method
					if(cellA == null || cellB == null || cellC == null || cellD == null  || cellG == null){
						  result = false;
					} else if(cellA.toString().trim().length() ==0 || cellB.toString().trim().length() ==0 ||
							  cellC.toString().trim().length() ==0 || cellD.toString().trim().length() ==0
							 || cellG.toString().trim().length() ==0){
						  result = false;
					} else{
						  result = true;
					}
					break;
		// Option 5 also fails when D reads "not related to" in any case, which sends such rows to
		// the caller's incomplete-row branch.
		case 5: //this option is for the FulfillValidation method
					if(cellA == null || cellB == null || cellC == null || cellD == null || cellE == null){
							result = false;
					} else if(cellA.toString().trim().length() ==0 || cellB.toString().trim().length() ==0
							 ||  cellC.toString().trim().length() ==0 || cellD.toString().trim().length() ==0
							 || cellE.toString().trim().length() ==0 ){
						result = false;
					}
					  else if(cellA.toString().trim().length() !=0 && cellB.toString().trim().length() !=0
							 &&  cellC.toString().trim().length() !=0 && !cellD.toString().trim().equalsIgnoreCase("not related to")
							 && cellE.toString().trim().length() !=0 ){
						result = true;
					} else {
							result = false;
					}
					break;
		default: result=false;
					break;
		}
		return result;
	}

	/***********************************************************************************
	 * Begin the General Tab Testing
	 **********************************************************************************/
	public static void generalTab() throws IOException{
		// Sheet row index r is Excel row r + 1, so getRow(2).getCell(1) is B3. The tab must have
		// exactly 18 rows counting from index 0; any other count stops the General tab with a
		// single error. Empty optional fields (B5, B13, B15, B17, B18) give warnings, and empty
		// required fields give errors.
		connectExcelFirst();
		failCount =0;
		int d = totalGeneralRows();
		int shouldHave = 18;
		if(shouldHave != d){	//checks to see if the rows match up
			//the number of rows should equal 18.
			//if there are too many or less rows, then something went wrong and the validation schema cannot be validated
			failCount++;
			report = getTime() + " " + totalGeneralRows() + " ERROR - There are missing required rows in the General Tab. Please check to make sure that you are using the correct version of the template. You can download the current version of the template at: https://www.nist.gov/file/421906.";
			errorCount++;
			System.out.println(report);
			writeFile();
		} else {
				//test first cell - the name of the Informative Reference
				//it needs to test to make sure that a value is actually present
				cellValue = isCellEmpty(sheet.getRow(2).getCell(1), 2);
				System.out.println("Section 2.1.1");
				if(cellValue.isEmpty()){
						 report = getTime()+ " ERROR - Section 2.1.1 - (B3) - Informative Reference Name value not present - Found Value: " + cellValue;
						 errorCount++;
						 failCount++;
				}
				else {
					 report = getTime() + " PASS - Section 2.1.1 - (B3) - Informative Reference Name value present - Found Value: " + cellValue;
					 passCount++;
				}
				System.out.println(report);
				writeFile();

			    //test 2nd value - Reference Version
			    //This need to make sure that the value is present
			    //This needs to make sure that the version is formated correctly; (ie 0.0.0)
				 cellValue = isCellEmpty(sheet.getRow(3).getCell(1), 3);
				 System.out.println("Section 2.1.2");
				 if(cellValue.isEmpty()){
						 report = getTime()+ " ERROR - Section 2.1.2 - (B4) - Reference Version value not present - Found Value: " + cellValue;
						 errorCount++;
						 failCount++;
				 } else if (cellValue.matches("[0-9]*\\.[0-9]*\\.[0-9]*")) { //checks to see if value is the correct format: 0.0.0
					 report = getTime() + " PASS - Section 2.1.2 - (B4) - Reference Version value present - Found Value: " + cellValue;
					 passCount++;
				 }
				 else {
						 report = getTime() + " ERROR - Section 2.1.2 - (B4) - Reference Version value is malformed - Found Value: " + cellValue;
						 errorCount++;
						 failCount++;
				 }
				 System.out.println(report);
				 writeFile();

				 //test 3rd value - Web Address
				 //Needs to make sure value is present
				 //ensure it's a valid web address
				 cellValue = isCellEmpty(sheet.getRow(4).getCell(1), 4);
				 System.out.println("Section 2.1.3");
				 if(cellValue.isEmpty()){	//first checks to see if the value is present
					 	 report = getTime() + " WARNING - Section 2.1.3 - (B5) - Web Address not included - Found Value: " + cellValue;
					 	 warningCount++;
				 } else if(isValid(cellValue)){
						 report = getTime() + " PASS - Section 2.1.3 - (B5) - Valid Web Address - Found Value: " + cellValue;
						 passCount++;
				 }	else {
						 report = getTime() + " ERROR - Section 2.1.3 - (B5) - Invalid Web Address - Found Value: " + cellValue;
						 errorCount++;
				 }
				 System.out.println(report);
				 writeFile();

				 //test 4th value - Cybersecurity Framework Version
				 //needs to check to see if value is present
				 //needs to determine if the value matches the format 0.0
				 cellValue = isCellEmpty(sheet.getRow(5).getCell(1), 5);
				 System.out.println("Section 2.1.4");
				 if(cellValue.isEmpty()){
						 report = getTime() + " ERROR - Section 2.1.4 - (B6) - Cybersecurity Framework Version isn't present - Found Value: " + cellValue;
						 errorCount++;
				 } else if(cellValue.matches("[0-1]*\\.[0-1]*")){	//checks to make sure the value matches the format of 0.0
					 	 report = getTime() + " PASS - Section 2.1.4 - (B6) - Valid Cybersecurity Framework Version - Found Value: " + cellValue;
					 	 passCount++;
				 }	else {
						 report = getTime() + " ERROR - Section 2.1.4 - (B6) - Cybersecurity Framework Version is maleformed - Found Value: " + cellValue;
						 errorCount++;
				 }
				 System.out.println(report);
				 writeFile();

				 //test 5th value - Summary
				 //needs to ensure value is present
				 cellValue = isCellEmpty(sheet.getRow(6).getCell(1), 6);
				 System.out.println("Section 2.1.5");
				 if(cellValue.isEmpty()){
						 report = getTime() + " ERROR - Section 2.1.5 - (B7) - Missing Summary - Found Value: " + cellValue;
						 errorCount++;
				 }
				 else {
					 report = getTime() + " PASS - Section 2.1.5 - (B7) - Summary Found - Found Value: " + cellValue;
					 passCount++;
				 }
				 System.out.println(report);
				 writeFile();

				 //test 6th value - Target Audience
				 //needs to ensure that value is present
				 cellValue = isCellEmpty(sheet.getRow(7).getCell(1), 7);
				 System.out.println("Section 2.1.6");
				 if(cellValue.isEmpty()){
						 report = getTime() + " ERROR - Section 2.1.6 - (B8) - Missing Target Audience - Found Value: " + cellValue;
						 errorCount++;
				 } else {
					 report = getTime() + " PASS - Section 2.1.6 - (B8) - Target Audience Found - Found Value: " + cellValue;
					 passCount++;
				 }
				 System.out.println(report);
				 writeFile();

			   //test 7th value - Comprehensive
				 //needs to ensure that value is present
				 cellValue = isCellEmpty(sheet.getRow(8).getCell(1), 8);
				 System.out.println("Section 2.1.7");
				 if(cellValue.isEmpty()){
						 report = getTime() + " ERROR - Section 2.1.7 - (B9) - Missing Comprehensive Value - Found Value: " + cellValue;
						 errorCount++;
				 } else if(!cellValue.equals("Yes") && !cellValue.equals("No") && !cellValue.equals("Y") && !cellValue.equals("N")) {
						 report = getTime() + " ERROR - Section 2.1.7 - (B9) - Malformed Comprehensive Value";
						 errorCount++;
				 } else {
					 report = getTime() + " PASS - Section 2.1.7 - (B9) - Valid Comprehensive Value";
					 passCount++;
				 }
				 System.out.println(report);
				 writeFile();

					//test 8th value - ReferenceDocumentAuthor
					//needs to ensure that value is present
				 cellValue = isCellEmpty(sheet.getRow(9).getCell(1), 9);
				 System.out.println("Section 2.1.8");
				 if(cellValue.isEmpty()){
						 report = getTime() + " ERROR - Section 2.1.8 - (B10) - Missing Reference Document Author";
						  errorCount++;
				 }	else {
					report = getTime() + " PASS - Section 2.1.8 - (B10) - Reference Document Author Found";
					 passCount++;
				 }
				 System.out.println(report);
			   writeFile();

			   //test 9th value - ReferenceDocument
			   //needs to ensure that value is present
			   cellValue = isCellEmpty(sheet.getRow(10).getCell(1), 10);
			   System.out.println("Section 2.1.9");
			   if(cellValue.isEmpty()){
						 report = getTime() + " ERROR - Section 2.1.9 = (B11) - Missing Reference Document - Found Value: " + cellValue;
						 errorCount++;
			   }
			   else {
				     report = getTime() + " PASS - Section 2.1.9 = (B11) - Reference Document Found - Found Value: " + cellValue;
				     passCount++;
			   }
			   System.out.println(report);
			   writeFile();


			   //test 10th value - Reference Document Date
			   //needs to ensure that value is present
			   cellValue = isCellEmpty(sheet.getRow(11).getCell(1), 11);
			   System.out.println("Section 2.1.10");
			   if(cellValue.isEmpty()){
					   report = getTime() + " ERROR - Section 2.1.10 = (B12) - Missing Reference Document Date - Found Value: " + cellValue;
					   errorCount++;
			   } else {
					   report = getTime() + " PASS - Section 2.1.10 = (B12) - Reference Document Date Found - Found Value: " + cellValue;
					   passCount++;
			   }
			   System.out.println(report);
			   writeFile();

			   //test 11th value - Reference Document URL
			   //needs to ensure value
			   //needs to ensure that value is a valid URL
			   cellValue = isCellEmpty(sheet.getRow(12).getCell(1), 12);
			   System.out.println("Section 2.1.11");
			   if(cellValue.isEmpty()){
						 report = getTime() + " WARNING - Section 2.1.11 - (B13) - Missing Reference Document URL - Found Value: " + cellValue;
						 warningCount++;
			   } else if(isValid(cellValue)){
						 report = getTime() + " PASS - Section 2.1.11 - (B11) - Valid Reference Document URL - Found Value: " + cellValue;
						 passCount++;
			   } else {
						 report = getTime() + " ERROR - Section 2.1.11 - (B11) - Invalid Reference Document URL - Found Value: " + cellValue;
						 errorCount++;
			   }
			   System.out.println(report);
			   writeFile();

			   //test 12th value - Reference Developer
			   //needs to ensure that this value is present
			   cellValue = isCellEmpty(sheet.getRow(13).getCell(1), 13);
			   System.out.println("Section 2.1.12");
				 if(cellValue.isEmpty()){
						 report = getTime() + " ERROR - Section 2.1.12 - (B14) - Missing Reference Developer - Found Value: " + cellValue;
						 errorCount++;
				 } else {
					 report = getTime() + " PASS - Section 2.1.12 - (B14) - Reference Developer Found - Found Value: " + cellValue;
					 passCount++;
				 }
				 System.out.println(report);
				 writeFile();

				 //test 13th value - Comments
				 //Optional test
				 //needs to check to ensure population
				 cellValue = isCellEmpty(sheet.getRow(14).getCell(1), 14);
				 System.out.println("Section 2.1.13");
						 if(cellValue.isEmpty()){
								 report = getTime() + " WARNING - Section 2.1.13 - (B15) - No comments - Found Value: " + cellValue;
								 warningCount++;
						 } else {
							 report = getTime() + " PASS - Section 2.1.13 - (B15) - Comments Found "+" - Found Value: " + cellValue;
							 passCount++;
						 }
						 System.out.println(report);
						 writeFile();

				 //test 14th value - Point of Contact
				 //needs to ensure population
				 cellValue = isCellEmpty(sheet.getRow(15).getCell(1), 15);
				 System.out.println("Section 2.1.14");
						 if(cellValue.isEmpty()){
								 report = getTime() + " ERROR - Section 2.1.14 - (B16) - Missing Point of Contact - Found Value: " + cellValue;
								 errorCount++;
						 } else {
							 report = getTime() + " PASS - Section 2.1.14 - (B16) - Point of Contact Found "+" - Found Value: " + cellValue;
							 passCount++;
						 }
						 System.out.println(report);
						 writeFile();

				//test 15th Value - Dependency/Requirement
				 cellValue = isCellEmpty(sheet.getRow(16).getCell(1), 16);
				 System.out.println("Section 2.1.15");
						 if(cellValue.isEmpty()){
								 report = getTime() + " WARNING - Section 2.1.15 - (B17) - Dependency/Requirement Empty - Found Value: " + cellValue;
								 warningCount++;
						 } else {
							 report = getTime() + " PASS - Section 2.1.15 - (B17) - Dependency/Requirement Found "+" - Found Value: " + cellValue;
							 passCount++;
						 }
						 System.out.println(report);
						 writeFile();

				 //test 16th value - Citations
				 cellValue = isCellEmpty(sheet.getRow(17).getCell(1), 17);
				 System.out.println("Section 2.1.16");
				 		 if(cellValue.isEmpty()){
				 				 report = getTime() + " WARNING - Section 2.1.16 - (B18) - Citations are Empty - Found Value: " + cellValue;
				 				 warningCount++;
				 		 }	else {
				 			 report = getTime() + " PASS - Section 2.1.16 - (B18) - Citations Found "+" - Found Value: " + cellValue;
				 			 passCount++;
				 		 }
				 		 System.out.println(report);
				 		 writeFile();
				}
	}


	/***********************************************************************************
	 * Begin validation for Relationship Tab
	 **********************************************************************************/

	/***********************************************************************************
	 * Framework Element Validation tests
	 * @throws Exception if the framework element list cannot be read
	 **********************************************************************************/
	public static void frameworkElementValidation() throws Exception{
		connectExcelSecond();
		String file = "resources/frameworkElement.txt";
		// The list is read from the classpath root, one valid element per line, and compared
		// exactly with no trimming. When the resource is absent, getResourceAsStream returns null
		// and building the reader fails.
		InputStream is = InformativeRefsStart.class.getResourceAsStream("/frameworkElement.txt");
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		List<String> fe = new ArrayList<String>();
		int trueCount =0;
		String line = reader.readLine();
		while(line != null){
			fe.add(line);
			line = reader.readLine();
		}
		reader.close();
		System.out.println("Section 2.2.1");
		// Data starts at sheet row index 2, which is Excel row 3; the two rows above are headers.
		// t = j + 1 turns the zero-based index into the Excel row number shown in the report.
		for(int j=2; j<=rows; j++){
			trueCount=0;
			hasAMatch = false;
			cellValue = isCellEmpty(sheet.getRow(j).getCell(0), j);
			for(int k=0; k<fe.size();k++){
					if(fe.get(k).equals(cellValue)){
						   hasAMatch = true;
						   trueCount++;
					}  else{
						hasAMatch = false;
					}
			}
			int t = j+1;
			// The decision uses trueCount. hasAMatch is overwritten for every list entry and
			// reflects only the last one.
			if(trueCount >= 1){
				report = getTime() + " PASS - Section 2.2.1 - (A"+t+") - Valid Framework Element value - Found Value: " + cellValue;
				passCount++;
				System.out.println(report);
				writeFile();
			}
			else{
				report = getTime() + " ERROR - Section 2.2.1 - (A"+t+") - Invalid Framework Element value - Found Value: " + cellValue;
				errorCount++;
				System.out.println(report);
				writeFile();
			}
		}
	}

	/***********************************************************************************
	 * Test The Second Column in the Relationship Tab; Framework Element Description
	 * @throws Exception if the description list cannot be read
	 **********************************************************************************/
	public static void frameworkElementDescValidation() throws Exception{
		connectExcelSecond() ;
		String file = "resources/frameworkElementDescription.txt";
		InputStream is = InformativeRefsStart.class.getResourceAsStream("/frameworkElementDescription.txt");
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		List<String> fed = new ArrayList<String>();
		int trueCount =0;
		// The first line is trimmed here and the rest at the comparison below. An empty resource
		// makes this first readLine() return null.
		String line = reader.readLine().trim();
		String noSpace = new String();
		while(line != null){
			fed.add(line);
			line = reader.readLine();
		}
		reader.close();
		System.out.println("Section 2.2.2");
		System.out.println("Row Number: " + rows);
		for(int j=2; j<=rows; j++){
			trueCount=0;
			hasAMatch = false;
			cellValue = isCellEmpty(sheet.getRow(j).getCell(1), j);
			String testValue = new String();
			for(int k=0; k<fed.size();k++){
				testValue = fed.get(k).trim();
				// Both the cell and the list entry go through cleanTextContent. They compare equal
				// when they differ only in non-ASCII characters such as curly quotes or
				// non-breaking spaces, in control characters, or in surrounding whitespace.
				noSpace = cellValue.replaceAll("(^\\h*)|(\\h*$)","").trim();
				noSpace = noSpace.replaceAll("\u00ed", "\u2019");
				noSpace = cleanTextContent(noSpace);
				testValue = cleanTextContent(testValue);
				if(testValue.equals(noSpace)){
						System.out.println("Test Value:" + testValue);
					   hasAMatch = true;
					   trueCount++;
				}  else{
					hasAMatch = false;
				}
			}
			int t = j+1;
			if(trueCount >= 1){
				report = getTime() + " PASS - Section 2.2.2 - (B"+t+") - Valid Framework Element Description values match";
				passCount++;
				System.out.println(report);
				writeFile();
			}
			else{
				report = getTime() + " ERROR - Section 2.2.2 - (B"+t+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) + " - Framework Element Description values don't match. Cell Value equals: " + noSpace + " it needs to match" + testValue;
				errorCount++;
				System.out.println("Cell Value:" + noSpace);
				System.out.println(report);
				writeFile();
			}
		}
	}

	/***********************************************************************************
	 * Test The Third Column in the Relationship Tab; Rationale Column
	 * @throws IOException
	 **********************************************************************************/
	public static void rationalValidation() throws IOException{
		// Accepted values are exactly "Functional", "Semantic" or "Syntactic", case-sensitive.
		// When a row fails option 2 and C is empty as well, no line is written, so blank rows stay
		// silent.
		connectExcelSecond();
		System.out.println("Section 2.2.3");
		for(int j=2; j<=rows; j++){
			int k = j+1;
			reportClear();
			boolean check = isPopulated(sheet.getRow(j).getCell(0), sheet.getRow(j).getCell(1), sheet.getRow(j).getCell(2), sheet.getRow(j).getCell(3), sheet.getRow(j).getCell(4), sheet.getRow(j).getCell(6), j,  2);
			cellValue = isCellEmpty(sheet.getRow(j).getCell(2), j);
			if(check == true){
				if(!cellValue.isEmpty()){
					if(cellValue.equals("Functional")){
						report = getTime() + " PASS - Section 2.2.3 - (C"+k+") - Valid Rationale Value - Found Value: " + cellValue;
						passCount++;
					}
					else if(cellValue.equals("Semantic")){
						report = getTime() + " PASS - Section 2.2.3 - (C"+k+") - Valid Rationale Value - Found Value: " + cellValue;
						passCount++;
					}
					else if(cellValue.equals("Syntactic")){
						report = getTime() + " PASS - Section 2.2.3 - (C"+k+") - Valid Rationale Value - Found Value: " + cellValue;
						passCount++;
					}
					else if(("Functional".equals(cellValue) && "Semantic".equals(cellValue) && "Syntactic".equals(cellValue) ) ||  (cellValue.trim().length() == 0)){
							report = getTime() + " ERROR - Section 2.2.3 - (C"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) +" - Rationale value missing - Found Value: " + cellValue;
								errorCount++;
						} else {
							report = getTime() + " ERROR - Section 2.2.3 - (C"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) + " - Invalid rationale value - Found Value: " + cellValue;
							errorCount++;
						}
				} else {
						  report = getTime() + " ERROR - Section 2.2.3 - (C"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) +" - Rationale value missing - Found Value: " + cellValue;
							errorCount++;
				}
			} else {
				if(!cellValue.isEmpty()){
						report = getTime() + " ERROR - Section 2.2.3 - (C"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j)
														+ " - Missing other required column values in Row: " + k + "  - Found Value: " + cellValue;
							errorCount++;
				}
			}
			if(report.trim().length()!=0){
				System.out.println(report);
				writeFile();
			}
		}
	}

	/***********************************************************************************
	 * Test The Fourth Column in the Relationship Tab; Relationship Element
	 * @throws IOException
	 **********************************************************************************/
	public static void relationshipValidation() throws IOException{
		// Accepted values are case-sensitive: "subset of", "intersects with", "equal to",
		// "superset of", and "not related to" when Fulfills is N or No in any case.
		connectExcelSecond();
		System.out.println("Section 2.2.4");
		for(int j=2; j<=rows; j++){
			int k = j+1;
			reportClear();
			boolean check = isPopulated(sheet.getRow(j).getCell(0), sheet.getRow(j).getCell(1), sheet.getRow(j).getCell(2), sheet.getRow(j).getCell(3), sheet.getRow(j).getCell(4), sheet.getRow(j).getCell(6), j, 3);
			cellValue = isCellEmpty(sheet.getRow(j).getCell(3), j);
			if(check == true){
				if(!cellValue.isEmpty()){
				if(cellValue.equals("subset of")){
					report = getTime() + " PASS - Section 2.2.4 - (D"+k+") - Valid Relationship Element value - Found Value: " + cellValue;
					passCount++;
				}
				else if(cellValue.equals("intersects with")){
					report = getTime() + " PASS - Section 2.2.4 - (D"+k+") - Valid Relationship Element value - Found Value: " + cellValue;
					passCount++;
				}
				else if(cellValue.equals("equal to")){
					report = getTime() + " PASS - Section 2.2.4 - (D"+k+") - Valid Relationship Element value - Found Value: " + cellValue;
					passCount++;
				}
				else if(cellValue.equals("superset of")){
					report = getTime() + " PASS - Section 2.2.4 - (D"+k+") - Valid Relationship Element value - Found Value: " + cellValue;
					passCount++;
				}
				else if(cellValue.equals("not related to")){
					String fullfilValue = isCellEmpty(sheet.getRow(j).getCell(6), j);
					if(fullfilValue.equalsIgnoreCase("N") || fullfilValue.equalsIgnoreCase("No")){
					  report = getTime() + " PASS - Section 2.2.4 - (D"+k+") - Valid Relationship Element value - Found Value: " + cellValue;
						passCount++;
					} else {
					 	report = getTime() + " ERROR - Section 2.2.4 - (D"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) + " Row Number: " + k
					  			  + " - If Relationship Element Value is 'Not Related To' then Fullfills Value must be 'No' or 'N' - Found Value: " + cellValue;
					  	errorCount++;
					}
				}
				else if((cellValue.equals(""))){
					report = getTime() + " ERROR - Section 2.2.4 - (D"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) +" - Relationship Element missing - Found Value: " + cellValue;
					errorCount++;
				} else {
					report = getTime() + " ERROR - Section 2.2.4 - (D"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) + " - Invalid Relationship Element value - Found Value: " + cellValue;
					errorCount++;
				}
			}
			else if(cellValue.trim().length() == 0){
					report = getTime() + " ERROR - Section 2.2.4 - (D"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) + " Row Number: " + k +" - Relationship Element missing - Found Value: " + cellValue;
					errorCount++;
			}
		} else {
			// A "not related to" row is judged on G alone, even when other required columns are
			// blank. G must be N or No, in any case.
			if(cellValue.equals("not related to")){
				String fullfilValue = isCellEmpty(sheet.getRow(j).getCell(6), j);
				if(fullfilValue.equalsIgnoreCase("N") || fullfilValue.equalsIgnoreCase("No")){
				  report = getTime() + " PASS - Section 2.2.4 - (D"+k+") - Valid Relationship Element value - Found Value: " + cellValue;
					passCount++;
				} else {
				 	report = getTime() + " ERROR - Section 2.2.4 - (D"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) + " Row Number: " + k
				  			  + " - If Relationship Element Value is 'Not Related To' then Fullfills Value must be 'No' or 'N' - Found Value: " + cellValue;
				  	errorCount++;
				}
		 } else if (cellValue.trim().length() != 0){
					report = getTime() + " ERROR - Section 2.2.4 - (D"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) + " Row Number: " + k
								+ " - Missing other required column values in Row: " + k + "  - Found Value: " + cellValue;
						errorCount++;
					}
				}
				if(report.trim().length()!=0){
					System.out.println(report);
					writeFile();
				}
			}
	  }

	/***********************************************************************************
	 * Test The Fifth Column in the Relationship Tab; ReferenceDocument mapped against
	 * @throws IOException
	 **********************************************************************************/
	public static void referenceDocumentValidation() throws IOException{
		// Any non-empty value in column E passes; its content is not checked.
		connectExcelSecond();
		System.out.println("Section 2.2.5");
		for(int i=2; i<=rows; i++){
			String	pattern = "([a-zA-Z0-9]*\\.)*([0-9]*)";
			String	pattern2 = "([a-zA-Z0-9]*\\-)*([0-9]*)";
			int k = i+1;
			boolean checks = isPopulated(sheet.getRow(i).getCell(0), sheet.getRow(i).getCell(1), sheet.getRow(i).getCell(2), sheet.getRow(i).getCell(3), sheet.getRow(i).getCell(4), sheet.getRow(i).getCell(6), i,  4);
			cellValue = isCellEmpty(sheet.getRow(i).getCell(4), i);
			if(checks == true){
				if(!cellValue.isEmpty()){
						report = getTime() + " PASS - Section 2.2.5 - (E"+k+") - Populated Reference Element Value - Found Value: " + cellValue;
						passCount++;
						System.out.println(report);
						writeFile();
				} else {
					int j = k-1;
				  report = getTime() + " ERROR - Section 2.2.5 - (E"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) +" - Missing Reference Element Value - Found Value: " + cellValue;
					errorCount++;
					System.out.println(report);
			    writeFile();
			  }
			} else {
				if(cellValue.trim().length() != 0){
					report = getTime() + " ERROR - Section 2.2.5 - (E"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(i).getCell(0), i) + " Row Number: " + k
						 				 + " - Missing other required column values in Row: " + k + "  - Found Value: " + cellValue;
				  errorCount++;
				  System.out.println(report);
				  writeFile();
			  }
		 }
	 }
 }

	/***********************************************************************************
	 * Test The Sixth Column in the Relationship Tab; Description
	 * @throws IOException
	 **********************************************************************************/
	public static void referenceDescriptorValidation() throws IOException{
		// Column F is optional. Empty or "No mapping" in any case gives a warning, and F is not
		// part of the option 1 check.
		connectExcelSecond();
		System.out.println("Section 2.2.6");
		for(int i=2; i<=rows; i++){
			int k = i+1;
			reportClear();
			boolean refDoc = isPopulated(sheet.getRow(i).getCell(0), sheet.getRow(i).getCell(1), sheet.getRow(i).getCell(2), sheet.getRow(i).getCell(3), sheet.getRow(i).getCell(4), sheet.getRow(i).getCell(6), i,  1);
			cellValue = isCellEmpty(sheet.getRow(i).getCell(5), i);
			if(refDoc == true){
					if(cellValue.isEmpty()){
						int j = k-1;
							report = getTime() + " WARNING - Section 2.2.6 - (F"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) + " - No Descriptor Value";
							warningCount++;
						} else if(cellValue.equalsIgnoreCase("No mapping")){
							int j = k-1;
							report = getTime() + " WARNING - Section 2.2.6 - (F"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) + " - No Descriptor Value";
								warningCount++;
						} else {
							report = getTime() + " PASS - Section 2.2.6 - (F"+k+") - Description Exists";
							passCount++;
					}
			 } else {
						if(cellValue.equalsIgnoreCase("No mapping")){
							int j = k-1;
						  report = getTime() + " WARNING - Section 2.2.6 - (F"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) + " - No Descriptor Value";
							warningCount++;
						} else if(!cellValue.isEmpty()){
							int j = k-1;
								report = getTime() + " ERROR - Section 2.2.6 - (F"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) + " - Missing other required column values in Row: " + k + " ";
								errorCount++;
						}
			}
			if(report.trim().length()!=0){
				System.out.println(report);
				writeFile();
			}
		}
	}

	/***********************************************************************************
	 * Test The 7th Column in the Relationship Tab; Fullfill
	 * @throws IOException
	 **********************************************************************************/
	public static void fullfillValidation() throws IOException{
		// Y, N, Yes and No pass in any case, and "N/A" in any case gives a warning.
		connectExcelSecond();
		System.out.println("Section 2.2.7");
		for(int i=2; i<=rows; i++){
			int k = i+1;
			reportClear();
			boolean check = isPopulated(sheet.getRow(i).getCell(0), sheet.getRow(i).getCell(1), sheet.getRow(i).getCell(2), sheet.getRow(i).getCell(3), sheet.getRow(i).getCell(4), sheet.getRow(i).getCell(6), i,  5);
			cellValue = isCellEmpty(sheet.getRow(i).getCell(6), i);
			if(check == true){
					if(!cellValue.isEmpty()){
							if(cellValue.equalsIgnoreCase("Y")){
									report = getTime() + " PASS - Section 2.2.7 - (G"+k+") - Valid Fulfills - Found Value: " + cellValue;
									passCount++;
							}	else if(cellValue.equalsIgnoreCase("N")){
									report = getTime() + " PASS - Section 2.2.7 - (G"+k+") - Valid Fulfills - Found Value: " + cellValue;
									passCount++;
							} else if(cellValue.equalsIgnoreCase("Yes")) {
									report = getTime() + " PASS - Section 2.2.7 - (G"+k+") - Valid Fulfills - Found Value: " + cellValue;
									passCount++;
							} else if(cellValue.equalsIgnoreCase("No")) {
									report = getTime() + " PASS - Section 2.2.7 - (G"+k+") - Valid Fulfills - Found Value: " + cellValue;
									passCount++;
							} else if(cellValue.equals("")){
								int j = k-1;
												report = getTime() + " ERROR - Section 2.2.7 - (G"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) +" - Missing Fulfills value - Found Value: " + cellValue;
												errorCount++;
							} else if(cellValue.equalsIgnoreCase("N/A")) {
												report = getTime() + " WARNING - Section 2.2.7 - (G"+k+") - Not Applicable - Found Value: " + cellValue;
												warningCount++;
							}	else {
								int j = k-1;
												report = getTime() + " ERROR - Section 2.2.7 - (G"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) +" - Invalid Fulfills value - Found Value: " + cellValue;
												errorCount++;
							}
					} else {
						int j = k-1;
							report = getTime() + " ERROR - Section 2.2.7 - (G"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) + " - Fulfills value missing - Found Value: " + cellValue;
							errorCount++;
					}
			} else {
				if(cellValue.trim().length() != 0){
					// Rows that fail option 5 only because D is "not related to" arrive here, and
					// a filled Fulfills value is then a warning, not an error.
					if(isCellEmpty(sheet.getRow(i).getCell(3), i).equalsIgnoreCase("not related to")) {
						int j = k-1;
						report = getTime() + " WARNING - Section 2.2.7 - (G"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) +
									" - Found \"Not Related To\" in the Relationship Column in Row: " + k
									+ "  - Found Fulfills Value: " + cellValue;
						warningCount++;
					} else {
						int j = k-1;
						report = getTime() + " ERROR - Section 2.2.7 - (G"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) +
						      			 " - Missing other required column values in Row: " + k + "  - Found Value: " + cellValue;
		        	errorCount++;
		        }
		      }
		    }
			if(report.trim().length() != 0){
				System.out.println(report);
				writeFile();
			}
		}
	}

	/***********************************************************************************
	 * Test The Last Column in the Relationship Tab; Group ID
	 * @throws IOException
	 **********************************************************************************/
	public static void groupValidation() throws IOException{
		connectExcelSecond();
		String file = "lib/frameworkElement.txt";
		InputStream is = InformativeRefsStart.class.getResourceAsStream("/frameworkElement.txt");
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		List<String> fe = new ArrayList<String>();
		String line = reader.readLine();
		while(line != null){
			fe.add(line);
			line = reader.readLine();
		}
		reader.close();
		int count =0;
		System.out.println("Section 2.2.8");
		for(int i=2; i<=rows; i++){
			int k = i+1;
			reportClear();
			boolean check = isPopulated(sheet.getRow(i).getCell(0), sheet.getRow(i).getCell(1), sheet.getRow(i).getCell(2), sheet.getRow(i).getCell(3), sheet.getRow(i).getCell(4), sheet.getRow(i).getCell(6), i,  1);
			cellValue = isCellEmpty(sheet.getRow(i).getCell(7), i);
			check = true;
			if(check == true){
			if(!cellValue.isEmpty()){
				// A Group Identifier has the form <framework element>:G<digits>. The ':' delimiter
				// splits "X:G12" into frameElement "X" and group "G12", and text after a second
				// colon is ignored. A value that ends at the colon leaves no second token, so the
				// second next() throws NoSuchElementException.
				if(cellValue.contains(":")){
					//first lets split framework element and group identifier into values
					Scanner scan = new Scanner(cellValue);
					Scanner scan2 = new Scanner(cellValue).useDelimiter(":");
					String frameElement = scan2.next();					//extracts the framework element from Group Identifier
					String group = scan2.next();								//extracts the group number from Group Identifier
					// The lookup does not depend on j. hasAMatch therefore ends true exactly when
					// frameElement equals a whole line of the list.
					for(int j=2; j<=rows; j++){
						count = 0;
						for(int p=0; p<fe.size(); p++){
							if(fe.get(p).equals(frameElement)){
								count++;
							}
						}
						if(count >= 1){
							hasAMatch = true;;
						}	else {
							hasAMatch = false;
						}
					}
					if(hasAMatch ==  true){
						//now let's check the the group identifier value itself
						if(group.matches("[G][0-9]*")){
							report = getTime() + " PASS - Section 2.2.8 - (H"+k+") - Valid Group Number Value - Found Value: " + cellValue;
							passCount++;
						}	else {
									int j = k-1;
									report = getTime() + " ERROR - Section 2.2.8 - (H"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) +" - Invalid format for Group Number Value - Found Value: " + cellValue;
									errorCount++;
						}
					} else {
						int j = k-1;
						report = getTime() + " ERROR - Section 2.2.8 - (H"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) +" - Invalid format for Group Number Value - Found Value: " + cellValue;
						errorCount++;
					}
					//close the scanner
					scan.close();
					scan2.close();
				}	else if(cellValue.equals("N/A")){
						report = getTime() + " WARNING - Section 2.2.8 - (H"+k+") - Not Applicable - Found Value: " + cellValue;
						warningCount++;
				}else {
					int j = k-1;
					report = getTime() + " ERROR - Section 2.2.8 - (H"+k+") - Framework Element: " + isCellEmpty(sheet.getRow(j).getCell(0), j) +" - Invalid format for Group Number Value: missing the colon - Found Value: " + cellValue;
							errorCount++;
				}
 		}
		if(report.trim().length()!=0){
			System.out.println(report);
			hasAMatch = true;
			writeFile();
		}
	} else {
		if(cellValue.trim().length() != 0){
			int j = k-1;
			String cellValue2 = isCellEmpty(sheet.getRow(j).getCell(0), j);
			report = getTime() + " ERROR - Section 2.2.8 - (H"+k+") - Framework Element: " + cellValue2 +" - Missing other required column values in Row: " + k + "  - Found Value: " + cellValue;
			errorCount++;
		}
	}
}
}

	/***********************************************************************************
	 * Begin the Relationships Tab Testing
	 * @throws Exception if one of the section validations fails
	 **********************************************************************************/
	public static void relationshipsTab() throws Exception{
		  // Sections run in a fixed order from 2.2.1 to 2.2.8. Each is preceded by an INFO line,
		  // which writeFile also copies to the error file. Each section reconnects to the second
		  // sheet and reads rows, which totalRows must already have set.
		  report = getTime() + " INFO - Testing Section 2.2.1";
			writeFile();
		  frameworkElementValidation();

		  report = getTime() + " INFO - Testing Section 2.2.2";
	  	writeFile();
			frameworkElementDescValidation();

			report = getTime() + " INFO - Testing Section 2.2.3";
		  writeFile();
			rationalValidation();

			report = getTime() + " INFO - Testing Section 2.2.4";
      writeFile();
			relationshipValidation();

			report = getTime() + " INFO - Testing Section 2.2.5";
			writeFile();
			referenceDocumentValidation();

			report = getTime() + " INFO - Testing Section 2.2.6";
			writeFile();
			referenceDescriptorValidation();

			report = getTime() + " INFO - Testing Section 2.2.7";
			writeFile();
			fullfillValidation();

			report = getTime() + " INFO - Testing Section 2.2.8";
			writeFile();
			groupValidation();

	}


	public static void main(String[] args) throws Exception {
		time = new SimpleDateFormat("yyyy-MM-dd_HH-mm").format(new Date());
	  String arg1;
	  // "none" tells loadFile to prompt for the path.
	  if(args.length < 1){
	  	arg1 = "none";
	  } else {
		 arg1 =  args[0];	//grabs whatever is at the 1st position of the array
	  }
	  System.out.println(arg1);
		//First Method that is called
		//This will load the Excel File
		loadFile(arg1);
		
		//after loading the file you will check the # of rows
		totalRows();

		// loadFile and totalRows must run before this: writeFile needs fileName, and the
		// Relationship tab loops need rows. The header contains "INFO", so it also starts the
		// error file.
		report = "NISTIR 8204 Validation Testing \nFilename: " + fileName + "\nDate of Test: "+ getTime() +"\n" + getTime() + " INFO - Begin General Tab Testing";
		System.out.println(report);
		writeFile();
		//Call the methods for validating the valadation schema
		generalTab();

    report = getTime() + " INFO - Begin Relationship Tab Testing\n";
		System.out.println(report);
		writeFile();
		//based on testing results, you may have to change the subsections that are being tested based on testing needs.
		relationshipsTab();
	  //Report that the testing is complete.
		report = getTime() + " INFO - Total Number of Passes: " + passCount +
				              " Errors: " + errorCount + " and Warnings: " + warningCount + ".";
		// The summary contains "INFO", so the totals go to both files.
		writeFile();
		System.out.println(report);
		System.out.println(getTime() + " INFO - Program is complete.");
	}

}
