/*
 * Holds one sub item status record on top of DTOLocalEntity: the owner reference and line it
 * belongs to, creation and value dates, the sub item and inventory item references, the from and
 * to status and main status, and free remarks. All twelve fields are read and written through
 * getter/setter pairs, which JAXB binds as XML properties, and no method validates or links them.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSubItemStatusEntry extends DTOLocalEntity implements Serializable {

	/**
	 * lineOwnerId and lineOwnerIndex are set separately and both may be null; nothing here checks
	 * that the index matches a line of the referenced owner.
	 */
	private String lineOwnerId;
	private Integer lineOwnerIndex;
	private com.alrito.common.flatobjects.EntityReferenceData owner;
	/**
	 * Both dates are mutable java.util.Date objects stored and returned by reference, so editing a
	 * returned date alters this entry.
	 */
	private java.util.Date creationDate;
	private java.util.Date valueDate;
	private com.alrito.common.flatobjects.EntityReferenceData subItem;
	private com.alrito.common.flatobjects.EntityReferenceData invItem;
	/**
	 * Statuses are plain strings, so any text is accepted, including null or a to value equal to
	 * the from value.
	 */
	private String fromStatus;
	private String toStatus;
	private String fromMainStatus;
	private String toMainStatus;
	private String remarks;

	public GeneratedDTOSubItemStatusEntry() {
		super();
	}

	public java.util.Date getCreationDate() {
		return this.creationDate;
	}

	public java.util.Date getValueDate() {
		return this.valueDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInvItem() {
		return this.invItem;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOwner() {
		return this.owner;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubItem() {
		return this.subItem;
	}

	public Integer getLineOwnerIndex() {
		return this.lineOwnerIndex;
	}

	public String getFromMainStatus() {
		return this.fromMainStatus;
	}

	public String getFromStatus() {
		return this.fromStatus;
	}

	public String getLineOwnerId() {
		return this.lineOwnerId;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public String getToMainStatus() {
		return this.toMainStatus;
	}

	public String getToStatus() {
		return this.toStatus;
	}

	/**
	 * Stores the given Date instance itself, not a copy.
	 */
	public void setCreationDate(java.util.Date newValue) {
		this.creationDate = newValue;
	}

	public void setFromMainStatus(String newValue) {
		this.fromMainStatus = newValue;
	}

	public void setFromStatus(String newValue) {
		this.fromStatus = newValue;
	}

	public void setInvItem(com.alrito.common.flatobjects.EntityReferenceData newValue) {
		this.invItem = newValue;
	}

	public void setLineOwnerId(String newValue) {
		this.lineOwnerId = newValue;
	}

	public void setLineOwnerIndex(Integer newValue) {
		this.lineOwnerIndex = newValue;
	}

	public void setOwner(com.alrito.common.flatobjects.EntityReferenceData newValue) {
		this.owner = newValue;
	}

	public void setRemarks(String newValue) {
		this.remarks = newValue;
	}

	public void setSubItem(com.alrito.common.flatobjects.EntityReferenceData newValue) {
		this.subItem = newValue;
	}

	public void setToMainStatus(String newValue) {
		this.toMainStatus = newValue;
	}

	public void setToStatus(String newValue) {
		this.toStatus = newValue;
	}

	public void setValueDate(java.util.Date newValue) {
		this.valueDate = newValue;
	}

}
