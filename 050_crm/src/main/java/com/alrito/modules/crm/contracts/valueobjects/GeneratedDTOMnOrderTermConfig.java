/*
 * Holds the settings of an order term as a serializable bean that JAXB can bind, extending
 * DTOTermConfig. It adds Boolean switches for tax editing, copying from a source document, task
 * templates and warranties, debit and credit side configurations, and entity references to
 * discount, reward, tax plan, execution and warranty contract books and terms. Getters return
 * fields unchanged and setters overwrite them, so the class keeps no derived state and enforces no
 * relation between fields, including the book/term pairs.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOMnOrderTermConfig extends DTOTermConfig implements Serializable {
	
	/**
	 * Each Boolean here is a wrapper that starts as null, so unboxing one in a condition throws
	 * NullPointerException unless the caller checks for null first.
	 */
	private Boolean allowEditingHdrTaxInDetails;
	private Boolean considerTaskTemplatesTasksWhenCreatingExecutions;
	/**
	 * There are two separate switches, one for details and one for header data, so either part of
	 * the source document can be skipped independently.
	 */
	private Boolean doNotCopyDetailsOfFromDoc;
	private Boolean doNotCopyHeaderDataOfFromDoc;
	private Boolean modifiableTax;
	private Boolean taxable;
	private Boolean updateMachineDysfunctionWarranties;
	/**
	 * debit and credit are separate DTOACCSideConfig objects; the getters return the stored
	 * objects themselves, so changes made through them affect this configuration.
	 */
	private DTOACCSideConfig credit;
	private DTOACCSideConfig debit;
	private EntityReferenceData discountCouponBook;
	private EntityReferenceData discountCouponGroup;
	/**
	 * Although a Boolean of the same name exists in the invoice term config, here the value is an
	 * EntityReferenceData, a reference rather than an on/off flag.
	 */
	private EntityReferenceData linkWithInvoiceLinesInAccountingDocument;
	/**
	 * The execution references come in two book/term pairs, plain and Srv, and each of the four is
	 * stored independently.
	 */
	private EntityReferenceData mnExecutionBook;
	private EntityReferenceData mnExecutionTerm;
	private EntityReferenceData mnSrvExecutionBook;
	private EntityReferenceData mnSrvExecutionTerm;
	private EntityReferenceData rewardPointsConfig;
	private EntityReferenceData taxPlan;
	/**
	 * This book/term pair is separate from updateMachineDysfunctionWarranties, which is only a
	 * Boolean switch.
	 */
	private EntityReferenceData warrantyContractBook;
	private EntityReferenceData warrantyContractTerm;


	public Boolean getAllowEditingHdrTaxInDetails(){
		return this.allowEditingHdrTaxInDetails;
	}
	public Boolean getConsiderTaskTemplatesTasksWhenCreatingExecutions(){
		return this.considerTaskTemplatesTasksWhenCreatingExecutions;
	}
	public Boolean getDoNotCopyDetailsOfFromDoc(){
		return this.doNotCopyDetailsOfFromDoc;
	}
	public Boolean getDoNotCopyHeaderDataOfFromDoc(){
		return this.doNotCopyHeaderDataOfFromDoc;
	}
	public Boolean getModifiableTax(){
		return this.modifiableTax;
	}
	public Boolean getTaxable(){
		return this.taxable;
	}
	public Boolean getUpdateMachineDysfunctionWarranties(){
		return this.updateMachineDysfunctionWarranties;
	}
	public DTOACCSideConfig getCredit(){
		return this.credit;
	}
	public DTOACCSideConfig getDebit(){
		return this.debit;
	}
	public EntityReferenceData getDiscountCouponBook(){
		return this.discountCouponBook;
	}
	public EntityReferenceData getDiscountCouponGroup(){
		return this.discountCouponGroup;
	}
	public EntityReferenceData getLinkWithInvoiceLinesInAccountingDocument(){
		return this.linkWithInvoiceLinesInAccountingDocument;
	}
	public EntityReferenceData getMnExecutionBook(){
		return this.mnExecutionBook;
	}
	public EntityReferenceData getMnExecutionTerm(){
		return this.mnExecutionTerm;
	}
	public EntityReferenceData getMnSrvExecutionBook(){
		return this.mnSrvExecutionBook;
	}
	public EntityReferenceData getMnSrvExecutionTerm(){
		return this.mnSrvExecutionTerm;
	}
	public EntityReferenceData getRewardPointsConfig(){
		return this.rewardPointsConfig;
	}
	public EntityReferenceData getTaxPlan(){
		return this.taxPlan;
	}
	public EntityReferenceData getWarrantyContractBook(){
		return this.warrantyContractBook;
	}
	public EntityReferenceData getWarrantyContractTerm(){
		return this.warrantyContractTerm;
	}

	public void setAllowEditingHdrTaxInDetails(Boolean allowEditingHdrTaxInDetails){
		this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
	}
	public void setConsiderTaskTemplatesTasksWhenCreatingExecutions(Boolean considerTaskTemplatesTasksWhenCreatingExecutions){
		this.considerTaskTemplatesTasksWhenCreatingExecutions = considerTaskTemplatesTasksWhenCreatingExecutions;
	}
	public void setCredit(DTOACCSideConfig credit){
		this.credit = credit;
	}
	public void setDebit(DTOACCSideConfig debit){
		this.debit = debit;
	}
	public void setDiscountCouponBook(EntityReferenceData discountCouponBook){
		this.discountCouponBook = discountCouponBook;
	}
	public void setDiscountCouponGroup(EntityReferenceData discountCouponGroup){
		this.discountCouponGroup = discountCouponGroup;
	}
	public void setDoNotCopyDetailsOfFromDoc(Boolean doNotCopyDetailsOfFromDoc){
		this.doNotCopyDetailsOfFromDoc = doNotCopyDetailsOfFromDoc;
	}
	public void setDoNotCopyHeaderDataOfFromDoc(Boolean doNotCopyHeaderDataOfFromDoc){
		this.doNotCopyHeaderDataOfFromDoc = doNotCopyHeaderDataOfFromDoc;
	}
	public void setLinkWithInvoiceLinesInAccountingDocument(
		EntityReferenceData linkWithInvoiceLinesInAccountingDocument){
		this.linkWithInvoiceLinesInAccountingDocument = linkWithInvoiceLinesInAccountingDocument;
	}
	public void setMnExecutionBook(EntityReferenceData mnExecutionBook){
		this.mnExecutionBook = mnExecutionBook;
	}
	public void setMnExecutionTerm(EntityReferenceData mnExecutionTerm){
		this.mnExecutionTerm = mnExecutionTerm;
	}
	public void setMnSrvExecutionBook(EntityReferenceData mnSrvExecutionBook){
		this.mnSrvExecutionBook = mnSrvExecutionBook;
	}
	public void setMnSrvExecutionTerm(EntityReferenceData mnSrvExecutionTerm){
		this.mnSrvExecutionTerm = mnSrvExecutionTerm;
	}
	public void setModifiableTax(Boolean modifiableTax){
		this.modifiableTax = modifiableTax;
	}
	public void setRewardPointsConfig(EntityReferenceData rewardPointsConfig){
		this.rewardPointsConfig = rewardPointsConfig;
	}
	public void setTaxPlan(EntityReferenceData taxPlan){
		this.taxPlan = taxPlan;
	}
	public void setTaxable(Boolean taxable){
		this.taxable = taxable;
	}
	public void setUpdateMachineDysfunctionWarranties(Boolean updateMachineDysfunctionWarranties){
		this.updateMachineDysfunctionWarranties = updateMachineDysfunctionWarranties;
	}
	public void setWarrantyContractBook(EntityReferenceData warrantyContractBook){
		this.warrantyContractBook = warrantyContractBook;
	}
	public void setWarrantyContractTerm(EntityReferenceData warrantyContractTerm){
		this.warrantyContractTerm = warrantyContractTerm;
	}
}
