/*
 * A detail table of an imported record, with its rows. The table name is also its HasId id, so
 * code that finds HasId items by id finds a detail by its table.
 */
package com.alrito.common.utils.importer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.alrito.common.HasId;

/** A detail (table) of an imported record and its rows. */
public class DetailEntry implements HasId, Serializable {

	private static final long serialVersionUID = 1L;
	private String table;
	private List<DetailEntryRow> rows = new ArrayList<>();

	public DetailEntry() {
	}

	public DetailEntry(String table) {
		this.table = table;
	}

	/**
	 * The no-argument constructor leaves the table, and so this id, null.
	 */
	@Override
	public String getId() {
		return table;
	}

	public String getTable() {
		return table;
	}

	public List<DetailEntryRow> getRows() {
		return rows;
	}

	public void setRows(List<DetailEntryRow> rows) {
		this.rows = rows;
	}
}
