/*
 * Paging parameters with the total filled in after a query. currentPage counts from 1 and starts
 * at 1, numPerPage starts at 20, and totalCount stays 0 until set.
 */
package org.apache.commons.putils.web;

/**
 * 分页参数：当前页（从1开始）、每页条数，查询后回填总记录数
 */
public class Page {

	private int currentPage = 1;

	private int numPerPage = 20;

	private int totalCount;

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getNumPerPage() {
		return numPerPage;
	}

	public void setNumPerPage(int numPerPage) {
		this.numPerPage = numPerPage;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
