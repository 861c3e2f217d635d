/*
 * Exports a JDBC ResultSet to an .xlsx workbook entirely from the constructor. It registers a
 * query slot with Sui, builds cell styles and writes a Sui-Meta sheet describing the connection
 * and SQL. It then writes a header row of column labels and one row per result row onto the
 * Sui-Export sheet, and finally records whether the row limit cut the output. Every value goes
 * through createCell, whose numeric path depends on the shared dec flag that ChkNum clears and the
 * row loop then sets per column, so ChkNum must run before dec is set. RunXLS writes the file and
 * opens it.
 */
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * Classen ExpXLSRS ansvarar för att konvertera ett "standard" java.sql.ResultSet till ett Excel-dokument (xlsx).<br>
 * Konverteringen startas i konstruktorn eftersom det mesta av informationen som behövs för att utföra detta jobb, skickas som <br>
 * parametrar till konstruktorn.<br>
 */

class ExpXLSRS {

	/**
	 * Set to the file name, with the .xlsx suffix, once the constructor finishes, so callers can
	 * read where the export went.
	 */
	String savedPath = null;
	private int x = 0;        // query slot used by QryMon
	/**
	 * Per-cell flag read by createCell to choose BigDecimal parsing; it is true only while a
	 * DECIMAL, NUMERIC, REAL or DOUBLE column value is being written.
	 */
	private boolean dec = false;
	/**
	 * Count of data rows written; compared with Sui.GetRows() both to stop the loop and to decide
	 * whether the meta sheet says partial result set.
	 */
	private int Row;
	private Integer Inx;
	private String xlsFont    = "Courier";
	private String xlsIntFmt  = "0";
	private String xlsDecFmt  = "# ##0.000";
	
	
	/**
	 * Col is the number of columns to export and must not exceed the lengths of cLabel and cType.
	 * cType holds java.sql.Types codes per column, and dat is written as the creation time on the
	 * meta sheet.
	 */
	ExpXLSRS(ResultSet result, String qry, String fn, String dat, int Col, String[] cLabel, int[] cType) throws Exception {

		SXSSFWorkbook wb = null;
		SXSSFSheet sheet = null;
		SXSSFSheet meta = null;
		Font f1 = null;
		Font f2 = null;
		DataFormat fo = null;
		DataFormat fon = null;
		CellStyle csNum = null;
		CellStyle csInt = null;
		CellStyle csChar = null;
		CellStyle csChar2 = null;
		CellStyle  cs2 = null;
		Inx = 0;

		// Registers this export through ConcQueries and keeps the returned slot, which GetKilled
		// then polls so that a kill request can stop the export.
		x = Sui.ConcQueries("F", x);
		QryMon qm = Sui.Getqm();			
		boolean killed = qm.GetKilled(x);
		Row row = null;
		
		// Property values override the field defaults; the two formats are Excel number format
		// strings applied through csInt and csNum.
		xlsFont    = Sui.GetAppProp("SUI.XLS.FONT",   "Courier");
		xlsIntFmt  = Sui.GetAppProp("SUI.XLS.INTFMT", "0");
		xlsDecFmt  = Sui.GetAppProp("SUI.XLS.DECFMT", "# ##0.000"); 

		try {
			// The streaming workbook keeps 100 rows in memory and flushes older rows to temporary
			// storage, so rows cannot be revisited after they are written.
			wb = new SXSSFWorkbook(100);
			sheet = wb.createSheet("Sui-Export");
			meta = wb.createSheet("Sui-Meta");
			// Streaming sheets need their columns tracked before any rows are written for
			// autoSizeColumn to work. Tracking is limited to fewer than 50 columns, and the same
			// bound gates the autosize pass after the loop.
			if (Col < 50) {
				sheet.trackAllColumnsForAutoSizing();    // for autosize
			}

			csNum = wb.createCellStyle();     
			csInt = wb.createCellStyle();     
			cs2 = wb.createCellStyle();     
			csChar = wb.createCellStyle();     
			csChar2 = wb.createCellStyle();     

			f1 = wb.createFont(); 
			f2 = wb.createFont();
			Font f3 = wb.createFont();

			fo = wb.createDataFormat();
			fon = wb.createDataFormat();
			
			f1.setFontName(xlsFont);
			f1.setFontHeightInPoints((short)10);
			f1.setBold(false);

			f2.setFontName(xlsFont);
			f2.setFontHeightInPoints((short)10);
			f2.setBold(true);
		    
			f3.setFontName(xlsFont);

			csNum.setAlignment(HorizontalAlignment.RIGHT);
			csNum.setVerticalAlignment(VerticalAlignment.TOP);
			csNum.setDataFormat(fo.getFormat(xlsDecFmt));
			csNum.setFont(f1);
			
			csInt.setAlignment(HorizontalAlignment.RIGHT);
			csInt.setVerticalAlignment(VerticalAlignment.TOP);
			csInt.setDataFormat(fo.getFormat(xlsIntFmt));
			csInt.setFont(f1);

			csChar.setAlignment(HorizontalAlignment.LEFT);
			csChar.setFont(f1);

			csChar2.setWrapText(true);
			csChar2.setAlignment(HorizontalAlignment.LEFT);
			csChar2.setFont(f1);

			cs2.setVerticalAlignment(VerticalAlignment.BOTTOM);
			cs2.setAlignment(HorizontalAlignment.LEFT);
			cs2.setFont(f2);
			
			Row rowm = meta.createRow((short)0);
			createCell(wb, rowm, (short)0, false, true,  "Spreadsheet created by", cs2, f1, f2, fon);
			createCell(wb, rowm, (short)1, false, false, "Sui 0.75Z", csChar, f1, f2, fon);

			rowm = meta.createRow((short)1);
			createCell(wb, rowm, (short)0, false, true,  "Created at", cs2, f1, f2, fon);
			createCell(wb, rowm, (short)1, false, false, dat, csChar, f1, f2, fon);

			rowm = meta.createRow((short)2);
			createCell(wb, rowm, (short)0, false, true,  "Driver", cs2, f1, f2, fon);
			createCell(wb, rowm, (short)1, false, false, Sui.GetDriv(), csChar, f1, f2, fon);

			rowm = meta.createRow((short)3);
			createCell(wb, rowm, (short)0, false, true,  "URL", cs2, f1, f2, fon);
			createCell(wb, rowm, (short)1, false, false, Sui.Geturl(), csChar, f1, f2, fon);
			
			rowm = meta.createRow((short)4);
			createCell(wb, rowm, (short)0, false, true,  "Userid", cs2, f1, f2, fon);
			createCell(wb, rowm, (short)1, false, false, Sui.GetUid(), csChar, f1, f2, fon);
            
			rowm = meta.createRow((short)5);
			createCell(wb, rowm, (short)0, false, true,  "SQL-Stmt", cs2, f1, f2, fon);

			f3.setFontName("Courier New");
			// Text beyond 32000 characters is dropped so the statement fits in one cell; a
			// 40000-character query keeps its first 32000.
			if (qry.length() > 32000) {
			   qry = qry.substring(0, 32000);
			}
			createCell(wb, rowm, (short)1, false, false, qry, csChar2, f3, f3, fon);

			// Widths are in 1/256 of a character, giving about 29 and 97 characters for the label
			// and value columns.
			meta.setColumnWidth(0, 7500);
			meta.setColumnWidth(1, 25000);
			
			// Row 0 of the data sheet holds the column labels, so data rows start at index 1.
			row = sheet.createRow(0);
			
		} catch (Exception e) {
			e.printStackTrace();
			Sui.SetMsg("Create Excel WB failed 1 " + e.toString(), "E", "E");
			throw e;
		}
		// The suffix is appended here, so fn is passed in without an extension.
		fn = fn+".xlsx";

		for (int i = 0; i < Col; ++i) {
			createCell(wb, row, (short)i, false, true, cLabel[i], cs2, f1, f2, fon);
		}

		
		int i = 1;
		int maxRows = Sui.GetRows();
		System.out.println("Maxrows = " + maxRows);
		// A maxRows of 0 means no limit; with maxRows 100 the loop stops once Row reaches 100. The
		// kill flag is refreshed after each row, so a kill takes effect between rows.
		while (result.next() && (Row < maxRows || maxRows == 0) && ! killed) {
			++Row;
			row = sheet.createRow(i++);
			for (int c = 0; c < Col; c++) {				
				try {
					String name = result.getString(c + 1);
					// SQL NULL is shown as ?, which also keeps it on the text path below instead
					// of being parsed as a number.
					if (name == null) 
						name = "?";
					if (ChkNum(cType[c]) && ! name.equals("?"))  {
						// DECIMAL, NUMERIC, REAL and DOUBLE values pass through FixDec and use csNum
						// with xlsDecFmt, while other numeric types use csInt.
						if (cType[c] == Types.DECIMAL || cType[c] == Types.NUMERIC
								|| cType[c] == Types.REAL || cType[c] == Types.DOUBLE) { // decimal
							dec = true;
							name = FixDec(name);
						} else { 		  // other numeric-like types
							dec = false;
						}
						if (dec) {
							createCell(wb, row, (short)c, true, false, name, csNum, f1, f2, fo);
						} else {
							createCell(wb, row, (short)c, true, false, name, csInt, f1, f2, fo);
						}
					} else {
						createCell(wb, row, (short)c, false, false, name, csChar, f1, f2, fon);
					}   
				} catch (SQLException g) {
					createCell(wb, row, (short)c, true, false, "??", csChar, f1, f2, fon);
				}
			}
			killed = qm.GetKilled(x);
		} /* while */
		
		if (Col < 50) {
			for (i = 0; i < Col; ++i) {
			   sheet.autoSizeColumn((short)i);
			}
		}

		try {
			
			Row rowm = meta.createRow(6);
			createCell(wb, rowm, (short)0, false, true,  "Result set status", cs2, f1, f2, fon);
			// Same test as the loop condition: with maxRows 100 and 100 rows written, the status
			// reads partial result set. A killed export also reads partial result set.
			if ((Row >= maxRows && maxRows != 0) || killed) {
			   createCell(wb, rowm, (short)1, false, false, "partial result set", csChar, f1, f2, fon);
			} else {
				createCell(wb, rowm, (short)1, false, false, "full result set", csChar, f1, f2, fon);				
			}
			rowm = meta.createRow(7);
			createCell(wb, rowm, (short)0, false, true,  "Report rows", cs2, f1, f2, fon);
			int In = Row;
			createCell(wb, rowm, (short)1, false, false, Integer.toString(In), csChar2, f1, f2, fon);

		} catch (Exception e) {
			e.printStackTrace();
			Sui.SetMsg("Create Excel WBA failed " + e.toString(), "E", "E");
		}
		
		// After the result set closes, the slot goes through ConcQueries with F, R and C in that
		// order; an SQLException from close skips all three.
		try {
			result.close();
		    x = Sui.ConcQueries("F", x);
		    x = Sui.ConcQueries("R", x);
		    x = Sui.ConcQueries("C", x);
		} catch (SQLException e) {

		}
			
		if (Row >= maxRows && maxRows != 0) {
			Sui.SetMsg("Report only contain a subset of actual result set", "E", "I");
		}
		
		// Only the value Y, after trimming, makes RunXLS write and open the file; any other value
		// writes it and posts the creation message.
		if (Sui.GetAppProp("SUI.LAUNCHXLS", "N").trim().equals("Y")) {
			RunXLS(wb, fn);
		} else {
			try (FileOutputStream fileOut = new FileOutputStream(fn)) {
				wb.write(fileOut);
			}
			Sui.SetMsg("XLS file " + fn + " skapad", "E", "I");
		}
		wb.dispose();
		savedPath = fn;
	}   // constructor
	
	/**
	 * Header cells store the text as given. Numeric cells with dec false try a long, then a
	 * double, then fall back to text, so 42 becomes 42, 3.5 becomes 3.5 and 12:30:00 stays text.
	 * With dec true the value goes through BigDecimal, so 0.00000000 becomes 0.0. Other cells
	 * store the trimmed text. Every cell gets style cs; the font and format parameters are not
	 * read here.
	 */
	private void createCell(Workbook wb, Row row, short column, boolean num, boolean header, String x, CellStyle cs, Font f1, Font f2, DataFormat fo) {
		
		Cell cell = row.createCell(column);
		if (header) {
			cell.setCellValue(x);
		} else {
			if (num && (! dec )) {
				try {
					cell.setCellValue(Long.parseLong(x.trim())); 
				} catch (NumberFormatException za) {
					try {
						cell.setCellValue(Double.parseDouble(x.trim())); 
					} catch (NumberFormatException za2) {
				        cell.setCellValue(x);	
					}
				}
			} else if (num) {
				try {
				   cell.setCellValue(new BigDecimal(x).doubleValue());
				} catch (Exception za) {
				   cell.setCellValue(x);	
				}  
			} else {
				cell.setCellValue(x.trim());	
			}
		} 
	    cell.setCellStyle(cs);
	
	}
	
		
	/**
	 * The stream is closed before the launch so the file is complete when the command opens it.
	 * The command comes from SUI.XLSLAUNCHCMD, with cmd /c start as the default, and an
	 * IOException posts an error message.
	 */
	private void RunXLS(Workbook wb, String fn) {
		
		try {
			try (FileOutputStream fileOut = new FileOutputStream(fn)) {
				wb.write(fileOut);
			}
			SafeExec.launch(Sui.GetAppProp("SUI.XLSLAUNCHCMD", "cmd /c start"), fn);
		} catch (IOException e) {
			String emsg = e.toString(); 
			Sui.SetMsg("Error writing Excel file " + emsg,  "E", "E");
		}	
	}
	
	/**
	 * A zero in exponent form with exponent 7, 8 or 9 becomes a plain decimal with that many
	 * zeros, so 0E-8 becomes 0.00000000. Only the fourth character is checked, so 0E-10 is
	 * returned unchanged, as is any string shorter than four characters.
	 */
	private String FixDec(String name) {   // used to set rounded exponential string to zeros e.g. 0.0000000
		String name2 = name;
    	if ((name2.length() >= 4)) {
    		if ((name2.substring(0, 3).equals("0E-"))) {
    	        if (name2.substring(3, 4).equals("7")) 
    	        	name2 = "0.0000000";
    	        if (name2.substring(3, 4).equals("8")) 
    		    	name2 = "0.00000000";
    		    if (name2.substring(3, 4).equals("9")) 
    		    	name2 = "0.000000000";
    		}
    	}
    	return name2;
	}
	
	/**
	 * Returns true for the types whose values take createCell's numeric path, including the binary
	 * types, TIME and TIMESTAMP; values from these that fail to parse still end up as
	 * text. It also clears dec, so it must be called before dec is set for a column.
	 */
	private boolean ChkNum(int tp) {
		dec = false;
		switch(tp) {
		case Types.TINYINT      : return true;
		case Types.BIGINT       : return true;
		case Types.LONGVARBINARY: return true;
		case Types.VARBINARY    : return true;
		case Types.BINARY       : return true;
		case Types.NUMERIC      : return true;
		case Types.DECIMAL      : return true;
		case Types.INTEGER      : return true;
		case Types.SMALLINT     : return true;
		case Types.REAL         : return true;
		case Types.DOUBLE       : return true;
		case Types.TIME         : return true; 
		case Types.TIMESTAMP    : return true;            
		case Types.OTHER        : return true;
		default                 : return false;
		}
	}

} /* ExpXLSRS */
// XLSRS End
