/*
 * Exports a JTable's contents to an .xlsx workbook with a data sheet and a metadata sheet, either
 * the whole table or a chosen set of rows and columns. Each constructor builds a time-stamped file
 * name, sets up fonts and cell styles, writes headers and then every cell through createCell,
 * autosizes narrow sheets, writes the file and then launches it or posts a message. Column types
 * come from cTypes via ChkNum, or from the table's column classes when cTypes is null. The dec
 * field carries the decimal decision from the row loop into createCell, so it must be set before
 * each numeric cell is written.
 */
import java.awt.Container;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Types;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * All work happens in the constructors, so building an instance both writes the file and reports
 * the outcome; callers read savedPath afterwards.
 */
class ExpXLS {

    /**
     * Stays null unless the workbook was written, then holds the full output file name.
     */
    String savedPath = null;

    /**
     * Shared flag read by createCell to choose decimal parsing; the row loops and ChkNum overwrite
     * it before each numeric cell.
     */
    private boolean dec = false;
    /**
     * Defaults here are replaced by the application properties in each constructor before any
     * style is built.
     */
    private String xlsFont = "Courier";
    private String xlsIntFmt = "0";
    private String xlsDecFmt = "# ##0.000";

    // Constructor for dataset result
    ExpXLS(JTable table, Container Rcont, String Sql, int[] cTypes) {
        String dat = null, fn = "";
        // Column and row counts are taken once, so the loops below cover exactly the rows present
        // when export starts.
        int Col = table.getColumnCount();
        int Row = table.getRowCount();

        // Read Excel settings from properties
        xlsFont = Sui.GetAppProp("SUI.XLS.FONT", "Courier");
        xlsIntFmt = Sui.GetAppProp("SUI.XLS.INTFMT", "0");
        xlsDecFmt = Sui.GetAppProp("SUI.XLS.DECFMT", "# ##0.000");

        try {
            Date dt = new java.util.Date(System.currentTimeMillis());
            dat = dt.toString();
            // Characters 11 to 19 of Date.toString() hold HH:mm:ss, so a time of 14:05:09 yields
            // t140509.xlsx; files made in the same second share a name.
            fn = "t" + dat.substring(11, 13) + dat.substring(14, 16) + dat.substring(17, 19);
            fn = fn + ".xlsx";

            try { File fp = new File(Sui.GetDefEPath());
                  System.out.println(fp.toString());
                  // The name is joined with the folder only when the configured export path is an
                  // existing directory; otherwise the bare name is opened relative to the working
                  // directory.
                  if (fp.isDirectory()) { fn = fp.toString() + File.separator + fn; }
                  System.out.println(fn);
            } catch(Exception ea) { System.out.println(ea.toString()); }

        } catch (Exception e) {
            Sui.SetMsg("Create file name failed " + e.toString(), "E", "E");
        }
        try {
            // Streaming workbook with a window of 100 rows; older rows go to temporary storage and
            // can no longer be changed or measured.
            SXSSFWorkbook wb = new SXSSFWorkbook(100);

            SXSSFSheet sheet = wb.createSheet("Sui-Export");
            SXSSFSheet meta  = wb.createSheet("Sui-Meta");

            // Tracking has to start before rows are written, because autoSizeColumn can only
            // measure rows still tracked; sheets with 50 or more columns skip it and keep default
            // widths.
            if (Col < 50) { sheet.trackAllColumnsForAutoSizing(); }

            CellStyle csNum   = wb.createCellStyle();
            CellStyle csInt   = wb.createCellStyle();
            CellStyle cs2     = wb.createCellStyle();
            CellStyle csChar  = wb.createCellStyle();
            CellStyle csChar2 = wb.createCellStyle();  // For SQL with wrap

            Font f1 = wb.createFont();
            Font f2 = wb.createFont();
            DataFormat fo  = wb.createDataFormat();
            DataFormat fon = wb.createDataFormat();

            f1.setFontName(xlsFont); f1.setFontHeightInPoints((short)(10));
            f1.setBold(false);
            f2.setFontName(xlsFont); f2.setFontHeightInPoints((short)(10));
            f2.setBold(true);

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

            // Wrap text for SQL-Stmt cell
            csChar2.setAlignment(HorizontalAlignment.LEFT);
            csChar2.setWrapText(true);
            csChar2.setFont(f1);

            cs2.setAlignment(HorizontalAlignment.LEFT);
            cs2.setFont(f2);

            // ---------- META SHEET ----------
            Row rowm = meta.createRow(0);
            createCell(rowm, (short) (0), false, true,  "Spreadsheet created by", cs2, f1, f2, fon);
            createCell(rowm, (short) (1), false, false, "Sui 0.75Z", csChar, f1, f2, fon);

            rowm = meta.createRow(1);
            createCell(rowm, (short) (0), false, true,  "Created at", cs2, f1, f2, fon);
            createCell(rowm, (short) (1), false, false, dat, csChar, f1, f2, fon);

            rowm = meta.createRow(2);
            createCell(rowm, (short) (0), false, true,  "Driver", cs2, f1, f2, fon);
            createCell(rowm, (short) (1), false, false, Sui.GetDriv(), csChar, f1, f2, fon);

            rowm = meta.createRow(3);
            createCell(rowm, (short) (0), false, true,  "URL", cs2, f1, f2, fon);
            createCell(rowm, (short) (1), false, false, Sui.Geturl(), csChar, f1, f2, fon);

            rowm = meta.createRow(4);
            createCell(rowm, (short) (0), false, true,  "Userid", cs2, f1, f2, fon);
            createCell(rowm, (short) (1), false, false, Sui.GetUid(), csChar, f1, f2, fon);

            rowm = meta.createRow(5);
            createCell(rowm, (short) (0), false, true,  "SQL-Stmt", cs2, f1, f2, fon);

            // Excel rejects cell text longer than 32767 characters, so the statement is cut to
            // 32000 before it is stored.
            if (Sql.length() > 32000) { Sql = Sql.substring(0, 32000); } // if

            createCell(rowm, (short) (1), false, false, Sql, csChar2, f1, f2, fon);

            // Column-widths for meta to make text readable
            meta.setColumnWidth(0, 7500);   // side keys
            meta.setColumnWidth(1, 15000);  // value text
            // ---------- END META ----------

            // headers
            Row row = sheet.createRow(0);
            for (int i = 0; i < Col; i++) {
                createCell(row, (short) (i), false, true, table.getColumnName(i), cs2, f1, f2, fon); }

            // Prepare class names
            String[] colClassNames = null;
            // Class names are only needed when no SQL types are given; otherwise colClassNames
            // stays null and is never read.
            if (cTypes == null) {
                colClassNames = new String[Col];
                for (int j = 0; j < Col; j++) {
                    colClassNames[j] = table.getColumnClass(j).getName().trim(); } }

            // data
            for (int i = 0; i < Row; i++) {
                row = sheet.createRow(i + 1);
                for (int j = 0; j < Col; j++) {
                    Object v = table.getValueAt(i, j);
                    String x = v == null ? "" : v.toString();
                    // A cell that reads "?" is treated as null and written as an empty text cell,
                    // since empty values never take the numeric path.
                    if (x.trim().equals("?")) x = ""; // "?" implied null

                    // With cTypes, the type is looked up by table column index j; without it, any
                    // column class other than String counts as numeric.
                    boolean isNum = (cTypes != null)
                            ? ChkNum(cTypes[j])
                            : !"java.lang.String".equals(colClassNames[j]);

                    if (isNum && !x.isEmpty()) {
                        // DECIMAL, NUMERIC, REAL and DOUBLE get decimal handling and the decimal
                        // format; every other numeric type uses the integer style, which createCell
                        // still fills with a double when needed.
                        if (cTypes != null && (cTypes[j] == Types.DECIMAL || cTypes[j] == Types.NUMERIC
                                || cTypes[j] == Types.REAL || cTypes[j] == Types.DOUBLE)) {
                            dec = true;
                            x = FixDec(x);
                        } else {
                            dec = false;
                        }
                        if (dec) { createCell(row, (short) (j), true, false, x, csNum, f1, f2, fo); }
                        else     { createCell(row, (short) (j), true, false, x, csInt, f1, f2, fo); }
                    } else {
                        createCell(row, (short) (j), false, false, x, csChar, f1, f2, fon);
                    }
                }
            }

            // make all columns readable:
            if (Col < 50) { for (int i = 0; i < Col; i++) { 
                sheet.autoSizeColumn((short) (i)); 
                } // for
            } // if

            // Append rows to metasheet
            int maxRows = Sui.GetRows();

            rowm = meta.createRow(6);
            createCell(rowm, (short) (0), false, true,  "Result set status", cs2, f1, f2, fon);
            // A zero row limit means unlimited, so the set is full; with a limit of 500 and 500
            // rows shown the export is marked partial.
            createCell(rowm, (short) (1), false, false,
                    (Row >= maxRows && maxRows != 0) ? "partial result set" : "full result set",
                    csChar, f1, f2, fon);

            rowm = meta.createRow(7);
            createCell(rowm, (short) (0), false, true,  "Report rows", cs2, f1, f2, fon);
            createCell(rowm, (short) (1), false, false, Integer.toString(Row), csChar, f1, f2, fon);

            // Write the output to a file
            try (FileOutputStream fileOut = new FileOutputStream(fn)) {
                wb.write(fileOut);
                // savedPath is set only after write and close both succeed, so it never names a
                // file that failed to write.
                fileOut.close(); savedPath = fn; 
            } catch (IOException e) {
                String emsg = e.toString();
                System.out.println(emsg);
                JOptionPane.showInternalMessageDialog(Rcont, emsg, "Error writing Excel file", JOptionPane.WARNING_MESSAGE);
            } finally { wb.dispose(); }
        } catch (Exception e) {
            Sui.SetMsg("Create Excel WB failed " + e.toString(), "E", "E"); }

        // Runs after the workbook block only when writing succeeded, launching the file when
        // the property is Y and otherwise posting an info message.
        if (savedPath != null && Sui.GetAppProp("SUI.LAUNCHXLS", "N").trim().equals("Y")) {
            RunXLS(fn);
         } else if (savedPath != null) { Sui.SetMsg("XLSX file " + fn + " skapad", "E", "I"); }

    } // Constructor (result set)


    // Constructor for export selection
    ExpXLS(JTable table, int[] selRows, int[] selCols, boolean inclHdr,
           Container Rcont, String Sql, int[] cTypes) {
        String dat = null, fn = "";

        // Read Excel settings from properties
        xlsFont = Sui.GetAppProp("SUI.XLS.FONT", "Courier");
        xlsIntFmt = Sui.GetAppProp("SUI.XLS.INTFMT", "0");
        // This constructor's decimal default uses a no-break space as the thousands separator.
        xlsDecFmt = Sui.GetAppProp("SUI.XLS.DECFMT", "#\u00A0##0.000");

        try {
            Date dt = new java.util.Date(System.currentTimeMillis());
            dat = dt.toString();
            fn = "t" + dat.substring(11, 13) + dat.substring(14, 16) + dat.substring(17, 19) + ".xlsx";

            try { File fp = new File(Sui.GetDefEPath());
                  if (fp.isDirectory()) { fn = fp.toString() + File.separator + fn; }
            } catch(Exception ea) { System.out.println(ea.toString()); }

        } catch (Exception e) {
            Sui.SetMsg("Create file name failed " + e.toString(), "E", "E"); }

        try {
            SXSSFWorkbook wb = new SXSSFWorkbook(100); // keep 100 rows in memory, exceeding rows will be flushed to disk
            SXSSFSheet sheet = wb.createSheet("Sui-Export");
            SXSSFSheet meta  = wb.createSheet("Sui-Meta");

            // Widths are decided by the number of selected columns, not the table's full column
            // count.
            if (selCols.length < 50) { sheet.trackAllColumnsForAutoSizing(); }

            CellStyle csNum   = wb.createCellStyle();
            CellStyle csInt   = wb.createCellStyle();
            CellStyle cs2     = wb.createCellStyle();
            CellStyle csChar  = wb.createCellStyle();
            CellStyle csChar2 = wb.createCellStyle();

            Font f1 = wb.createFont();
            Font f2 = wb.createFont();
            DataFormat fo  = wb.createDataFormat();
            DataFormat fon = wb.createDataFormat();

            f1.setFontName(xlsFont); f1.setFontHeightInPoints((short)(10));
            f1.setBold(false);
            f2.setFontName(xlsFont); f2.setFontHeightInPoints((short)(10));
            f2.setBold(true);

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

            csChar2.setAlignment(HorizontalAlignment.LEFT);
            csChar2.setWrapText(true);
            csChar2.setFont(f1);

            cs2.setAlignment(HorizontalAlignment.LEFT);
            cs2.setFont(f2);

            // META SHEET for selection
            Row rowm = meta.createRow(0);
            createCell(rowm, (short) (0), false, true,  "Spreadsheet created by", cs2, f1, f2, fon);
            createCell(rowm, (short) (1), false, false, "Sui (selection export)", csChar, f1, f2, fon);

            rowm = meta.createRow(1);
            createCell(rowm, (short) (0), false, true,  "Created at", cs2, f1, f2, fon);
            createCell(rowm, (short) (1), false, false, dat, csChar, f1, f2, fon);

            meta.setColumnWidth(0, 7500);   // keys
            meta.setColumnWidth(1, 15000);  // values

            // Headers if requested
            int firstDataRow = 0;

            // With a header row, data starts at row 1; without one, the first selected row goes
            // into row 0.
            if (inclHdr) { Row row = sheet.createRow(0);
                for (int j = 0; j < selCols.length; j++) { int cIdx = selCols[j];
                    createCell(row, (short) (j), false, true, table.getColumnName(cIdx), cs2, f1, f2, fon); }
                firstDataRow = 1; }

            // class names
            String[] selColClassNames = null;
            if (cTypes == null) { selColClassNames = new String[selCols.length];
                for (int j = 0; j < selCols.length; j++) { int cIdx = selCols[j];
                    selColClassNames[j] = table.getColumnClass(cIdx).getName().trim(); } }

            // Rows are packed together: selected table rows 3, 7 and 9 become sheet rows 0, 1 and
            // 2 (1 to 3 with a header).
            for (int i = 0; i < selRows.length; i++) { Row row = sheet.createRow(i + firstDataRow);
                for (int j = 0; j < selCols.length; j++) { Object v = table.getValueAt(selRows[i], selCols[j]);
                    String x = v == null ? "" : v.toString();
                    if (x.trim().equals("?")) x = "";

                    int cIdx = selCols[j];
                    // Here cTypes is indexed by the selected column's table index cIdx, while the
                    // class names are indexed by selection position j.
                    boolean isNum = (cTypes != null)
                            ? ChkNum(cTypes[cIdx])
                            : !"java.lang.String".equals(selColClassNames[j]);

                    if (isNum && !x.isEmpty()) {
                        // The bounds check keeps a column index beyond cTypes from throwing; such
                        // columns use the integer style.
                        if (cTypes != null && cIdx < cTypes.length && (cTypes[cIdx] == Types.DECIMAL || cTypes[cIdx] == Types.NUMERIC
                                || cTypes[cIdx] == Types.REAL || cTypes[cIdx] == Types.DOUBLE)) {
                            dec = true;
                            x = FixDec(x);
                        } else {
                            dec = false;
                        }
                        if (dec) createCell(row, (short) (j), true, false, x, csNum, f1, f2, fo);
                        else     createCell(row, (short) (j), true, false, x, csInt, f1, f2, fo);
                    } else {
                        createCell(row, (short) (j), false, false, x, csChar, f1, f2, fon);
                    } } } // for i, j

            // Autofit col-widths if not too many columns
            if (selCols.length < 50) { for (int j = 0; j < selCols.length; j++) {
                sheet.autoSizeColumn((short) (j)); } } // if

            // Append meta: selected rows
            rowm = meta.createRow(2);
            createCell(rowm, (short) (0), false, true,  "Selected rows", cs2, f1, f2, fon);
            createCell(rowm, (short) (1), false, false, Integer.toString(selRows.length), csChar, f1, f2, fon);

            // Write file
            try (FileOutputStream fileOut = new FileOutputStream(fn)) {
                wb.write(fileOut); fileOut.close(); savedPath = fn;
            } catch (IOException e) {
                String emsg = e.toString();
                JOptionPane.showInternalMessageDialog(Rcont, emsg, "Error writing Excel file", JOptionPane.WARNING_MESSAGE);
            } finally { wb.dispose(); }
        } catch (Exception e) {
            Sui.SetMsg("Create Excel WB failed " + e.toString(), "E", "E"); }

        if (savedPath != null && Sui.GetAppProp("SUI.LAUNCHXLS", "N").trim().equals("Y")) { RunXLS(fn);
        } else if (savedPath != null) { Sui.SetMsg("XLSX selection export: " + fn, "E", "I"); }
    } // Constructor (selection)


    /**
     * Header cells store the text as given; data cells try Long, then Double, then fall back to
     * text, or for decimals go through BigDecimal, so "42" becomes 42, "3.5" becomes 3.5 and
     * "12:30:00" stays text.
     */
    private void createCell(Row row, short column, boolean num, boolean header, String x,
                            CellStyle cs, Font f1, Font f2, DataFormat fo) {
        Cell cell = row.createCell(column);
        if (header) {
            cell.setCellValue(x);
        } else {
            // For an integer-styled cell a non-integer value such as "3.5" makes Long.parseLong
            // fail and is stored through Double.parseDouble instead.
            if ( num && !dec ) {
                try { cell.setCellValue(Long.parseLong(x.trim()));
                } catch(java.lang.NumberFormatException z) {
                   try { cell.setCellValue(Double.parseDouble((x.trim())));
                   } catch(java.lang.NumberFormatException z2) {
                       cell.setCellValue(x); // If problem, output as char
                   } } // catch
             } else if ( num ) { // it is a decimal number
                // BigDecimal accepts exponent forms, so "1E+3" becomes 1000.0; anything it rejects
                // is kept as the untrimmed text.
                try { cell.setCellValue(new BigDecimal(x).doubleValue());
                } catch (Exception z) {
                    cell.setCellValue(x);
                } // catch
            } else { cell.setCellValue(x.trim());
        } } // else
        cell.setCellStyle(cs);
    } // createCell


    /**
     * Turns a zero written with exponent 7, 8 or 9 into plain digits, so "0E-8" becomes
     * "0.00000000".
     */
    private String FixDec(String name) {  // There may be exponent in this
        String name2 = name;
        // Strings shorter than four characters are returned unchanged, and so is "0E-10", since
        // its fourth character is 1.
        if (name2.length() >= 4)
            if (name2.substring(0, 3).equals("0E-")) {
                if (name2.substring(3, 4).equals("7"))
                    name2 = "0.0000000";
                if (name2.substring(3, 4).equals("8"))
                    name2 = "0.00000000";
                if (name2.substring(3, 4).equals("9"))
                    name2 = "0.000000000";
            }

        return name2;
    } // FixDec


    /**
     * Returns true for numeric SQL types and also for the binary, time, timestamp and
     * other codes; values of those types that fail numeric parsing in createCell end up stored as
     * text.
     */
    private boolean ChkNum(int tp) {
        // Clears dec on every call, so the caller must set dec after this check, as the row loops
        // do.
        dec = false;
        switch (tp) {
            case Types.NUMERIC:
            case Types.DECIMAL:
            case Types.REAL:
            case Types.DOUBLE:
                return true;
            case Types.BIGINT:
            case Types.INTEGER:
            case Types.SMALLINT:
            case Types.TINYINT:
                return true;
            // binary, time, timestamp and other types are also written as numbers
            case Types.LONGVARBINARY:
            case Types.VARBINARY:
            case Types.BINARY:
            case Types.TIME:
            case Types.TIMESTAMP:
            case Types.OTHER:
                return true;
            case Types.LONGVARCHAR:
            default:
                return false;
        }
    } // ChkNum


    /**
     * The launch command comes from the SUI.XLSLAUNCHCMD property, with cmd /c start as the
     * default, and the file name is passed to it; an IOException is reported through SetMsg
     * instead of a dialog.
     */
    private void RunXLS(String fn)  {
        try { SafeExec.launch(Sui.GetAppProp("SUI.XLSLAUNCHCMD", "cmd /c start"), fn);
        } catch(IOException e) {
            String emsg = e.toString();
            Sui.SetMsg("Error writing Excel file "+ emsg, "E", "E"); } // catch
    } // RunXLS

} // class ExpXLS
