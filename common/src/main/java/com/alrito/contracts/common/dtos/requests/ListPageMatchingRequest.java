/*
 * Builds a paged, ordered query over one entity type from criteria, an order field and direction,
 * a page number and size, a draft flag, extra criteria and mobile list context. Fluent methods
 * return this, so calls such as new
 * ListPageMatchingRequest(type).criteria(c).orderBy(f).desc().firstRecord() chain. The
 * searchInside accessors that IListOrTabularRequest requires come from EntityServiceRequest.
 */
package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.criteria.DTOCriteria;

/** Asks for a page of the records of an entity type that match the criteria. */
public class ListPageMatchingRequest extends EntityServiceRequest implements IListOrTabularRequest {

	private static final long serialVersionUID = 1L;
	private DTOCriteria criteria;
	private String orderBy;
	/**
	 * page and pageSize are primitives, so both read 0 until set or until firstRecord() runs.
	 */
	private int page;
	private int pageSize;
	/**
	 * Primitive boolean here, unlike the Boolean findDraft of the find-by-id and by-code requests,
	 * so it cannot be null.
	 */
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

	/**
	 * Held apart from criteria; this class never merges the two.
	 */
	private String extraCriteriaId;
	private DTOCriteria extraCriteria;
	/**
	 * Ascending by default; only desc() or setAsc(false) turn it off, and no fluent method turns
	 * it back on.
	 */
	private boolean asc = true;
	private String mobileEntityType;
	private String ownerMobileEntityType;
	private String mobileFieldId;
	private String mobileListViewName;

	/**
	 * Replaces any earlier criteria rather than adding to them.
	 */
	public ListPageMatchingRequest criteria(DTOCriteria criteria) {
		this.criteria = criteria;
		return this;
	}

	/** Asks for the first matching record only. */
	public ListPageMatchingRequest firstRecord() {
		// Overwrites any earlier paging: page 3 with size 50 becomes page 0 with size 1.
		page = 0;
		pageSize = 1;
		return this;
	}

	public String getExtraCriteriaId() {
		return extraCriteriaId;
	}

	public void setExtraCriteriaId(String extraCriteriaId) {
		this.extraCriteriaId = extraCriteriaId;
	}

	public DTOCriteria getExtraCriteria() {
		return extraCriteria;
	}

	public void setExtraCriteria(DTOCriteria extraCriteria) {
		this.extraCriteria = extraCriteria;
	}

	public boolean isAsc() {
		return asc;
	}

	public void setAsc(boolean asc) {
		this.asc = asc;
	}

	public String getMobileEntityType() {
		return mobileEntityType;
	}

	public void setMobileEntityType(String mobileEntityType) {
		this.mobileEntityType = mobileEntityType;
	}

	public String getOwnerMobileEntityType() {
		return ownerMobileEntityType;
	}

	public void setOwnerMobileEntityType(String ownerMobileEntityType) {
		this.ownerMobileEntityType = ownerMobileEntityType;
	}

	public String getMobileFieldId() {
		return mobileFieldId;
	}

	public void setMobileFieldId(String mobileFieldId) {
		this.mobileFieldId = mobileFieldId;
	}

	public String getMobileListViewName() {
		return mobileListViewName;
	}

	public void setMobileListViewName(String mobileListViewName) {
		this.mobileListViewName = mobileListViewName;
	}

	/** Asks for one matching record. */
	public ListPageMatchingRequest oneRecord() {
		// Same effect as firstRecord(), which it calls.
		return firstRecord();
	}

	/**
	 * Replaces any earlier order field; the direction is kept separately in asc.
	 */
	public ListPageMatchingRequest orderBy(String orderBy) {
		this.orderBy = orderBy;
		return this;
	}

	public ListPageMatchingRequest desc() {
		this.asc = false;
		return this;
	}
}
