/*
 * Request line carrying two inputs, an entry id as a plain string and a start period as an entity
 * reference, both bound by JAXB through their accessors.
 */
package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCheckDataBeforeClosingReq extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * The id is an unchecked String, so a null or empty value passes through unchanged to whatever
	 * reads this request.
	 */
	private java.lang.String closingEntryId;
	private com.alrito.common.flatobjects.EntityReferenceData startPeriod;

	public java.lang.String getClosingEntryId() {
		return closingEntryId;
	}

	public void setClosingEntryId(java.lang.String closingEntryId) {
		this.closingEntryId = closingEntryId;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getStartPeriod() {
		return startPeriod;
	}

	public void setStartPeriod(com.alrito.common.flatobjects.EntityReferenceData startPeriod) {
		this.startPeriod = startPeriod;
	}
}
