package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.criteria.DTOCriteria;

/** Asks for a page of the records of an entity type that match the criteria. */
public class ListPageMatchingRequest extends EntityServiceRequest {

	private static final long serialVersionUID = 1L;
	private DTOCriteria criteria;
	private String orderBy;
	private int page;
	private int pageSize;
	private boolean findDraft;

	public ListPageMatchingRequest() {
	}

	public ListPageMatchingRequest(String entityType) {
		super(entityType);
	}

	public ListPageMatchingRequest(String entityType, DTOCriteria criteria) {
		super(entityType);
		this.criteria = criteria;
	}

	public DTOCriteria getCriteria() {
		return criteria;
	}

	public void setCriteria(DTOCriteria criteria) {
		this.criteria = criteria;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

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

	public boolean isFindDraft() {
		return findDraft;
	}

	public void setFindDraft(boolean findDraft) {
		this.findDraft = findDraft;
	}
}
