/*
 * Holds the settings shared by course term configs as a plain bean, on top of whatever
 * DTOTermConfig carries: six Boolean flags, fifteen DTOACCSideConfig entries, an invoice effect
 * config, a taxes-other-side object and a tax plan reference. With PROPERTY access, JAXB reads and
 * writes each value through its getter and setter pair, and Java serialization covers the same
 * fields. Nothing here is computed or checked. Every setter stores the value it is given and every
 * getter returns it unchanged, so the class enforces no rule between fields.
 */
package com.alrito.modules.education.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxesOtherSide;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsEDCourseTermConfig extends DTOTermConfig
		implements java.io.Serializable {

	/**
	 * The six flags are Boolean wrappers that start as null, so an unset flag reads as null rather
	 * than false, and unboxing it into a boolean throws NullPointerException.
	 */
	private Boolean allowEditingHdrTaxInDetails;

	private Boolean allowPaymentMoreThanInvoiceAmount;

	private Boolean expandPaymentMethodEffect;

	private Boolean modifiableTax;

	private Boolean payInstallmentsInOrder;

	private Boolean taxable;

	/**
	 * The DTOACCSideConfig fields from here down to thirdDiscountAcc are independent of one
	 * another; each starts as null and, being private, changes only through its own setter.
	 */
	private DTOACCSideConfig approximationDiscount;

	private DTOACCSideConfig cash;

	/**
	 * Seven numbered discount account slots, firstDiscountAcc through seventhDiscountAcc, are
	 * separate fields; nothing here requires the lower numbers to be set before the higher ones.
	 */
	private DTOACCSideConfig fifthDiscountAcc;

	private DTOACCSideConfig firstDiscountAcc;

	private DTOACCSideConfig fourthDiscountAcc;

	/**
	 * htax2 and htax, like tax2 and tax, are distinct properties; JAXB takes each property name
	 * from its getter, so getHtax2 maps to htax2 and getHtax maps to htax.
	 */
	private DTOACCSideConfig htax2;

	private DTOACCSideConfig htax;

	private DTOACCSideConfig invoiceDiscount;

	private DTOACCSideConfig lineDiscount;

	private DTOACCSideConfig secondDiscountAcc;

	private DTOACCSideConfig seventhDiscountAcc;

	private DTOACCSideConfig sixthDiscountAcc;

	private DTOACCSideConfig tax2;

	private DTOACCSideConfig tax;

	private DTOACCSideConfig thirdDiscountAcc;

	/**
	 * config, taxesOtherSide and taxPlan are single object references that stay null until set;
	 * their getters return the stored object itself.
	 */
	private DTOInvEffectConfig config;

	private DTOTaxesOtherSide taxesOtherSide;

	private EntityReferenceData taxPlan;

	/**
	 * Getters return the field exactly as stored, with no defaulting or copying, so a flag that
	 * was never set comes back as null.
	 */
	public Boolean getAllowEditingHdrTaxInDetails() {
		return allowEditingHdrTaxInDetails;
	}

	public Boolean getAllowPaymentMoreThanInvoiceAmount() {
		return allowPaymentMoreThanInvoiceAmount;
	}

	public Boolean getExpandPaymentMethodEffect() {
		return expandPaymentMethodEffect;
	}

	public Boolean getModifiableTax() {
		return modifiableTax;
	}

	public Boolean getPayInstallmentsInOrder() {
		return payInstallmentsInOrder;
	}

	public Boolean getTaxable() {
		return taxable;
	}

	/**
	 * Each DTOACCSideConfig getter hands back the stored object, not a copy, so the caller and
	 * this DTO refer to the same instance.
	 */
	public DTOACCSideConfig getApproximationDiscount() {
		return approximationDiscount;
	}

	public DTOACCSideConfig getCash() {
		return cash;
	}

	public DTOACCSideConfig getFifthDiscountAcc() {
		return fifthDiscountAcc;
	}

	public DTOACCSideConfig getFirstDiscountAcc() {
		return firstDiscountAcc;
	}

	public DTOACCSideConfig getFourthDiscountAcc() {
		return fourthDiscountAcc;
	}

	public DTOACCSideConfig getHtax() {
		return htax;
	}

	public DTOACCSideConfig getHtax2() {
		return htax2;
	}

	public DTOACCSideConfig getInvoiceDiscount() {
		return invoiceDiscount;
	}

	public DTOACCSideConfig getLineDiscount() {
		return lineDiscount;
	}

	public DTOACCSideConfig getSecondDiscountAcc() {
		return secondDiscountAcc;
	}

	public DTOACCSideConfig getSeventhDiscountAcc() {
		return seventhDiscountAcc;
	}

	public DTOACCSideConfig getSixthDiscountAcc() {
		return sixthDiscountAcc;
	}

	public DTOACCSideConfig getTax() {
		return tax;
	}

	public DTOACCSideConfig getTax2() {
		return tax2;
	}

	public DTOACCSideConfig getThirdDiscountAcc() {
		return thirdDiscountAcc;
	}

	public DTOInvEffectConfig getConfig() {
		return config;
	}

	public DTOTaxesOtherSide getTaxesOtherSide() {
		return taxesOtherSide;
	}

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	/**
	 * Flag setters accept any value, including null, and check nothing against the other flags;
	 * passing null makes the flag unset again.
	 */
	public void setAllowEditingHdrTaxInDetails(Boolean allowEditingHdrTaxInDetails) {
		this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
	}

	public void setAllowPaymentMoreThanInvoiceAmount(Boolean allowPaymentMoreThanInvoiceAmount) {
		this.allowPaymentMoreThanInvoiceAmount = allowPaymentMoreThanInvoiceAmount;
	}

	/**
	 * Object setters keep the passed reference, so the caller and this DTO share that object
	 * afterwards; passing null clears the entry.
	 */
	public void setApproximationDiscount(DTOACCSideConfig aApproximationDiscount) {
		this.approximationDiscount = aApproximationDiscount;
	}

	public void setCash(DTOACCSideConfig aCash) {
		this.cash = aCash;
	}

	public void setConfig(DTOInvEffectConfig aConfig) {
		this.config = aConfig;
	}

	public void setExpandPaymentMethodEffect(Boolean expandPaymentMethodEffect) {
		this.expandPaymentMethodEffect = expandPaymentMethodEffect;
	}

	public void setFifthDiscountAcc(DTOACCSideConfig aFifthDiscountAcc) {
		this.fifthDiscountAcc = aFifthDiscountAcc;
	}

	public void setFirstDiscountAcc(DTOACCSideConfig aFirstDiscountAcc) {
		this.firstDiscountAcc = aFirstDiscountAcc;
	}

	public void setFourthDiscountAcc(DTOACCSideConfig aFourthDiscountAcc) {
		this.fourthDiscountAcc = aFourthDiscountAcc;
	}

	public void setHtax(DTOACCSideConfig aHtax) {
		this.htax = aHtax;
	}

	public void setHtax2(DTOACCSideConfig aHtax2) {
		this.htax2 = aHtax2;
	}

	public void setInvoiceDiscount(DTOACCSideConfig aInvoiceDiscount) {
		this.invoiceDiscount = aInvoiceDiscount;
	}

	public void setLineDiscount(DTOACCSideConfig aLineDiscount) {
		this.lineDiscount = aLineDiscount;
	}

	public void setModifiableTax(Boolean modifiableTax) {
		this.modifiableTax = modifiableTax;
	}

	public void setPayInstallmentsInOrder(Boolean payInstallmentsInOrder) {
		this.payInstallmentsInOrder = payInstallmentsInOrder;
	}

	public void setSecondDiscountAcc(DTOACCSideConfig aSecondDiscountAcc) {
		this.secondDiscountAcc = aSecondDiscountAcc;
	}

	public void setSeventhDiscountAcc(DTOACCSideConfig aSeventhDiscountAcc) {
		this.seventhDiscountAcc = aSeventhDiscountAcc;
	}

	public void setSixthDiscountAcc(DTOACCSideConfig aSixthDiscountAcc) {
		this.sixthDiscountAcc = aSixthDiscountAcc;
	}

	public void setTax(DTOACCSideConfig aTax) {
		this.tax = aTax;
	}

	public void setTax2(DTOACCSideConfig aTax2) {
		this.tax2 = aTax2;
	}

	/**
	 * setTaxPlan stores the reference without checking it against taxable or modifiableTax, so any
	 * combination of these values is accepted.
	 */
	public void setTaxPlan(EntityReferenceData aTaxPlan) {
		this.taxPlan = aTaxPlan;
	}

	public void setTaxable(Boolean taxable) {
		this.taxable = taxable;
	}

	public void setTaxesOtherSide(DTOTaxesOtherSide aTaxesOtherSide) {
		this.taxesOtherSide = aTaxesOtherSide;
	}

	public void setThirdDiscountAcc(DTOACCSideConfig aThirdDiscountAcc) {
		this.thirdDiscountAcc = aThirdDiscountAcc;
	}

}
