package com.alrito.common.utils.importer.parser;

import java.util.List;

import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.utils.importer.data.DataRecord;
import com.alrito.common.utils.importer.data.DetailEntryRow;
import com.alrito.common.utils.importer.data.Indicator;

/** A sheet source or target of import and export (Excel, CSV, JSON): lines in, lines and marks out. */
public interface ImportDataManager {

	/** The next line's cells, or null at the end of the current sheet. */
	List<String> nextLine();

	int currentLineNumber();

	String currentSheet();

	boolean moveToNextSheet();

	boolean activateSheet(String id);

	void addSheet(String id);

	void addLine(Indicator indicator, String... cells);

	void addLine(Indicator indicator, List<String> cells);

	void markRecordAsInserted(DataRecord dataRecord);

	void markRecordAsError(DataRecord dataRecord, List<NaMaError> errors);

	void markRecordNote(DataRecord dataRecord, String note);

	void markDetailLineAsError(DataRecord dataRecord, String parentID, DetailEntryRow row, NaMaError error);

	void finish();
}
