/*
 * Gathers the account settings for an insurance purchase invoice term, extending DTOTermConfig
 * with a taxable flag, fifteen DTOACCSideConfig entries for discounts, taxes and cash, an effect
 * config, a taxes-other-side setting, six credit and debit references and a list of external
 * effect lines. Being abstract, it is only created through a subclass. JAXB reads and writes each
 * value through its public getter and setter pair, so those method names decide the XML element
 * names. Every field except the list starts as null, and no setter checks its input.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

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
public abstract class GeneratedDTOSIInsurancePurchaseInvoiceTermConfig extends DTOTermConfig implements Serializable {
	
	/**
	 * Boxed Boolean, so null means unset and differs from false; unboxing a null value throws
	 * NullPointerException.
	 */
	private java.lang.Boolean taxable ;	
	/**
	 * The fifteen fields from here through thirdDiscountAcc share one type; each is held and
	 * returned by reference, so a caller that edits a returned DTOACCSideConfig changes this
	 * configuration too.
	 */
	private DTOACCSideConfig approximationDiscount ;	
	private DTOACCSideConfig cash ;	
	private DTOACCSideConfig fifthDiscountAcc ;	
	/**
	 * The discount accounts are numbered first to seventh as separate fields, so adding an eighth
	 * means a new field with its own getter and setter rather than a list entry.
	 */
	private DTOACCSideConfig firstDiscountAcc ;	
	private DTOACCSideConfig fourthDiscountAcc ;	
	/**
	 * htax and htax2 are separate properties, as are tax and tax2; each has its own getter and
	 * setter and is mapped as its own XML property.
	 */
	private DTOACCSideConfig htax2 ;	
	private DTOACCSideConfig htax ;	
	private DTOACCSideConfig invoiceDiscount ;	
	private DTOACCSideConfig lineDiscount ;	
	private DTOACCSideConfig secondDiscountAcc ;	
	private DTOACCSideConfig seventhDiscountAcc ;	
	private DTOACCSideConfig sixthDiscountAcc ;	
	private DTOACCSideConfig tax2 ;	
	private DTOACCSideConfig tax ;	
	private DTOACCSideConfig thirdDiscountAcc ;	
	/**
	 * config and taxesOtherSide are single objects of their own types, held by reference like the
	 * account settings above.
	 */
	private DTOInvEffectConfig config ;	
	private DTOTaxesOtherSide taxesOtherSide ;	
	/**
	 * Six EntityReferenceData fields follow in credit and debit pairs for insurance commission,
	 * insurance value and purchase value; setting one side of a pair leaves the other unchanged.
	 */
	private EntityReferenceData insuranceCommissionCredit ;	
	private EntityReferenceData insuranceCommissionDebit ;	
	private EntityReferenceData insuranceValueCredit ;	
	private EntityReferenceData insuranceValueDebit ;	
	private EntityReferenceData purchaseValueCredit ;	
	private EntityReferenceData purchaseValueDebit ;	
	/**
	 * The only field with a starting value: a new empty ArrayList, so a fresh object returns an
	 * empty list rather than null until setExternalEffectLines replaces it.
	 */
	private List<DTOInvoiceExternalEffectLine> externalEffectLines = new ArrayList<DTOInvoiceExternalEffectLine>() ;	
	
	public GeneratedDTOSIInsurancePurchaseInvoiceTermConfig() {
	}
	
	public java.lang.Boolean getTaxable(){
		return taxable;
	}
	
	public DTOACCSideConfig getApproximationDiscount(){
		return approximationDiscount;
	}
	public DTOACCSideConfig getCash(){
		return cash;
	}
	public DTOACCSideConfig getFifthDiscountAcc(){
		return fifthDiscountAcc;
	}
	public DTOACCSideConfig getFirstDiscountAcc(){
		return firstDiscountAcc;
	}
	public DTOACCSideConfig getFourthDiscountAcc(){
		return fourthDiscountAcc;
	}
	public DTOACCSideConfig getHtax(){
		return htax;
	}
	public DTOACCSideConfig getHtax2(){
		return htax2;
	}
	public DTOACCSideConfig getInvoiceDiscount(){
		return invoiceDiscount;
	}
	public DTOACCSideConfig getLineDiscount(){
		return lineDiscount;
	}
	public DTOACCSideConfig getSecondDiscountAcc(){
		return secondDiscountAcc;
	}
	public DTOACCSideConfig getSeventhDiscountAcc(){
		return seventhDiscountAcc;
	}
	public DTOACCSideConfig getSixthDiscountAcc(){
		return sixthDiscountAcc;
	}
	public DTOACCSideConfig getTax(){
		return tax;
	}
	public DTOACCSideConfig getTax2(){
		return tax2;
	}
	public DTOACCSideConfig getThirdDiscountAcc(){
		return thirdDiscountAcc;
	}
	public DTOInvEffectConfig getConfig(){
		return config;
	}
	public DTOTaxesOtherSide getTaxesOtherSide(){
		return taxesOtherSide;
	}
	public EntityReferenceData getInsuranceCommissionCredit(){
		return insuranceCommissionCredit;
	}
	public EntityReferenceData getInsuranceCommissionDebit(){
		return insuranceCommissionDebit;
	}
	public EntityReferenceData getInsuranceValueCredit(){
		return insuranceValueCredit;
	}
	public EntityReferenceData getInsuranceValueDebit(){
		return insuranceValueDebit;
	}
	public EntityReferenceData getPurchaseValueCredit(){
		return purchaseValueCredit;
	}
	public EntityReferenceData getPurchaseValueDebit(){
		return purchaseValueDebit;
	}
	/**
	 * Returns the stored list itself, not a copy, so adding or removing lines through it changes
	 * this configuration directly.
	 */
	public List<DTOInvoiceExternalEffectLine> getExternalEffectLines(){
		return externalEffectLines;
	}
	public void setApproximationDiscount(DTOACCSideConfig approximationDiscount){
		this.approximationDiscount = approximationDiscount;
	}
	public void setCash(DTOACCSideConfig cash){
		this.cash = cash;
	}
	public void setConfig(DTOInvEffectConfig config){
		this.config = config;
	}
	/**
	 * Replaces the list reference outright: the passed list becomes shared with the caller, and
	 * passing null makes later getExternalEffectLines calls return null instead of an empty list.
	 */
	public void setExternalEffectLines(List<DTOInvoiceExternalEffectLine> externalEffectLines){
		this.externalEffectLines = externalEffectLines;
	}
	public void setFifthDiscountAcc(DTOACCSideConfig fifthDiscountAcc){
		this.fifthDiscountAcc = fifthDiscountAcc;
	}
	public void setFirstDiscountAcc(DTOACCSideConfig firstDiscountAcc){
		this.firstDiscountAcc = firstDiscountAcc;
	}
	public void setFourthDiscountAcc(DTOACCSideConfig fourthDiscountAcc){
		this.fourthDiscountAcc = fourthDiscountAcc;
	}
	public void setHtax(DTOACCSideConfig htax){
		this.htax = htax;
	}
	public void setHtax2(DTOACCSideConfig htax2){
		this.htax2 = htax2;
	}
	public void setInsuranceCommissionCredit(EntityReferenceData insuranceCommissionCredit){
		this.insuranceCommissionCredit = insuranceCommissionCredit;
	}
	public void setInsuranceCommissionDebit(EntityReferenceData insuranceCommissionDebit){
		this.insuranceCommissionDebit = insuranceCommissionDebit;
	}
	public void setInsuranceValueCredit(EntityReferenceData insuranceValueCredit){
		this.insuranceValueCredit = insuranceValueCredit;
	}
	public void setInsuranceValueDebit(EntityReferenceData insuranceValueDebit){
		this.insuranceValueDebit = insuranceValueDebit;
	}
	public void setInvoiceDiscount(DTOACCSideConfig invoiceDiscount){
		this.invoiceDiscount = invoiceDiscount;
	}
	public void setLineDiscount(DTOACCSideConfig lineDiscount){
		this.lineDiscount = lineDiscount;
	}
	public void setPurchaseValueCredit(EntityReferenceData purchaseValueCredit){
		this.purchaseValueCredit = purchaseValueCredit;
	}
	public void setPurchaseValueDebit(EntityReferenceData purchaseValueDebit){
		this.purchaseValueDebit = purchaseValueDebit;
	}
	public void setSecondDiscountAcc(DTOACCSideConfig secondDiscountAcc){
		this.secondDiscountAcc = secondDiscountAcc;
	}
	public void setSeventhDiscountAcc(DTOACCSideConfig seventhDiscountAcc){
		this.seventhDiscountAcc = seventhDiscountAcc;
	}
	public void setSixthDiscountAcc(DTOACCSideConfig sixthDiscountAcc){
		this.sixthDiscountAcc = sixthDiscountAcc;
	}
	public void setTax(DTOACCSideConfig tax){
		this.tax = tax;
	}
	public void setTax2(DTOACCSideConfig tax2){
		this.tax2 = tax2;
	}
	
	public void setTaxable(Boolean taxable) {
		this.taxable = taxable;
	}
	public void setTaxesOtherSide(DTOTaxesOtherSide taxesOtherSide){
		this.taxesOtherSide = taxesOtherSide;
	}
	public void setThirdDiscountAcc(DTOACCSideConfig thirdDiscountAcc){
		this.thirdDiscountAcc = thirdDiscountAcc;
	}
}
