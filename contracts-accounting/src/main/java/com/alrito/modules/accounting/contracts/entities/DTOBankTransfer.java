/*
 * A JAXB-bound document holding an amount, a related subsidiary reference and two line lists, one
 * of installment lines and one of ordinary lines. Both lists start as empty ArrayLists, so a
 * freshly built object returns empty lists rather than null until a setter replaces them.
 */
package com.alrito.modules.accounting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOBankTransfer extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.contracts.common.dtos.DTOTransactionMoney amount;
	/**
	 * The getter hands out this same list, so callers can add lines in place; setInstallmentLines
	 * swaps the reference, and passing null makes both getInstallmentLines and
	 * fetchInstallmentLines return null.
	 */
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTOBankTransferInstallmentLines> installmentLines = new java.util.ArrayList<>();
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTOBankTransferLine> lines = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData relatedSubsidiary;

	public com.alrito.contracts.common.dtos.DTOTransactionMoney getAmount() {
		return amount;
	}

	public void setAmount(com.alrito.contracts.common.dtos.DTOTransactionMoney amount) {
		this.amount = amount;
	}

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOBankTransferInstallmentLines> getInstallmentLines() {
		return installmentLines;
	}

	public void setInstallmentLines(java.util.List<com.alrito.modules.accounting.contracts.details.DTOBankTransferInstallmentLines> installmentLines) {
		this.installmentLines = installmentLines;
	}

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOBankTransferLine> getLines() {
		return lines;
	}

	public void setLines(java.util.List<com.alrito.modules.accounting.contracts.details.DTOBankTransferLine> lines) {
		this.lines = lines;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRelatedSubsidiary() {
		return relatedSubsidiary;
	}

	public void setRelatedSubsidiary(com.alrito.common.flatobjects.EntityReferenceData relatedSubsidiary) {
		this.relatedSubsidiary = relatedSubsidiary;
	}

	/**
	 * Returns the very list getInstallmentLines returns. Its name does not follow the get/set bean
	 * pattern, so JAXB property binding does not treat it as a separate property.
	 */
	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOBankTransferInstallmentLines> fetchInstallmentLines() {
		return getInstallmentLines();
	}
}
