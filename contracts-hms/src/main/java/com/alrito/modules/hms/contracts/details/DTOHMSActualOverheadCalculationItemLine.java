/*
 * Carries one overhead item reference on top of DTODetailLine.
 * DTOHMSActualOverheadCalculationInvoiceLine has the same shape but holds an invoice reference
 * instead.
 */
package com.alrito.modules.hms.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSActualOverheadCalculationItemLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData overheadItem;

	public com.alrito.common.flatobjects.EntityReferenceData getOverheadItem() {
		return overheadItem;
	}

	public void setOverheadItem(com.alrito.common.flatobjects.EntityReferenceData overheadItem) {
		this.overheadItem = overheadItem;
	}
}
