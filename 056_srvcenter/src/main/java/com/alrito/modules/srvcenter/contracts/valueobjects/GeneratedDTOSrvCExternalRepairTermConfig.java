/*
 * Groups the settings for an external repair term: Boolean switches, accounting-side configs for
 * cash, taxes and seven discount slots, debit and credit references for four service-fee slots
 * with a deduction flag each, a tax plan, and a list of external effect lines. It adds these to
 * the fields inherited from DTOTermConfig and holds no logic of its own: each getter returns the
 * stored reference and each setter replaces it. JAXB binds the properties through the getter and
 * setter pairs since the access type is PROPERTY. The class is abstract, so a concrete subclass is
 * what gets created.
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
public abstract class GeneratedDTOSrvCExternalRepairTermConfig extends DTOTermConfig 
 implements Serializable
{

 /**
  * All switches are Boolean objects, so each can be true, false or null. Null means it was never
  * set or was absent from the input, and unboxing it in an if test would throw
  * NullPointerException.
  */
 private Boolean allowEditingHdrTaxInDetails;     
 private Boolean allowPaymentMoreThanInvoiceAmount;     
 private Boolean doNotAddServiceFeesEffectWithoutAccSide;     
 private Boolean expandPaymentMethodEffect;     
 /**
  * With a Boolean wrapper field, the bean property name follows the getter. This one is therefore
  * exposed as isSalesNotPurchase through getIsSalesNotPurchase, not through an isX accessor.
  */
 private Boolean isSalesNotPurchase;     
 /**
  * modifiableTax and allowEditingHdrTaxInDetails are two separate flags; setting one does not
  * change the other.
  */
 private Boolean modifiableTax;     
 private Boolean payInstallmentsInOrder;     
 /**
  * The service-fee slots are numbered one to four. Each has a deduction flag here and a debit and
  * a credit reference below, and this class does not check that a slot with its flag set also has
  * both references.
  */
 private Boolean serviceFees1Deduction;     
 private Boolean serviceFees2Deduction;     
 private Boolean serviceFees3Deduction;     
 private Boolean serviceFees4Deduction;     
 private Boolean taxable;   
 /**
  * Each account-side config is held by reference and may be null when the term leaves that side
  * unconfigured. The discount slots, first to seventh, are separate fields rather than an indexed
  * list.
  */
 private DTOACCSideConfig approximationDiscount;   
 private DTOACCSideConfig cash;   
 private DTOACCSideConfig fifthDiscountAcc;   
 private DTOACCSideConfig firstDiscountAcc;   
 private DTOACCSideConfig fourthDiscountAcc;   
 /**
  * htax and htax2 are kept apart from tax and tax2; each of the four has its own getter and
  * setter, and none is derived from another.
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
 private DTOInvEffectConfig config;   
 /**
  * taxesOtherSide and taxPlan sit beside the tax side configs but are set independently. Nothing
  * here requires taxPlan to be present when taxable is true.
  */
 private DTOTaxesOtherSide taxesOtherSide;   
 /**
  * These are the debit and credit references for service fee 1; the same pattern repeats for slots
  * 2, 3 and 4.
  */
 private EntityReferenceData serviceFees1Credit;   
 private EntityReferenceData serviceFees1Debit;   
 private EntityReferenceData serviceFees2Credit;   
 private EntityReferenceData serviceFees2Debit;   
 private EntityReferenceData serviceFees3Credit;   
 private EntityReferenceData serviceFees3Debit;   
 private EntityReferenceData serviceFees4Credit;   
 private EntityReferenceData serviceFees4Debit;   
 private EntityReferenceData taxPlan;     
 /**
  * The list starts as an empty ArrayList, so a new instance can take lines through the getter
  * without a null check. setExternalEffectLines replaces the whole list and can set it to null.
  */
 private  List<DTOInvoiceExternalEffectLine> externalEffectLines=new ArrayList<>();

 public  Boolean getAllowEditingHdrTaxInDetails() {
     return  allowEditingHdrTaxInDetails  ;
 }

 public  Boolean getAllowPaymentMoreThanInvoiceAmount() {
     return  allowPaymentMoreThanInvoiceAmount  ;
 }

 public  Boolean getDoNotAddServiceFeesEffectWithoutAccSide() {
     return  doNotAddServiceFeesEffectWithoutAccSide  ;
 }

 public  Boolean getExpandPaymentMethodEffect() {
     return  expandPaymentMethodEffect  ;
 }

 public  Boolean getIsSalesNotPurchase() {
     return  isSalesNotPurchase  ;
 }

 public  Boolean getModifiableTax() {
     return  modifiableTax  ;
 }

 public  Boolean getPayInstallmentsInOrder() {
     return  payInstallmentsInOrder  ;
 }

 public  Boolean getServiceFees1Deduction() {
     return  serviceFees1Deduction  ;
 }

 public  Boolean getServiceFees2Deduction() {
     return  serviceFees2Deduction  ;
 }

 public  Boolean getServiceFees3Deduction() {
     return  serviceFees3Deduction  ;
 }

 public  Boolean getServiceFees4Deduction() {
     return  serviceFees4Deduction  ;
 }

 public  Boolean getTaxable() {
     return  taxable  ;
 }

 public  DTOACCSideConfig getApproximationDiscount() {
     return  approximationDiscount  ;
 }

 public  DTOACCSideConfig getCash() {
     return  cash  ;
 }

 public  DTOACCSideConfig getFifthDiscountAcc() {
     return  fifthDiscountAcc  ;
 }

 public  DTOACCSideConfig getFirstDiscountAcc() {
     return  firstDiscountAcc  ;
 }

 public  DTOACCSideConfig getFourthDiscountAcc() {
     return  fourthDiscountAcc  ;
 }

 public  DTOACCSideConfig getHtax() {
     return  htax  ;
 }

 public  DTOACCSideConfig getHtax2() {
     return  htax2  ;
 }

 public  DTOACCSideConfig getInvoiceDiscount() {
     return  invoiceDiscount  ;
 }

 public  DTOACCSideConfig getLineDiscount() {
     return  lineDiscount  ;
 }

 public  DTOACCSideConfig getSecondDiscountAcc() {
     return  secondDiscountAcc  ;
 }

 public  DTOACCSideConfig getSeventhDiscountAcc() {
     return  seventhDiscountAcc  ;
 }

 public  DTOACCSideConfig getSixthDiscountAcc() {
     return  sixthDiscountAcc  ;
 }

 public  DTOACCSideConfig getTax() {
     return  tax  ;
 }

 public  DTOACCSideConfig getTax2() {
     return  tax2  ;
 }

 public  DTOACCSideConfig getThirdDiscountAcc() {
     return  thirdDiscountAcc  ;
 }

 public  DTOInvEffectConfig getConfig() {
     return  config  ;
 }

 public  DTOTaxesOtherSide getTaxesOtherSide() {
     return  taxesOtherSide  ;
 }

 public  EntityReferenceData getServiceFees1Credit() {
     return  serviceFees1Credit  ;
 }

 public  EntityReferenceData getServiceFees1Debit() {
     return  serviceFees1Debit  ;
 }

 public  EntityReferenceData getServiceFees2Credit() {
     return  serviceFees2Credit  ;
 }

 public  EntityReferenceData getServiceFees2Debit() {
     return  serviceFees2Debit  ;
 }

 public  EntityReferenceData getServiceFees3Credit() {
     return  serviceFees3Credit  ;
 }

 public  EntityReferenceData getServiceFees3Debit() {
     return  serviceFees3Debit  ;
 }

 public  EntityReferenceData getServiceFees4Credit() {
     return  serviceFees4Credit  ;
 }

 public  EntityReferenceData getServiceFees4Debit() {
     return  serviceFees4Debit  ;
 }

 public  EntityReferenceData getTaxPlan() {
     return  taxPlan  ;
 }

 /**
  * Returns the live list, not a copy, so adding or removing elements through it changes this
  * object directly.
  */
 public  List<DTOInvoiceExternalEffectLine> getExternalEffectLines() {
     return  externalEffectLines  ;
 }

 public  void setAllowEditingHdrTaxInDetails(Boolean param) {
      allowEditingHdrTaxInDetails = param ;
 }

 public  void setAllowPaymentMoreThanInvoiceAmount(Boolean param) {
      allowPaymentMoreThanInvoiceAmount = param ;
 }

 public  void setApproximationDiscount(DTOACCSideConfig param) {
      approximationDiscount = param ;
 }

 public  void setCash(DTOACCSideConfig param) {
      cash = param ;
 }

 public  void setConfig(DTOInvEffectConfig param) {
      config = param ;
 }

 public  void setDoNotAddServiceFeesEffectWithoutAccSide(Boolean param) {
      doNotAddServiceFeesEffectWithoutAccSide = param ;
 }

 public  void setExpandPaymentMethodEffect(Boolean param) {
      expandPaymentMethodEffect = param ;
 }

 /**
  * Stores the caller's list object itself, so later changes the caller makes to that list show up
  * here. The empty list made at construction is dropped.
  */
 public  void setExternalEffectLines(List<DTOInvoiceExternalEffectLine> param) {
      externalEffectLines = param ;
 }

 public  void setFifthDiscountAcc(DTOACCSideConfig param) {
      fifthDiscountAcc = param ;
 }

 public  void setFirstDiscountAcc(DTOACCSideConfig param) {
      firstDiscountAcc = param ;
 }

 public  void setFourthDiscountAcc(DTOACCSideConfig param) {
      fourthDiscountAcc = param ;
 }

 public  void setHtax(DTOACCSideConfig param) {
      htax = param ;
 }

 public  void setHtax2(DTOACCSideConfig param) {
      htax2 = param ;
 }

 public  void setInvoiceDiscount(DTOACCSideConfig param) {
      invoiceDiscount = param ;
 }

 /**
  * This is the setter for the property named isSalesNotPurchase; JAXB pairs it with
  * getIsSalesNotPurchase.
  */
 public  void setIsSalesNotPurchase(Boolean param) {
      isSalesNotPurchase = param ;
 }

 public  void setLineDiscount(DTOACCSideConfig param) {
      lineDiscount = param ;
 }

 public  void setModifiableTax(Boolean param) {
      modifiableTax = param ;
 }

 public  void setPayInstallmentsInOrder(Boolean param) {
      payInstallmentsInOrder = param ;
 }

 public  void setSecondDiscountAcc(DTOACCSideConfig param) {
      secondDiscountAcc = param ;
 }

 public  void setServiceFees1Credit(EntityReferenceData param) {
      serviceFees1Credit = param ;
 }

 public  void setServiceFees1Debit(EntityReferenceData param) {
      serviceFees1Debit = param ;
 }

 public  void setServiceFees1Deduction(Boolean param) {
      serviceFees1Deduction = param ;
 }

 public  void setServiceFees2Credit(EntityReferenceData param) {
      serviceFees2Credit = param ;
 }

 public  void setServiceFees2Debit(EntityReferenceData param) {
      serviceFees2Debit = param ;
 }

 public  void setServiceFees2Deduction(Boolean param) {
      serviceFees2Deduction = param ;
 }

 public  void setServiceFees3Credit(EntityReferenceData param) {
      serviceFees3Credit = param ;
 }

 public  void setServiceFees3Debit(EntityReferenceData param) {
      serviceFees3Debit = param ;
 }

 public  void setServiceFees3Deduction(Boolean param) {
      serviceFees3Deduction = param ;
 }

 public  void setServiceFees4Credit(EntityReferenceData param) {
      serviceFees4Credit = param ;
 }

 public  void setServiceFees4Debit(EntityReferenceData param) {
      serviceFees4Debit = param ;
 }

 public  void setServiceFees4Deduction(Boolean param) {
      serviceFees4Deduction = param ;
 }

 public  void setSeventhDiscountAcc(DTOACCSideConfig param) {
      seventhDiscountAcc = param ;
 }

 public  void setSixthDiscountAcc(DTOACCSideConfig param) {
      sixthDiscountAcc = param ;
 }

 public  void setTax(DTOACCSideConfig param) {
      tax = param ;
 }

 public  void setTax2(DTOACCSideConfig param) {
      tax2 = param ;
 }

 public  void setTaxPlan(EntityReferenceData param) {
      taxPlan = param ;
 }

 /**
  * Only stores the flag; it does not clear or fill the tax side configs or taxPlan.
  */
 public  void setTaxable(Boolean param) {
      taxable = param ;
 }

 public  void setTaxesOtherSide(DTOTaxesOtherSide param) {
      taxesOtherSide = param ;
 }

 public  void setThirdDiscountAcc(DTOACCSideConfig param) {
      thirdDiscountAcc = param ;
 }
}
