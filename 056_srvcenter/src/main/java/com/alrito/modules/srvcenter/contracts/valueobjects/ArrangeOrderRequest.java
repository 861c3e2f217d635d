/*
 * Carries a paging window (page and pageSize) and a list of order ids. The fields are a boxed
 * Integer pair and a List with no default, so any value left unset reaches the receiver as null
 * rather than as zero or an empty list.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class ArrangeOrderRequest implements Serializable {
	private Integer page;
	private Integer pageSize;
	private java.util.List<String> ordersIds;

	public ArrangeOrderRequest() {
	}

	public java.util.List<String> getOrdersIds() {
		return ordersIds;
	}

	public void setOrdersIds(java.util.List<String> ordersIds) {
		this.ordersIds = ordersIds;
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
