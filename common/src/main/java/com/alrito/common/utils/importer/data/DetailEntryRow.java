/*
 * One row of a detail table: its row number, its cells and errors, and the sheet and line it was
 * read from.
 */
package com.alrito.common.utils.importer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.alrito.common.utils.importer.parser.ImportDataManager;

/** One line of a detail of an imported record: its row number, cells, and where it was read. */
public class DetailEntryRow implements Serializable {

	private static final long serialVersionUID = 1L;
	private int row;
	private List<FieldValue> columns = new ArrayList<>();
	/**
	 * Filled through getErrors; no setter replaces this list.
	 */
	private List<String> errors = new ArrayList<>();
	/**
	 * Stays -1, with a null sheet, when the row is built without a reader.
	 */
	private int lineNumber = -1;
	private String sheet;

	public DetailEntryRow() {
	}

	/**
	 * The line and sheet are taken from the reader now, so the row must be built while the reader
	 * is still on the row's line.
	 */
	public DetailEntryRow(int row, ImportDataManager input) {
		this.row = row;
		if (input != null) {
			lineNumber = input.currentLineNumber();
			sheet = input.currentSheet();
		}
	}

	public int getRow() {
		return row;
	}

	public List<FieldValue> getColumns() {
		return columns;
	}

	public void setColumns(List<FieldValue> columns) {
		this.columns = columns;
	}

	public List<String> getErrors() {
		return errors;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public String getSheet() {
		return sheet;
	}
}
