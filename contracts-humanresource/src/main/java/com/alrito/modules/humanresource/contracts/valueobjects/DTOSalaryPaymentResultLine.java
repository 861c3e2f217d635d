/*
 * Describes one line of a salary payment result: an account, a money amount, a narration and five
 * further references (analysis set, branch, department, sector and subsidiary). JAXB reads and
 * writes it through the accessor pairs, and every field is null until its setter runs.
 */
package com.alrito.modules.humanresource.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSalaryPaymentResultLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData account;
	/**
	 * Typed as DTOTransactionMoney, while the installment and total values in the neighbouring
	 * value objects are plain BigDecimal, so moving an amount between them takes a conversion.
	 */
	private com.alrito.contracts.common.dtos.DTOTransactionMoney amount;
	/**
	 * The reference fields from here down are set one by one, and this class requires none of
	 * them, so a line may carry any subset.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData analysisSet;
	private com.alrito.common.flatobjects.EntityReferenceData branch;
	private com.alrito.common.flatobjects.EntityReferenceData department;
	/**
	 * Free text with no length limit or null check.
	 */
	private java.lang.String narration;
	private com.alrito.common.flatobjects.EntityReferenceData sector;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;

	public com.alrito.common.flatobjects.EntityReferenceData getAccount() {
		return account;
	}

	public void setAccount(com.alrito.common.flatobjects.EntityReferenceData account) {
		this.account = account;
	}

	public com.alrito.contracts.common.dtos.DTOTransactionMoney getAmount() {
		return amount;
	}

	public void setAmount(com.alrito.contracts.common.dtos.DTOTransactionMoney amount) {
		this.amount = amount;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getAnalysisSet() {
		return analysisSet;
	}

	public void setAnalysisSet(com.alrito.common.flatobjects.EntityReferenceData analysisSet) {
		this.analysisSet = analysisSet;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBranch() {
		return branch;
	}

	public void setBranch(com.alrito.common.flatobjects.EntityReferenceData branch) {
		this.branch = branch;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDepartment() {
		return department;
	}

	public void setDepartment(com.alrito.common.flatobjects.EntityReferenceData department) {
		this.department = department;
	}

	public java.lang.String getNarration() {
		return narration;
	}

	public void setNarration(java.lang.String narration) {
		this.narration = narration;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSector() {
		return sector;
	}

	public void setSector(com.alrito.common.flatobjects.EntityReferenceData sector) {
		this.sector = sector;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}
}
