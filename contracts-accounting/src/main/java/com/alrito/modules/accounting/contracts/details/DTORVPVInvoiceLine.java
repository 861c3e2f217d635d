/*
 * Carries one invoice line: the invoice, its account and subsidiary references, the invoice value,
 * net and remaining amounts, and a DTOMoney value. DTORVInvoiceLine and DTORVOrderInvoiceLine
 * reuse it without adding members.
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
public class DTORVPVInvoiceLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData account;
	private com.alrito.common.flatobjects.EntityReferenceData invoice;
	/**
	 * invoiceValue, net and remaining are plain BigDecimal values with no currency, while value is
	 * a DTOMoney object; nothing here converts between them or checks that they agree.
	 */
	private java.math.BigDecimal invoiceValue;
	private java.math.BigDecimal net;
	/**
	 * remaining is not derived: an invoiceValue of 1000 with net 400 doesn't set it to 600 or any
	 * other figure, so callers must set it.
	 */
	private java.math.BigDecimal remaining;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	/**
	 * value is an object separate from the numbers above, so a null value doesn't mean they are
	 * null, or the reverse.
	 */
	private com.alrito.contracts.common.dtos.DTOMoney value;

	public com.alrito.common.flatobjects.EntityReferenceData getAccount() {
		return account;
	}

	public void setAccount(com.alrito.common.flatobjects.EntityReferenceData account) {
		this.account = account;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInvoice() {
		return invoice;
	}

	public void setInvoice(com.alrito.common.flatobjects.EntityReferenceData invoice) {
		this.invoice = invoice;
	}

	public java.math.BigDecimal getInvoiceValue() {
		return invoiceValue;
	}

	public void setInvoiceValue(java.math.BigDecimal invoiceValue) {
		this.invoiceValue = invoiceValue;
	}

	public java.math.BigDecimal getNet() {
		return net;
	}

	public void setNet(java.math.BigDecimal net) {
		this.net = net;
	}

	public java.math.BigDecimal getRemaining() {
		return remaining;
	}

	public void setRemaining(java.math.BigDecimal remaining) {
		this.remaining = remaining;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public com.alrito.contracts.common.dtos.DTOMoney getValue() {
		return value;
	}

	public void setValue(com.alrito.contracts.common.dtos.DTOMoney value) {
		this.value = value;
	}
}
