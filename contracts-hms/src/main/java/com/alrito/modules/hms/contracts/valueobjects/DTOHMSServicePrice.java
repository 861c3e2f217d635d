package com.alrito.modules.hms.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSServicePrice implements java.io.Serializable {
	private java.math.BigDecimal costPercentage;
	private java.math.BigDecimal costValue;
	private java.math.BigDecimal discount1;
	private java.math.BigDecimal discount2;
	private java.math.BigDecimal insurancePercentage;
	private java.math.BigDecimal insuranceTax1;
	private java.math.BigDecimal insuranceTax2;
	private java.math.BigDecimal insuranceValue;
	private java.math.BigDecimal patientPercentage;
	private java.math.BigDecimal patientTax1;
	private java.math.BigDecimal patientTax2;
	private java.math.BigDecimal patientValue;
	private java.math.BigDecimal price;
	private java.math.BigDecimal priceAfterTax;
	private java.math.BigDecimal priceBeforeTax;
	private java.math.BigDecimal tax1;
	private java.math.BigDecimal tax2;
	private java.math.BigDecimal tax3;
	private java.math.BigDecimal tax4;
	private java.math.BigDecimal totalInsuranceDueAmount;
	private java.math.BigDecimal totalPatientDueAmount;

	public java.math.BigDecimal getCostPercentage() {
		return costPercentage;
	}

	public void setCostPercentage(java.math.BigDecimal costPercentage) {
		this.costPercentage = costPercentage;
	}

	public java.math.BigDecimal getCostValue() {
		return costValue;
	}

	public void setCostValue(java.math.BigDecimal costValue) {
		this.costValue = costValue;
	}

	public java.math.BigDecimal getDiscount1() {
		return discount1;
	}

	public void setDiscount1(java.math.BigDecimal discount1) {
		this.discount1 = discount1;
	}

	public java.math.BigDecimal getDiscount2() {
		return discount2;
	}

	public void setDiscount2(java.math.BigDecimal discount2) {
		this.discount2 = discount2;
	}

	public java.math.BigDecimal getInsurancePercentage() {
		return insurancePercentage;
	}

	public void setInsurancePercentage(java.math.BigDecimal insurancePercentage) {
		this.insurancePercentage = insurancePercentage;
	}

	public java.math.BigDecimal getInsuranceTax1() {
		return insuranceTax1;
	}

	public void setInsuranceTax1(java.math.BigDecimal insuranceTax1) {
		this.insuranceTax1 = insuranceTax1;
	}

	public java.math.BigDecimal getInsuranceTax2() {
		return insuranceTax2;
	}

	public void setInsuranceTax2(java.math.BigDecimal insuranceTax2) {
		this.insuranceTax2 = insuranceTax2;
	}

	public java.math.BigDecimal getInsuranceValue() {
		return insuranceValue;
	}

	public void setInsuranceValue(java.math.BigDecimal insuranceValue) {
		this.insuranceValue = insuranceValue;
	}

	public java.math.BigDecimal getPatientPercentage() {
		return patientPercentage;
	}

	public void setPatientPercentage(java.math.BigDecimal patientPercentage) {
		this.patientPercentage = patientPercentage;
	}

	public java.math.BigDecimal getPatientTax1() {
		return patientTax1;
	}

	public void setPatientTax1(java.math.BigDecimal patientTax1) {
		this.patientTax1 = patientTax1;
	}

	public java.math.BigDecimal getPatientTax2() {
		return patientTax2;
	}

	public void setPatientTax2(java.math.BigDecimal patientTax2) {
		this.patientTax2 = patientTax2;
	}

	public java.math.BigDecimal getPatientValue() {
		return patientValue;
	}

	public void setPatientValue(java.math.BigDecimal patientValue) {
		this.patientValue = patientValue;
	}

	public java.math.BigDecimal getPrice() {
		return price;
	}

	public void setPrice(java.math.BigDecimal price) {
		this.price = price;
	}

	public java.math.BigDecimal getPriceAfterTax() {
		return priceAfterTax;
	}

	public void setPriceAfterTax(java.math.BigDecimal priceAfterTax) {
		this.priceAfterTax = priceAfterTax;
	}

	public java.math.BigDecimal getPriceBeforeTax() {
		return priceBeforeTax;
	}

	public void setPriceBeforeTax(java.math.BigDecimal priceBeforeTax) {
		this.priceBeforeTax = priceBeforeTax;
	}

	public java.math.BigDecimal getTax1() {
		return tax1;
	}

	public void setTax1(java.math.BigDecimal tax1) {
		this.tax1 = tax1;
	}

	public java.math.BigDecimal getTax2() {
		return tax2;
	}

	public void setTax2(java.math.BigDecimal tax2) {
		this.tax2 = tax2;
	}

	public java.math.BigDecimal getTax3() {
		return tax3;
	}

	public void setTax3(java.math.BigDecimal tax3) {
		this.tax3 = tax3;
	}

	public java.math.BigDecimal getTax4() {
		return tax4;
	}

	public void setTax4(java.math.BigDecimal tax4) {
		this.tax4 = tax4;
	}

	public java.math.BigDecimal getTotalInsuranceDueAmount() {
		return totalInsuranceDueAmount;
	}

	public void setTotalInsuranceDueAmount(java.math.BigDecimal totalInsuranceDueAmount) {
		this.totalInsuranceDueAmount = totalInsuranceDueAmount;
	}

	public java.math.BigDecimal getTotalPatientDueAmount() {
		return totalPatientDueAmount;
	}

	public void setTotalPatientDueAmount(java.math.BigDecimal totalPatientDueAmount) {
		this.totalPatientDueAmount = totalPatientDueAmount;
	}

	public void accumulate(com.alrito.modules.hms.contracts.valueobjects.DTOHMSServicePrice arg0, com.alrito.modules.hms.contracts.valueobjects.DTOHMSServicePrice arg1) {
		throw new UnsupportedOperationException("TODO");
	}

	public java.lang.Object updateCostPercentageFromValue() {
		throw new UnsupportedOperationException("TODO");
	}

	public java.lang.Object updateDiscount1PercentFromValue() {
		throw new UnsupportedOperationException("TODO");
	}

	public java.lang.Object updateDiscount1ValueFromPercentage() {
		throw new UnsupportedOperationException("TODO");
	}

	public java.lang.Object updateDiscount2PercentFromValue() {
		throw new UnsupportedOperationException("TODO");
	}

	public java.lang.Object updateDiscount2ValueFromPercentage() {
		throw new UnsupportedOperationException("TODO");
	}

	public java.lang.Object updateInsuranceValueFromPercentage() {
		throw new UnsupportedOperationException("TODO");
	}

	public void updateNulls() {
		throw new UnsupportedOperationException("TODO");
	}

	public java.lang.Object updatePatientValueFromPercentage() {
		throw new UnsupportedOperationException("TODO");
	}

	public void updatePrices() {
		throw new UnsupportedOperationException("TODO");
	}

	public java.lang.Object updateTax1PercentageFromValue() {
		throw new UnsupportedOperationException("TODO");
	}

	public java.lang.Object updateTax2PercentageFromValue() {
		throw new UnsupportedOperationException("TODO");
	}
}
