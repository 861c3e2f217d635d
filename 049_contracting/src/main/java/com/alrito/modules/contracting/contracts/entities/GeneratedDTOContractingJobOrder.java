/*
 * Carries a job order document for transfer and XML binding. It holds pricing and discount
 * amounts, two flags, start and end dates and up to five attached large-data items. It also holds
 * subsidiary account ownership, references to the contract, customer, phases group, project and
 * responsible engineer and sales staff, a list of job order lines and a contract type string. It
 * extends DocumentFileDTO and is abstract. Every field is read and written through a plain getter
 * and setter; nothing is computed or validated here, so totals and discounts hold whatever the
 * caller last set.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * PROPERTY access makes JAXB use the getter/setter pairs, so property names come from accessor
 * names such as getEndIn and getStartIn.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingJobOrder extends DocumentFileDTO implements Serializable {

	/**
	 * The price and discount amounts are independent fields: setting discountPercent does not
	 * update discountVal, priceBeforeDiscount or totalPrice, so the caller must set them together
	 * to keep them consistent.
	 */
	private BigDecimal discountPercent;
	private BigDecimal discountVal;
	private BigDecimal priceBeforeDiscount;
	private BigDecimal totalCost;
	private BigDecimal totalPrice;
	private BigDecimal unifiedLinesDiscount;
	/**
	 * These are Boolean wrappers, so an unset flag is null, and unboxing it in a plain if check
	 * throws NullPointerException.
	 */
	private Boolean dontCopyDetails;
	private Boolean finishedContract;
	/**
	 * Five separate attachment slots rather than a list, each null until set.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private DTOSubsidiaryOwner subsidiaryAccounts;
	/**
	 * java.util.Date is mutable and is held here by reference.
	 */
	private Date endIn;
	private Date startIn;
	private EntityReferenceData contract;
	private EntityReferenceData customer;
	private EntityReferenceData phasesGroup;
	private EntityReferenceData project;
	private EntityReferenceData responsibleEngineer;
	private EntityReferenceData responsibleSales;
	/**
	 * The only collection on this type; it starts as an empty list, while every other field here
	 * starts as null.
	 */
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTOContractingJobOrderLine> terms= new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTOContractingJobOrderLine>();
	/**
	 * Free text, with no restriction on its values at this level.
	 */
	private String assayContractType;
	
	
	public BigDecimal getDiscountPercent(){
		return discountPercent;		
	}
	
	
	public BigDecimal getDiscountVal(){
		return discountVal;		
	}
	
	
	public BigDecimal getPriceBeforeDiscount(){
		return priceBeforeDiscount;		
	}
	
	
	public BigDecimal getTotalCost(){
		return totalCost;		
	}
	
	
	public BigDecimal getTotalPrice(){
		return totalPrice;		
	}
	
	
	public BigDecimal getUnifiedLinesDiscount(){
		return unifiedLinesDiscount;		
	}
	
	
	public Boolean getDontCopyDetails(){
		return dontCopyDetails;		
	}
	
	
	public Boolean getFinishedContract(){
		return finishedContract;		
	}
	
	
	public DTOLargeData getAttachment1(){
		return attachment1;		
	}
	
	
	public DTOLargeData getAttachment2(){
		return attachment2;		
	}
	
	
	public DTOLargeData getAttachment3(){
		return attachment3;		
	}
	
	
	public DTOLargeData getAttachment4(){
		return attachment4;		
	}
	
	
	public DTOLargeData getAttachment5(){
		return attachment5;		
	}
	
	
	public DTOSubsidiaryOwner getSubsidiaryAccounts(){
		return subsidiaryAccounts;		
	}
	
	
	/**
	 * Returns the stored Date itself, so changing it through the result changes this DTO.
	 */
	public Date getEndIn(){
		return endIn;		
	}
	
	
	public Date getStartIn(){
		return startIn;		
	}
	
	
	public EntityReferenceData getContract(){
		return contract;		
	}
	
	
	public EntityReferenceData getCustomer(){
		return customer;		
	}
	
	
	public EntityReferenceData getPhasesGroup(){
		return phasesGroup;		
	}
	
	
	public EntityReferenceData getProject(){
		return project;		
	}
	
	
	public EntityReferenceData getResponsibleEngineer(){
		return responsibleEngineer;		
	}
	
	
	public EntityReferenceData getResponsibleSales(){
		return responsibleSales;		
	}
	
	
	/**
	 * Returns the live list, so adding lines to it adds them to this job order.
	 */
	public java.util.List<com.alrito.modules.contracting.contracts.details.DTOContractingJobOrderLine> getTerms(){
		return terms;		
	}
	
	
	public String getAssayContractType(){
		return assayContractType;		
	}
	
	
	
	
	
	
	
	
	
	
	public void setAssayContractType(String assayContractType){
		this.assayContractType=assayContractType;		
	}
	
	
	
	
	public void setAttachment1(DTOLargeData attachment1){
		this.attachment1=attachment1;		
	}
	
	
	public void setAttachment2(DTOLargeData attachment2){
		this.attachment2=attachment2;		
	}
	
	
	public void setAttachment3(DTOLargeData attachment3){
		this.attachment3=attachment3;		
	}
	
	
	public void setAttachment4(DTOLargeData attachment4){
		this.attachment4=attachment4;		
	}
	
	
	public void setAttachment5(DTOLargeData attachment5){
		this.attachment5=attachment5;		
	}
	
	
	
	public void setContract(EntityReferenceData contract){
		this.contract=contract;		
	}
	
	
	public void setCustomer(EntityReferenceData customer){
		this.customer=customer;		
	}
	
	
	
	public void setDiscountPercent(BigDecimal discountPercent){
		this.discountPercent=discountPercent;		
	}
	
	
	public void setDiscountVal(BigDecimal discountVal){
		this.discountVal=discountVal;		
	}
	
	
	
	public void setDontCopyDetails(Boolean dontCopyDetails){
		this.dontCopyDetails=dontCopyDetails;		
	}
	
	
	
	public void setEndIn(Date endIn){
		this.endIn=endIn;		
	}
	
	
	
	public void setFinishedContract(Boolean finishedContract){
		this.finishedContract=finishedContract;		
	}
	
	
	
	
	public void setPhasesGroup(EntityReferenceData phasesGroup){
		this.phasesGroup=phasesGroup;		
	}
	
	
	public void setPriceBeforeDiscount(BigDecimal priceBeforeDiscount){
		this.priceBeforeDiscount=priceBeforeDiscount;		
	}
	
	
	
	public void setProject(EntityReferenceData project){
		this.project=project;		
	}
	
	
	public void setResponsibleEngineer(EntityReferenceData responsibleEngineer){
		this.responsibleEngineer=responsibleEngineer;		
	}
	
	
	public void setResponsibleSales(EntityReferenceData responsibleSales){
		this.responsibleSales=responsibleSales;		
	}
	
	
	
	public void setStartIn(Date startIn){
		this.startIn=startIn;		
	}
	
	
	
	
	public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts){
		this.subsidiaryAccounts=subsidiaryAccounts;		
	}
	
	
	
	/**
	 * Keeps the given list reference without copying; a null argument makes getTerms return null
	 * instead of the initial empty list.
	 */
	public void setTerms(java.util.List<com.alrito.modules.contracting.contracts.details.DTOContractingJobOrderLine> terms){
		this.terms=terms;		
	}
	
	
	
	/**
	 * Stored as given; nothing here recomputes it from the lines.
	 */
	public void setTotalCost(BigDecimal totalCost){
		this.totalCost=totalCost;		
	}
	
	
	public void setTotalPrice(BigDecimal totalPrice){
		this.totalPrice=totalPrice;		
	}
	
	
	
	/**
	 * Stored independently of each line's own values; nothing here spreads it over the terms list.
	 */
	public void setUnifiedLinesDiscount(BigDecimal unifiedLinesDiscount){
		this.unifiedLinesDiscount=unifiedLinesDiscount;		
	}
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
}
