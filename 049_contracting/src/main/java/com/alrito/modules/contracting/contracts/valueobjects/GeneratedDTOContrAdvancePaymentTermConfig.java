/*
 * Configures an advance-payment term on top of DTOTermConfig. It holds a payment percent and a
 * payment value, a nullable flag named allowNegativeRemaining, references to a contracting
 * condition and to credit, debit, tax-credit and tax-debit entities, and a payment method string.
 * The class only stores these values: it neither computes the value from the percent nor checks
 * the credit/debit references against each other. JAXB binds it through the accessor pairs, and
 * inherited state is left to the base class.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrAdvancePaymentTermConfig extends DTOTermConfig implements Serializable {

	/**
	 * Percent and value are separate fields with no rule linking them. Setting paymentPercent to
	 * 10 leaves paymentValue unchanged, and both may be set, or both left null, at once.
	 */
	private BigDecimal paymentPercent;
	private BigDecimal paymentValue;
	/**
	 * Declared as the Boolean wrapper, not the primitive, so it has three states: null, true and
	 * false. A reader that unboxes it to boolean throws NullPointerException when it was never
	 * set.
	 */
	private Boolean allowNegativeRemaining;
	private EntityReferenceData contractingCondition;
	private EntityReferenceData credit;
	private EntityReferenceData debit;
	private EntityReferenceData taxCredit;
	private EntityReferenceData taxDebit;
	private String paymentMethod;

	public GeneratedDTOContrAdvancePaymentTermConfig() {
		super();
	}

	public BigDecimal getPaymentPercent() {
		return paymentPercent;
	}

	public BigDecimal getPaymentValue() {
		return paymentValue;
	}

	public Boolean getAllowNegativeRemaining() {
		return allowNegativeRemaining;
	}

	public EntityReferenceData getContractingCondition() {
		return contractingCondition;
	}

	public EntityReferenceData getCredit() {
		return credit;
	}

	public EntityReferenceData getDebit() {
		return debit;
	}

	public EntityReferenceData getTaxCredit() {
		return taxCredit;
	}

	public EntityReferenceData getTaxDebit() {
		return taxDebit;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setAllowNegativeRemaining(Boolean allowNegativeRemaining) {
		this.allowNegativeRemaining = allowNegativeRemaining;
	}

	public void setContractingCondition(EntityReferenceData contractingCondition) {
		this.contractingCondition = contractingCondition;
	}

	public void setCredit(EntityReferenceData credit) {
		this.credit = credit;
	}

	public void setDebit(EntityReferenceData debit) {
		this.debit = debit;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public void setPaymentPercent(BigDecimal paymentPercent) {
		this.paymentPercent = paymentPercent;
	}

	public void setPaymentValue(BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}

	public void setTaxCredit(EntityReferenceData taxCredit) {
		this.taxCredit = taxCredit;
	}

	public void setTaxDebit(EntityReferenceData taxDebit) {
		this.taxDebit = taxDebit;
	}

}
