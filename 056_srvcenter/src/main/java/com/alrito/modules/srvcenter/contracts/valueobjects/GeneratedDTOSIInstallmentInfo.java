/*
 * Groups installment details into one serializable JAXB value object: three BigDecimal amounts,
 * two Boolean flags, a bankResponseDate, four entity references and three free-text strings. It
 * extends no base DTO, and every accessor stores or returns its field unchanged. No link between
 * the values is enforced here, for example between downPayment and loanAmount, or between
 * bankResponseDate and bankResponseReceived.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * renaming a field changes it, and bytes written before the change then fail to deserialize.
 * Serializing succeeds only if the runtime type of every non-null field is serializable too.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIInstallmentInfo
		implements Serializable {

    /**
     * Null here means not supplied, which is distinct from BigDecimal.ZERO; arithmetic such as
     * downPayment.add(loanAmount) throws NullPointerException when either one is unset.
     */
    private java.math.BigDecimal downPayment;
    private java.math.BigDecimal loanAmount;
    private java.math.BigDecimal reservationValue;
    /**
     * bankResponseReceived and blockCarSale are Boolean wrappers, so null is a third state besides
     * true and false, and unboxing a null flag in a condition throws NullPointerException.
     */
    private Boolean bankResponseReceived;
    private Boolean blockCarSale;
    private java.util.Date bankResponseDate;
    private EntityReferenceData financeCompany;
    private EntityReferenceData financingBank;
    private EntityReferenceData installmentType;
    private EntityReferenceData insuranceCompany;
    /**
     * installmentParty, insuredName and paymentMethod are plain Strings, not references, so this
     * class enforces no fixed set of values; callers matching on them must agree on spelling and
     * case.
     */
    private String installmentParty;
    private String insuredName;
    private String paymentMethod;
	public GeneratedDTOSIInstallmentInfo() {
	}

 	public java.math.BigDecimal getDownPayment() {
		return this.downPayment;
	}

 	public java.math.BigDecimal getLoanAmount() {
		return this.loanAmount;
	}

 	public java.math.BigDecimal getReservationValue() {
		return this.reservationValue;
	}

 	public Boolean getBankResponseReceived() {
		return this.bankResponseReceived;
	}

 	public Boolean getBlockCarSale() {
		return this.blockCarSale;
	}

 	public java.util.Date getBankResponseDate() {
		return this.bankResponseDate;
	}

 	public EntityReferenceData getFinanceCompany() {
		return this.financeCompany;
	}

 	public EntityReferenceData getFinancingBank() {
		return this.financingBank;
	}

 	public EntityReferenceData getInstallmentType() {
		return this.installmentType;
	}

 	public EntityReferenceData getInsuranceCompany() {
		return this.insuranceCompany;
	}

 	public String getInstallmentParty() {
		return this.installmentParty;
	}

 	public String getInsuredName() {
		return this.insuredName;
	}

 	public String getPaymentMethod() {
		return this.paymentMethod;
	}

	/**
	 * The stored Date is the caller's own instance, so mutating it after this call also changes
	 * bankResponseDate here.
	 */
	public void setBankResponseDate(java.util.Date bankResponseDate) {
		 this.bankResponseDate = bankResponseDate;
	}

	public void setBankResponseReceived(Boolean bankResponseReceived) {
		 this.bankResponseReceived = bankResponseReceived;
	}

	public void setBlockCarSale(Boolean blockCarSale) {
		 this.blockCarSale = blockCarSale;
	}

	public void setDownPayment(java.math.BigDecimal downPayment) {
		 this.downPayment = downPayment;
	}

	public void setFinanceCompany(EntityReferenceData financeCompany) {
		 this.financeCompany = financeCompany;
	}

	public void setFinancingBank(EntityReferenceData financingBank) {
		 this.financingBank = financingBank;
	}

	public void setInstallmentParty(String installmentParty) {
		 this.installmentParty = installmentParty;
	}

	public void setInstallmentType(EntityReferenceData installmentType) {
		 this.installmentType = installmentType;
	}

	public void setInsuranceCompany(EntityReferenceData insuranceCompany) {
		 this.insuranceCompany = insuranceCompany;
	}

	public void setInsuredName(String insuredName) {
		 this.insuredName = insuredName;
	}

	public void setLoanAmount(java.math.BigDecimal loanAmount) {
		 this.loanAmount = loanAmount;
	}

	public void setPaymentMethod(String paymentMethod) {
		 this.paymentMethod = paymentMethod;
	}

	public void setReservationValue(java.math.BigDecimal reservationValue) {
		 this.reservationValue = reservationValue;
	}

}
