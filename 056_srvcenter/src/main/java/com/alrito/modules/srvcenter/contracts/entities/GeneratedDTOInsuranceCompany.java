/*
 * Carries the same four value objects as the other company-style master files here: bank details,
 * contact details, a subsidiary owner and tax details, layered over MasterFileDTO. Every accessor
 * is a direct field read or write, so nothing is defaulted, validated or copied, and JAXB's
 * property access depends on the getter and setter names staying paired.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOBankInfo;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxInfo;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement


@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOInsuranceCompany extends MasterFileDTO implements Serializable{ 


	// BankInfo
	private DTOBankInfo bankInfo;
	// ContactInfo
	private DTOContactInfo contactInfo;
	// SubsidiaryAccounts
	private DTOSubsidiaryOwner subsidiaryAccounts;
	// TaxInfo
	private DTOTaxInfo taxInfo;

	// BankInfo

	public DTOBankInfo getBankInfo() {
		 return bankInfo;
	}
	// ContactInfo

	public DTOContactInfo getContactInfo() {
		 return contactInfo;
	}
	// SubsidiaryAccounts

	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
		 return subsidiaryAccounts;
	}
	// TaxInfo

	public DTOTaxInfo getTaxInfo() {
		 return taxInfo;
	}


	/**
	 * Passing null clears the bank details; the getter then returns null, so callers must check
	 * before dereferencing.
	 */
	public void setBankInfo(DTOBankInfo bankInfo) {
		this.bankInfo = bankInfo;
	}
	public void setContactInfo(DTOContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}
	public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}
	public void setTaxInfo(DTOTaxInfo taxInfo) {
		this.taxInfo = taxInfo;
	}




}
