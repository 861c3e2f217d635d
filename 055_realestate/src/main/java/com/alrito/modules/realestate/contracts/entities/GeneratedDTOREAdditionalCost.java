/*
 * Holds the data of one additional-cost record for XML binding and Java serialization: a default
 * price, account and subsidiary references, a tax plan with tax codes, five attachment slots and
 * several text-coded settings. Every accessor reads or writes one private field directly, with no
 * validation, defaulting or copying. Calls may therefore come in any order, and a field that was
 * never set stays null.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access, JAXB binds the public getter/setter pairs rather than the fields, so a
 * field that lacks a matching pair is left out of the XML. Because the class is abstract, JAXB can
 * only bind it through a concrete subclass. Java serialization of an instance works only if every
 * non-null field's runtime type is serializable as well.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREAdditionalCost extends MasterFileDTO implements Serializable {

	/**
	 * BigDecimal keeps its scale, and BigDecimal.equals treats 5.0 and 5.00 as different values,
	 * so compare prices with compareTo when only the amount matters.
	 */
	private java.math.BigDecimal defaultPurchasePrice;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts;
	private com.alrito.common.flatobjects.EntityReferenceData account;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	/**
	 * The five attachment slots are independent of one another. Nothing keeps them filled in
	 * order, so attachment3 may hold data while attachment1 is still null.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment4;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment5;
	private com.alrito.common.flatobjects.EntityReferenceData taxPlan;
	/**
	 * These string fields hold codes as plain text. No setter checks the value against any list,
	 * so an empty or unknown code is stored exactly as given.
	 */
	private String taxAuthUnitType;
	private String subsidiaryAccountType;
	private String taxAuthorityCode;
	private String distributeValueOnEstatesOfType;
	private String creditSide;
	private String costDistribution;

	/**
	 * JAXB needs a no-argument constructor to create instances while unmarshalling, and subclasses
	 * chain to this one. It leaves every field null.
	 */
	public GeneratedDTOREAdditionalCost() {
	}

	public java.math.BigDecimal getDefaultPurchasePrice() {
		return defaultPurchasePrice;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getAccount() {
		return account;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
		return attachment2;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3() {
		return attachment3;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4() {
		return attachment4;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment5() {
		return attachment5;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	public String getTaxAuthUnitType() {
		return taxAuthUnitType;
	}

	public String getSubsidiaryAccountType() {
		return subsidiaryAccountType;
	}

	public String getTaxAuthorityCode() {
		return taxAuthorityCode;
	}

	public String getDistributeValueOnEstatesOfType() {
		return distributeValueOnEstatesOfType;
	}

	public String getCreditSide() {
		return creditSide;
	}

	public String getCostDistribution() {
		return costDistribution;
	}

	public void setDefaultPurchasePrice(java.math.BigDecimal defaultPurchasePriceParam) {
		this.defaultPurchasePrice = defaultPurchasePriceParam;
	}

	/**
	 * The setter stores the object it is passed, not a copy, so changes made later through the
	 * caller's own reference also show up here.
	 */
	public void setSubsidiaryAccounts(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccountsParam) {
		this.subsidiaryAccounts = subsidiaryAccountsParam;
	}

	public void setAccount(com.alrito.common.flatobjects.EntityReferenceData accountParam) {
		this.account = accountParam;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiaryParam) {
		this.subsidiary = subsidiaryParam;
	}

	/**
	 * Passing null empties this slot and leaves the other four attachment slots unchanged.
	 */
	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1Param) {
		this.attachment1 = attachment1Param;
	}

	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment2Param) {
		this.attachment2 = attachment2Param;
	}

	public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData attachment3Param) {
		this.attachment3 = attachment3Param;
	}

	public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData attachment4Param) {
		this.attachment4 = attachment4Param;
	}

	public void setAttachment5(com.alrito.contracts.common.dtos.DTOLargeData attachment5Param) {
		this.attachment5 = attachment5Param;
	}

	public void setTaxPlan(com.alrito.common.flatobjects.EntityReferenceData taxPlanParam) {
		this.taxPlan = taxPlanParam;
	}

	public void setTaxAuthUnitType(String taxAuthUnitTypeParam) {
		this.taxAuthUnitType = taxAuthUnitTypeParam;
	}

	public void setSubsidiaryAccountType(String subsidiaryAccountTypeParam) {
		this.subsidiaryAccountType = subsidiaryAccountTypeParam;
	}

	public void setTaxAuthorityCode(String taxAuthorityCodeParam) {
		this.taxAuthorityCode = taxAuthorityCodeParam;
	}

	public void setDistributeValueOnEstatesOfType(String distributeValueOnEstatesOfTypeParam) {
		this.distributeValueOnEstatesOfType = distributeValueOnEstatesOfTypeParam;
	}

	public void setCreditSide(String creditSideParam) {
		this.creditSide = creditSideParam;
	}

	/**
	 * The value is stored unchecked, like every other string setter here, so any rule about which
	 * costDistribution codes are allowed must be enforced by the caller.
	 */
	public void setCostDistribution(String costDistributionParam) {
		this.costDistribution = costDistributionParam;
	}

}
