/*
 * Master-file DTO for a hotel: a contact block plus a list of contact lines, references to city,
 * country, hotel class and salesman, subsidiary accounts and tax info, five attachment slots, and
 * one bank account string alongside five numbered currency and account-number pairs. JAXB binds
 * each getter/setter pair as one XML property, so renaming an accessor renames the element. Apart
 * from the contacts list, every field starts null and is stored or returned exactly as given, with
 * no validation or copying.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxInfo;
import com.alrito.modules.travel.contracts.details.DTOTRHotelContactInfoLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRHotel extends MasterFileDTO implements Serializable {
	/**
	 * contactInfo is a single contact block for the hotel itself, kept apart from the contacts
	 * list below; the two are set independently and never synchronized.
	 */
	private DTOContactInfo contactInfo;
	private EntityReferenceData city;
	private EntityReferenceData country;
	private EntityReferenceData hotelClass;
	private EntityReferenceData salesMan;
	/**
	 * Starting as an empty list means getContacts() does not return null unless setContacts(null)
	 * is called, so callers can add lines without first setting a list.
	 */
	private List<DTOTRHotelContactInfoLine> contacts = new ArrayList<DTOTRHotelContactInfoLine>();
	/**
	 * subsidiaryAccounts and taxInfo are value objects stored by reference, so changes made to
	 * them after setting are visible through this DTO.
	 */
	private DTOSubsidiaryOwner subsidiaryAccounts;
	private DTOTaxInfo taxInfo;
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	/**
	 * bankAccount is a single string separate from the numbered slots below; no code ties it to
	 * any of them.
	 */
	private String bankAccount;
	/**
	 * Each numbered slot pairs a currency reference with an account-number string by matching
	 * suffix, 1 to 5; the pairing is only by name, and nothing here requires both halves of a slot
	 * to be set together or slots to be filled in order.
	 */
	private EntityReferenceData bankAccountCurrency1;
	private String bankAccountNumber1;
	private EntityReferenceData bankAccountCurrency2;
	private String bankAccountNumber2;
	private EntityReferenceData bankAccountCurrency3;
	private String bankAccountNumber3;
	private EntityReferenceData bankAccountCurrency4;
	private String bankAccountNumber4;
	/**
	 * attachment is a fifth attachment slot alongside attachment1 to attachment4, handled exactly
	 * like them.
	 */
	private DTOLargeData attachment;
	private EntityReferenceData bankAccountCurrency5;
	private String bankAccountNumber5;

	public DTOContactInfo getContactInfo() {
		return this.contactInfo;
	}

	public EntityReferenceData getCity() {
		return this.city;
	}

	public EntityReferenceData getCountry() {
		return this.country;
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

	public String getBankAccount() {
		return bankAccount;
	}

	public EntityReferenceData getBankAccountCurrency1() {
		return bankAccountCurrency1;
	}

	public EntityReferenceData getBankAccountCurrency2() {
		return bankAccountCurrency2;
	}

	public EntityReferenceData getBankAccountCurrency3() {
		return bankAccountCurrency3;
	}

	public EntityReferenceData getBankAccountCurrency4() {
		return bankAccountCurrency4;
	}

	public EntityReferenceData getBankAccountCurrency5() {
		return bankAccountCurrency5;
	}

	public String getBankAccountNumber1() {
		return bankAccountNumber1;
	}

	public String getBankAccountNumber2() {
		return bankAccountNumber2;
	}

	public String getBankAccountNumber3() {
		return bankAccountNumber3;
	}

	public String getBankAccountNumber4() {
		return bankAccountNumber4;
	}

	public String getBankAccountNumber5() {
		return bankAccountNumber5;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing lines through it changes this DTO
	 * directly.
	 */
	public List<DTOTRHotelContactInfoLine> getContacts() {
		return contacts;
	}

	public EntityReferenceData getHotelClass() {
		return hotelClass;
	}

	public EntityReferenceData getSalesMan() {
		return salesMan;
	}

	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public DTOTaxInfo getTaxInfo() {
		return taxInfo;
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

	public void setBankAccountCurrency1(EntityReferenceData bankAccountCurrency1) {
		this.bankAccountCurrency1 = bankAccountCurrency1;
	}

	public void setBankAccountCurrency2(EntityReferenceData bankAccountCurrency2) {
		this.bankAccountCurrency2 = bankAccountCurrency2;
	}

	public void setBankAccountCurrency3(EntityReferenceData bankAccountCurrency3) {
		this.bankAccountCurrency3 = bankAccountCurrency3;
	}

	public void setBankAccountCurrency4(EntityReferenceData bankAccountCurrency4) {
		this.bankAccountCurrency4 = bankAccountCurrency4;
	}

	public void setBankAccountCurrency5(EntityReferenceData bankAccountCurrency5) {
		this.bankAccountCurrency5 = bankAccountCurrency5;
	}

	public void setBankAccountNumber1(String bankAccountNumber1) {
		this.bankAccountNumber1 = bankAccountNumber1;
	}

	public void setBankAccountNumber2(String bankAccountNumber2) {
		this.bankAccountNumber2 = bankAccountNumber2;
	}

	public void setBankAccountNumber3(String bankAccountNumber3) {
		this.bankAccountNumber3 = bankAccountNumber3;
	}

	public void setBankAccountNumber4(String bankAccountNumber4) {
		this.bankAccountNumber4 = bankAccountNumber4;
	}

	public void setBankAccountNumber5(String bankAccountNumber5) {
		this.bankAccountNumber5 = bankAccountNumber5;
	}

	public void setCity(EntityReferenceData city) {
		this.city = city;
	}

	public void setContactInfo(DTOContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}

	/**
	 * Replaces the list reference with the one given, without copying; later changes to the
	 * caller's list show up here, and passing null makes getContacts() return null.
	 */
	public void setContacts(List<DTOTRHotelContactInfoLine> contacts) {
		this.contacts = contacts;
	}

	public void setCountry(EntityReferenceData country) {
		this.country = country;
	}

	public void setHotelClass(EntityReferenceData hotelClass) {
		this.hotelClass = hotelClass;
	}

	public void setSalesMan(EntityReferenceData salesMan) {
		this.salesMan = salesMan;
	}

	public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}

	public void setTaxInfo(DTOTaxInfo taxInfo) {
		this.taxInfo = taxInfo;
	}
}
