/*
 * Record for a customer covering credit settings, classification references, personal data,
 * billing and shipping addresses, contact details, tax and residency documents, sales
 * responsibility and subsidiary accounts. It implements DTOHasSubsidiaryAccounts, a type it shares
 * with DTOSupplier, and both hold a DTOSubsidiaryOwner value. The contacts list starts empty, and
 * every other member declared here starts null. No accessor validates, converts or copies what it
 * is given, so the DTO mirrors exactly what callers set.
 */
package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.details.DTOCustomerContactInfo;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxInfo;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCustomer extends MasterFileDTO implements Serializable, DTOHasSubsidiaryAccounts {

	/**
	 * Each credit flag can be null, true or false on its own. This class keeps no rule tying them
	 * to each other or to limitValue.
	 */
	private Boolean allowCredit;
	private Boolean allowUnlimitedCredit;
	private String altCode;
	/**
	 * billingAddress and shippingAddress are separate DTOAddress objects; setting one never fills
	 * the other.
	 */
	private DTOAddress billingAddress;
	/**
	 * Date is mutable and the getter returns the stored object, so changing the returned Date also
	 * changes this customer's birth date.
	 */
	private Date birthDate;
	private DTOContactInfo contactInfo;
	/**
	 * Starts as an empty ArrayList, so callers can add contacts without a null check. setContacts
	 * stores the caller's list itself, and passing null there makes getContacts return null.
	 */
	private List<DTOCustomerContactInfo> contacts = new ArrayList<>();
	private EntityReferenceData customerCategory;
	/**
	 * customerClass and customerClass1 through customerClass5 are six separate references, with no
	 * ordering, inheritance or fallback between them.
	 */
	private EntityReferenceData customerClass;
	private EntityReferenceData customerClass1;
	private EntityReferenceData customerClass2;
	private EntityReferenceData customerClass3;
	private EntityReferenceData customerClass4;
	private EntityReferenceData customerClass5;
	/**
	 * Boolean wrapper, so null is a third state beside true and false.
	 */
	private Boolean customerDeleted;
	/**
	 * gender and maritalStatus are free strings, and their allowed values are not checked here.
	 */
	private String gender;
	/**
	 * gln, leadOrPotential and passport are references to other records, not embedded data.
	 */
	private EntityReferenceData gln;
	private EntityReferenceData leadOrPotential;
	/**
	 * Holds an exact decimal limit. Null means no value was given, which is not the same as a zero
	 * limit.
	 */
	private BigDecimal limitValue;
	private String maritalStatus;
	/**
	 * Kept as a String, and nothing here parses or checks it.
	 */
	private String offlineAppSourceSalesPrice;
	private EntityReferenceData passport;
	/**
	 * Here the payment period is a plain Integer, while DTOSupplier models its payment period as a
	 * DTOTimePeriod. Unboxing a null Integer throws NullPointerException.
	 */
	private Integer paymentPeriod;
	/**
	 * Residency is a nested DTOLegalDoc value object, whereas passport is only a reference.
	 */
	private DTOLegalDoc residency;
	private EntityReferenceData responsibleForCustomer;
	/**
	 * salesMan and responsibleForCustomer are separate references that may point at different
	 * entities or be null independently.
	 */
	private EntityReferenceData salesMan;
	private DTOAddress shippingAddress;
	private DTOSubsidiaryOwner subsidiaryAccounts;
	private DTOTaxInfo taxInfo;
	/**
	 * Plain string id that is not checked against any other record here.
	 */
	private String userCampaignId;

	public Boolean getAllowCredit() {
		return allowCredit;
	}

	public void setAllowCredit(Boolean allowCredit) {
		this.allowCredit = allowCredit;
	}

	public Boolean getAllowUnlimitedCredit() {
		return allowUnlimitedCredit;
	}

	public void setAllowUnlimitedCredit(Boolean allowUnlimitedCredit) {
		this.allowUnlimitedCredit = allowUnlimitedCredit;
	}

	public String getAltCode() {
		return altCode;
	}

	public void setAltCode(String altCode) {
		this.altCode = altCode;
	}

	public DTOAddress getBillingAddress() {
		return billingAddress;
	}

	public void setBillingAddress(DTOAddress billingAddress) {
		this.billingAddress = billingAddress;
	}

	public Date getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(Date birthDate) {
		this.birthDate = birthDate;
	}

	public DTOContactInfo getContactInfo() {
		return contactInfo;
	}

	public void setContactInfo(DTOContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}

	public List<DTOCustomerContactInfo> getContacts() {
		return contacts;
	}

	public void setContacts(List<DTOCustomerContactInfo> contacts) {
		this.contacts = contacts;
	}

	public EntityReferenceData getCustomerCategory() {
		return customerCategory;
	}

	public void setCustomerCategory(EntityReferenceData customerCategory) {
		this.customerCategory = customerCategory;
	}

	public EntityReferenceData getCustomerClass() {
		return customerClass;
	}

	public void setCustomerClass(EntityReferenceData customerClass) {
		this.customerClass = customerClass;
	}

	public EntityReferenceData getCustomerClass1() {
		return customerClass1;
	}

	public void setCustomerClass1(EntityReferenceData customerClass1) {
		this.customerClass1 = customerClass1;
	}

	public EntityReferenceData getCustomerClass2() {
		return customerClass2;
	}

	public void setCustomerClass2(EntityReferenceData customerClass2) {
		this.customerClass2 = customerClass2;
	}

	public EntityReferenceData getCustomerClass3() {
		return customerClass3;
	}

	public void setCustomerClass3(EntityReferenceData customerClass3) {
		this.customerClass3 = customerClass3;
	}

	public EntityReferenceData getCustomerClass4() {
		return customerClass4;
	}

	public void setCustomerClass4(EntityReferenceData customerClass4) {
		this.customerClass4 = customerClass4;
	}

	public EntityReferenceData getCustomerClass5() {
		return customerClass5;
	}

	public void setCustomerClass5(EntityReferenceData customerClass5) {
		this.customerClass5 = customerClass5;
	}

	public Boolean getCustomerDeleted() {
		return customerDeleted;
	}

	public void setCustomerDeleted(Boolean customerDeleted) {
		this.customerDeleted = customerDeleted;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public EntityReferenceData getGln() {
		return gln;
	}

	public void setGln(EntityReferenceData gln) {
		this.gln = gln;
	}

	public EntityReferenceData getLeadOrPotential() {
		return leadOrPotential;
	}

	public void setLeadOrPotential(EntityReferenceData leadOrPotential) {
		this.leadOrPotential = leadOrPotential;
	}

	public BigDecimal getLimitValue() {
		return limitValue;
	}

	public void setLimitValue(BigDecimal limitValue) {
		this.limitValue = limitValue;
	}

	public String getMaritalStatus() {
		return maritalStatus;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public String getOfflineAppSourceSalesPrice() {
		return offlineAppSourceSalesPrice;
	}

	public void setOfflineAppSourceSalesPrice(String offlineAppSourceSalesPrice) {
		this.offlineAppSourceSalesPrice = offlineAppSourceSalesPrice;
	}

	public EntityReferenceData getPassport() {
		return passport;
	}

	public void setPassport(EntityReferenceData passport) {
		this.passport = passport;
	}

	public Integer getPaymentPeriod() {
		return paymentPeriod;
	}

	public void setPaymentPeriod(Integer paymentPeriod) {
		this.paymentPeriod = paymentPeriod;
	}

	public DTOLegalDoc getResidency() {
		return residency;
	}

	public void setResidency(DTOLegalDoc residency) {
		this.residency = residency;
	}

	public EntityReferenceData getResponsibleForCustomer() {
		return responsibleForCustomer;
	}

	public void setResponsibleForCustomer(EntityReferenceData responsibleForCustomer) {
		this.responsibleForCustomer = responsibleForCustomer;
	}

	public EntityReferenceData getSalesMan() {
		return salesMan;
	}

	public void setSalesMan(EntityReferenceData salesMan) {
		this.salesMan = salesMan;
	}

	public DTOAddress getShippingAddress() {
		return shippingAddress;
	}

	public void setShippingAddress(DTOAddress shippingAddress) {
		this.shippingAddress = shippingAddress;
	}

	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}

	public DTOTaxInfo getTaxInfo() {
		return taxInfo;
	}

	public void setTaxInfo(DTOTaxInfo taxInfo) {
		this.taxInfo = taxInfo;
	}

	public String getUserCampaignId() {
		return userCampaignId;
	}

	public void setUserCampaignId(String userCampaignId) {
		this.userCampaignId = userCampaignId;
	}
}
