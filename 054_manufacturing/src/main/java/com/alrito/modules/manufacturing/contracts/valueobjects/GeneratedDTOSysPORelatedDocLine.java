/*
 * Abstract JAXB data holder for a line that links a related document reference, a value date and a
 * production-order id string, on top of the inherited local-entity base.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSysPORelatedDocLine extends com.alrito.contracts.common.dtos.DTOLocalEntity implements Serializable {

	/**
	 * The getter returns and the setter keeps this same mutable Date object, so changing either
	 * the returned or the passed Date alters this line's value.
	 */
	private java.util.Date valueDate;
	private EntityReferenceData relatedDoc;
	private String prodOrdId; 
	

	public GeneratedDTOSysPORelatedDocLine() {
	}

	public java.util.Date getValueDate() {
		return valueDate;
	}

	public EntityReferenceData getRelatedDoc() {
		return relatedDoc;
	}

	public void setRelatedDoc(EntityReferenceData relatedDoc) {
		this.relatedDoc = relatedDoc;
	}

	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}

	public String getProdOrdId() {
		return prodOrdId;
	}

	public void setProdOrdId(String prodOrdId) {
		this.prodOrdId = prodOrdId;
	}

}
