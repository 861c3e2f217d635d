/*
 * Extends DTOREPaymentLine with a ledger installment value date and a generatedLedger reference,
 * both stored and returned unchanged. JAXB binds them through property access, and serialization
 * includes them.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentInstalmentLine extends DTOREPaymentLine implements Serializable {

	/**
	 * The Date is kept and returned by reference, so a caller mutating the Date passed in or
	 * returned also changes this line's value.
	 */
	private Date ledgerInstallmentValueDate;
	private EntityReferenceData generatedLedger;

	public Date getLedgerInstallmentValueDate() {
		return ledgerInstallmentValueDate;
	}

	public EntityReferenceData getGeneratedLedger() {
		return generatedLedger;
	}

	public void setGeneratedLedger(EntityReferenceData generatedLedger) {
		this.generatedLedger = generatedLedger;
	}

	public void setLedgerInstallmentValueDate(Date ledgerInstallmentValueDate) {
		this.ledgerInstallmentValueDate = ledgerInstallmentValueDate;
	}
	
	
	
	
	
}
