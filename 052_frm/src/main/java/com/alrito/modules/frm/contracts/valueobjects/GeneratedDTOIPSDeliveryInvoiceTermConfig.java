/*
 * Holds the settings of a term configuration as a flat set of properties added on top of
 * DTOTermConfig: accounting-side configs, entity references, Boolean switches and one list of
 * external effect lines. Nothing here computes a value. Every getter returns its field as stored,
 * and every setter overwrites it with no validation, copying or cross-field check. Any rule that
 * links these values is therefore kept by the code that reads them. The class is abstract, so an
 * instance always comes from a concrete subclass.
 */
package com.alrito.modules.frm.contracts.valueobjects;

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

/**
 * With XmlAccessType.PROPERTY, JAXB reads and writes through the public get/set pairs rather than
 * the private fields. Renaming a getter, or dropping its setter, changes or removes the matching
 * XML element even though the field itself stays.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOIPSDeliveryInvoiceTermConfig extends DTOTermConfig implements Serializable {

/**
 * Every Boolean switch in this class is a wrapper that starts as null, so each has three states:
 * true, false and unset. A caller that unboxes one directly, for example in an if test, throws
 * NullPointerException when it was never set.
 */
private Boolean allowEditingHdrTaxInDetails;
    private Boolean allowPaymentMoreThanInvoiceAmount;
    /**
     * approximationDiscount, cash, the seven numbered discount accounts, htax, htax2,
     * invoiceDiscount, lineDiscount, tax and tax2 all share the DTOACCSideConfig type. One can be
     * passed where another was meant without any compile error, so check the setter name when
     * wiring them.
     */
    private DTOACCSideConfig approximationDiscount;
    private Boolean autoGenDeliveryInvoice;
    private DTOACCSideConfig cash;
    private DTOInvEffectConfig config;
    private EntityReferenceData deliveryInvoicePaymentMethod;
    private Boolean doNotAddServiceFeesEffectWithoutAccSide;
    private Boolean expandPaymentMethodEffect;
	/**
	 * Unlike every other field here, this list starts empty rather than null, so a freshly built
	 * object returns an empty list from getExternalEffectLines. It becomes null only if
	 * setExternalEffectLines is given null.
	 */
	private java.util.List<DTOInvoiceExternalEffectLine> externalEffectLines = new java.util.ArrayList<>();
	/**
	 * The numbered discount accounts are declared alphabetically (fifth, first, fourth, second,
	 * seventh, sixth, third). Their position in the source therefore says nothing about their
	 * numeric order.
	 */
	private DTOACCSideConfig fifthDiscountAcc;
    private DTOACCSideConfig firstDiscountAcc;
    private DTOACCSideConfig fourthDiscountAcc;
    /**
     * generatedInvoiceBook and generatedInvoiceTerm are independent references with independent
     * setters. Nothing in this class checks that the two are set together or that they match each
     * other.
     */
    private EntityReferenceData generatedInvoiceBook;
    private EntityReferenceData generatedInvoiceTerm;
    private DTOACCSideConfig htax;
    private DTOACCSideConfig htax2;
    private DTOACCSideConfig invoiceDiscount;
    private DTOACCSideConfig lineDiscount;
    private Boolean linkWithInvoiceLinesInAccountingDocument;
    private Boolean modifiableTax;
    private Boolean payInstallmentsInOrder;
    private DTOACCSideConfig secondDiscountAcc;
    /**
     * Service fees come in four numbered slots, each made of a credit reference, a debit reference
     * and a deduction flag. The slots are separate named fields rather than an indexed collection,
     * so another slot would need three new fields plus their getters and setters.
     */
    private EntityReferenceData serviceFees1Credit;
    private EntityReferenceData serviceFees1Debit;
    private Boolean serviceFees1Deduction;
    private EntityReferenceData serviceFees2Credit;
    private EntityReferenceData serviceFees2Debit;
    private Boolean serviceFees2Deduction;
    private EntityReferenceData serviceFees3Credit;
    private EntityReferenceData serviceFees3Debit;
    private Boolean serviceFees3Deduction;
    private EntityReferenceData serviceFees4Credit;
    private EntityReferenceData serviceFees4Debit;
    private Boolean serviceFees4Deduction;
    private DTOACCSideConfig seventhDiscountAcc;
    private DTOACCSideConfig sixthDiscountAcc;
    private DTOACCSideConfig tax;
    private DTOACCSideConfig tax2;
    /**
     * taxPlan is a reference kept apart from the taxable flag and the tax account configs. Setting
     * one does not set or clear the others.
     */
    private EntityReferenceData taxPlan;
    private Boolean taxable;
    private DTOTaxesOtherSide taxesOtherSide;
    private DTOACCSideConfig thirdDiscountAcc;

    public Boolean getAllowEditingHdrTaxInDetails(){
    	return allowEditingHdrTaxInDetails;
    }
    
    public Boolean getAllowPaymentMoreThanInvoiceAmount(){
    	return allowPaymentMoreThanInvoiceAmount;
    }
    
    public DTOACCSideConfig getApproximationDiscount(){
    	return approximationDiscount;
    }
    
    public Boolean getAutoGenDeliveryInvoice(){
    	return autoGenDeliveryInvoice;
    }
    
    public DTOACCSideConfig getCash(){
    	return cash;
    }
    
    public DTOInvEffectConfig getConfig(){
    	return config;
    }
    
    public EntityReferenceData getDeliveryInvoicePaymentMethod(){
    	return deliveryInvoicePaymentMethod;
    }
    
    public Boolean getDoNotAddServiceFeesEffectWithoutAccSide(){
    	return doNotAddServiceFeesEffectWithoutAccSide;
    }
    
    public Boolean getExpandPaymentMethodEffect(){
    	return expandPaymentMethodEffect;
    }
    
    /**
     * Returns the list object itself, not a copy. Adding or removing lines through the result
     * changes this DTO directly, and every other holder of the same reference sees the change.
     */
    public java.util.List<DTOInvoiceExternalEffectLine> getExternalEffectLines(){
    	return externalEffectLines;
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
    
    public EntityReferenceData getGeneratedInvoiceBook(){
    	return generatedInvoiceBook;
    }
    
    public EntityReferenceData getGeneratedInvoiceTerm(){
    	return generatedInvoiceTerm;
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
    
    public Boolean getLinkWithInvoiceLinesInAccountingDocument(){
    	return linkWithInvoiceLinesInAccountingDocument;
    }
    
    public Boolean getModifiableTax(){
    	return modifiableTax;
    }
    
    public Boolean getPayInstallmentsInOrder(){
    	return payInstallmentsInOrder;
    }
    
    public DTOACCSideConfig getSecondDiscountAcc(){
    	return secondDiscountAcc;
    }
    
    public EntityReferenceData getServiceFees1Credit(){
    	return serviceFees1Credit;
    }
    
    public EntityReferenceData getServiceFees1Debit(){
    	return serviceFees1Debit;
    }
    
    public Boolean getServiceFees1Deduction(){
    	return serviceFees1Deduction;
    }
    
    public EntityReferenceData getServiceFees2Credit(){
    	return serviceFees2Credit;
    }
    
    public EntityReferenceData getServiceFees2Debit(){
    	return serviceFees2Debit;
    }
    
    public Boolean getServiceFees2Deduction(){
    	return serviceFees2Deduction;
    }
    
    public EntityReferenceData getServiceFees3Credit(){
    	return serviceFees3Credit;
    }
    
    public EntityReferenceData getServiceFees3Debit(){
    	return serviceFees3Debit;
    }
    
    public Boolean getServiceFees3Deduction(){
    	return serviceFees3Deduction;
    }
    
    public EntityReferenceData getServiceFees4Credit(){
    	return serviceFees4Credit;
    }
    
    public EntityReferenceData getServiceFees4Debit(){
    	return serviceFees4Debit;
    }
    
    public Boolean getServiceFees4Deduction(){
    	return serviceFees4Deduction;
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
    
    public EntityReferenceData getTaxPlan(){
    	return taxPlan;
    }
    
    public Boolean getTaxable(){
    	return taxable;
    }
    
    public DTOTaxesOtherSide getTaxesOtherSide(){
    	return taxesOtherSide;
    }
    
    public DTOACCSideConfig getThirdDiscountAcc(){
    	return thirdDiscountAcc;
    }
    

    /**
     * Each setter assigns its argument as given, null included, and touches only its own field.
     * For example, setting taxable to false leaves tax, tax2, htax, htax2 and taxPlan unchanged,
     * so their old values remain until cleared explicitly.
     */
    public void setAllowEditingHdrTaxInDetails( Boolean  allowEditingHdrTaxInDetails ){
    this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
    }
    
    public void setAllowPaymentMoreThanInvoiceAmount( Boolean  allowPaymentMoreThanInvoiceAmount ){
    this.allowPaymentMoreThanInvoiceAmount = allowPaymentMoreThanInvoiceAmount;
    }
    
    public void setApproximationDiscount( DTOACCSideConfig  approximationDiscount ){
    this.approximationDiscount = approximationDiscount;
    }
    
    public void setAutoGenDeliveryInvoice( Boolean  autoGenDeliveryInvoice ){
    this.autoGenDeliveryInvoice = autoGenDeliveryInvoice;
    }
    
    public void setCash( DTOACCSideConfig  cash ){
    this.cash = cash;
    }
    
    public void setConfig( DTOInvEffectConfig  config ){
    this.config = config;
    }
    
    public void setDeliveryInvoicePaymentMethod( EntityReferenceData  deliveryInvoicePaymentMethod ){
    this.deliveryInvoicePaymentMethod = deliveryInvoicePaymentMethod;
    }
    
    public void setDoNotAddServiceFeesEffectWithoutAccSide( Boolean  doNotAddServiceFeesEffectWithoutAccSide ){
    this.doNotAddServiceFeesEffectWithoutAccSide = doNotAddServiceFeesEffectWithoutAccSide;
    }
    
    public void setExpandPaymentMethodEffect( Boolean  expandPaymentMethodEffect ){
    this.expandPaymentMethodEffect = expandPaymentMethodEffect;
    }
    
    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here. Passing null replaces the empty default, and getExternalEffectLines
     * then returns null.
     */
    public void setExternalEffectLines( java.util.List<DTOInvoiceExternalEffectLine>  externalEffectLines ){
    this.externalEffectLines = externalEffectLines;
    }
    
    public void setFifthDiscountAcc( DTOACCSideConfig  fifthDiscountAcc ){
    this.fifthDiscountAcc = fifthDiscountAcc;
    }
    
    public void setFirstDiscountAcc( DTOACCSideConfig  firstDiscountAcc ){
    this.firstDiscountAcc = firstDiscountAcc;
    }
    
    public void setFourthDiscountAcc( DTOACCSideConfig  fourthDiscountAcc ){
    this.fourthDiscountAcc = fourthDiscountAcc;
    }
    
    public void setGeneratedInvoiceBook( EntityReferenceData  generatedInvoiceBook ){
    this.generatedInvoiceBook = generatedInvoiceBook;
    }
    
    public void setGeneratedInvoiceTerm( EntityReferenceData  generatedInvoiceTerm ){
    this.generatedInvoiceTerm = generatedInvoiceTerm;
    }
    
    public void setHtax( DTOACCSideConfig  htax ){
    this.htax = htax;
    }
    
    public void setHtax2( DTOACCSideConfig  htax2 ){
    this.htax2 = htax2;
    }
    
    public void setInvoiceDiscount( DTOACCSideConfig  invoiceDiscount ){
    this.invoiceDiscount = invoiceDiscount;
    }
    
    public void setLineDiscount( DTOACCSideConfig  lineDiscount ){
    this.lineDiscount = lineDiscount;
    }
    
    public void setLinkWithInvoiceLinesInAccountingDocument( Boolean  linkWithInvoiceLinesInAccountingDocument ){
    this.linkWithInvoiceLinesInAccountingDocument = linkWithInvoiceLinesInAccountingDocument;
    }
    
    public void setModifiableTax( Boolean  modifiableTax ){
    this.modifiableTax = modifiableTax;
    }
    
    public void setPayInstallmentsInOrder( Boolean  payInstallmentsInOrder ){
    this.payInstallmentsInOrder = payInstallmentsInOrder;
    }
    
    public void setSecondDiscountAcc( DTOACCSideConfig  secondDiscountAcc ){
    this.secondDiscountAcc = secondDiscountAcc;
    }
    
    /**
     * Filling service-fee slot 1 takes three calls: credit, debit and deduction. Nothing checks
     * that all three are set, so a slot can be left with only some of its parts filled.
     */
    public void setServiceFees1Credit( EntityReferenceData  serviceFees1Credit ){
    this.serviceFees1Credit = serviceFees1Credit;
    }
    
    public void setServiceFees1Debit( EntityReferenceData  serviceFees1Debit ){
    this.serviceFees1Debit = serviceFees1Debit;
    }
    
    public void setServiceFees1Deduction( Boolean  serviceFees1Deduction ){
    this.serviceFees1Deduction = serviceFees1Deduction;
    }
    
    public void setServiceFees2Credit( EntityReferenceData  serviceFees2Credit ){
    this.serviceFees2Credit = serviceFees2Credit;
    }
    
    public void setServiceFees2Debit( EntityReferenceData  serviceFees2Debit ){
    this.serviceFees2Debit = serviceFees2Debit;
    }
    
    public void setServiceFees2Deduction( Boolean  serviceFees2Deduction ){
    this.serviceFees2Deduction = serviceFees2Deduction;
    }
    
    public void setServiceFees3Credit( EntityReferenceData  serviceFees3Credit ){
    this.serviceFees3Credit = serviceFees3Credit;
    }
    
    public void setServiceFees3Debit( EntityReferenceData  serviceFees3Debit ){
    this.serviceFees3Debit = serviceFees3Debit;
    }
    
    public void setServiceFees3Deduction( Boolean  serviceFees3Deduction ){
    this.serviceFees3Deduction = serviceFees3Deduction;
    }
    
    public void setServiceFees4Credit( EntityReferenceData  serviceFees4Credit ){
    this.serviceFees4Credit = serviceFees4Credit;
    }
    
    public void setServiceFees4Debit( EntityReferenceData  serviceFees4Debit ){
    this.serviceFees4Debit = serviceFees4Debit;
    }
    
    public void setServiceFees4Deduction( Boolean  serviceFees4Deduction ){
    this.serviceFees4Deduction = serviceFees4Deduction;
    }
    
    public void setSeventhDiscountAcc( DTOACCSideConfig  seventhDiscountAcc ){
    this.seventhDiscountAcc = seventhDiscountAcc;
    }
    
    public void setSixthDiscountAcc( DTOACCSideConfig  sixthDiscountAcc ){
    this.sixthDiscountAcc = sixthDiscountAcc;
    }
    
    /**
     * tax and tax2 are stored independently, as are htax and htax2. Nothing keeps any of these
     * four values in step with one another.
     */
    public void setTax( DTOACCSideConfig  tax ){
    this.tax = tax;
    }
    
    public void setTax2( DTOACCSideConfig  tax2 ){
    this.tax2 = tax2;
    }
    
    public void setTaxPlan( EntityReferenceData  taxPlan ){
    this.taxPlan = taxPlan;
    }
    
    public void setTaxable( Boolean  taxable ){
    this.taxable = taxable;
    }
    
    public void setTaxesOtherSide( DTOTaxesOtherSide  taxesOtherSide ){
    this.taxesOtherSide = taxesOtherSide;
    }
    
    public void setThirdDiscountAcc( DTOACCSideConfig  thirdDiscountAcc ){
    this.thirdDiscountAcc = thirdDiscountAcc;
    }
    
}
