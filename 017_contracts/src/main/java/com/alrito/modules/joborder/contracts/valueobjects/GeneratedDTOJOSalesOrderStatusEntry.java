/*
 * Records one status change of a sales order as a local entity. It holds the order and an origin
 * as EntityReferenceData, the fromStatus and toStatus strings, and a creation date and a value
 * date. Plain getters and setters carry every field. They do not check that the two statuses
 * differ or that the dates fall in any order.
 */
package com.alrito.modules.joborder.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOSalesOrderStatusEntry extends DTOLocalEntity implements Serializable  {

	/**
	 * Both dates are mutable java.util.Date objects that are stored and returned by reference, so
	 * changing a returned Date alters this entry.
	 */
	private java.util.Date	creationDate;
	private java.util.Date	valueDate;

	private EntityReferenceData	origin;
	private EntityReferenceData	salesOrder;

	/**
	 * Statuses are free-form strings. Any value, including null, is stored unchanged, with no
	 * check against a fixed set of states.
	 */
	private String	fromStatus;
	private String	toStatus;

	public GeneratedDTOJOSalesOrderStatusEntry() {
		super();
	}
	public java.util.Date getCreationDate() {
		return this.creationDate;
	}

	public java.util.Date getValueDate() {
		return this.valueDate;
	}

	public EntityReferenceData getOrigin() {
		return this.origin;
	}

	public EntityReferenceData getSalesOrder() {
		return this.salesOrder;
	}

	public String getFromStatus() {
		return this.fromStatus;
	}

	public String getToStatus() {
		return this.toStatus;
	}

	public void setCreationDate(java.util.Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setFromStatus(String fromStatus) {
		this.fromStatus = fromStatus;
	}

	public void setOrigin(EntityReferenceData origin) {
		this.origin = origin;
	}

	public void setSalesOrder(EntityReferenceData salesOrder) {
		this.salesOrder = salesOrder;
	}

	public void setToStatus(String toStatus) {
		this.toStatus = toStatus;
	}

	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}

}
