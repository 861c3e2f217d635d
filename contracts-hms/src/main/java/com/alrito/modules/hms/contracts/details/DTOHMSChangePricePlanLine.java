/*
 * Holds an invoice reference together with a stored total and five stored classifier references,
 * the values its old-prefixed names mark as earlier ones. Each property is a plain field set
 * independently through its own setter, so any combination of them may be null. Nothing in this
 * class compares the stored values with the invoice's current state; that is left to the code that
 * reads the line.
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
public class DTOHMSChangePricePlanLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * The invoice that the saved values belong to; the line holds only a reference to it, not the
	 * invoice's data.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData invoice;
	/**
	 * Kept exactly as given, with no rounding or scale applied; it stays null until
	 * setOldInvoiceTotal is called.
	 */
	private java.math.BigDecimal oldInvoiceTotal;
	/**
	 * Numbered one to five like the priceClassifier fields of DTOHMSAbsInvoiceLine. Each may be
	 * null independently of the others.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData oldPriceClassifier1;
	private com.alrito.common.flatobjects.EntityReferenceData oldPriceClassifier2;
	private com.alrito.common.flatobjects.EntityReferenceData oldPriceClassifier3;
	private com.alrito.common.flatobjects.EntityReferenceData oldPriceClassifier4;
	private com.alrito.common.flatobjects.EntityReferenceData oldPriceClassifier5;

	public com.alrito.common.flatobjects.EntityReferenceData getInvoice() {
		return invoice;
	}

	public void setInvoice(com.alrito.common.flatobjects.EntityReferenceData invoice) {
		this.invoice = invoice;
	}

	public java.math.BigDecimal getOldInvoiceTotal() {
		return oldInvoiceTotal;
	}

	public void setOldInvoiceTotal(java.math.BigDecimal oldInvoiceTotal) {
		this.oldInvoiceTotal = oldInvoiceTotal;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOldPriceClassifier1() {
		return oldPriceClassifier1;
	}

	public void setOldPriceClassifier1(com.alrito.common.flatobjects.EntityReferenceData oldPriceClassifier1) {
		this.oldPriceClassifier1 = oldPriceClassifier1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOldPriceClassifier2() {
		return oldPriceClassifier2;
	}

	public void setOldPriceClassifier2(com.alrito.common.flatobjects.EntityReferenceData oldPriceClassifier2) {
		this.oldPriceClassifier2 = oldPriceClassifier2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOldPriceClassifier3() {
		return oldPriceClassifier3;
	}

	public void setOldPriceClassifier3(com.alrito.common.flatobjects.EntityReferenceData oldPriceClassifier3) {
		this.oldPriceClassifier3 = oldPriceClassifier3;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOldPriceClassifier4() {
		return oldPriceClassifier4;
	}

	public void setOldPriceClassifier4(com.alrito.common.flatobjects.EntityReferenceData oldPriceClassifier4) {
		this.oldPriceClassifier4 = oldPriceClassifier4;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOldPriceClassifier5() {
		return oldPriceClassifier5;
	}

	public void setOldPriceClassifier5(com.alrito.common.flatobjects.EntityReferenceData oldPriceClassifier5) {
		this.oldPriceClassifier5 = oldPriceClassifier5;
	}
}
