/*
 * Reads and writes spreadsheet imports in .xls or .xlsx form through Apache POI, one sheet at a
 * time. A reader opens the workbook from a given stream or from the file path. nextLine then walks
 * the rows of the active sheet and turns each cell into text, while the mark methods write results
 * back into column 0 and into the column after the data. A writer starts from an empty workbook
 * and appends rows with addLine. Both modes share the workbook, the active sheet and the line
 * counter, and finish must come last: it styles the sheets and writes the whole workbook to the
 * file path.
 */
package com.alrito.baseimporter.importerimpl;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.importer.data.DataRecord;
import com.alrito.common.utils.importer.data.DetailEntryRow;
import com.alrito.common.utils.importer.data.Indicator;
import com.alrito.common.utils.importer.parser.ImportDataManager;
import com.alrito.common.utils.importer.parser.ImporterSupportedFormats;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFFormulaEvaluator;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.AreaReference;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.xssf.usermodel.XSSFFormulaEvaluator;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFTable;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableStyleInfo;

/**
 * Excel data manager in form:
 *
 * <pre>
 *  ______________________________________________
 * | Indicator | field1 | field2 | error details |
 *  ----------------------------------------------
 * | D         |  v1    |   v2   |               |
 *  ----------------------------------------------
 * | inserted  |  v1    |   v2   |               |
 *  ----------------------------------------------
 * | erorr     |  v1    |   v2   |   errors...   |
 *  ----------------------------------------------
 *
 * </pre>
 */
public class ExcelImportDataManager implements ImportDataManager {
	/**
	 * Same pattern as the SimpleDateFormat in formatCell, so dates rendered there can be read back
	 * by parseFullDate.
	 */
	private static final DateTimeFormatter fullDateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
	/**
	 * Row index in the active sheet, bumped before each read or write; each newly active sheet's
	 * key is handed to it through activate.
	 */
	private LineNumber currentLineNumber = new LineNumber();
	/**
	 * Advanced only by moveToNextSheet; the activateSheet methods leave it as it is.
	 */
	private int currentSheetNumber = 0;
	private Workbook workbook;
	private Sheet sheet;
	private DataFormatter dataFormatter = new DataFormatter();
	private InputStream inputStream;
	private String file;
	private FormulaEvaluator evaluator;
	private boolean tryParsingDates = true; // by default data manager tries to parse dates

	/**
	 * Opens the file itself only for a reader given no stream, and closes that stream again if
	 * building the workbook fails; a stream from the caller is not closed here. The format is
	 * picked from the file name: xls gives HSSF, any other type gives XSSF. Create mode starts
	 * with one blank sheet, and read mode starts on the first sheet.
	 */
	private ExcelImportDataManager(String file, InputStream inputStream, boolean create) {
		boolean opened = false;
		try {
			this.inputStream = inputStream;
			if (!create && inputStream == null) {
				this.inputStream = new FileInputStream(file);
				opened = true;
				inputStream = this.inputStream;
			}
			this.file = file;
			if (ImporterSupportedFormats.typeOf(file) == ImporterSupportedFormats.xls) {
				if (create) {
					workbook = new HSSFWorkbook();
				} else {
					workbook = new HSSFWorkbook(inputStream);
				}
			} else {
				if (create) {
					workbook = new XSSFWorkbook();
				} else {
					workbook = new XSSFWorkbook(inputStream);
				}
			}
			if (create) {
				sheet = workbook.createSheet();
			} else {
				sheet = workbook.getSheetAt(0);
			}
			if (workbook instanceof HSSFWorkbook) {
				evaluator = new HSSFFormulaEvaluator((HSSFWorkbook) workbook);
			} else {
				evaluator = new XSSFFormulaEvaluator((XSSFWorkbook) workbook);
			}
			currentLineNumber.activate("");
		} catch (Exception e) {
			if (opened) {
				try {
					this.inputStream.close();
				} catch (IOException closeError) {
					e.addSuppressed(closeError);
				}
			}
			throw new RuntimeException(e);
		}
	}

	public static ExcelImportDataManager reader(String fileName, InputStream inputStream) throws FileNotFoundException, IOException {
		return new ExcelImportDataManager(fileName, inputStream, false);
	}

	public static ExcelImportDataManager reader(String file) throws FileNotFoundException, IOException {
		return new ExcelImportDataManager(file, null, false);
	}

	/**
	 * Builds a blank workbook; the file is not touched until finish writes it.
	 */
	public static ExcelImportDataManager writer(String file) throws FileNotFoundException, IOException {
		return new ExcelImportDataManager(file, null, true);
	}

	public static boolean isFullDate(String value) {
		// Checks the length only. The pattern is 25 characters, two of them quotes, so a formatted
		// value is 23 long; the content is not checked.
		return value != null && value.length() == "yyyy-MM-dd'T'HH:mm:ss.SSS".length() - 2;
	}

	public static java.util.Date parseFullDate(String value) throws ParseException {
		// Reads the value as local time in the JVM's default zone.
		return Date.from(LocalDateTime.parse(value, fullDateFormat).atZone(ZoneId.systemDefault()).toInstant());
	}

	@Override
	public int currentLineNumber() {
		return currentLineNumber.get();
	}

	public void markRecordAsInserted(DataRecord dataRecord) {
		// The row must exist in the named sheet, as it does for a record read from this workbook;
		// detail rows get the same marker afterwards.
		Row row = workbook.getSheet(dataRecord.getSheet()).getRow(dataRecord.getLineNumber());
		Cell cell = row.getCell(0);
		if (cell == null) {
			cell = row.createCell(0);
		}
		cell.setCellValue("inserted");
		markDetailedAsInsertedOrError(dataRecord, "inserted");
	}

	private void markDetailedAsInsertedOrError(DataRecord dataRecord, String insertedOrError) {
		// Detail rows may sit on other sheets, so each one is looked up by its own sheet and line.
		dataRecord.getDetails().stream().flatMap(e -> e.getRows().stream()).forEach(r -> {
			Row dRow = workbook.getSheet(r.getSheet()).getRow(r.getLineNumber());
			Cell dCell = dRow.getCell(0);
			if (dCell == null) {
				dCell = dRow.createCell(0);
			}
			dCell.setCellValue(insertedOrError);
		});
	}

	public void markRecordAsError(DataRecord dataRecord, List<NaMaError> errors) {
		Row row = workbook.getSheet(dataRecord.getSheet()).getRow(dataRecord.getLineNumber());
		Cell cell = row.getCell(0);
		if (cell == null) {
			cell = row.createCell(0);
		}
		cell.setCellValue("erorr");
		// Error text goes one column past the fields. With two fields, column 0 holds the marker,
		// columns 1 and 2 hold the fields and column 3 holds the errors. createCell replaces any
		// cell already there.
		cell = row.createCell(dataRecord.getFields().size() + 1);
		var value = CSVImportDataManager.describeErrors(errors, "\n");
		// Truncates to 32766 characters so the text stays within Excel's 32767-character cell
		// limit.
		value = value.substring(0, NaMaMath.min(value.length(), Short.MAX_VALUE - 1));
		cell.setCellValue(value);
		markDetailedAsInsertedOrError(dataRecord, "erorr");
	}

	@Override
	public void markRecordNote(DataRecord dataRecord, String note) {
		Row row = workbook.getSheet(dataRecord.getSheet()).getRow(dataRecord.getLineNumber());
		// Uses the same column as the error text, so whichever of a note or an error is written
		// last is the one that remains.
		row.createCell(dataRecord.getFields().size() + 1).setCellValue(note.substring(0, NaMaMath.min(note.length(), Short.MAX_VALUE - 1)));
	}

	public void markDetailLineAsError(DataRecord dataRecord, String parentID, DetailEntryRow detailEntry, NaMaError error) {
		Row row = workbook.getSheet(detailEntry.getSheet()).getRow(detailEntry.getLineNumber());
		// Places the error after the detail row's own column count, not the record's field count.
		Cell cell = row.createCell(detailEntry.getColumns().size() + 1);
		var value = CSVImportDataManager.describeErrors(Collections.singletonList(error), "\n");
		value = value.substring(0, NaMaMath.min(value.length(), Short.MAX_VALUE - 1));
		cell.setCellValue(value);
	}

	@Override
	public List<String> nextLine() {
		// Loops until it finds a row worth returning. It skips rows with no cells, rows whose
		// first cell starts with // and rows whose cells all format as empty.
		while (true) {
			currentLineNumber.increment();
			// End test: the index is past both the physical row count and the last row index, and
			// no row is present there. Example: rows 0 to 5 present give 6 and 5, so index 6 ends
			// the sheet if it has no row.
			if (currentLineNumber.get() >= Math.max(sheet.getPhysicalNumberOfRows(), sheet.getLastRowNum()) && sheet.getRow(currentLineNumber.get()) == null) {
				return null;
			}
			Row row = sheet.getRow(currentLineNumber.get());
			if (row == null) {
				// A missing row inside the sheet's range comes back as an empty list rather than
				// being skipped, so callers see blank lines.
				return new ArrayList<>();
			}
			short lastCellNum = row.getLastCellNum();
			if (lastCellNum < 1 || formatCell(row.getCell(0)).startsWith("//")) {
				continue;
			}
			List<String> line = new ArrayList<>();
			for (int i = 0; i < lastCellNum; i++) {
				line.add(formatCell(row.getCell(i)));
			}
			if (!ObjectChecker.areAllEmptyOrNull(line.toArray())) {
				return line;
			}
		}
	}

	/**
	 * One-character string holding the NUL character, which is stripped from cell text.
	 */
	private static final String NULL = new String(new char[] { 0 });

	private String formatCell(Cell cell) {
		try {
			// Date-formatted numeric cells become the full-date text regardless of the cell's own
			// display format, so isFullDate and parseFullDate can recognise them.
			if (isTryParsingDates() && cell != null && cell.getCellType().equals(CellType.NUMERIC) && DateUtil.isCellDateFormatted(cell)) {
				var dateCellValue = cell.getDateCellValue();
				if (dateCellValue != null) {
					return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(dateCellValue);
				}
			}

			// Other cells take their displayed text with formulas evaluated; a null cell gives
			// empty text.
			String val = dataFormatter.formatCellValue(cell, evaluator);
			// Drops NUL characters and turns non-breaking spaces (160) into plain spaces before
			// control characters are removed.
			val = val.replace(NULL, "").replace((char) 160, (char) 32);
			val = StringUtils.stripControlCharacters(val);
			return val;
		} catch (Exception e) {
			NaMaLogger.error(e);
			throw new NaMaServiceExcepption("Error while trying to format cell at row:" + (cell.getRowIndex() + 1) + " ,column:" + (cell.getColumnIndex() + 1) + " , Error Code is: " + e.getMessage(), e);
		}
	}

	@Override
	public void finish() {
		try {
			// Closes the input stream, including one passed in by the caller, before writing the
			// workbook over the same path.
			addExcelStyles(workbook);
			if (inputStream != null) {
				inputStream.close();
			}
			// Files.newOutputStream creates or truncates the file, so a reader's source file is
			// replaced by the marked-up workbook.
			try (var out = Files.newOutputStream(Paths.get(file))) {
				workbook.write(out);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * it adds style to excel file, having headers and zebra stripes for each row.
	 *
	 * @param workbook excel file that will be styled.
	 */
	public static void addExcelStyles(Workbook workbook) {
		// Only XSSF workbooks get tables; xls workbooks are written unstyled.
		if (workbook instanceof XSSFWorkbook && workbook.getNumberOfSheets() > 0) {
			for (int i = 0; i < workbook.getNumberOfSheets(); i++) {
				XSSFSheet xssfSheet = ((XSSFWorkbook) workbook).getSheetAt(i);

				// Skips empty sheets and sheets that already hold a table, so calling this twice
				// does not stack tables.
				if (xssfSheet.getPhysicalNumberOfRows() > 0 && xssfSheet.getTables().isEmpty()) {
					int sheetHeaderRowIndex = findSheetHeaderRowIndex(xssfSheet);

					int lastRow = xssfSheet.getLastRowNum();
					// The table spans from the header row to the last row and is as wide as the
					// header row's cells. With headers in A1:D1 and last row index 10, it covers
					// A1:D11.
					int lastCol = xssfSheet.getRow(sheetHeaderRowIndex).getLastCellNum() - 1;
					var area = new AreaReference(new CellReference(sheetHeaderRowIndex, 0), new CellReference(lastRow, lastCol), xssfSheet.getWorkbook().getSpreadsheetVersion());

					XSSFTable table = xssfSheet.createTable(area);
					CTTableStyleInfo style = table.getCTTable().addNewTableStyleInfo();
					style.setName("TableStyleMedium2");
					style.setShowColumnStripes(false);
					style.setShowRowStripes(true);
				}

			}

		}
	}

	/**
	 * returns the row number in which the headers are located, based on the fact
	 * that the header row isn't empty and its first cell isn't commented.
	 */
	private static int findSheetHeaderRowIndex(XSSFSheet sheet) {
		int lastRow = sheet.getLastRowNum();
		for (int r = 0; r <= lastRow; r++) {
			XSSFRow row = sheet.getRow(r);
			if (row != null) { // note blank lines returned as null...
				Cell cell = row.getCell(0);
				if (cell != null) {
					String value = cell.toString().trim();
					if (!value.startsWith("//"))
						return r;
				}
			}
		}
		// Falls back to row 0 when every row is missing, has no first cell, or is commented.
		return 0;
	}

	@Override
	public void addLine(Indicator indicator, String... cells) {
		addLine(indicator, Arrays.asList(cells));
	}

	@Override
	public void addLine(Indicator indicator, List<String> cells) {
		// Writes one past the current line, and createRow replaces any row already there. Column 0
		// holds the indicator and the cells follow from column 1.
		currentLineNumber.increment();
		Row row = sheet.createRow(currentLineNumber.get());
		row.createCell(0).setCellValue(indicator.toString());
		for (int i = 0; i < cells.size(); i++) {
			row.createCell(i + 1).setCellValue(cells.get(i));
		}
	}

	public boolean activateSheet(int index) {
		sheet = workbook.getSheetAt(index);
		currentLineNumber.activate(sheet.getSheetName());
		return true;
	}

	@Override
	public boolean activateSheet(String id) {
		// Lookup order: an empty id picks the first sheet, then the id is tried as a sheet name,
		// then as a sheet index. The line counter is keyed by the prepared id, not by the sheet
		// name.
		id = prepareId(id);
		Sheet sheet;
		if (ObjectChecker.isEmptyOrNull(id)) {
			sheet = workbook.getSheetAt(0);
		} else {
			sheet = workbook.getSheet(id);
		}
		if (sheet == null) {
			Integer integer = ObjectChecker.tryParseInt(id);
			if (integer != null && integer < workbook.getNumberOfSheets()) {
				sheet = workbook.getSheetAt(integer);
			}
			if (sheet == null) {
				return false;
			}
		}
		this.sheet = sheet;
		currentLineNumber.activate(id);
		return true;
	}

	@Override
	public void addSheet(String id) {
		// The shortened name is used both to create and to activate the sheet, so long ids still
		// find their sheet.
		id = prepareId(id);
		sheet = workbook.createSheet(id);
		activateSheet(id);
	}

	private String prepareId(String id) {
		// Names of 31 characters or more are shortened by removeVowels to 31, which fits Excel's
		// 31-character sheet-name limit.
		if (id != null && id.length() >= 31) {
			return StringUtils.removeVowels(id, 31);
		}
		return id;
	}

	@Override
	public boolean moveToNextSheet() {
		if (currentSheetNumber + 1 >= workbook.getNumberOfSheets()) {
			return false;
		}
		currentSheetNumber++;
		sheet = workbook.getSheetAt(currentSheetNumber);
		currentLineNumber.activate(sheet.getSheetName());
		return true;
	}

	public String currentSheet() {
		return sheet.getSheetName();
	}

	public String getCurrentSheetName() {
		return sheet.getSheetName();
	}

	public int getCurrentSheetIndex() {
		return workbook.getSheetIndex(sheet);
	}

	public boolean isTryParsingDates() {
		return tryParsingDates;
	}

	public void setTryParsingDates(boolean tryParsingDates) {
		this.tryParsingDates = tryParsingDates;
	}
}
