/*
 * Ledger line for a prepaid expense holding account and subsidiary references, generic dimensions,
 * a text1 string and a total amount. Unlike the contract lines, it has no dates, side, or discount
 * and tax details. All five properties are stored as given.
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
public class DTOPrepaidExpenseLedgerLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData account;
	/**
	 * Holds the DTOGenericDimensions object passed in, not a copy; a caller that passes the same
	 * object to several lines shares it among them.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions genericDimensions;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	/**
	 * Free text with no length or content check.
	 */
	private java.lang.String text1;
	/**
	 * Starts null and accepts any BigDecimal, including negative values; nothing here sums it or
	 * checks it against other lines.
	 */
	private java.math.BigDecimal totalAmount;

	public com.alrito.common.flatobjects.EntityReferenceData getAccount() {
		return account;
	}

	public void setAccount(com.alrito.common.flatobjects.EntityReferenceData account) {
		this.account = account;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}

	public void setGenericDimensions(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public java.lang.String getText1() {
		return text1;
	}

	public void setText1(java.lang.String text1) {
		this.text1 = text1;
	}

	public java.math.BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(java.math.BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}
}
