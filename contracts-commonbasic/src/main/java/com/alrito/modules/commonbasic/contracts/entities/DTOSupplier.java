package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.details.DTOAbsSupplierContactInfo;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOSupplier extends MasterFileDTO implements Serializable, DTOHasSubsidiaryAccounts {

	private EntityReferenceData additionalInfo1;
	private EntityReferenceData additionalInfo2;
	private EntityReferenceData additionalInfo3;
	private EntityReferenceData additionalInfo4;
	private BigDecimal annualTargetAchievedValue;
	private BigDecimal annualTargetCostValue;
	private BigDecimal annualTargetValue;
	private DTOAddress billingAddress;
	private DTOContactInfo contactInfo;
	private String contactTitle;
	private List<DTOAbsSupplierContactInfo> contacts = new ArrayList<>();
	private EntityReferenceData defaultCurrency;
	private EntityReferenceData defaultUOM;
	private EntityReferenceData importance;
	private EntityReferenceData maxCreditLimitFromSupplier;
	private DTOTimePeriod paymentPeriod;
	private EntityReferenceData paymentTemplate;
	private EntityReferenceData purchaseMan;
	private DTOTimePeriod replacingPeriod;
	private DTOTimePeriod returnPeriod;
	private DTOAddress shippingAddress;
	private DTOSubsidiaryOwner subsidiaryAccounts;
	private EntityReferenceData supplierClass;
	private EntityReferenceData taxPlan;

	public EntityReferenceData getAdditionalInfo1() {
		return additionalInfo1;
	}

	public void setAdditionalInfo1(EntityReferenceData additionalInfo1) {
		this.additionalInfo1 = additionalInfo1;
	}

	public EntityReferenceData getAdditionalInfo2() {
		return additionalInfo2;
	}

	public void setAdditionalInfo2(EntityReferenceData additionalInfo2) {
		this.additionalInfo2 = additionalInfo2;
	}

	public EntityReferenceData getAdditionalInfo3() {
		return additionalInfo3;
	}

	public void setAdditionalInfo3(EntityReferenceData additionalInfo3) {
		this.additionalInfo3 = additionalInfo3;
	}

	public EntityReferenceData getAdditionalInfo4() {
		return additionalInfo4;
	}

	public void setAdditionalInfo4(EntityReferenceData additionalInfo4) {
		this.additionalInfo4 = additionalInfo4;
	}

	public BigDecimal getAnnualTargetAchievedValue() {
		return annualTargetAchievedValue;
	}

	public void setAnnualTargetAchievedValue(BigDecimal annualTargetAchievedValue) {
		this.annualTargetAchievedValue = annualTargetAchievedValue;
	}

	public BigDecimal getAnnualTargetCostValue() {
		return annualTargetCostValue;
	}

	public void setAnnualTargetCostValue(BigDecimal annualTargetCostValue) {
		this.annualTargetCostValue = annualTargetCostValue;
	}

	public BigDecimal getAnnualTargetValue() {
		return annualTargetValue;
	}

	public void setAnnualTargetValue(BigDecimal annualTargetValue) {
		this.annualTargetValue = annualTargetValue;
	}

	public DTOAddress getBillingAddress() {
		return billingAddress;
	}

	public void setBillingAddress(DTOAddress billingAddress) {
		this.billingAddress = billingAddress;
	}

	public DTOContactInfo getContactInfo() {
		return contactInfo;
	}

	public void setContactInfo(DTOContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}

	public String getContactTitle() {
		return contactTitle;
	}

	public void setContactTitle(String contactTitle) {
		this.contactTitle = contactTitle;
	}

	public List<DTOAbsSupplierContactInfo> getContacts() {
		return contacts;
	}

	public void setContacts(List<DTOAbsSupplierContactInfo> contacts) {
		this.contacts = contacts;
	}

	public EntityReferenceData getDefaultCurrency() {
		return defaultCurrency;
	}

	public void setDefaultCurrency(EntityReferenceData defaultCurrency) {
		this.defaultCurrency = defaultCurrency;
	}

	public EntityReferenceData getDefaultUOM() {
		return defaultUOM;
	}

	public void setDefaultUOM(EntityReferenceData defaultUOM) {
		this.defaultUOM = defaultUOM;
	}

	public EntityReferenceData getImportance() {
		return importance;
	}

	public void setImportance(EntityReferenceData importance) {
		this.importance = importance;
	}

	public EntityReferenceData getMaxCreditLimitFromSupplier() {
		return maxCreditLimitFromSupplier;
	}

	public void setMaxCreditLimitFromSupplier(EntityReferenceData maxCreditLimitFromSupplier) {
		this.maxCreditLimitFromSupplier = maxCreditLimitFromSupplier;
	}

	public DTOTimePeriod getPaymentPeriod() {
		return paymentPeriod;
	}

	public void setPaymentPeriod(DTOTimePeriod paymentPeriod) {
		this.paymentPeriod = paymentPeriod;
	}

	public EntityReferenceData getPaymentTemplate() {
		return paymentTemplate;
	}

	public void setPaymentTemplate(EntityReferenceData paymentTemplate) {
		this.paymentTemplate = paymentTemplate;
	}

	public EntityReferenceData getPurchaseMan() {
		return purchaseMan;
	}

	public void setPurchaseMan(EntityReferenceData purchaseMan) {
		this.purchaseMan = purchaseMan;
	}

	public DTOTimePeriod getReplacingPeriod() {
		return replacingPeriod;
	}

	public void setReplacingPeriod(DTOTimePeriod replacingPeriod) {
		this.replacingPeriod = replacingPeriod;
	}

	public DTOTimePeriod getReturnPeriod() {
		return returnPeriod;
	}

	public void setReturnPeriod(DTOTimePeriod returnPeriod) {
		this.returnPeriod = returnPeriod;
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

	public EntityReferenceData getSupplierClass() {
		return supplierClass;
	}

	public void setSupplierClass(EntityReferenceData supplierClass) {
		this.supplierClass = supplierClass;
	}

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	public void updateCommonInfo(ListOfGenericValues commonInfo) {
		// The supplier's dimensions go to the fields of the same names.
		commonInfo.addValue("legalEntity", getLegalEntity());
		commonInfo.addValue("branch", getBranch());
		commonInfo.addValue("sector", getSector());
		commonInfo.addValue("department", getDepartment());
		commonInfo.addValue("analysisSet", getAnalysisSet());
	}
}
