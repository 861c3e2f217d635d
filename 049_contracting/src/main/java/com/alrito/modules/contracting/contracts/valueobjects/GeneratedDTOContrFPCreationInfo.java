/*
 * Collects one serializable, JAXB-bound bundle: a BigDecimal amount, a DTOMoney value, seven
 * EntityReferenceData references and eight String fields. The fields are independent of each
 * other. No setter validates or derives anything, so the code that fills the object supplies
 * whatever its consumer needs, and anything left unset stays null. JAXB reads and writes each
 * value through its getter and setter pair and names it after the property, so getChequeNumber
 * becomes chequeNumber.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrFPCreationInfo implements Serializable {

	/**
	 * amount and value are stored apart, so setting one leaves the other as it was. The currency
	 * reference is not copied into value by this class either.
	 */
	private BigDecimal amount;
	private DTOMoney value;
	/**
	 * Each reference is held as given, and the getter returns that same object, so a change made
	 * through it is seen by every holder of the object.
	 */
	private EntityReferenceData bankAccount;
	private EntityReferenceData concernedParty;
	private EntityReferenceData concernedPartyAccForRVPV;
	private EntityReferenceData currency;
	private EntityReferenceData customerBank;
	private EntityReferenceData fpbook;
	private EntityReferenceData subsidiary;
	/**
	 * Plain strings with no length, format or blank check here. An empty string and null are kept
	 * as distinct values.
	 */
	private String beneficiary;
	private String chequeNumber;
	private String issuer;
	/**
	 * name1 and name2 are two separate slots, and neither is filled from the other.
	 */
	private String name1;
	private String name2;
	private String paperCode;
	private String paperType;
	private String signedBy;

	/**
	 * BigDecimal equals takes scale into account, so 5.0 and 5.00 are unequal there while
	 * compareTo returns 0 for them.
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	public DTOMoney getValue() {
		return value;
	}

	public EntityReferenceData getBankAccount() {
		return bankAccount;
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

	public EntityReferenceData getFpbook() {
		return fpbook;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public String getBeneficiary() {
		return beneficiary;
	}

	public String getChequeNumber() {
		return chequeNumber;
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

	/**
	 * Stores the argument as is, null included, so passing null clears the amount.
	 */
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
