/*
 * Flat holder of the data needed to create one paper. It covers the due date and the amount, both
 * as a bare BigDecimal and as a DTOMoney, plus the issuer, signer, beneficiary and two names as
 * free strings. It also holds a cheque number, paper code and type, and entity references for the
 * bank account, customer bank, currency, subsidiary, concerned party, its account and the book.
 * Unlike the other DTOs here it extends no base class, so it carries no inherited fields. Every
 * field starts null, and the accessors only store and return values.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREFPCreationInfo implements Serializable {
	private Date dueDate;
	/**
	 * amount and value are independent fields, and setting one does not update the other. Code
	 * that fills this object must keep them consistent if both are read; currency is likewise not
	 * tied to value here.
	 */
	private BigDecimal amount;
	private DTOMoney value;
	/**
	 * The party and name fields are plain strings, not entity references, so no lookup here
	 * validates them and any text, including empty, is kept.
	 */
	private String issuer;
	private String signedBy;
	private String beneficiary;
	private String name1;
	private String name2;
	private String chequeNumber;
	private EntityReferenceData bankAccount;
	private EntityReferenceData customerBank;
	private String paperCode;
	private String paperType;
	private EntityReferenceData currency;
	private EntityReferenceData subsidiary;
	private EntityReferenceData concernedParty;
	/**
	 * This reference is separate from concernedParty; either can be null or point anywhere without
	 * affecting the other.
	 */
	private EntityReferenceData concernedPartyAccForRVPV;
	private EntityReferenceData fpbook;

	public BigDecimal getAmount() {
		return amount;
	}

	public EntityReferenceData getBankAccount() {
		return bankAccount;
	}

	public String getBeneficiary() {
		return beneficiary;
	}

	public String getChequeNumber() {
		return chequeNumber;
	}

	public EntityReferenceData getConcernedParty() {
		return concernedParty;
	}

	public EntityReferenceData getConcernedPartyAccForRVPV() {
		return concernedPartyAccForRVPV;
	}

	public EntityReferenceData getCurrency() {
		return currency;
	}

	public EntityReferenceData getCustomerBank() {
		return customerBank;
	}

	/**
	 * Returns the stored mutable Date itself, so changing it changes this object's due date.
	 */
	public Date getDueDate() {
		return dueDate;
	}

	public EntityReferenceData getFpbook() {
		return fpbook;
	}

	public String getIssuer() {
		return issuer;
	}

	public String getName1() {
		return name1;
	}

	public String getName2() {
		return name2;
	}

	public String getPaperCode() {
		return paperCode;
	}

	public String getPaperType() {
		return paperType;
	}

	public String getSignedBy() {
		return signedBy;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public DTOMoney getValue() {
		return value;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public void setBankAccount(EntityReferenceData bankAccount) {
		this.bankAccount = bankAccount;
	}

	public void setBeneficiary(String beneficiary) {
		this.beneficiary = beneficiary;
	}

	public void setChequeNumber(String chequeNumber) {
		this.chequeNumber = chequeNumber;
	}

	public void setConcernedParty(EntityReferenceData concernedParty) {
		this.concernedParty = concernedParty;
	}

	public void setConcernedPartyAccForRVPV(EntityReferenceData concernedPartyAccForRVPV) {
		this.concernedPartyAccForRVPV = concernedPartyAccForRVPV;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	public void setCustomerBank(EntityReferenceData customerBank) {
		this.customerBank = customerBank;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public void setFpbook(EntityReferenceData fpbook) {
		this.fpbook = fpbook;
	}

	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}

	public void setName2(String name2) {
		this.name2 = name2;
	}

	public void setPaperCode(String paperCode) {
		this.paperCode = paperCode;
	}

	public void setPaperType(String paperType) {
		this.paperType = paperType;
	}

	public void setSignedBy(String signedBy) {
		this.signedBy = signedBy;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setValue(DTOMoney value) {
		this.value = value;
	}

}
