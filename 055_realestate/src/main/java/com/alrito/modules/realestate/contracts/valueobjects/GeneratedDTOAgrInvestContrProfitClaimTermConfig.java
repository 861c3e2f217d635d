/*
 * Holds four EntityReferenceData values on top of DTOTermConfig: a Debit and a Credit for the paid
 * installment and for profit. Each setter stores the reference it is given and each getter returns
 * it, and nothing checks that a pair is filled in together.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAgrInvestContrProfitClaimTermConfig extends DTOTermConfig
		implements
			java.io.Serializable {
	/**
	 * All four references start null. JAXB reads and writes them through the public accessors
	 * rather than these private fields.
	 */
	private EntityReferenceData paidInstallmentCredit;
	private EntityReferenceData paidInstallmentDebit;
	private EntityReferenceData profitCredit;
	private EntityReferenceData profitDebit;

	public EntityReferenceData getPaidInstallmentCredit() {
		return paidInstallmentCredit;
	}

	public EntityReferenceData getPaidInstallmentDebit() {
		return paidInstallmentDebit;
	}

	public EntityReferenceData getProfitCredit() {
		return profitCredit;
	}

	public EntityReferenceData getProfitDebit() {
		return profitDebit;
	}

	public void setPaidInstallmentCredit(EntityReferenceData paidInstallmentCredit) {
		this.paidInstallmentCredit = paidInstallmentCredit;
	}

	public void setPaidInstallmentDebit(EntityReferenceData paidInstallmentDebit) {
		this.paidInstallmentDebit = paidInstallmentDebit;
	}

	public void setProfitCredit(EntityReferenceData profitCredit) {
		this.profitCredit = profitCredit;
	}

	public void setProfitDebit(EntityReferenceData profitDebit) {
		this.profitDebit = profitDebit;
	}

}
