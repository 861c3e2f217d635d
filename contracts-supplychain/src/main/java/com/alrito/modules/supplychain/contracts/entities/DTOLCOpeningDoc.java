/*
 * Describes a letter-of-credit opening document: the letter of credit, the supplier and the
 * supplier's bank, the bank account used, the LC value and a down payment. The LC value is a bare
 * BigDecimal while the down payment is a DTOMoney. Nothing here converts between them or checks
 * the down payment against the value.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOLCOpeningDoc extends MasterFileDTO implements Serializable {

	/**
	 * bankAccount and supplierBank are separate references; this class does not require them to
	 * differ or relate.
	 */
	private EntityReferenceData bankAccount;
	private DTOMoney downPayment;
	/**
	 * Compare lcValue with compareTo, because BigDecimal.equals also checks scale: 1000.0 and
	 * 1000.00 differ under equals.
	 */
	private BigDecimal lcValue;
	private EntityReferenceData letterOfCredit;
	private EntityReferenceData supplier;
	private EntityReferenceData supplierBank;

	public EntityReferenceData getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(EntityReferenceData bankAccount) {
		this.bankAccount = bankAccount;
	}

	public DTOMoney getDownPayment() {
		return downPayment;
	}

	public void setDownPayment(DTOMoney downPayment) {
		this.downPayment = downPayment;
	}

	public BigDecimal getLcValue() {
		return lcValue;
	}

	public void setLcValue(BigDecimal lcValue) {
		this.lcValue = lcValue;
	}

	public EntityReferenceData getLetterOfCredit() {
		return letterOfCredit;
	}

	public void setLetterOfCredit(EntityReferenceData letterOfCredit) {
		this.letterOfCredit = letterOfCredit;
	}

	public EntityReferenceData getSupplier() {
		return supplier;
	}

	public void setSupplier(EntityReferenceData supplier) {
		this.supplier = supplier;
	}

	public EntityReferenceData getSupplierBank() {
		return supplierBank;
	}

	public void setSupplierBank(EntityReferenceData supplierBank) {
		this.supplierBank = supplierBank;
	}
}
