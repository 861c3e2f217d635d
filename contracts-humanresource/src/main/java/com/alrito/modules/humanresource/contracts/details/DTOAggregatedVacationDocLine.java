/*
 * Adds three values to the inherited aggregate vacation line: a reference to an aggregate start
 * document, a BigDecimal balance and free-text remarks. Any shared vacation fields come from
 * DTOAbsAggregateVacationLine, not from this class.
 */
package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAggregatedVacationDocLine extends com.alrito.modules.humanresource.contracts.details.DTOAbsAggregateVacationLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData extendedFromAggrStartDoc;
	/**
	 * BigDecimal keeps the scale it is given, so 1.0 and 1.00 stay distinct under equals, though
	 * compareTo treats them as equal.
	 */
	private java.math.BigDecimal prevMainVacTypeBalance;
	/**
	 * Free text; null and empty strings are both kept as passed, with no trimming.
	 */
	private java.lang.String remarks;

	public com.alrito.common.flatobjects.EntityReferenceData getExtendedFromAggrStartDoc() {
		return extendedFromAggrStartDoc;
	}

	/**
	 * Accepts null, which JAXB then leaves out when writing XML.
	 */
	public void setExtendedFromAggrStartDoc(com.alrito.common.flatobjects.EntityReferenceData extendedFromAggrStartDoc) {
		this.extendedFromAggrStartDoc = extendedFromAggrStartDoc;
	}

	public java.math.BigDecimal getPrevMainVacTypeBalance() {
		return prevMainVacTypeBalance;
	}

	public void setPrevMainVacTypeBalance(java.math.BigDecimal prevMainVacTypeBalance) {
		this.prevMainVacTypeBalance = prevMainVacTypeBalance;
	}

	public java.lang.String getRemarks() {
		return remarks;
	}

	public void setRemarks(java.lang.String remarks) {
		this.remarks = remarks;
	}
}
