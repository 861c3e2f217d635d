/*
 * Carries paging (page and pageSize), a general DTOCriteria, a stage, and a filter given as a type
 * string plus a value string. All six fields start as null, and nothing here validates them or how
 * they combine, so the receiver decides what an unset page, stage or filter means.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DeliveryOrdersFilterRequest implements Serializable {
	private Integer page;
	private Integer pageSize;
	/**
	 * Referenced by its fully qualified name rather than through an import; it is the common
	 * DTOCriteria type.
	 */
	private com.alrito.common.criteria.DTOCriteria criteria;
	private String stage;
	private String filterValue;
	private String filterType;

	public DeliveryOrdersFilterRequest() {
	}

	public String getFilterType() {
		return filterType;
	}

	public void setFilterType(String filterType) {
		this.filterType = filterType;
	}

	public String getFilterValue() {
		return filterValue;
	}

	public void setFilterValue(String filterValue) {
		this.filterValue = filterValue;
	}

	public String getStage() {
		return stage;
	}

	public void setStage(String stage) {
		this.stage = stage;
	}

	public com.alrito.common.criteria.DTOCriteria getCriteria() {
		return criteria;
	}

	public void setCriteria(com.alrito.common.criteria.DTOCriteria criteria) {
		this.criteria = criteria;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}
}
