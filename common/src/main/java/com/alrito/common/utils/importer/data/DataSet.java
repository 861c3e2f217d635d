/*
 * Holds the list of records that one import source yields, in the order they were added.
 */
package com.alrito.common.utils.importer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The records read from one import source. */
public class DataSet implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Starts empty, so getRecords returns a list unless setRecords is given null.
	 */
	private List<DataRecord> records = new ArrayList<>();

	public List<DataRecord> getRecords() {
		return records;
	}

	public void setRecords(List<DataRecord> records) {
		this.records = records;
	}
}
