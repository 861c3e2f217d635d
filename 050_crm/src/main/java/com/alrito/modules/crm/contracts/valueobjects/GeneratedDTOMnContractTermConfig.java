/*
 * Keeps a term configuration that extends DTOTermConfig with five Boolean switches, fifteen
 * DTOACCSideConfig entries, an inventory-effect config and a taxes-other-side object. It also
 * holds two pairs of work plan book and term references, a tax plan reference and a list of
 * external effect lines. Each member only stores or returns its value, with no validation,
 * defaults or cross-field rules, so consistency between related settings is left to the code that
 * fills and reads this object. The class is abstract, so only a concrete subclass is created.
 */
package com.alrito.modules.crm.contracts.valueobjects;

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

/**
 * XmlRootElement allows marshalling as a top-level XML element, and PROPERTY access makes JAXB go
 * through each public getter and setter pair, so a property's XML name follows its accessor names.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnContractTermConfig extends DTOTermConfig implements Serializable {

	
   	/**
   	 * Wrapper Booleans: null means never set and is distinct from false. Unboxing a null one into
   	 * a boolean throws NullPointerException, so readers should check for null or compare with
   	 * Boolean.TRUE.
   	 */
   	private Boolean allowEditingHdrTaxInDetails;
   	
    
   	private Boolean allowPaymentMoreThanInvoiceAmount;
   	
    
   	private Boolean modifiableTax;
   	
    
   	private Boolean payInstallmentsInOrder;
   	
    
   	private Boolean taxable;
   	
    
   	/**
   	 * All fifteen side configs start as null and none falls back to another; for example, a null
   	 * htax2 is returned as null even when htax is set.
   	 */
   	private DTOACCSideConfig approximationDiscount;
   	private DTOACCSideConfig cash;
   	private DTOACCSideConfig fifthDiscountAcc;
   	private DTOACCSideConfig firstDiscountAcc;
   	private DTOACCSideConfig fourthDiscountAcc;
   	private DTOACCSideConfig htax;
   	private DTOACCSideConfig htax2;
   	private DTOACCSideConfig invoiceDiscount;
   	private DTOACCSideConfig lineDiscount;
   	private DTOACCSideConfig secondDiscountAcc;
   	private DTOACCSideConfig seventhDiscountAcc;
   	private DTOACCSideConfig sixthDiscountAcc;
   	private DTOACCSideConfig tax;
   	private DTOACCSideConfig tax2;
   	private DTOACCSideConfig thirdDiscountAcc;
   	/**
   	 * Both stay null until their setters run.
   	 */
   	private DTOInvEffectConfig config;
   	private DTOTaxesOtherSide taxesOtherSide;
   	
    
   	/**
   	 * Two book and term pairs, mnSrvWorkPlanBook with mnSrvWorkPlanTerm and mnWorkPlanBook with
   	 * mnWorkPlanTerm. Each reference is stored on its own, so a book can be set without its term
   	 * or the other way round.
   	 */
   	private EntityReferenceData mnSrvWorkPlanBook;
   	
    
   	private EntityReferenceData mnSrvWorkPlanTerm;
   	
    
   	private EntityReferenceData mnWorkPlanBook;
   	
    
   	private EntityReferenceData mnWorkPlanTerm;
   	
    
   	/**
   	 * Tax plan reference, null until setTaxPlan is called.
   	 */
   	private EntityReferenceData taxPlan;
   	
    
   	/**
   	 * Starts as an empty ArrayList, so an instance whose setter was never called yields an empty
   	 * list rather than null.
   	 */
   	private List<DTOInvoiceExternalEffectLine> externalEffectLines = new ArrayList<>();
   	
    
   	public Boolean getAllowEditingHdrTaxInDetails() {
		return allowEditingHdrTaxInDetails ;
	}
	
	public Boolean getAllowPaymentMoreThanInvoiceAmount() {
		return allowPaymentMoreThanInvoiceAmount ;
	}
	
	public Boolean getModifiableTax() {
		return modifiableTax ;
	}
	
	public Boolean getPayInstallmentsInOrder() {
		return payInstallmentsInOrder ;
	}
	
	public Boolean getTaxable() {
		return taxable ;
	}
	
	public DTOACCSideConfig getApproximationDiscount() {
		return approximationDiscount ;
	}
	
	public DTOACCSideConfig getCash() {
		return cash ;
	}
	
	public DTOACCSideConfig getFifthDiscountAcc() {
		return fifthDiscountAcc ;
	}
	
	public DTOACCSideConfig getFirstDiscountAcc() {
		return firstDiscountAcc ;
	}
	
	public DTOACCSideConfig getFourthDiscountAcc() {
		return fourthDiscountAcc ;
	}
	
	public DTOACCSideConfig getHtax() {
		return htax ;
	}
	
	public DTOACCSideConfig getHtax2() {
		return htax2 ;
	}
	
	public DTOACCSideConfig getInvoiceDiscount() {
		return invoiceDiscount ;
	}
	
	public DTOACCSideConfig getLineDiscount() {
		return lineDiscount ;
	}
	
	public DTOACCSideConfig getSecondDiscountAcc() {
		return secondDiscountAcc ;
	}
	
	public DTOACCSideConfig getSeventhDiscountAcc() {
		return seventhDiscountAcc ;
	}
	
	public DTOACCSideConfig getSixthDiscountAcc() {
		return sixthDiscountAcc ;
	}
	
	public DTOACCSideConfig getTax() {
		return tax ;
	}
	
	public DTOACCSideConfig getTax2() {
		return tax2 ;
	}
	
	public DTOACCSideConfig getThirdDiscountAcc() {
		return thirdDiscountAcc ;
	}
	
	public DTOInvEffectConfig getConfig() {
		return config ;
	}
	
	public DTOTaxesOtherSide getTaxesOtherSide() {
		return taxesOtherSide ;
	}
	
	public EntityReferenceData getMnSrvWorkPlanBook() {
		return mnSrvWorkPlanBook ;
	}
	
	public EntityReferenceData getMnSrvWorkPlanTerm() {
		return mnSrvWorkPlanTerm ;
	}
	
	public EntityReferenceData getMnWorkPlanBook() {
		return mnWorkPlanBook ;
	}
	
	public EntityReferenceData getMnWorkPlanTerm() {
		return mnWorkPlanTerm ;
	}
	
	public EntityReferenceData getTaxPlan() {
		return taxPlan ;
	}
	
	/**
	 * Returns the stored list itself, not a copy, so callers that add or remove lines change this
	 * object.
	 */
	public List<DTOInvoiceExternalEffectLine> getExternalEffectLines() {
		return externalEffectLines ;
	}
	
	/**
	 * Each Boolean setter accepts null, which returns the switch to its unset state.
	 */
	public void setAllowEditingHdrTaxInDetails(final Boolean allowEditingHdrTaxInDetails) {
		this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
	}
	
	public void setAllowPaymentMoreThanInvoiceAmount(final Boolean allowPaymentMoreThanInvoiceAmount) {
		this.allowPaymentMoreThanInvoiceAmount = allowPaymentMoreThanInvoiceAmount;
	}
	
	public void setApproximationDiscount(final DTOACCSideConfig approximationDiscount) {
		this.approximationDiscount = approximationDiscount;
	}
	
	public void setCash(final DTOACCSideConfig cash) {
		this.cash = cash;
	}
	
	public void setConfig(final DTOInvEffectConfig config) {
		this.config = config;
	}
	
	/**
	 * Replaces the reference outright. The caller's list is shared afterwards, so its later
	 * changes appear here, and passing null makes getExternalEffectLines return null from then on.
	 */
	public void setExternalEffectLines(final List<DTOInvoiceExternalEffectLine> externalEffectLines) {
		this.externalEffectLines = externalEffectLines;
	}
	
	public void setFifthDiscountAcc(final DTOACCSideConfig fifthDiscountAcc) {
		this.fifthDiscountAcc = fifthDiscountAcc;
	}
	
	public void setFirstDiscountAcc(final DTOACCSideConfig firstDiscountAcc) {
		this.firstDiscountAcc = firstDiscountAcc;
	}
	
	public void setFourthDiscountAcc(final DTOACCSideConfig fourthDiscountAcc) {
		this.fourthDiscountAcc = fourthDiscountAcc;
	}
	
	public void setHtax(final DTOACCSideConfig htax) {
		this.htax = htax;
	}
	
	public void setHtax2(final DTOACCSideConfig htax2) {
		this.htax2 = htax2;
	}
	
	public void setInvoiceDiscount(final DTOACCSideConfig invoiceDiscount) {
		this.invoiceDiscount = invoiceDiscount;
	}
	
	public void setLineDiscount(final DTOACCSideConfig lineDiscount) {
		this.lineDiscount = lineDiscount;
	}
	
	public void setMnSrvWorkPlanBook(final EntityReferenceData mnSrvWorkPlanBook) {
		this.mnSrvWorkPlanBook = mnSrvWorkPlanBook;
	}
	
	public void setMnSrvWorkPlanTerm(final EntityReferenceData mnSrvWorkPlanTerm) {
		this.mnSrvWorkPlanTerm = mnSrvWorkPlanTerm;
	}
	
	public void setMnWorkPlanBook(final EntityReferenceData mnWorkPlanBook) {
		this.mnWorkPlanBook = mnWorkPlanBook;
	}
	
	public void setMnWorkPlanTerm(final EntityReferenceData mnWorkPlanTerm) {
		this.mnWorkPlanTerm = mnWorkPlanTerm;
	}
	
	public void setModifiableTax(final Boolean modifiableTax) {
		this.modifiableTax = modifiableTax;
	}
	
	public void setPayInstallmentsInOrder(final Boolean payInstallmentsInOrder) {
		this.payInstallmentsInOrder = payInstallmentsInOrder;
	}
	
	public void setSecondDiscountAcc(final DTOACCSideConfig secondDiscountAcc) {
		this.secondDiscountAcc = secondDiscountAcc;
	}
	
	public void setSeventhDiscountAcc(final DTOACCSideConfig seventhDiscountAcc) {
		this.seventhDiscountAcc = seventhDiscountAcc;
	}
	
	public void setSixthDiscountAcc(final DTOACCSideConfig sixthDiscountAcc) {
		this.sixthDiscountAcc = sixthDiscountAcc;
	}
	
	public void setTax(final DTOACCSideConfig tax) {
		this.tax = tax;
	}
	
	public void setTax2(final DTOACCSideConfig tax2) {
		this.tax2 = tax2;
	}
	
	public void setTaxPlan(final EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}
	
	public void setTaxable(final Boolean taxable) {
		this.taxable = taxable;
	}
	
	public void setTaxesOtherSide(final DTOTaxesOtherSide taxesOtherSide) {
		this.taxesOtherSide = taxesOtherSide;
	}
	
	public void setThirdDiscountAcc(final DTOACCSideConfig thirdDiscountAcc) {
		this.thirdDiscountAcc = thirdDiscountAcc;
	}

}
