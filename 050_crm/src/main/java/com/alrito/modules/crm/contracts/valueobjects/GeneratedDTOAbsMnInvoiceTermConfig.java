/*
 * Holds invoice-term settings as a plain data carrier: thirteen true/false switches, fifteen
 * account-side configurations, an effect configuration, a taxes-other-side object and eleven
 * entity references, on top of whatever the parent term configuration adds. Every field is private
 * and is reached only through a getter and setter pair that read or write it directly. There are
 * no checks, defaults or derived values, so what a caller sets is exactly what later readers and
 * the XML binding see. Nothing here requires an order of calls, and any field may stay null until
 * it is set. The class is abstract, so it is used through a subclass.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxesOtherSide;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With property access, JAXB maps each getter and setter pair to an XML element. Renaming one
 * method of a pair breaks the mapping for that element even though the field keeps its name. JAXB
 * cannot create an abstract class, so unmarshalling needs a concrete subclass as the target type.
 * Because the class is Serializable, every non-null field value must itself be serializable when
 * the object is written with Java serialization, or the write fails.
 */
@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)

public abstract class GeneratedDTOAbsMnInvoiceTermConfig extends DTOTermConfig implements Serializable {
	/**
	 * The switches use Boolean rather than boolean, so each has three states, and null (never set)
	 * stays distinct from false. A direct test such as if (dto.getTaxable()) unboxes the value and
	 * throws NullPointerException while it is null. Boolean.TRUE.equals(dto.getTaxable()) treats
	 * null as false.
	 */
	private Boolean allowEditingHdrTaxInDetails;
	private Boolean allowPaymentMoreThanInvoiceAmount;
	private Boolean considerLinesOfFromDoc;
	private Boolean doNotAddServiceFeesEffectWithoutAccSide;
	private Boolean doNotCopyDetailsOfFromDoc;
	private Boolean doNotCopyHeaderDataOfFromDoc;
	private Boolean modifiableTax;
	private Boolean payInstallmentsInOrder;
	/**
	 * The four numbered deduction flags share their numbers with the serviceFees1 to serviceFees4
	 * credit and debit references below. The class keeps no link between them, so keeping the
	 * three values of one slot consistent is up to the caller.
	 */
	private Boolean serviceFees1Deduction;
	private Boolean serviceFees2Deduction;
	private Boolean serviceFees3Deduction;
	private Boolean serviceFees4Deduction;
	private Boolean taxable;
	/**
	 * Each of these fifteen fields holds a separate DTOACCSideConfig reference. Nothing in this
	 * class creates one, so all of them are null until a setter or unmarshalling fills them.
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
	 * config and taxesOtherSide are single nested objects that, like the account sides, are stored
	 * by reference rather than copied.
	 */
	private DTOInvEffectConfig config;
	private DTOTaxesOtherSide taxesOtherSide;
	/**
	 * The entity references are held exactly as given: the class neither resolves nor checks what
	 * they point to, and it accepts null.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData serviceFees1Credit;
	private com.alrito.common.flatobjects.EntityReferenceData serviceFees1Debit;
	private com.alrito.common.flatobjects.EntityReferenceData serviceFees2Credit;
	private com.alrito.common.flatobjects.EntityReferenceData serviceFees2Debit;
	private com.alrito.common.flatobjects.EntityReferenceData serviceFees3Credit;
	private com.alrito.common.flatobjects.EntityReferenceData serviceFees3Debit;
	private com.alrito.common.flatobjects.EntityReferenceData serviceFees4Credit;
	private com.alrito.common.flatobjects.EntityReferenceData serviceFees4Debit;
	private com.alrito.common.flatobjects.EntityReferenceData servicesCredit;
	private com.alrito.common.flatobjects.EntityReferenceData servicesDebit;
	private com.alrito.common.flatobjects.EntityReferenceData taxPlan;
	/**
	 * Getters return the field as it is, including null, and apply no default, so callers must
	 * handle an unset switch themselves.
	 */
	public Boolean getAllowEditingHdrTaxInDetails(){
		return allowEditingHdrTaxInDetails;
	}
	public Boolean getAllowPaymentMoreThanInvoiceAmount(){
		return allowPaymentMoreThanInvoiceAmount;
	}
	public Boolean getConsiderLinesOfFromDoc(){
		return considerLinesOfFromDoc;
	}
	public Boolean getDoNotAddServiceFeesEffectWithoutAccSide(){
		return doNotAddServiceFeesEffectWithoutAccSide;
	}
	public Boolean getDoNotCopyDetailsOfFromDoc(){
		return doNotCopyDetailsOfFromDoc;
	}
	public Boolean getDoNotCopyHeaderDataOfFromDoc(){
		return doNotCopyHeaderDataOfFromDoc;
	}
	public Boolean getModifiableTax(){
		return modifiableTax;
	}
	public Boolean getPayInstallmentsInOrder(){
		return payInstallmentsInOrder;
	}
	public Boolean getServiceFees1Deduction(){
		return serviceFees1Deduction;
	}
	public Boolean getServiceFees2Deduction(){
		return serviceFees2Deduction;
	}
	public Boolean getServiceFees3Deduction(){
		return serviceFees3Deduction;
	}
	public Boolean getServiceFees4Deduction(){
		return serviceFees4Deduction;
	}
	public Boolean getTaxable(){
		return taxable;
	}
	/**
	 * The object getters return the stored instance itself, so a caller that changes a returned
	 * nested object, such as the DTOACCSideConfig from getTax(), changes this DTO as well. Boolean
	 * values cannot be changed in place, so this applies only to the object-typed fields.
	 */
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
	/**
	 * Entity reference getters return the same instance the setter received, so two DTOs filled
	 * from one reference share it.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getServiceFees1Credit() {
		return serviceFees1Credit;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getServiceFees1Debit() {
		return serviceFees1Debit;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getServiceFees2Credit() {
		return serviceFees2Credit;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getServiceFees2Debit() {
		return serviceFees2Debit;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getServiceFees3Credit() {
		return serviceFees3Credit;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getServiceFees3Debit() {
		return serviceFees3Debit;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getServiceFees4Credit() {
		return serviceFees4Credit;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getServiceFees4Debit() {
		return serviceFees4Debit;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getServicesCredit() {
		return servicesCredit;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getServicesDebit() {
		return servicesDebit;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getTaxPlan() {
		return taxPlan;
	}
	/**
	 * Setters assign the argument directly, with no validation or copying: null clears the value,
	 * and setting the same value twice changes nothing further. JAXB calls these setters when
	 * unmarshalling, so any logic added here would also run on every XML read.
	 */
	public void setAllowEditingHdrTaxInDetails(Boolean allowEditingHdrTaxInDetails){
		this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
	}
	public void setAllowPaymentMoreThanInvoiceAmount(Boolean allowPaymentMoreThanInvoiceAmount){
		this.allowPaymentMoreThanInvoiceAmount = allowPaymentMoreThanInvoiceAmount;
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
	public void setConsiderLinesOfFromDoc(Boolean considerLinesOfFromDoc){
		this.considerLinesOfFromDoc = considerLinesOfFromDoc;
	}
	public void setDoNotAddServiceFeesEffectWithoutAccSide(Boolean doNotAddServiceFeesEffectWithoutAccSide){
		this.doNotAddServiceFeesEffectWithoutAccSide = doNotAddServiceFeesEffectWithoutAccSide;
	}
	public void setDoNotCopyDetailsOfFromDoc(Boolean doNotCopyDetailsOfFromDoc){
		this.doNotCopyDetailsOfFromDoc = doNotCopyDetailsOfFromDoc;
	}
	public void setDoNotCopyHeaderDataOfFromDoc(Boolean doNotCopyHeaderDataOfFromDoc){
		this.doNotCopyHeaderDataOfFromDoc = doNotCopyHeaderDataOfFromDoc;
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
	public void setInvoiceDiscount(DTOACCSideConfig invoiceDiscount){
		this.invoiceDiscount = invoiceDiscount;
	}
	public void setLineDiscount(DTOACCSideConfig lineDiscount){
		this.lineDiscount = lineDiscount;
	}
	public void setModifiableTax(Boolean modifiableTax){
		this.modifiableTax = modifiableTax;
	}
	public void setPayInstallmentsInOrder(Boolean payInstallmentsInOrder){
		this.payInstallmentsInOrder = payInstallmentsInOrder;
	}
	public void setSecondDiscountAcc(DTOACCSideConfig secondDiscountAcc){
		this.secondDiscountAcc = secondDiscountAcc;
	}
	/**
	 * The credit, debit and deduction values of a fee slot are set independently. Setting a credit
	 * reference without its debit leaves the slot half filled, and this class does not detect
	 * that.
	 */
	public void setServiceFees1Credit(com.alrito.common.flatobjects.EntityReferenceData serviceFees1Credit) {
		this.serviceFees1Credit = serviceFees1Credit;
	}
	public void setServiceFees1Debit(com.alrito.common.flatobjects.EntityReferenceData serviceFees1Debit) {
		this.serviceFees1Debit = serviceFees1Debit;
	}
	public void setServiceFees1Deduction(Boolean serviceFees1Deduction){
		this.serviceFees1Deduction = serviceFees1Deduction;
	}
	public void setServiceFees2Credit(com.alrito.common.flatobjects.EntityReferenceData serviceFees2Credit) {
		this.serviceFees2Credit = serviceFees2Credit;
	}
	public void setServiceFees2Debit(com.alrito.common.flatobjects.EntityReferenceData serviceFees2Debit) {
		this.serviceFees2Debit = serviceFees2Debit;
	}
	public void setServiceFees2Deduction(Boolean serviceFees2Deduction){
		this.serviceFees2Deduction = serviceFees2Deduction;
	}
	public void setServiceFees3Credit(com.alrito.common.flatobjects.EntityReferenceData serviceFees3Credit) {
		this.serviceFees3Credit = serviceFees3Credit;
	}
	public void setServiceFees3Debit(com.alrito.common.flatobjects.EntityReferenceData serviceFees3Debit) {
		this.serviceFees3Debit = serviceFees3Debit;
	}
	public void setServiceFees3Deduction(Boolean serviceFees3Deduction){
		this.serviceFees3Deduction = serviceFees3Deduction;
	}
	public void setServiceFees4Credit(com.alrito.common.flatobjects.EntityReferenceData serviceFees4Credit) {
		this.serviceFees4Credit = serviceFees4Credit;
	}
	public void setServiceFees4Debit(com.alrito.common.flatobjects.EntityReferenceData serviceFees4Debit) {
		this.serviceFees4Debit = serviceFees4Debit;
	}
	public void setServiceFees4Deduction(Boolean serviceFees4Deduction){
		this.serviceFees4Deduction = serviceFees4Deduction;
	}
	public void setServicesCredit(com.alrito.common.flatobjects.EntityReferenceData servicesCredit) {
		this.servicesCredit = servicesCredit;
	}
	public void setServicesDebit(com.alrito.common.flatobjects.EntityReferenceData servicesDebit) {
		this.servicesDebit = servicesDebit;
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
	public void setTaxPlan(com.alrito.common.flatobjects.EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}
	public void setTaxable(Boolean taxable){
		this.taxable = taxable;
	}
	public void setTaxesOtherSide(DTOTaxesOtherSide taxesOtherSide){
		this.taxesOtherSide = taxesOtherSide;
	}
	/**
	 * No setter reads or writes any field other than its own, so calling them in any order gives
	 * the same final state.
	 */
	public void setThirdDiscountAcc(DTOACCSideConfig thirdDiscountAcc){
		this.thirdDiscountAcc = thirdDiscountAcc;
	}
}
