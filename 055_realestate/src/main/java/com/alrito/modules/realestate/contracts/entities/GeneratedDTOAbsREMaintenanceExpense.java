/*
 * Carries one maintenance-expense record as a flat bean for JAXB XML binding and Java
 * serialization: a money amount, six attachment slots, tax-authority system fields, references to
 * related entities and a ledger transaction request id. PROPERTY access binds the values through
 * getter/setter pairs, so a new field needs both methods to be bound. Each accessor only reads or
 * assigns its field, with no validation.
 */
package com.alrito.modules.realestate.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;

/**
 * Being abstract, the class cannot be instantiated by JAXB on its own; unmarshalling needs a
 * concrete subclass as the target.
 */
@jakarta.xml.bind.annotation.XmlRootElement
@jakarta.xml.bind.annotation.XmlAccessorType(XmlAccessType.PROPERTY)
public 
abstract class GeneratedDTOAbsREMaintenanceExpense extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	
	/**
	 * Six independent slots, attachment plus attachment1 to attachment5, each null when empty,
	 * with no ordering or fill-first rule between them.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment4;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment5;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment;
	/**
	 * The amount is held by reference and is null until set; a caller that mutates the DTOMoney it
	 * passed in also changes this record.
	 */
	private com.alrito.contracts.common.dtos.DTOMoney amount;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields taxAuthoritySysFields;
    /**
     * References start null, and nothing here checks that buyer, owner, estate or subsidiary agree
     * with one another.
     */
    private com.alrito.common.flatobjects.EntityReferenceData buyer;
	private com.alrito.common.flatobjects.EntityReferenceData estate;
	private com.alrito.common.flatobjects.EntityReferenceData owner;
	private com.alrito.common.flatobjects.EntityReferenceData responsibleEmployee;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	/**
	 * A plain string, stored unchanged and never generated or validated here.
	 */
	private String ledgerTransReqId;

	
	 /**
	  * Leaves every field declared here null; JAXB needs this no-argument constructor before it
	  * calls the setters.
	  */
	 public  GeneratedDTOAbsREMaintenanceExpense() {
	 }
	
	/**
	 * Getters return the stored reference as is, with no copy, and return null for anything never
	 * set.
	 */
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment(){
		return attachment;
	}
	
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1(){
		return attachment1;
	}
	
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2(){
		return attachment2;
	}
	
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3(){
		return attachment3;
	}
	
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4(){
		return attachment4;
	}
	
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment5(){
		return attachment5;
	}
	
	public com.alrito.contracts.common.dtos.DTOMoney getAmount(){
		return amount;
	}
	
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields getTaxAuthoritySysFields(){
		return taxAuthoritySysFields;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData  getBuyer(){
		return buyer;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData  getEstate(){
		return estate;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData  getOwner(){
		return owner;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData  getResponsibleEmployee(){
		return responsibleEmployee;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData  getSubsidiary(){
		return subsidiary;
	}
	
	public String getLedgerTransReqId(){
		return ledgerTransReqId;
	}

	
	/**
	 * Setters assign their argument unchanged, and passing null clears the value. No setter
	 * updates any other field; for example, setEstate does not set owner or buyer.
	 */
	public void setAmount(com.alrito.contracts.common.dtos.DTOMoney param){
		 this.amount = param;
	}
	
	public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData param){
		 this.attachment = param;
	}
	
	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData param){
		 this.attachment1 = param;
	}
	
	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData param){
		 this.attachment2 = param;
	}
	
	public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData param){
		 this.attachment3 = param;
	}
	
	public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData param){
		 this.attachment4 = param;
	}
	
	public void setAttachment5(com.alrito.contracts.common.dtos.DTOLargeData param){
		 this.attachment5 = param;
	}
	
	public void setBuyer(com.alrito.common.flatobjects.EntityReferenceData param){
		this.buyer = param;
	}
	
	public void setEstate(com.alrito.common.flatobjects.EntityReferenceData param){
		this.estate = param;
	}
	
	/**
	 * Overwrites any earlier id without any check.
	 */
	public void setLedgerTransReqId(String param){
		 this.ledgerTransReqId = param;
	}
	
	public void setOwner(com.alrito.common.flatobjects.EntityReferenceData param){
		this.owner = param;
	}
	
	public void setResponsibleEmployee(com.alrito.common.flatobjects.EntityReferenceData param){
		this.responsibleEmployee = param;
	}
	
	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData param){
		this.subsidiary = param;
	}
	
	public void setTaxAuthoritySysFields(com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields param){
		 this.taxAuthoritySysFields = param;
	}
	
}
