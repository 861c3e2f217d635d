/*
 * Holds one remaining loan installment as a JAXB and Serializable bean with four fields. Each
 * field is read and written only through its getter and setter, with no checks or defaults, so
 * every field stays null until set.
 */
package com.alrito.modules.humanresource.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/** An unpaid installment of an employee's loan: its loan document, code, date and value. */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORemainingLoanInstallment implements java.io.Serializable {
	/**
	 * Stored as given with no null check, so a reader must handle null when the installment was
	 * built without an origin.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData origin;
	private java.lang.String code;
	private java.util.Date installmentDate;
	private java.math.BigDecimal installmentValue;

	public com.alrito.common.flatobjects.EntityReferenceData getOrigin() {
		return origin;
	}

	public void setOrigin(com.alrito.common.flatobjects.EntityReferenceData origin) {
		this.origin = origin;
	}

	public java.lang.String getCode() {
		return code;
	}

	public void setCode(java.lang.String code) {
		this.code = code;
	}

	public java.util.Date getInstallmentDate() {
		return installmentDate;
	}

	public void setInstallmentDate(java.util.Date installmentDate) {
		this.installmentDate = installmentDate;
	}

	/**
	 * BigDecimal keeps its scale as set, so equals on 5.0 and 5.00 is false while compareTo
	 * returns zero.
	 */
	public java.math.BigDecimal getInstallmentValue() {
		return installmentValue;
	}

	public void setInstallmentValue(java.math.BigDecimal installmentValue) {
		this.installmentValue = installmentValue;
	}
}
