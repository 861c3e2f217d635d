/*
 * Pairs an invoice reference with a date and a BigDecimal value. All three start null and are set
 * independently, so a caller cannot assume that one being set implies the others are.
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
public class DTOHMSClosingInvoiceLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData invoice;
	/**
	 * java.util.Date is mutable, and the getter hands out the stored instance, so changing the
	 * returned object also changes this line.
	 */
	private java.util.Date onDate;
	private java.math.BigDecimal value;

	public com.alrito.common.flatobjects.EntityReferenceData getInvoice() {
		return invoice;
	}

	public void setInvoice(com.alrito.common.flatobjects.EntityReferenceData invoice) {
		this.invoice = invoice;
	}

	public java.util.Date getOnDate() {
		return onDate;
	}

	public void setOnDate(java.util.Date onDate) {
		this.onDate = onDate;
	}

	public java.math.BigDecimal getValue() {
		return value;
	}

	public void setValue(java.math.BigDecimal value) {
		this.value = value;
	}
}
