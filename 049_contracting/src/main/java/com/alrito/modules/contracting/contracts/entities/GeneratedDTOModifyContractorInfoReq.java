/*
 * Holds a request to change a contractor's information on top of DocumentFileDTO. It carries the
 * referenced contractor, two name strings, contact and tax info, subsidiary account data, a
 * classification, a supplier reference, an update type string and an updated flag. It holds no
 * line lists. Each field is a plain getter and setter over a private field, with no check on
 * values or on call order.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * PROPERTY access means JAXB reads and writes these values through the accessors, so a field
 * without a getter and setter pair would not be bound.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOModifyContractorInfoReq extends DocumentFileDTO implements Serializable {

	/**
	 * Boolean wrapper, null when never set; code reading it as a boolean must handle null to avoid
	 * a NullPointerException on unboxing.
	 */
	private Boolean updated;
	private com.alrito.contracts.common.dtos.DTOContactInfo contactInfo;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxInfo taxInfo;
	private com.alrito.common.flatobjects.EntityReferenceData contractorClassification;
	private com.alrito.common.flatobjects.EntityReferenceData referencedContractor;
	private com.alrito.common.flatobjects.EntityReferenceData supplier;
	/**
	 * The two name strings are stored independently; nothing here requires either one to be
	 * filled.
	 */
	private String contractorName1;
	private String contractorName2;
	/**
	 * Free text; this class neither restricts its values nor ties them to which other fields are
	 * filled.
	 */
	private String updateType;

	public GeneratedDTOModifyContractorInfoReq() {
	}

	public Boolean getUpdated() {
		return this.updated;
	}

	public com.alrito.contracts.common.dtos.DTOContactInfo getContactInfo() {
		return this.contactInfo;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return this.subsidiaryAccounts;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxInfo getTaxInfo() {
		return this.taxInfo;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getContractorClassification() {
		return this.contractorClassification;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getReferencedContractor() {
		return this.referencedContractor;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSupplier() {
		return this.supplier;
	}

	public String getContractorName1() {
		return this.contractorName1;
	}

	public String getContractorName2() {
		return this.contractorName2;
	}

	public String getUpdateType() {
		return this.updateType;
	}

	public void setContactInfo(com.alrito.contracts.common.dtos.DTOContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}

	public void setContractorClassification(com.alrito.common.flatobjects.EntityReferenceData contractorClassification) {
		this.contractorClassification = contractorClassification;
	}

	public void setContractorName1(String contractorName1) {
		this.contractorName1 = contractorName1;
	}

	public void setContractorName2(String contractorName2) {
		this.contractorName2 = contractorName2;
	}

	public void setReferencedContractor(com.alrito.common.flatobjects.EntityReferenceData referencedContractor) {
		this.referencedContractor = referencedContractor;
	}

	/**
	 * Stores the given object reference, so later changes made to that object show through
	 * getSubsidiaryAccounts.
	 */
	public void setSubsidiaryAccounts(com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}

	public void setSupplier(com.alrito.common.flatobjects.EntityReferenceData supplier) {
		this.supplier = supplier;
	}

	public void setTaxInfo(com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxInfo taxInfo) {
		this.taxInfo = taxInfo;
	}

	public void setUpdateType(String updateType) {
		this.updateType = updateType;
	}

	public void setUpdated(Boolean updated) {
		this.updated = updated;
	}

}
