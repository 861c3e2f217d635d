/*
 * Holds settings shared by the subclasses of this abstract type, on top of DTOTermConfig: a
 * payment percent and a payment value, a payment method string, three Boolean switches, and
 * references to a contracting condition and to credit and debit sides. Each getter returns its
 * field as stored, and each setter replaces it without any check, so no rule ties one field to
 * another. With XmlAccessType.PROPERTY, JAXB reads and writes these values through the
 * getter/setter pairs, so both halves of each pair must stay public and keep matching names and
 * types.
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
public abstract class GeneratedDTOAbsContrFineTermConfig extends DTOTermConfig implements Serializable {

	/**
	 * Percent and value are separate fields, and neither setter clears or checks the other, so
	 * both, one or neither may be set; nothing in this class chooses between them.
	 */
	private BigDecimal paymentPercent;
	private BigDecimal paymentValue;
	/**
	 * The three switches are Boolean wrappers rather than boolean, so each is null until set; a
	 * test such as if (getCalcAccEffectsFromContrCondition()) unboxes the value and throws
	 * NullPointerException when it is unset.
	 */
	private Boolean calcAccEffectsFromContrCondition;
	private Boolean linkWithInvoiceLinesInAccountingDocument;
	private Boolean optionalProjectTermCodeInCostDocuments;
	/**
	 * The setters store the EntityReferenceData objects they receive rather than copies, so the
	 * caller and this DTO share the same instances.
	 */
	private EntityReferenceData contractingCondition;
	private EntityReferenceData credit;
	private EntityReferenceData debit;
	/**
	 * Any string is accepted, with no check against a fixed set of values, and null stands for
	 * unset.
	 */
	private String paymentMethod;

	public BigDecimal getPaymentPercent() {
		return paymentPercent;
	}

	public BigDecimal getPaymentValue() {
		return paymentValue;
	}

	public Boolean getCalcAccEffectsFromContrCondition() {
		return calcAccEffectsFromContrCondition;
	}

	public Boolean getLinkWithInvoiceLinesInAccountingDocument() {
		return linkWithInvoiceLinesInAccountingDocument;
	}

	public Boolean getOptionalProjectTermCodeInCostDocuments() {
		return optionalProjectTermCodeInCostDocuments;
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

	public String getPaymentMethod() {
		return paymentMethod;
	}

	/**
	 * @param calcAccEffectsFromContrCondition the calcAccEffectsFromContrCondition to set
	 */
	public void setCalcAccEffectsFromContrCondition(Boolean calcAccEffectsFromContrCondition) {
		this.calcAccEffectsFromContrCondition = calcAccEffectsFromContrCondition;
	}

	/**
	 * @param contractingCondition the contractingCondition to set
	 */
	public void setContractingCondition(EntityReferenceData contractingCondition) {
		this.contractingCondition = contractingCondition;
	}

	/**
	 * @param credit the credit to set
	 */
	public void setCredit(EntityReferenceData credit) {
		this.credit = credit;
	}

	/**
	 * @param debit the debit to set
	 */
	public void setDebit(EntityReferenceData debit) {
		this.debit = debit;
	}

	/**
	 * @param linkWithInvoiceLinesInAccountingDocument the linkWithInvoiceLinesInAccountingDocument to
	 *                                                 set
	 */
	public void setLinkWithInvoiceLinesInAccountingDocument(Boolean linkWithInvoiceLinesInAccountingDocument) {
		this.linkWithInvoiceLinesInAccountingDocument = linkWithInvoiceLinesInAccountingDocument;
	}

	/**
	 * @param optionalProjectTermCodeInCostDocuments the optionalProjectTermCodeInCostDocuments to set
	 */
	public void setOptionalProjectTermCodeInCostDocuments(Boolean optionalProjectTermCodeInCostDocuments) {
		this.optionalProjectTermCodeInCostDocuments = optionalProjectTermCodeInCostDocuments;
	}

	/**
	 * @param paymentMethod the paymentMethod to set
	 */
	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	/**
	 * @param paymentPercent the paymentPercent to set
	 */
	public void setPaymentPercent(BigDecimal paymentPercent) {
		this.paymentPercent = paymentPercent;
	}

	/**
	 * @param paymentValue the paymentValue to set
	 */
	public void setPaymentValue(BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}

}
