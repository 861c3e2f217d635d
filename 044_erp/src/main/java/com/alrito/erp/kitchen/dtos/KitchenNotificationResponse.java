/*
 * Mutable bean for one page of a notification list, with a getter and setter for each field and no
 * checks linking them.
 */
package com.alrito.erp.kitchen.dtos;

import java.util.List;

/** One page of notifications: their subjects and the ids of the unread ones. */
public class KitchenNotificationResponse {

	/**
	 * Boxed, so it stays null when unset, while recordsSize, a primitive, reads 0.
	 */
	private Long totalRecordsCount;
	private Integer pageNumber;
	private int recordsSize;
	/**
	 * Typed as Object, so each subject's shape is left to the code filling the page; nothing here
	 * ties subjects to ids by position or count.
	 */
	private List<Object> subjects;
	private List<String> ids;

	public Long getTotalRecordsCount() {
		return totalRecordsCount;
	}

	public void setTotalRecordsCount(Long totalRecordsCount) {
		this.totalRecordsCount = totalRecordsCount;
	}

	public Integer getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public int getRecordsSize() {
		return recordsSize;
	}

	public void setRecordsSize(int recordsSize) {
		this.recordsSize = recordsSize;
	}

	public List<Object> getSubjects() {
		return subjects;
	}

	public void setSubjects(List<Object> subjects) {
		this.subjects = subjects;
	}

	public List<String> getIds() {
		return ids;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}
}
