/*
 * Pairs a subsidiary reference with a list of DTOFinancialCommitmentInstallmentLine entries on top
 * of the inherited MasterFileDTO fields. Both are passed straight through their accessors with no
 * checks.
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
public class DTOFinancialCommitment extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Initialised to an empty ArrayList, so a freshly built object reports zero installments
	 * instead of null. getInstallments returns the live list, so adding to it changes this object
	 * directly.
	 */
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTOFinancialCommitmentInstallmentLine> installments = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOFinancialCommitmentInstallmentLine> getInstallments() {
		return installments;
	}

	public void setInstallments(java.util.List<com.alrito.modules.accounting.contracts.details.DTOFinancialCommitmentInstallmentLine> installments) {
		this.installments = installments;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}
}
