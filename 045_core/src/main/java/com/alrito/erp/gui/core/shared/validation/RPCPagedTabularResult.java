/*
 * Carries one page of search rows, the result object and the paging numbers. The full constructor
 * and the setters store what they are given, and the no-argument constructor leaves the list and
 * result null and the numbers at zero.
 */
package com.alrito.erp.gui.core.shared.validation;

import java.io.Serializable;
import java.util.List;
import com.alrito.common.ResultDTO;
import com.alrito.common.flatobjects.FlatObject;

/**
 * One page of a search: its records as flat objects, the result, the total count and the page.
 */
public class RPCPagedTabularResult implements Serializable {

	private List<FlatObject> list;
	private ResultDTO result;
	/**
	 * Counts records across all pages, not the size of list, and is held as a long.
	 */
	private long totalRecordsCount;
	private int pageSize;
	/**
	 * Stored as given; whether counting starts at 0 or 1 is set by whoever builds the result.
	 */
	private int pageNumber;

	public RPCPagedTabularResult() {
	}

	public RPCPagedTabularResult(List<FlatObject> list, ResultDTO result, long totalRecordsCount, int pageSize, int pageNumber) {
		this.list = list;
		this.result = result;
		this.totalRecordsCount = totalRecordsCount;
		this.pageSize = pageSize;
		this.pageNumber = pageNumber;
	}

	public List<FlatObject> getList() {
		return list;
	}

	public void setList(List<FlatObject> list) {
		this.list = list;
	}

	public ResultDTO getResult() {
		return result;
	}

	public void setResult(ResultDTO result) {
		this.result = result;
	}

	public long getTotalRecordsCount() {
		return totalRecordsCount;
	}

	public void setTotalRecordsCount(long totalRecordsCount) {
		this.totalRecordsCount = totalRecordsCount;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
}
