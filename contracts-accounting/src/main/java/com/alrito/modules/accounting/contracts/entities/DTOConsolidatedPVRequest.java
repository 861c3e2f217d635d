/*
 * A JAXB-bound document with a list of detail lines, from and to references, a money value and a
 * paymentVouchersValue figure. The class only stores these; paymentVouchersValue is not summed
 * from details here, so code that edits the lines must update it itself.
 */
package com.alrito.modules.accounting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOConsolidatedPVRequest extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * Starts as an empty ArrayList and the getter returns this live list, so added lines change
	 * the object directly; setDetails replaces it, null included.
	 */
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbsRVPVReqLine> details = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData from;
	private com.alrito.contracts.common.dtos.DTOTransactionMoney money;
	/**
	 * BigDecimal equality is scale-sensitive: 10.0 and 10.00 differ under equals, but compareTo
	 * gives 0 for them.
	 */
	private java.math.BigDecimal paymentVouchersValue;
	private com.alrito.common.flatobjects.EntityReferenceData to;

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbsRVPVReqLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbsRVPVReqLine> details) {
		this.details = details;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFrom() {
		return from;
	}

	public void setFrom(com.alrito.common.flatobjects.EntityReferenceData from) {
		this.from = from;
	}

	public com.alrito.contracts.common.dtos.DTOTransactionMoney getMoney() {
		return money;
	}

	public void setMoney(com.alrito.contracts.common.dtos.DTOTransactionMoney money) {
		this.money = money;
	}

	public java.math.BigDecimal getPaymentVouchersValue() {
		return paymentVouchersValue;
	}

	public void setPaymentVouchersValue(java.math.BigDecimal paymentVouchersValue) {
		this.paymentVouchersValue = paymentVouchersValue;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTo() {
		return to;
	}

	public void setTo(com.alrito.common.flatobjects.EntityReferenceData to) {
		this.to = to;
	}
}
