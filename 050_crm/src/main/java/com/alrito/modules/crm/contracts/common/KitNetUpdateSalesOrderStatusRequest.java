package com.alrito.modules.crm.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/** The sales order and its new delivery status. */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class KitNetUpdateSalesOrderStatusRequest implements Serializable {

	private String salesOrderId;
	private String status;

	public KitNetUpdateSalesOrderStatusRequest() {
	}

	public String getSalesOrderId() {
		return salesOrderId;
	}

	public void setSalesOrderId(String salesOrderId) {
		this.salesOrderId = salesOrderId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
