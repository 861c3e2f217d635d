/*
 * Holds one interest posting on a fixed deposit: a reference to the deposit, the payment date, the
 * rate and the interest amount, and the balances before and after. No method computes or checks
 * any value, so whoever fills the entry has to keep the amounts consistent with one another.
 */
package com.alrito.modules.accounting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFixedDepositInterestEntry implements java.io.Serializable {
	/**
	 * The deposit amounts and interest figures are independent fields. Nothing here derives
	 * depositeAfterInterest from depositeBeforeInterest plus interestValue, so a caller who
	 * changes one has to set the others itself.
	 */
	private java.math.BigDecimal depositValue;
	/**
	 * Spelled deposite in the field and accessor names. JAXB takes the element name from the
	 * getter and setter pair, so correcting the spelling there also renames the XML element.
	 */
	private java.math.BigDecimal depositeAfterInterest;
	private java.math.BigDecimal depositeBeforeInterest;
	private com.alrito.common.flatobjects.EntityReferenceData fixedDeposit;
	private java.lang.String id;
	/**
	 * java.util.Date is mutable and the getter returns the stored reference, so changing the
	 * returned object changes this entry too.
	 */
	private java.util.Date interestPaymentDate;
	private java.math.BigDecimal interestPercent;
	private java.math.BigDecimal interestValue;

	public java.math.BigDecimal getDepositValue() {
		return depositValue;
	}

	public void setDepositValue(java.math.BigDecimal depositValue) {
		this.depositValue = depositValue;
	}

	public java.math.BigDecimal getDepositeAfterInterest() {
		return depositeAfterInterest;
	}

	public void setDepositeAfterInterest(java.math.BigDecimal depositeAfterInterest) {
		this.depositeAfterInterest = depositeAfterInterest;
	}

	public java.math.BigDecimal getDepositeBeforeInterest() {
		return depositeBeforeInterest;
	}

	public void setDepositeBeforeInterest(java.math.BigDecimal depositeBeforeInterest) {
		this.depositeBeforeInterest = depositeBeforeInterest;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFixedDeposit() {
		return fixedDeposit;
	}

	public void setFixedDeposit(com.alrito.common.flatobjects.EntityReferenceData fixedDeposit) {
		this.fixedDeposit = fixedDeposit;
	}

	public java.lang.String getId() {
		return id;
	}

	public void setId(java.lang.String id) {
		this.id = id;
	}

	public java.util.Date getInterestPaymentDate() {
		return interestPaymentDate;
	}

	public void setInterestPaymentDate(java.util.Date interestPaymentDate) {
		this.interestPaymentDate = interestPaymentDate;
	}

	public java.math.BigDecimal getInterestPercent() {
		return interestPercent;
	}

	public void setInterestPercent(java.math.BigDecimal interestPercent) {
		this.interestPercent = interestPercent;
	}

	public java.math.BigDecimal getInterestValue() {
		return interestValue;
	}

	public void setInterestValue(java.math.BigDecimal interestValue) {
		this.interestValue = interestValue;
	}
}
