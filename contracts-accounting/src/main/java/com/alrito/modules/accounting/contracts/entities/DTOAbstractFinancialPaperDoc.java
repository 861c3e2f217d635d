/*
 * Carries a financial paper document on top of DocumentFileDTO. It holds bank and bank account
 * references, a related subsidiary, a stored total, a list of paper lines and a list of
 * installment lines. The lines list uses a wildcard type so it can hold a list of a more specific
 * line type, and fetchLines recasts it so that elements can be added. createLine builds a line
 * that is not yet attached to that list. total is stored as given and is not summed from either
 * list.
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
public class DTOAbstractFinancialPaperDoc extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData bank;
	private com.alrito.common.flatobjects.EntityReferenceData bankAccount;
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTORVPVInstallmentLine> installmentLines = new java.util.ArrayList<>();
	/**
	 * Because lines is declared as List<? extends DTOAbstractFinancialPaperLine>, getLines lets
	 * callers read elements, but the compiler rejects add calls on it. fetchLines exists to lift
	 * that restriction.
	 */
	private java.util.List<? extends com.alrito.modules.accounting.contracts.details.DTOAbstractFinancialPaperLine> lines = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData relatedSubsidiary;
	private java.math.BigDecimal total;

	public com.alrito.common.flatobjects.EntityReferenceData getBank() {
		return bank;
	}

	public void setBank(com.alrito.common.flatobjects.EntityReferenceData bank) {
		this.bank = bank;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(com.alrito.common.flatobjects.EntityReferenceData bankAccount) {
		this.bankAccount = bankAccount;
	}

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTORVPVInstallmentLine> getInstallmentLines() {
		return installmentLines;
	}

	public void setInstallmentLines(java.util.List<com.alrito.modules.accounting.contracts.details.DTORVPVInstallmentLine> installmentLines) {
		this.installmentLines = installmentLines;
	}

	public java.util.List<? extends com.alrito.modules.accounting.contracts.details.DTOAbstractFinancialPaperLine> getLines() {
		return lines;
	}

	public void setLines(java.util.List<? extends com.alrito.modules.accounting.contracts.details.DTOAbstractFinancialPaperLine> lines) {
		this.lines = lines;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRelatedSubsidiary() {
		return relatedSubsidiary;
	}

	public void setRelatedSubsidiary(com.alrito.common.flatobjects.EntityReferenceData relatedSubsidiary) {
		this.relatedSubsidiary = relatedSubsidiary;
	}

	public java.math.BigDecimal getTotal() {
		return total;
	}

	public void setTotal(java.math.BigDecimal total) {
		this.total = total;
	}

	/**
	 * createLine returns a new line that is not added to lines. It only becomes part of this
	 * document once it is placed in the list, for example through fetchLines().add(line).
	 */
	public com.alrito.modules.accounting.contracts.details.DTOAbstractFinancialPaperLine createLine() {
		return new com.alrito.modules.accounting.contracts.details.DTOAbstractFinancialPaperLine();
	}

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTORVPVInstallmentLine> fetchInstallmentLines() {
		return getInstallmentLines();
	}

	/** The paper lines as a list that lines may be added to. */
	@SuppressWarnings("unchecked")
	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbstractFinancialPaperLine> fetchLines() {
		// The unchecked cast does not copy or convert the list. The returned list is the very
		// object held in lines, so any add through it changes this document's lines directly.
		return (java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbstractFinancialPaperLine>) getLines();
	}
}
