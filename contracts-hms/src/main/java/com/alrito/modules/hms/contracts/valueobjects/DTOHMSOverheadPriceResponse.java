/*
 * Answers an overhead-price query with one estimated value for one overhead-item reference.
 */
package com.alrito.modules.hms.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSOverheadPriceResponse implements java.io.Serializable {
	/**
	 * Null when no estimate is set; BigDecimal equals counts scale, so 10 and 10.00 are unequal
	 * under equals but equal under compareTo.
	 */
	private java.math.BigDecimal estimatedValue;
	private com.alrito.common.flatobjects.EntityReferenceData overheadItem;

	public java.math.BigDecimal getEstimatedValue() {
		return estimatedValue;
	}

	public void setEstimatedValue(java.math.BigDecimal estimatedValue) {
		this.estimatedValue = estimatedValue;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOverheadItem() {
		return overheadItem;
	}

	public void setOverheadItem(com.alrito.common.flatobjects.EntityReferenceData overheadItem) {
		this.overheadItem = overheadItem;
	}
}
