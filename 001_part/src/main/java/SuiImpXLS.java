/*
 * Reads cells from a binary Excel workbook that the constructor loads once and holds in wb,
 * answering sheet, column, row and cell queries by sheet index. Every method looks the sheet up
 * again on each call. Most turn any failure into an IOException with a fixed message after
 * printing the stack trace, while missing rows or cells yield 0, null or false instead.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Objects;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellType;

public class SuiImpXLS {
	private HSSFWorkbook wb;

	SuiImpXLS(String ExcelFile) throws IOException
	{
		try
		{
			wb = null;
			File in = new File(ExcelFile);

			FileInputStream fis = new FileInputStream(in);

			wb = new HSSFWorkbook(fis);

		}
		catch(Exception e)
		{e.printStackTrace();
			throw new IOException("Error, Can not read specified Excel File");
		}
	}

	int GetNoOfSheets() throws IOException
	{
		try
		{
			System.out.println(wb);

			int x= wb.getNumberOfSheets();

			System.out.println("no="+x);
			return(x);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new IOException("Error, Can not get number of Excel Sheets");
		}
	}

	int GetNoOfCols(int SheetNum) throws IOException
	{
		try
		{
			HSSFSheet sh= wb.getSheetAt(SheetNum);
			HSSFRow ro = sh.getRow(0);
			try{
				// getLastCellNum is one past the last cell index of row 0, so a header in columns
				// A to E gives 5; a sheet with no row 0 gives 0 through the caught
				// NullPointerException.
				int x = ro.getLastCellNum();
				return(x);}
			catch(NullPointerException z)
			{;}
			return(0);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new IOException("Error, Can not get number of columns in Excel sheet");
		}
	}

	int GetNoOfRows(int SheetNum) throws IOException
	{
		try
		{
			HSSFSheet sh= wb.getSheetAt(SheetNum);

			// getLastRowNum is the zero-based index of the last row, so rows 0 to 9 give 9, not
			// 10.
			int x = sh.getLastRowNum();
			return(x);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new IOException("Error, Can not get number of rows in Excel Sheet");
		}
	}

	String GetData(int SheetNum, int ColNum, int RowNum) throws IOException
	{
		try
		{
			HSSFSheet sh= wb.getSheetAt(SheetNum);
			HSSFRow ro = sh.getRow(RowNum);
			HSSFCell ce = null;
			try{
				ce = ro.getCell((short)(ColNum));
			}
			catch(NullPointerException e)
			{;}
			try{
				String x;
				// A missing row or cell leaves ce null, so requireNonNull throws and the catch
				// returns null; any other read failure, such as asking a boolean cell for text,
				// also gives null.
				if(Objects.requireNonNull(ce).getCellType() == CellType.NUMERIC)
				{
					ce.getNumericCellValue();
					// Numbers are read as double and written without trailing zeros, so 12
					// becomes "12".
					double zx=ce.getNumericCellValue();
					x = BigDecimal.valueOf(zx).stripTrailingZeros().toPlainString();
				}else{
					x = ce.getStringCellValue();
				}
				return(x);}
			catch(Exception f)
			{;}
			return(null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new IOException("Error, Can not get data from Excel sheet");
		}
	}

	boolean isNumeric(int SheetNum, int ColNum, int RowNum)
	{
		try
		{
			HSSFSheet sh= wb.getSheetAt(SheetNum);
			HSSFRow ro = sh.getRow(RowNum);
			HSSFCell ce = ro.getCell((short)(ColNum) );
			// Any failure, including a missing row or cell, reads as not numeric.
			return (ce.getCellType() == CellType.NUMERIC);
		} catch(Exception e)
		{
			return(false);
		}
	}

}
