/*
 * Serializable request body for sendSalesOrderOtp that pairs a sales order reference with a
 * customer id. Both fields start null, and the setters store whatever they are given without any
 * check.
 */
package com.alrito.modules.crm.contracts.common;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class KitNetSalesOrderOtpRequest implements Serializable {

	private EntityReferenceData salesOrder;
	private String customerId;

	public EntityReferenceData getSalesOrder() {
		return salesOrder;
	}

	public void setSalesOrder(EntityReferenceData salesOrder) {
		this.salesOrder = salesOrder;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

}
