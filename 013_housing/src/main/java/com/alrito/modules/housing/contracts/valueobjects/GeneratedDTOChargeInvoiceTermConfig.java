/*
 * Holds charge invoice term settings on top of the shared DTOTermConfig fields: Boolean switches,
 * fifteen DTOACCSideConfig account sides, an invoice effect config, an other-side tax setup, four
 * entity references and a list of external effect lines. The class is abstract, and
 * DTOChargeInvoiceTermConfig gives it an instantiable form without adding anything. With PROPERTY
 * access, JAXB reads and writes these values through the public getter and setter pairs rather
 * than the private fields. No method checks or links values to each other; each accessor only
 * returns or assigns its own field.
 */
package com.alrito.modules.housing.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceExternalEffectLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxesOtherSide;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOChargeInvoiceTermConfig extends DTOTermConfig implements Serializable {

	/**
	 * These are wrapper Booleans rather than primitives, so each flag starts null and can stay
	 * unset. Code that unboxes one, for example in an if condition, throws NullPointerException
	 * while it is still null.
	 */
	private Boolean allowEditingHdrTaxInDetails;
	private Boolean allowPaymentMoreThanInvoiceAmount;
	private Boolean copyToFirstCashLine;
	private Boolean expandPaymentMethodEffect;
	private Boolean isSalesNotPurchase;
	private Boolean modifiableTax;
	private Boolean payInstallmentsInOrder;
	private Boolean stopIntegration;
	private Boolean taxable;

	/**
	 * Fifteen DTOACCSideConfig fields follow, one per named slot. They include seven numbered
	 * discount accounts, from firstDiscountAcc to seventhDiscountAcc, plus tax, tax2, htax and
	 * htax2; all start null.
	 */
	private DTOACCSideConfig approximationDiscount;

	private DTOACCSideConfig cash;

	private DTOACCSideConfig fifthDiscountAcc;

	private DTOACCSideConfig firstDiscountAcc;

	private DTOACCSideConfig fourthDiscountAcc;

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
	 * The invoice effect settings are held as one DTOInvEffectConfig object. Like the other object
	 * fields, it starts null and is stored by reference.
	 */
	private DTOInvEffectConfig config;

	private DTOTaxesOtherSide taxesOtherSide;

	/**
	 * Four EntityReferenceData fields, purchaseCredit through taxPlan. Each stays null until its
	 * setter runs.
	 */
	private EntityReferenceData purchaseCredit;

	private EntityReferenceData purchaseDebit;

	private EntityReferenceData purchaseTax;

	private EntityReferenceData taxPlan;

	/**
	 * Starts as an empty ArrayList, so a fresh instance reports no external effect lines rather
	 * than null. Only calling setExternalEffectLines with null can make it null.
	 */
	private List<DTOInvoiceExternalEffectLine> externalEffectLines = new ArrayList<>();

	/**
	 * Getters return the stored wrapper as is, so any flag never set comes back null; no default
	 * of false is applied.
	 */
	public Boolean getAllowEditingHdrTaxInDetails() {
		return allowEditingHdrTaxInDetails;
	}

	public Boolean getAllowPaymentMoreThanInvoiceAmount() {
		return allowPaymentMoreThanInvoiceAmount;
	}

	public DTOACCSideConfig getApproximationDiscount() {
		return approximationDiscount;
	}

	public DTOACCSideConfig getCash() {
		return cash;
	}

	public DTOInvEffectConfig getConfig() {
		return config;
	}

	public Boolean getCopyToFirstCashLine() {
		return copyToFirstCashLine;
	}

	public Boolean getExpandPaymentMethodEffect() {
		return expandPaymentMethodEffect;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing lines through it changes this DTO
	 * directly.
	 */
	public List<DTOInvoiceExternalEffectLine> getExternalEffectLines() {
		return externalEffectLines;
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

	/**
	 * Because the Boolean wrapper uses the get prefix, property access derives the property name
	 * isSalesNotPurchase from this getter.
	 */
	public Boolean getIsSalesNotPurchase() {
		return isSalesNotPurchase;
	}

	public DTOACCSideConfig getLineDiscount() {
		return lineDiscount;
	}

	public Boolean getModifiableTax() {
		return modifiableTax;
	}

	public Boolean getPayInstallmentsInOrder() {
		return payInstallmentsInOrder;
	}

	public EntityReferenceData getPurchaseCredit() {
		return purchaseCredit;
	}

	public EntityReferenceData getPurchaseDebit() {
		return purchaseDebit;
	}

	public EntityReferenceData getPurchaseTax() {
		return purchaseTax;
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

	public Boolean getStopIntegration() {
		return stopIntegration;
	}

	public DTOACCSideConfig getTax() {
		return tax;
	}

	public DTOACCSideConfig getTax2() {
		return tax2;
	}

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	public Boolean getTaxable() {
		return taxable;
	}

	public DTOTaxesOtherSide getTaxesOtherSide() {
		return taxesOtherSide;
	}

	public DTOACCSideConfig getThirdDiscountAcc() {
		return thirdDiscountAcc;
	}

	/**
	 * Setters assign the given value directly, with no validation, and accept null.
	 */
	public void setAllowEditingHdrTaxInDetails(Boolean allowEditingHdrTaxInDetails) {
		this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
	}

	public void setAllowPaymentMoreThanInvoiceAmount(Boolean allowPaymentMoreThanInvoiceAmount) {
		this.allowPaymentMoreThanInvoiceAmount = allowPaymentMoreThanInvoiceAmount;
	}

	public void setApproximationDiscount(DTOACCSideConfig approximationDiscount) {
		this.approximationDiscount = approximationDiscount;
	}

	public void setCash(DTOACCSideConfig cash) {
		this.cash = cash;
	}

	public void setConfig(DTOInvEffectConfig config) {
		this.config = config;
	}

	public void setCopyToFirstCashLine(Boolean copyToFirstCashLine) {
		this.copyToFirstCashLine = copyToFirstCashLine;
	}

	public void setExpandPaymentMethodEffect(Boolean expandPaymentMethodEffect) {
		this.expandPaymentMethodEffect = expandPaymentMethodEffect;
	}

	/**
	 * Keeps the caller's list object itself, so later changes to that list show up here. Passing
	 * null replaces the default empty list with null.
	 */
	public void setExternalEffectLines(List<DTOInvoiceExternalEffectLine> externalEffectLines) {
		this.externalEffectLines = externalEffectLines;
	}

	public void setFifthDiscountAcc(DTOACCSideConfig fifthDiscountAcc) {
		this.fifthDiscountAcc = fifthDiscountAcc;
	}

	public void setFirstDiscountAcc(DTOACCSideConfig firstDiscountAcc) {
		this.firstDiscountAcc = firstDiscountAcc;
	}

	public void setFourthDiscountAcc(DTOACCSideConfig fourthDiscountAcc) {
		this.fourthDiscountAcc = fourthDiscountAcc;
	}

	public void setHtax(DTOACCSideConfig htax) {
		this.htax = htax;
	}

	public void setHtax2(DTOACCSideConfig htax2) {
		this.htax2 = htax2;
	}

	public void setInvoiceDiscount(DTOACCSideConfig invoiceDiscount) {
		this.invoiceDiscount = invoiceDiscount;
	}

	public void setIsSalesNotPurchase(Boolean isSalesNotPurchase) {
		this.isSalesNotPurchase = isSalesNotPurchase;
	}

	public void setLineDiscount(DTOACCSideConfig lineDiscount) {
		this.lineDiscount = lineDiscount;
	}

	public void setModifiableTax(Boolean modifiableTax) {
		this.modifiableTax = modifiableTax;
	}

	public void setPayInstallmentsInOrder(Boolean payInstallmentsInOrder) {
		this.payInstallmentsInOrder = payInstallmentsInOrder;
	}

	public void setPurchaseCredit(EntityReferenceData purchaseCredit) {
		this.purchaseCredit = purchaseCredit;
	}

	public void setPurchaseDebit(EntityReferenceData purchaseDebit) {
		this.purchaseDebit = purchaseDebit;
	}

	public void setPurchaseTax(EntityReferenceData purchaseTax) {
		this.purchaseTax = purchaseTax;
	}

	public void setSecondDiscountAcc(DTOACCSideConfig secondDiscountAcc) {
		this.secondDiscountAcc = secondDiscountAcc;
	}

	public void setSeventhDiscountAcc(DTOACCSideConfig seventhDiscountAcc) {
		this.seventhDiscountAcc = seventhDiscountAcc;
	}

	public void setSixthDiscountAcc(DTOACCSideConfig sixthDiscountAcc) {
		this.sixthDiscountAcc = sixthDiscountAcc;
	}

	public void setStopIntegration(Boolean stopIntegration) {
		this.stopIntegration = stopIntegration;
	}

	public void setTax(DTOACCSideConfig tax) {
		this.tax = tax;
	}

	public void setTax2(DTOACCSideConfig tax2) {
		this.tax2 = tax2;
	}

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	/**
	 * The taxable flag is independent of tax, tax2 and taxPlan; setting it leaves those fields
	 * untouched.
	 */
	public void setTaxable(Boolean taxable) {
		this.taxable = taxable;
	}

	public void setTaxesOtherSide(DTOTaxesOtherSide taxesOtherSide) {
		this.taxesOtherSide = taxesOtherSide;
	}

	public void setThirdDiscountAcc(DTOACCSideConfig thirdDiscountAcc) {
		this.thirdDiscountAcc = thirdDiscountAcc;
	}

}
