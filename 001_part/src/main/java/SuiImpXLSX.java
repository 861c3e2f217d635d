/*
 * Gives the same sheet, column, row and cell queries as the binary-format reader, but for Office
 * Open XML workbooks that the constructor loads into wb. A workbook is only built when the file
 * name ends in xlsx. A missing row in GetData prints a marker line. GetData only maps null-pointer
 * failures to null.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Objects;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

class SuiImpXLSX {
    private XSSFWorkbook wb;

    SuiImpXLSX(final String ExcelFile)
            throws IOException {
        try {
            this.wb = null;
            final File in = new File(ExcelFile);
            try (final FileInputStream fis = new FileInputStream(in)) {
            // For any other name wb stays null, yet the constructor succeeds; the later calls then
            // fail on wb and report their IOException.
            if (ExcelFile.toLowerCase().endsWith("xlsx")) {
                this.wb = new XSSFWorkbook(fis);
            }
            }
        } catch (final Exception e) {
            e.printStackTrace();
            throw new IOException("Error, Can not read specified Excel File");
        }
    }

    int GetNoOfSheets()
            throws IOException {
        try {
            return this.wb.getNumberOfSheets();
        } catch (final Exception e) {
            e.printStackTrace();
            throw new IOException("Error, Can not get number of Excel Sheets");
        }
    }

    int GetNoOfCols(final int SheetNum)
            throws IOException {
        try {
            final XSSFSheet sh = this.wb.getSheetAt(SheetNum);
            final XSSFRow ro = sh.getRow(0);
            try {
                // This is one past the last cell index of row 0, and a missing row 0 gives 0.
                return ro.getLastCellNum();
            } catch (final NullPointerException ignored) {
            }
            return 0;
        } catch (final Exception e) {
            e.printStackTrace();
            throw new IOException("Error, Can not get number of columns in Excel sheet");
        }
    }

    int GetNoOfRows(final int SheetNum)
            throws IOException {
        try {
            final XSSFSheet sh = this.wb.getSheetAt(SheetNum);
            // Zero-based index of the last row, so a sheet with rows 0 to 9 gives 9.
            return sh.getLastRowNum();
        } catch (final Exception e) {
            e.printStackTrace();
            throw new IOException("Error, Can not get number of rows in Excel Sheet");
        }
    }

    String GetData(final int SheetNum, final int ColNum, final int RowNum)
            throws IOException {
        try {
            final XSSFSheet sh = this.wb.getSheetAt(SheetNum);
            final XSSFRow ro = sh.getRow(RowNum);
            XSSFCell ce = null;
            try {
                ce = ro.getCell((short) ColNum);
            } catch (final NullPointerException h) {
                // A missing row prints this marker and leaves ce null.
                System.out.println("null1");
            }
            try {
                String x;
                // Only NullPointerException maps to null here; other read failures, such as asking
                // a boolean cell for text, reach the outer catch and become an IOException.
                if (CellType.NUMERIC == Objects.requireNonNull(ce).getCellType()) {
                    ce.getNumericCellValue();
                    // Numbers are read as double and written plainly, without an exponent or
                    // trailing zeros, so 12 is returned as "12" and 12345678901 as "12345678901".
                    final double zx = ce.getNumericCellValue();
                    x = BigDecimal.valueOf(zx).stripTrailingZeros().toPlainString();
                } else {
                    x = ce.getStringCellValue();
                }
                return x;
            } catch (final NullPointerException f) {
            }
            return null;
        } catch (final Exception e) {
            e.printStackTrace();
            throw new IOException("Error, Can not get data from Excel sheet");
        }
    }

    boolean isNumeric(final int SheetNum, final int ColNum, final int RowNum) {
        try {
            final XSSFSheet sh = this.wb.getSheetAt(SheetNum);
            final XSSFRow ro = sh.getRow(RowNum);
            final XSSFCell ce = ro.getCell((short) ColNum);
            // A missing sheet, row or cell all read as false.
            return ce.getCellType() == CellType.NUMERIC;
        } catch (final Exception e) {
            return false;
        }
    }
}
