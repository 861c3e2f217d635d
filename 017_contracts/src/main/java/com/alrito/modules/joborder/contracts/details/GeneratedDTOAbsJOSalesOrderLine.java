/*
 * Abstract, JAXB-bound detail line built on DTODetailLineWithAdditional that carries three dates,
 * customer and order references, and a free status string. Each value sits in a field reached
 * through a plain getter and setter with no checks.
 */
package com.alrito.modules.joborder.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsJOSalesOrderLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * java.util.Date is mutable and is stored as given, so changing the Date passed to a setter,
	 * or the one returned by a getter, changes this line's value too.
	 */
	private Date creationDate;
	private Date orderDeliveryDate;
	private Date valueDate;
	private EntityReferenceData customer;
	private EntityReferenceData joSalesOrder;
	/**
	 * The status is free text with no validation; any string, empty or null, is kept exactly as
	 * passed.
	 */
	private String status;


	public Date getCreationDate() {
		return creationDate;
	}

	public Date getOrderDeliveryDate() {
		return orderDeliveryDate;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public EntityReferenceData getJoSalesOrder() {
		return joSalesOrder;
	}
	
	public String getStatus() {
		return status;
	}
	/**
	 * Property creationDate.
	 */
	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}
	/**
	 * Property customer.
	 */
	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}
	/**
	 * Property joSalesOrder.
	 */
	public void setJoSalesOrder(EntityReferenceData joSalesOrder) {
		this.joSalesOrder = joSalesOrder;
	}
	/**
	 * Property orderDeliveryDate.
	 */
	public void setOrderDeliveryDate(Date orderDeliveryDate) {
		this.orderDeliveryDate = orderDeliveryDate;
	}
	/**
	 * Property status.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * Property valueDate.
	 */
	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}
	
}
