/*
 * Carries one record's creation and value dates, three references to other entities and a document
 * type string as plain properties. Each getter returns exactly what its setter stored, and nothing
 * is derived or checked, so an unset property stays null.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.Date;

/**
 * With PROPERTY access, JAXB maps each getter/setter pair rather than the private fields, so
 * renaming an accessor renames its XML element.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTORESysEntry extends DTOLocalEntity implements java.io.Serializable {

	public Date getCreationDate() {
		return this.creationDate;
	}
	public Date getValueDate() {
		return this.valueDate;
	}
	public EntityReferenceData getEstate() {
		return this.estate;
	}
	public EntityReferenceData getOwnerDoc() {
		return this.ownerDoc;
	}
	public EntityReferenceData getReOwner() {
		return this.reOwner;
	}
	public String getOwnerDocType() {
		return this.ownerDocType;
	}
	/**
	 * Date is mutable and is stored and returned without a copy, so a caller that changes the
	 * instance after setCreationDate or getCreationDate changes this object's value too.
	 */
	public void setCreationDate(Date val) {
		this.creationDate = val;
	}
	public void setEstate(EntityReferenceData val) {
		this.estate = val;
	}
	public void setOwnerDoc(EntityReferenceData val) {
		this.ownerDoc = val;
	}
	public void setOwnerDocType(String val) {
		this.ownerDocType = val;
	}
	public void setReOwner(EntityReferenceData val) {
		this.reOwner = val;
	}
	public void setValueDate(Date val) {
		this.valueDate = val;
	}
	private java.util.Date creationDate;
	private java.util.Date valueDate;
	private com.alrito.common.flatobjects.EntityReferenceData estate;
	private com.alrito.common.flatobjects.EntityReferenceData ownerDoc;
	private com.alrito.common.flatobjects.EntityReferenceData reOwner;
	private String ownerDocType;
}
