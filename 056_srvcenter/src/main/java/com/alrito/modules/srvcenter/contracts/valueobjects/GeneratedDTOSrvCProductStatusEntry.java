/*
 * Holds one record of four Date values, two EntityReferenceData links and two status strings as an
 * abstract JAXB bean bound through its getter and setter pairs, with no logic between fields.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCProductStatusEntry extends DTOLocalEntity implements Serializable {

	private Date creationDate;

	/**
	 * fromDate and toDate have separate setters with no ordering check, so a toDate earlier than
	 * fromDate is accepted unchanged.
	 */
	private Date fromDate;

	private Date toDate;

	private Date valueDate;

	private EntityReferenceData ownerDoc;

	private EntityReferenceData product;

	/**
	 * fromStatus and toStatus are free strings with no check against a fixed set, so any text,
	 * empty or null, is stored as given.
	 */
	private String fromStatus;

	private String toStatus;

	public Date getCreationDate() {
		return creationDate;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public EntityReferenceData getOwnerDoc() {
		return ownerDoc;
	}

	public EntityReferenceData getProduct() {
		return product;
	}

	public String getFromStatus() {
		return fromStatus;
	}

	public String getToStatus() {
		return toStatus;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setFromStatus(String fromStatus) {
		this.fromStatus = fromStatus;
	}

	public void setOwnerDoc(EntityReferenceData ownerDoc) {
		this.ownerDoc = ownerDoc;
	}

	public void setProduct(EntityReferenceData product) {
		this.product = product;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public void setToStatus(String toStatus) {
		this.toStatus = toStatus;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

}
