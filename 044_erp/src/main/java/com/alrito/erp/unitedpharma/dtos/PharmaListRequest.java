package com.alrito.erp.unitedpharma.dtos;

/**
 * A page of a list; a page size of 0 lets the service use its default.
 */
public class PharmaListRequest {
	private int page;
	private int pageSize;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

}
