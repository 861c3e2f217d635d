/*
 * Carries a project master record's data on top of MasterFileDTO: eleven references to other
 * records, an alternate code and a status string, an address, five attachment slots, an insurance
 * document and a subsidiary-owner value. Each method is a plain getter or setter that stores or
 * returns the reference it is given, with no validation, copying or defaulting, so every field is
 * null until set. JAXB with PROPERTY access maps the object through its public getter and setter
 * pairs, and a property is bound only when it has a matching getter and setter. Being abstract, it
 * is created only through a concrete subclass.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProject extends MasterFileDTO implements Serializable {

	/**
	 * The eleven EntityReferenceData fields below are stored and returned exactly as given, and
	 * nothing in this class resolves or checks what they point to.
	 */
	private EntityReferenceData responsibleEngineer;
	private EntityReferenceData consultingParty;
	private EntityReferenceData projectSupervisor;
	private EntityReferenceData projectCoordinator;
	private EntityReferenceData projectManager;
	private EntityReferenceData responsibleSales;
	private EntityReferenceData customer;
	private EntityReferenceData responsibleEmployee;
	private EntityReferenceData advisory;
	private EntityReferenceData projectDeliverLetter;
	private EntityReferenceData mediator;
	private String altCode;
	/**
	 * Status is free text at this level; setStatus checks no allowed values, so any string,
	 * including null, is accepted.
	 */
	private String status;
	/**
	 * The address is held as one DTOAddress object, and getAddress returns that same object, so
	 * changing it through the getter changes this record.
	 */
	private DTOAddress address;
	/**
	 * The five attachment slots are independent fields with no ordering rule. Filling attachment3
	 * does not require attachment1 or attachment2, and each getter returns null for an empty slot.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	/**
	 * The insurance policy and subsidiary accounts are kept as whole value objects and passed
	 * through without copying, so the caller and this record share the same instance.
	 */
	private DTOLegalDoc insurancePolicy;
	private DTOSubsidiaryOwner subsidiaryAccounts;

	public GeneratedDTOProject() {
		super();
	}

	public DTOAddress getAddress() {
		return this.address;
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

	public DTOLegalDoc getInsurancePolicy() {
		return this.insurancePolicy;
	}

	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return this.subsidiaryAccounts;
	}

	public EntityReferenceData getAdvisory() {
		return this.advisory;
	}

	public EntityReferenceData getConsultingParty() {
		return this.consultingParty;
	}

	public EntityReferenceData getCustomer() {
		return this.customer;
	}

	public EntityReferenceData getMediator() {
		return this.mediator;
	}

	public EntityReferenceData getProjectCoordinator() {
		return this.projectCoordinator;
	}

	public EntityReferenceData getProjectDeliverLetter() {
		return this.projectDeliverLetter;
	}

	public EntityReferenceData getProjectManager() {
		return this.projectManager;
	}

	public EntityReferenceData getProjectSupervisor() {
		return this.projectSupervisor;
	}

	public EntityReferenceData getResponsibleEmployee() {
		return this.responsibleEmployee;
	}

	public EntityReferenceData getResponsibleEngineer() {
		return this.responsibleEngineer;
	}

	public EntityReferenceData getResponsibleSales() {
		return this.responsibleSales;
	}

	/**
	 * Returns the stored string unchanged, with no trimming or uniqueness check at this level.
	 */
	public String getAltCode() {
		return this.altCode;
	}

	public String getStatus() {
		return this.status;
	}

	public void setAddress(DTOAddress address) {
		this.address = address;
	}

	public void setAdvisory(EntityReferenceData advisory) {
		this.advisory = advisory;
	}

	public void setAltCode(String altCode) {
		this.altCode = altCode;
	}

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

	public void setConsultingParty(EntityReferenceData consultingParty) {
		this.consultingParty = consultingParty;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setInsurancePolicy(DTOLegalDoc insurancePolicy) {
		this.insurancePolicy = insurancePolicy;
	}

	public void setMediator(EntityReferenceData mediator) {
		this.mediator = mediator;
	}

	public void setProjectCoordinator(EntityReferenceData projectCoordinator) {
		this.projectCoordinator = projectCoordinator;
	}

	public void setProjectDeliverLetter(EntityReferenceData projectDeliverLetter) {
		this.projectDeliverLetter = projectDeliverLetter;
	}

	public void setProjectManager(EntityReferenceData projectManager) {
		this.projectManager = projectManager;
	}

	public void setProjectSupervisor(EntityReferenceData projectSupervisor) {
		this.projectSupervisor = projectSupervisor;
	}

	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}

	public void setResponsibleEngineer(EntityReferenceData responsibleEngineer) {
		this.responsibleEngineer = responsibleEngineer;
	}

	public void setResponsibleSales(EntityReferenceData responsibleSales) {
		this.responsibleSales = responsibleSales;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Like every other setter here, this accepts null and simply clears the field.
	 */
	public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}

}
