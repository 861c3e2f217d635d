/*
 * Loads a UTF-8 CSV file into memory as a list of lines and hands them out one at a time as lists
 * of cells. Each line is split on every comma with no quote handling, and String.split drops
 * trailing empty cells, so "a,b,," gives [a, b]. A cursor skips blank lines and lines starting
 * with "//". The mark methods rewrite the line at a record's line number, and addLine appends new
 * lines. Nothing reaches disk until finish writes the whole list back over the source file.
 */
package com.alrito.baseimporter.importerimpl;

import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.importer.data.DataRecord;
import com.alrito.common.utils.importer.data.DetailEntryRow;
import com.alrito.common.utils.importer.data.Indicator;
import com.alrito.common.utils.importer.parser.ImportDataManager;
import com.alrito.common.utils.translation.TranslationUtil;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class CSVImportDataManager implements ImportDataManager {

	/**
	 * A 0-based index into lines. It starts at -1 so the first nextLine scans from index 0, and
	 * the mark methods index lines with a record's line number in the same way.
	 */
	private int currentLineNumber;
	private List<String> lines;
	private File file;

	public CSVImportDataManager(String sourceFileName) throws IOException {
		file = new File(sourceFileName);
		lines = FileUtils.readLines(file, "utf-8");
		currentLineNumber = -1;
	}

	@Override
	public List<String> nextLine() {
		// Example: with lines ["//x", "", "a,b"] the scan skips 0 and 1, stops at 2 and returns
		// [a, b]. The next call scans nothing and returns null, leaving the cursor on the last
		// line.
		boolean shouldSkip = true;
		for (int i = currentLineNumber + 1; i < lines.size(); i++) {
			currentLineNumber = i;
			if (!shouldSkipLine(lines.get(i))) {
				shouldSkip = false;
				break;
			}
		}
		if (shouldSkip)
			return null;
		return csvLineToList(lines.get(currentLineNumber));
	}

	private List<String> csvLineToList(String line) {
		line = StringUtils.stripControlCharacters(line);
		return new ArrayList<>(Arrays.asList(line.split(",")));
	}

	private boolean shouldSkipLine(String nextLine) {
		return nextLine.isEmpty() || nextLine.startsWith("//");
	}

	@Override
	public int currentLineNumber() {
		return currentLineNumber;
	}

	public void markRecordAsInserted(DataRecord dataRecord) {
		List<String> line = csvLineToList(lines.get(dataRecord.getLineNumber()));
		// DataParserImpl.readRecord reads "inserted" in cell 0 as an already inserted record, so a
		// rerun over the written file can recognise it.
		line.set(0, "inserted");
		lines.set(dataRecord.getLineNumber(), StringUtils.toCSVLine(line.toArray()));
	}

public void markRecordAsError(DataRecord dataRecord, List<NaMaError> errors) {
	List<String> line = csvLineToList(lines.get(dataRecord.getLineNumber()));
	line.set(0, "erorr");
	String seperator = "::";
	// The error descriptions are joined with "::" so they fit in one extra cell.
	String msgStr = describeErrors(errors, seperator);
	// Commas and line breaks become spaces so the appended message stays a single cell on a single
	// line when the file is read back.
	msgStr = msgStr.replace(',', ' ');
	msgStr = msgStr.replace('\n', ' ');
	msgStr = msgStr.replace('\r', ' ');
	line.add(msgStr);
	lines.set(dataRecord.getLineNumber(), StringUtils.toCSVLine(line.toArray()));
}

	@Override
	public void markRecordNote(DataRecord dataRecord, String note) {
        List<String> line = csvLineToList(lines.get(dataRecord.getLineNumber()));
        line.add(note.replace(',', ' ').replace('\n', ' ').replace('\r', ' '));
        lines.set(dataRecord.getLineNumber(), StringUtils.toCSVLine(line.toArray()));
    }

    public static String describeErrors(List<NaMaError> errors, String seperator) {
        return NaMaError.describeErrors(errors, seperator, TranslationUtil::translate);
    }

	@Override
	public void finish() {
		// Overwrites the source file with every line, including rewritten and appended ones.
		try {
			// A write failure is logged and passed on to the caller.
			FileUtils.writeLines(file, "utf-8", lines);
		} catch (IOException e) {
			NaMaLogger.error(e);
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void addLine(Indicator indicator, String... cells) {
		// The indicator's string form becomes cell 0, ahead of the given cells.
		lines.add(indicator + "," + StringUtils.toCSVLine((Object[]) cells));
	}

	@Override
	public void addLine(Indicator indicator, List<String> cells) {
		addLine(indicator, cells.toArray(new String[0]));
	}

	@Override
	public boolean activateSheet(String id) {
		return false;
	}

	@Override
	public void addSheet(String id) {
		throw new UnsupportedOperationException("sheets are not supported by csv files");
	}

	@Override
	public boolean moveToNextSheet() {
		// There is only one sheet, so DataParserImpl stops parsing at the first end-of-sheet row.
		return false;
	}

	public String currentSheet() {
		return "";
	}

	public void markDetailLineAsError(DataRecord dataRecord, String parentID, DetailEntryRow detailEntry,
			NaMaError error) {
	}
}
