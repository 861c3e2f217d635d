/*
 * Holds the master data of one tour guide in private fields, each with a public getter and setter
 * that store and return the value without checks or conversion. The class is abstract and extends
 * MasterFileDTO, so a concrete subclass is what gets created. JAXB binds it through the getter and
 * setter pairs because access is PROPERTY. The only collection, contacts, starts as an empty list
 * and is passed by reference in both directions.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxInfo;
import com.alrito.modules.travel.contracts.details.DTOTRTourGuideContactInfoLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRTourGuide extends MasterFileDTO implements Serializable  {

	/**
	 * contactInfo and the contacts list are separate, and setting one never fills the other.
	 */
	private DTOContactInfo contactInfo;
	/**
	 * The five attachment slots are independent fields. Nothing fills them in order or counts
	 * them, so attachment3 may be set while attachment1 is null.
	 */
	private DTOLargeData attachment;
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOSubsidiaryOwner subsidiaryAccounts;
	private DTOTaxInfo taxInfo;
	private EntityReferenceData bankAccountCurrency;
	private EntityReferenceData city;
	private EntityReferenceData country;
	private List<DTOTRTourGuideContactInfoLine> contacts = new ArrayList<>();
	/**
	 * bankAccount and bankAccountNumber are two separate Strings, with no check that they agree or
	 * follow a format, and bankAccountCurrency is stored apart from both.
	 */
	private String bankAccount;
	private String bankAccountNumber;
	/**
	 * The three language Strings are free-text slots with no ordering rule or duplicate check, so
	 * the same value may appear in more than one.
	 */
	private String language1;
	private String language2;
	private String language3;

	
	public DTOContactInfo getContactInfo() {
		return contactInfo;
	}
	public DTOLargeData getAttachment() {
		return attachment;
	}
	public DTOLargeData getAttachment1() {
		return attachment1;
	}
	public DTOLargeData getAttachment2() {
		return attachment2;
	}
	public DTOLargeData getAttachment3() {
		return attachment3;
	}
	public DTOLargeData getAttachment4() {
		return attachment4;
	}
	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}
	public DTOTaxInfo getTaxInfo() {
		return taxInfo;
	}
	public EntityReferenceData getBankAccountCurrency() {
		return bankAccountCurrency;
	}
	public EntityReferenceData getCity() {
		return city;
	}
	public EntityReferenceData getCountry() {
		return country;
	}
	/**
	 * Returns the live list, so edits made through it change this object.
	 */
	public List<DTOTRTourGuideContactInfoLine> getContacts() {
		return contacts;
	}
	public String getBankAccount() {
		return bankAccount;
	}
	public String getBankAccountNumber() {
		return bankAccountNumber;
	}
	public String getLanguage1() {
		return language1;
	}
	public String getLanguage2() {
		return language2;
	}
	public String getLanguage3() {
		return language3;
	}
	
	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}
	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}
	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}
	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}
	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}
	public void setBankAccountCurrency(EntityReferenceData bankAccountCurrency) {
		this.bankAccountCurrency = bankAccountCurrency;
	}
	public void setBankAccountNumber(String bankAccountNumber) {
		this.bankAccountNumber = bankAccountNumber;
	}
	public void setCity(EntityReferenceData city) {
		this.city = city;
	}
	public void setContactInfo(DTOContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}
	/**
	 * Stores the given list reference. Passing null replaces the empty default with null.
	 */
	public void setContacts(List<DTOTRTourGuideContactInfoLine> contacts) {
		this.contacts = contacts;
	}
	public void setCountry(EntityReferenceData country) {
		this.country = country;
	}
	public void setLanguage1(String language1) {
		this.language1 = language1;
	}
	public void setLanguage2(String language2) {
		this.language2 = language2;
	}
	public void setLanguage3(String language3) {
		this.language3 = language3;
	}
	public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}
	public void setTaxInfo(DTOTaxInfo taxInfo) {
		this.taxInfo = taxInfo;
	}
}
