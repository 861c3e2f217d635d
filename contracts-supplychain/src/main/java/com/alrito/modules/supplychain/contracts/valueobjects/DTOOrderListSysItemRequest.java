/*
 * Request naming a customer, an order, a date range and an item range. All of these are optional
 * references or dates that JAXB binds through the accessors.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOOrderListSysItemRequest implements Serializable {

	/**
	 * Customer and order are single references, not ranges, and either may be null.
	 */
	private EntityReferenceData customer;
	/**
	 * Start of the date range closed by toDate; the order of the two dates is not checked.
	 */
	private Date fromDate;
	/**
	 * Start of the item range closed by toItem, with both held as references.
	 */
	private EntityReferenceData fromItem;
	private EntityReferenceData order;
	private Date toDate;
	private EntityReferenceData toItem;

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public EntityReferenceData getFromItem() {
		return fromItem;
	}

	public void setFromItem(EntityReferenceData fromItem) {
		this.fromItem = fromItem;
	}

	public EntityReferenceData getOrder() {
		return order;
	}

	public void setOrder(EntityReferenceData order) {
		this.order = order;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public EntityReferenceData getToItem() {
		return toItem;
	}

	public void setToItem(EntityReferenceData toItem) {
		this.toItem = toItem;
	}
}
