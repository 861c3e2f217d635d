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
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails discount1;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails discount2;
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
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails tax1;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails tax2;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails tax3;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails tax4;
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

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails getDiscount1() {
		return discount1;
	}

	public void setDiscount1(com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails discount1) {
		this.discount1 = discount1;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails getDiscount2() {
		return discount2;
	}

	public void setDiscount2(com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails discount2) {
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

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails getTax1() {
		return tax1;
	}

	public void setTax1(com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails tax1) {
		this.tax1 = tax1;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails getTax2() {
		return tax2;
	}

	public void setTax2(com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails tax2) {
		this.tax2 = tax2;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails getTax3() {
		return tax3;
	}

	public void setTax3(com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails tax3) {
		this.tax3 = tax3;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails getTax4() {
		return tax4;
	}

	public void setTax4(com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails tax4) {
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

	public void accumulate(com.alrito.modules.hms.contracts.valueobjects.DTOHMSServicePrice first, com.alrito.modules.hms.contracts.valueobjects.DTOHMSServicePrice second) {
		first.updateNulls();
		second.updateNulls();
		updateNulls();
		setPrice(first.getPrice().add(second.getPrice()));
		setCostValue(first.getCostValue().add(second.getCostValue()));
		getDiscount1().setValue(first.getDiscount1().getValue().add(second.getDiscount1().getValue()));
		getDiscount2().setValue(first.getDiscount2().getValue().add(second.getDiscount2().getValue()));
		setPatientValue(first.getPatientValue().add(second.getPatientValue()));
		getTax1().setPercentage(first.getTax1().getPercentage());
		getTax2().setPercentage(first.getTax2().getPercentage());
		setCostPercentage(com.alrito.common.utilities.NaMaMath.calcPercentage(getPrice(), getCostValue()));
		getDiscount1().setPercentage(com.alrito.common.utilities.NaMaMath.calcPercentage(getPrice(), getDiscount1().getValue()));
		getDiscount2().setPercentage(com.alrito.common.utilities.NaMaMath.calcPercentage(getPrice().subtract(getDiscount1().getValue()), getDiscount2().getValue()));
		updatePrices();
		getTax1().setValue(first.getTax1().getValue().add(second.getTax1().getValue()));
		getTax2().setValue(first.getTax2().getValue().add(second.getTax2().getValue()));
		setPriceAfterTax(com.alrito.common.utilities.NaMaMath.add(getPriceBeforeTax(), getTax1().getValue(), getTax2().getValue()));
	}

	public java.math.BigDecimal priceBeforeTaxOf() {
		return getPrice().subtract(getDiscount1().getValue()).subtract(getDiscount2().getValue());
	}

	public void updateCostPercentageFromValue(java.math.BigDecimal costPercentageFromValue) {
		updateNulls();
		setCostPercentage(com.alrito.common.utilities.NaMaMath.calcPercentage(getPrice(), costPercentageFromValue));
	}

	public void updateDiscount1PercentFromValue(java.math.BigDecimal discount1PercentFromValue) {
		updateNulls();
		getDiscount1().setPercentage(com.alrito.common.utilities.NaMaMath.calcPercentage(getPrice(), discount1PercentFromValue));
	}

	public void updateDiscount1ValueFromPercentage(java.math.BigDecimal discount1ValueFromPercentage) {
		updateNulls();
		getDiscount1().setValue(com.alrito.common.utilities.NaMaMath.calcPercentageValue(getPrice(), discount1ValueFromPercentage));
	}

	public void updateDiscount2PercentFromValue(java.math.BigDecimal discount2PercentFromValue) {
		updateNulls();
		getDiscount2().setPercentage(com.alrito.common.utilities.NaMaMath.calcPercentage(getPrice().subtract(getDiscount1().getValue()), discount2PercentFromValue));
	}

	public void updateDiscount2ValueFromPercentage(java.math.BigDecimal discount2ValueFromPercentage) {
		updateNulls();
		getDiscount2().setValue(com.alrito.common.utilities.NaMaMath.calcPercentageValue(getPrice().subtract(getDiscount1().getValue()), discount2ValueFromPercentage));
	}

	public void updateInsuranceValueFromPercentage(java.math.BigDecimal insuranceValueFromPercentage) {
		updateNulls();
		setPatientValue(priceBeforeTaxOf().subtract(com.alrito.common.utilities.NaMaMath.calcPercentageValue(priceBeforeTaxOf(), insuranceValueFromPercentage)));
	}

	public void updateNulls() {
		setPrice(com.alrito.common.utilities.ObjectChecker.toZeroIfNull(getPrice()));
		setCostPercentage(com.alrito.common.utilities.ObjectChecker.toZeroIfNull(getCostPercentage()));
		setCostValue(com.alrito.common.utilities.ObjectChecker.toZeroIfNull(getCostValue()));
		setPatientPercentage(com.alrito.common.utilities.ObjectChecker.toZeroIfNull(getPatientPercentage()));
		setPatientValue(com.alrito.common.utilities.ObjectChecker.toZeroIfNull(getPatientValue()));
		setInsurancePercentage(com.alrito.common.utilities.ObjectChecker.toZeroIfNull(getInsurancePercentage()));
		setInsuranceValue(com.alrito.common.utilities.ObjectChecker.toZeroIfNull(getInsuranceValue()));
		if (getDiscount1() == null)
			setDiscount1(new com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails());
		if (getDiscount2() == null)
			setDiscount2(new com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails());
		if (getTax1() == null)
			setTax1(new com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails());
		if (getTax2() == null)
			setTax2(new com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails());
		getDiscount1().updateNulls();
		getDiscount2().updateNulls();
		getTax1().updateNulls();
		getTax2().updateNulls();
	}

	public void updatePatientValueFromPercentage(java.math.BigDecimal patientValueFromPercentage) {
		updateNulls();
		setPatientValue(com.alrito.common.utilities.NaMaMath.calcPercentageValue(priceBeforeTaxOf(), patientValueFromPercentage));
	}

	public void updatePrices() {
		updateNulls();
		setCostValue(com.alrito.common.utilities.NaMaMath.calcPercentageValue(getPrice(), getCostPercentage()));
		getDiscount1().setAfterValue(getPrice().subtract(getDiscount1().getValue()));
		getDiscount2().setAfterValue(getDiscount1().getAfterValue().subtract(getDiscount2().getValue()));
		java.math.BigDecimal beforeTax = getDiscount2().getAfterValue();
		setPriceBeforeTax(beforeTax);
		// The patient and the insurer share the price before tax; their percentages add up to 100.
		setPatientPercentage(com.alrito.common.utilities.NaMaMath.calcPercentage(beforeTax, getPatientValue()));
		setInsuranceValue(beforeTax.subtract(getPatientValue()));
		setInsurancePercentage(com.alrito.common.utilities.NaMaMath.calcPercentage(beforeTax, getInsuranceValue()));
		getTax1().setValue(com.alrito.common.utilities.NaMaMath.calcPercentageValue(beforeTax, getTax1().getPercentage()));
		getTax2().setValue(com.alrito.common.utilities.NaMaMath.calcPercentageValue(beforeTax, getTax2().getPercentage()));
		setPatientTax1(com.alrito.common.utilities.NaMaMath.calcPercentageValue(getPatientValue(), getTax1().getPercentage()));
		setPatientTax2(com.alrito.common.utilities.NaMaMath.calcPercentageValue(getPatientValue(), getTax2().getPercentage()));
		setInsuranceTax1(getTax1().getValue().subtract(getPatientTax1()));
		setInsuranceTax2(getTax2().getValue().subtract(getPatientTax2()));
		setTotalPatientDueAmount(com.alrito.common.utilities.NaMaMath.add(getPatientValue(), getPatientTax1(), getPatientTax2()));
		setTotalInsuranceDueAmount(com.alrito.common.utilities.NaMaMath.add(getInsuranceValue(), getInsuranceTax1(), getInsuranceTax2()));
		setPriceAfterTax(com.alrito.common.utilities.NaMaMath.add(beforeTax, getTax1().getValue(), getTax2().getValue()));
	}

	public void updateTax1PercentageFromValue(java.math.BigDecimal tax1PercentageFromValue) {
		updateNulls();
		getTax1().setPercentage(com.alrito.common.utilities.NaMaMath.calcPercentage(priceBeforeTaxOf(), tax1PercentageFromValue));
	}

	public void updateTax2PercentageFromValue(java.math.BigDecimal tax2PercentageFromValue) {
		updateNulls();
		getTax2().setPercentage(com.alrito.common.utilities.NaMaMath.calcPercentage(priceBeforeTaxOf(), tax2PercentageFromValue));
	}
}
