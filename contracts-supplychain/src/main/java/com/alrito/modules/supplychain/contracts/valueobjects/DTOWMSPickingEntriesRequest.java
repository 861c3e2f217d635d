/*
 * Carries a paged search for picking entries in one warehouse, with search text and a sort order.
 * Values are stored exactly as given, with no defaults.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOWMSPickingEntriesRequest implements Serializable {

	/**
	 * Both paging values are Integer wrappers, so they can be null. Nothing here range-checks
	 * them: a zero page size or a negative page number is kept as is, and whether the first page
	 * is 0 or 1 is not fixed here.
	 */
	private Integer pageNumber;
	private Integer pageSize;
	private String searchText;
	/**
	 * The sort order is free text, and nothing here restricts its value.
	 */
	private String sortOrder;
	private String warehouseId;

	public Integer getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public String getSearchText() {
		return searchText;
	}

	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}

	public String getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public String getWarehouseId() {
		return warehouseId;
	}

	public void setWarehouseId(String warehouseId) {
		this.warehouseId = warehouseId;
	}
}
