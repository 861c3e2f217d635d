/*
 * Holds one contractor record on top of MasterFileDTO: bank, contact and tax information objects,
 * seven attachment slots of type DTOLargeData, a subsidiary accounts object, and references to a
 * classification and a supplier. Every field starts null, and no method checks or links one field
 * to another. Each accessor just returns or stores the object given, so the DTO shares those
 * objects with its caller. Property access means XML binding moves the data only through these
 * getter and setter pairs.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOBankInfo;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxInfo;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractor  extends MasterFileDTO  implements Serializable {
 
	//////// fields declarations
	
	private DTOBankInfo bankInfo;
	private DTOContactInfo contactInfo;
	/**
	 * attachment1 to attachment5, commercialRegAttach and taxRegAttach are independent slots.
	 * Filling one never fills or clears another, and each stays null until its setter is called.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private DTOLargeData commercialRegAttach;
	private DTOLargeData taxRegAttach;
	/**
	 * The field is named subsidiaryAccounts but its type is DTOSubsidiaryOwner; the accessor and
	 * XML property name is subsidiaryAccounts.
	 */
	private DTOSubsidiaryOwner subsidiaryAccounts;
	private DTOTaxInfo taxInfo;
	/**
	 * Both references are stored as given and are not checked against each other, so a supplier
	 * reference can be set without a classification, and the reverse.
	 */
	private EntityReferenceData contractorClassification;
	private EntityReferenceData supplier;
	
	//////// getters and setters
	
	public DTOBankInfo getBankInfo() {
		return this.bankInfo;
	}
	
	public DTOContactInfo getContactInfo() {
		return this.contactInfo;
	}
	
	public DTOLargeData getAttachment1() {
		return this.attachment1;
	}
	
	public DTOLargeData getAttachment2() {
		return this.attachment2;
	}
	
	public DTOLargeData getAttachment3() {
		return this.attachment3;
	}
	
	public DTOLargeData getAttachment4() {
		return this.attachment4;
	}
	
	public DTOLargeData getAttachment5() {
		return this.attachment5;
	}
	
	public DTOLargeData getCommercialRegAttach() {
		return this.commercialRegAttach;
	}
	
	public DTOLargeData getTaxRegAttach() {
		return this.taxRegAttach;
	}
	
	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return this.subsidiaryAccounts;
	}
	
	public DTOTaxInfo getTaxInfo() {
		return this.taxInfo;
	}
	
	public EntityReferenceData getContractorClassification() {
		return this.contractorClassification;
	}
	
	public EntityReferenceData getSupplier() {
		return this.supplier;
	}
	
	/**
	 * Setters store the argument by reference, so a large attachment object is not duplicated
	 * here, and later changes the caller makes to it show through this DTO.
	 */
	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}
	
	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}
	
	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}
	
	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}
	
	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}
	
	public void setBankInfo(DTOBankInfo bankInfo) {
		this.bankInfo = bankInfo;
	}
	
	public void setCommercialRegAttach(DTOLargeData commercialRegAttach) {
		this.commercialRegAttach = commercialRegAttach;
	}
	
	public void setContactInfo(DTOContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}
	
	public void setContractorClassification(EntityReferenceData contractorClassification) {
		this.contractorClassification = contractorClassification;
	}
	
	public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}
	
	public void setSupplier(EntityReferenceData supplier) {
		this.supplier = supplier;
	}
	
	public void setTaxInfo(DTOTaxInfo taxInfo) {
		this.taxInfo = taxInfo;
	}
	
	public void setTaxRegAttach(DTOLargeData taxRegAttach) {
		this.taxRegAttach = taxRegAttach;
	}
	
		
}
