/*
 * Describes a letter-of-credit opening request: the letter of credit, the supplier, the supplier's
 * bank, another bank, and the down payment given both as a DTOMoney and as a BigDecimal
 * percentage. The two down-payment forms are stored independently. No setter recomputes one from
 * the other, so callers that change one must update the other themselves.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOLCOpeningRequest extends MasterFileDTO implements Serializable {

	private DTOMoney downPayment;
	/**
	 * No range check applies: setDownPaymentPercentage accepts any BigDecimal, including
	 * negatives, values above 100 and null. Compare values with compareTo, since equals also
	 * checks scale.
	 */
	private BigDecimal downPaymentPercentage;
	private EntityReferenceData letterOfCredit;
	/**
	 * otherBank is a reference distinct from supplierBank, and nothing ties the two together.
	 */
	private EntityReferenceData otherBank;
	private EntityReferenceData supplier;
	private EntityReferenceData supplierBank;

	public DTOMoney getDownPayment() {
		return downPayment;
	}

	public void setDownPayment(DTOMoney downPayment) {
		this.downPayment = downPayment;
	}

	public BigDecimal getDownPaymentPercentage() {
		return downPaymentPercentage;
	}

	public void setDownPaymentPercentage(BigDecimal downPaymentPercentage) {
		this.downPaymentPercentage = downPaymentPercentage;
	}

	public EntityReferenceData getLetterOfCredit() {
		return letterOfCredit;
	}

	public void setLetterOfCredit(EntityReferenceData letterOfCredit) {
		this.letterOfCredit = letterOfCredit;
	}

	public EntityReferenceData getOtherBank() {
		return otherBank;
	}

	public void setOtherBank(EntityReferenceData otherBank) {
		this.otherBank = otherBank;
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
