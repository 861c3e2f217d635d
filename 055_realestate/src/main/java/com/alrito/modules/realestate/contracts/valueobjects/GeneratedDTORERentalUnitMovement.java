/*
 * Describes one movement record, layered on DTOLocalEntity and bound through JAXB property pairs.
 * It holds creation and value dates plus references to the buyer, a document, the estate and the
 * owner.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTORERentalUnitMovement extends DTOLocalEntity implements Serializable {
	/**
	 * The two dates are independent, and nothing orders valueDate relative to creationDate. Each
	 * setter keeps the passed Date object rather than a copy.
	 */
	private Date creationDate;
	private Date valueDate;
	private EntityReferenceData buyer;
	private EntityReferenceData document;
	private EntityReferenceData estate;
	private EntityReferenceData owner;
	public Date getCreationDate() {
		return creationDate;
	}
	public Date getValueDate() {
		return valueDate;
	}
	public EntityReferenceData getBuyer() {
		return buyer;
	}
	public EntityReferenceData getDocument() {
		return document;
	}
	public EntityReferenceData getEstate() {
		return estate;
	}
	public EntityReferenceData getOwner() {
		return owner;
	}
	/**
	 * References are stored as passed; null leaves that party unset.
	 */
	public void setBuyer(EntityReferenceData value) {
		buyer = value;
	}
	public void setCreationDate(Date value) {
		creationDate = value;
	}
	public void setDocument(EntityReferenceData value) {
		document = value;
	}
	public void setEstate(EntityReferenceData value) {
		estate = value;
	}
	public void setOwner(EntityReferenceData value) {
		owner = value;
	}
	public void setValueDate(Date value) {
		valueDate = value;
	}
}
