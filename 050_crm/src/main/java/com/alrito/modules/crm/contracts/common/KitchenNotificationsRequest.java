/*
 * Request for notifications as a JAXB root element with property access, holding a customer id, an
 * employee id, a user id and paging values. Each field has a plain getter and setter, and nothing
 * here ties the ids together or checks them.
 */
package com.alrito.modules.crm.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class KitchenNotificationsRequest implements Serializable {

	/**
	 * Page and pageSize are Integer objects, so both stay null until set; this class neither
	 * defaults them nor checks their range.
	 */
	private Integer page;
	private String customerId;
	private String employeeId;
	private String userId;
	private Integer pageSize;

	public KitchenNotificationsRequest() {
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

}
