/*
 * Extends ListResult, so the page's items live in the inherited list, which getPage and setPage
 * only alias; the paging fields are fixed by the constructors, and only the total count can be
 * changed afterwards.
 */
package com.alrito.contracts.common.dtos.results;

import java.util.List;

/** One page of a longer list: its number, size and the total count of records. */
public class PagedListResult<T> extends ListResult<T> {

	private static final long serialVersionUID = 1L;
	private int pageNumber;
	private int pageSize;
	/**
	 * A long, unlike the int page fields.
	 */
	private long totalRecordsCount;
	private String orderBy;

	public PagedListResult() {
	}

	public PagedListResult(int pageNumber, int pageSize, long totalRecordsCount, String orderBy, List<T> list) {
		super(list);
		this.pageNumber = pageNumber;
		this.pageSize = pageSize;
		this.totalRecordsCount = totalRecordsCount;
		this.orderBy = orderBy;
	}

	public PagedListResult(int pageNumber, int pageSize, long totalRecordsCount, String orderBy, List<T> list,
			com.alrito.common.ResultDTO result) {
		// Runs the five-argument constructor first, then stores the outcome through the inherited
		// setResult.
		this(pageNumber, pageSize, totalRecordsCount, orderBy, list);
		setResult(result);
	}

	public List<T> getPage() {
		return getList();
	}

	public void setPage(List<T> page) {
		setList(page);
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public int getPageSize() {
		return pageSize;
	}

	public long getTotalRecordsCount() {
		return totalRecordsCount;
	}

	public void setTotalRecordsCount(long totalRecordsCount) {
		this.totalRecordsCount = totalRecordsCount;
	}

	public String getOrderBy() {
		return orderBy;
	}
}
