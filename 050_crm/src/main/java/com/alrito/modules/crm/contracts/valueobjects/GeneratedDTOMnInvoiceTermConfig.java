/*
 * Carries the settings of an invoice term as a serializable bean that JAXB can bind, extending
 * DTOAbsMnInvoiceTermConfig with six Boolean switches, five entity references, a list of external
 * effect lines and one free-text price setting. The class only stores values: getters return
 * fields unchanged and setters overwrite them without validation, so nothing here ties one field
 * to another.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceExternalEffectLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOMnInvoiceTermConfig extends DTOAbsMnInvoiceTermConfig implements Serializable {
	
	/**
	 * The Boolean fields are wrappers and start as null, giving three states; writing if
	 * (getCopyRemainingToCash()) throws NullPointerException when the value was never set, which a
	 * null check or Boolean.TRUE.equals avoids.
	 */
	private Boolean copyRemainingToCash;
	private Boolean genStockIssueWithServiceItems;
	private Boolean genStockIssueWithSpareParts;
	private Boolean linkWithInvoiceLinesInAccountingDocument;
	private Boolean updateMachineDysfunctionWarranties;
	private Boolean usePaymentDocsAsDebtAges;
	private EntityReferenceData discountCouponBook;
	private EntityReferenceData discountCouponGroup;
	private EntityReferenceData rewardPointsConfig;
	/**
	 * stockIssueBook and stockIssueTerm are independent fields, so setting one neither sets nor
	 * clears the other.
	 */
	private EntityReferenceData stockIssueBook;
	private EntityReferenceData stockIssueTerm;
	/**
	 * Initialised to an empty ArrayList so a new instance never returns null here, though
	 * setExternalEffectLines can store null; the getter returns the same list object, so callers
	 * that add lines modify this DTO directly.
	 */
	private java.util.List<DTOInvoiceExternalEffectLine> externalEffectLines = new ArrayList<>();
	/**
	 * Kept as plain text with no parsing or allowed-value check, so nothing here restricts its
	 * content.
	 */
	private String priceListDefaultPrice;


	public Boolean getCopyRemainingToCash(){
		return this.copyRemainingToCash;
	}
	public Boolean getGenStockIssueWithServiceItems(){
		return this.genStockIssueWithServiceItems;
	}
	public Boolean getGenStockIssueWithSpareParts(){
		return this.genStockIssueWithSpareParts;
	}
	public Boolean getLinkWithInvoiceLinesInAccountingDocument(){
		return this.linkWithInvoiceLinesInAccountingDocument;
	}
	public Boolean getUpdateMachineDysfunctionWarranties(){
		return this.updateMachineDysfunctionWarranties;
	}
	public Boolean getUsePaymentDocsAsDebtAges(){
		return this.usePaymentDocsAsDebtAges;
	}
	public EntityReferenceData getDiscountCouponBook(){
		return this.discountCouponBook;
	}
	public EntityReferenceData getDiscountCouponGroup(){
		return this.discountCouponGroup;
	}
	public EntityReferenceData getRewardPointsConfig(){
		return this.rewardPointsConfig;
	}
	public EntityReferenceData getStockIssueBook(){
		return this.stockIssueBook;
	}
	public EntityReferenceData getStockIssueTerm(){
		return this.stockIssueTerm;
	}
	public java.util.List<DTOInvoiceExternalEffectLine> getExternalEffectLines(){
		return this.externalEffectLines;
	}
	public String getPriceListDefaultPrice(){
		return this.priceListDefaultPrice;
	}

	public void setCopyRemainingToCash(Boolean copyRemainingToCash){
		this.copyRemainingToCash = copyRemainingToCash;
	}
	public void setDiscountCouponBook(EntityReferenceData discountCouponBook){
		this.discountCouponBook = discountCouponBook;
	}
	public void setDiscountCouponGroup(EntityReferenceData discountCouponGroup){
		this.discountCouponGroup = discountCouponGroup;
	}
	public void setExternalEffectLines(java.util.List<DTOInvoiceExternalEffectLine> externalEffectLines){
		this.externalEffectLines = externalEffectLines;
	}
	public void setGenStockIssueWithServiceItems(Boolean genStockIssueWithServiceItems){
		this.genStockIssueWithServiceItems = genStockIssueWithServiceItems;
	}
	public void setGenStockIssueWithSpareParts(Boolean genStockIssueWithSpareParts){
		this.genStockIssueWithSpareParts = genStockIssueWithSpareParts;
	}
	public void setLinkWithInvoiceLinesInAccountingDocument(Boolean linkWithInvoiceLinesInAccountingDocument){
		this.linkWithInvoiceLinesInAccountingDocument = linkWithInvoiceLinesInAccountingDocument;
	}
	public void setPriceListDefaultPrice(String priceListDefaultPrice){
		this.priceListDefaultPrice = priceListDefaultPrice;
	}
	public void setRewardPointsConfig(EntityReferenceData rewardPointsConfig){
		this.rewardPointsConfig = rewardPointsConfig;
	}
	public void setStockIssueBook(EntityReferenceData stockIssueBook){
		this.stockIssueBook = stockIssueBook;
	}
	public void setStockIssueTerm(EntityReferenceData stockIssueTerm){
		this.stockIssueTerm = stockIssueTerm;
	}
	public void setUpdateMachineDysfunctionWarranties(Boolean updateMachineDysfunctionWarranties){
		this.updateMachineDysfunctionWarranties = updateMachineDysfunctionWarranties;
	}
	public void setUsePaymentDocsAsDebtAges(Boolean usePaymentDocsAsDebtAges){
		this.usePaymentDocsAsDebtAges = usePaymentDocsAsDebtAges;
	}
}
