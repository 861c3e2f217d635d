/*
 * Payment detail line that extends DTORVPVDetailLine and implements IDTORVPVReqDetailLine. It adds
 * an attachment, a second narration reference, a net value and a tax1 percentage. The amounts are
 * stored as given and are not derived from each other.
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
public class DTOPaymentDetailLine extends com.alrito.modules.accounting.contracts.details.DTORVPVDetailLine implements java.io.Serializable, com.alrito.modules.accounting.contracts.details.IDTORVPVReqDetailLine {
	/**
	 * Holds the DTOLargeData object passed in, not a copy; null is allowed.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment;
	private com.alrito.common.flatobjects.EntityReferenceData narration2;
	/**
	 * Changing tax1Percentage does not recompute this field: setting a percentage of 14 leaves a
	 * netValue of 100 at 100 until the caller sets a new value.
	 */
	private java.math.BigDecimal netValue;
	private java.math.BigDecimal tax1Percentage;

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
		return attachment;
	}

	public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getNarration2() {
		return narration2;
	}

	public void setNarration2(com.alrito.common.flatobjects.EntityReferenceData narration2) {
		this.narration2 = narration2;
	}

	public java.math.BigDecimal getNetValue() {
		return netValue;
	}

	public void setNetValue(java.math.BigDecimal netValue) {
		this.netValue = netValue;
	}

	public java.math.BigDecimal getTax1Percentage() {
		return tax1Percentage;
	}

	public void setTax1Percentage(java.math.BigDecimal tax1Percentage) {
		this.tax1Percentage = tax1Percentage;
	}
}
