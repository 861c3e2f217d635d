package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOBankNoticeInstallmetLine extends com.alrito.modules.accounting.contracts.details.DTORVPVInstallmentLine implements java.io.Serializable, com.alrito.common.flatobjects.IDTOInstallmentLine {
	private java.lang.String code;
	private java.lang.Object tax1;
	private java.lang.Object tax2;
	private java.lang.Object totalForInstallmentTracking;
	private java.lang.Object type;
	private java.math.BigDecimal valueToPay;

	public java.lang.String getCode() {
		return code;
	}

	public void setCode(java.lang.String code) {
		this.code = code;
	}

	public java.lang.Object getTax1() {
		return tax1;
	}

	public void setTax1(java.lang.Object tax1) {
		this.tax1 = tax1;
	}

	public java.lang.Object getTax2() {
		return tax2;
	}

	public void setTax2(java.lang.Object tax2) {
		this.tax2 = tax2;
	}

	public java.lang.Object getTotalForInstallmentTracking() {
		return totalForInstallmentTracking;
	}

	public void setTotalForInstallmentTracking(java.lang.Object totalForInstallmentTracking) {
		this.totalForInstallmentTracking = totalForInstallmentTracking;
	}

	public java.lang.Object getType() {
		return type;
	}

	public void setType(java.lang.Object type) {
		this.type = type;
	}

	public java.math.BigDecimal getValueToPay() {
		return valueToPay;
	}

	public void setValueToPay(java.math.BigDecimal valueToPay) {
		this.valueToPay = valueToPay;
	}

	public java.lang.String fetchCode() {
		return getCode();
	}

	public java.util.Date fetchDueDate() {
		return getDueDate();
	}

	public java.lang.Object fetchFinancialPaper() {
		return getFinancialPaper();
	}

	public java.lang.Object fetchInstallmentDescription() {
		return getInstallmentDescription();
	}

	public java.lang.Object fetchNetValue() {
		return getNetValue();
	}

	public java.lang.Object fetchPaidAmount() {
		return getPaidAmount();
	}

	public java.math.BigDecimal fetchRemaining() {
		return getRemaining();
	}

	public java.lang.Object fetchTax1() {
		return getTax1();
	}

	public java.lang.Object fetchTax2() {
		return getTax2();
	}

	public java.lang.Object fetchTotalForInstallmentTracking() {
		return getTotalForInstallmentTracking();
	}

	public java.lang.Object fetchType() {
		return getType();
	}

	public java.math.BigDecimal fetchValueToPay() {
		return getValueToPay();
	}

	public Boolean fullyPaid() {
		throw new UnsupportedOperationException("TODO");
	}

	public void setDueDate(java.lang.Object arg0) {
		setDueDate((java.util.Date) arg0);
	}

	public void setFinancialPaper(java.lang.Object arg0) {
		setFinancialPaper((com.alrito.common.flatobjects.EntityReferenceData) arg0);
	}

	public void setInstallmentCode(java.lang.Object arg0) {
		setInstallmentCode((java.lang.String) arg0);
	}

	public void setNetValue(java.lang.Object arg0) {
		setNetValue((java.math.BigDecimal) arg0);
	}

	public void updateRemaining(java.math.BigDecimal arg0) {
		setRemaining(arg0);
	}
}
