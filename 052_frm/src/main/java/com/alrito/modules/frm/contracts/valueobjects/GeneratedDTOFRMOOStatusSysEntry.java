/*
 * Holds one status record of an operation order: its creation date, its value date, and entity
 * references to the order, the owner and the status. Each field is written only through its setter
 * and read back unchanged through its getter, with no checks or derived values, so any field never
 * set stays null.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMOOStatusSysEntry extends DTOLocalEntity implements java.io.Serializable {

	private Date creationDate;
	private Date valueDate;
	private EntityReferenceData operationOrder;
	private EntityReferenceData owner;
	private EntityReferenceData status;

	/**
	 * Returns the stored Date object itself, so calling setTime on the result also changes this
	 * entry.
	 */
	public Date getCreationDate() {
		return creationDate;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public EntityReferenceData getOperationOrder() {
		return operationOrder;
	}

	public EntityReferenceData getOwner() {
		return owner;
	}

	public EntityReferenceData getStatus() {
		return status;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setOperationOrder(EntityReferenceData operationOrder) {
		this.operationOrder = operationOrder;
	}

	public void setOwner(EntityReferenceData owner) {
		this.owner = owner;
	}

	public void setStatus(EntityReferenceData status) {
		this.status = status;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

}
