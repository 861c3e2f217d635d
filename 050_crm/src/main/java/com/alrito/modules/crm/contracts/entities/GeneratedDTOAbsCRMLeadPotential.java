/*
 * Abstract master-file DTO that carries the shared data of a lead or potential. It holds contact
 * info, money, a probability, a planned recall date, five date slots t1 to t5, entity references
 * such as customer, campaign and sales staff, and text codes such as status and sales stage. Every
 * field is a reference type that starts null and is reached only through its plain getter and
 * setter, which JAXB uses under PROPERTY access. Nothing here validates or copies a field, or
 * links one field to another.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsCRMLeadPotential extends MasterFileDTO implements Serializable {

	/**
	 * Stored as given; this class enforces no scale, sign or range on it.
	 */
	private java.math.BigDecimal probability;

	/**
	 * A wrapper Boolean, so it has three states: null until set, then true or false.
	 */
	private java.lang.Boolean convertedToCustomer;

	/**
	 * This field and money below are nested DTOs held by reference, so changes made to them after
	 * setting show through the getters.
	 */
	private com.alrito.contracts.common.dtos.DTOContactInfo info;

	private com.alrito.contracts.common.dtos.DTOMoney money;

	/**
	 * java.util.Date is mutable and is stored and returned without a copy, so editing that
	 * instance changes this DTO.
	 */
	private java.util.Date plannedReCallDate;

	/**
	 * t1 to t5 are five independent date slots; no order or relation between them is checked here.
	 */
	private java.util.Date t1;

	private java.util.Date t2;

	private java.util.Date t3;

	private java.util.Date t4;

	private java.util.Date t5;

	/**
	 * The EntityReferenceData fields below are stored as given; nothing checks that customer,
	 * salesMan and salesManager agree with one another.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData activityType;

	private com.alrito.common.flatobjects.EntityReferenceData campaign;

	private com.alrito.common.flatobjects.EntityReferenceData customer;

	private com.alrito.common.flatobjects.EntityReferenceData generatedObject;

	private com.alrito.common.flatobjects.EntityReferenceData industry;

	private com.alrito.common.flatobjects.EntityReferenceData leadClassification;

	private com.alrito.common.flatobjects.EntityReferenceData leadRejectionReason;

	private com.alrito.common.flatobjects.EntityReferenceData responsibleEmployee;

	private com.alrito.common.flatobjects.EntityReferenceData salesMan;

	private com.alrito.common.flatobjects.EntityReferenceData salesManager;

	private com.alrito.common.flatobjects.EntityReferenceData theMediator;

	/**
	 * The String fields below are free text to this class: status and salesStage are not checked
	 * against any set of allowed values here.
	 */
	private java.lang.String altCode;

	private java.lang.String customerClassification;

	private java.lang.String leadLegalEntity;

	private java.lang.String leadSource;

	private java.lang.String salesStage;

	private java.lang.String status;

	/**
	 * Sets nothing, so every field starts null. JAXB creates subclass instances through
	 * no-argument constructors that chain to this one.
	 */
	public GeneratedDTOAbsCRMLeadPotential() {
	 
	}

	public java.math.BigDecimal getProbability() {
		return probability;
	}

	/**
	 * Returns null when the flag was never set; unboxing that result into a boolean throws
	 * NullPointerException.
	 */
	public java.lang.Boolean getConvertedToCustomer() {
		return convertedToCustomer;
	}

	public com.alrito.contracts.common.dtos.DTOContactInfo getInfo() {
		return info;
	}

	public com.alrito.contracts.common.dtos.DTOMoney getMoney() {
		return money;
	}

	/**
	 * Returns the stored Date itself, not a copy.
	 */
	public java.util.Date getPlannedReCallDate() {
		return plannedReCallDate;
	}

	/**
	 * Plain accessors for the five date slots; like plannedReCallDate, each returns the stored
	 * instance.
	 */
	public java.util.Date getT1() {
		return t1;
	}

	public java.util.Date getT2() {
		return t2;
	}

	public java.util.Date getT3() {
		return t3;
	}

	public java.util.Date getT4() {
		return t4;
	}

	public java.util.Date getT5() {
		return t5;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getActivityType() {
		return activityType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCampaign() {
		return campaign;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCustomer() {
		return customer;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getGeneratedObject() {
		return generatedObject;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getIndustry() {
		return industry;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLeadClassification() {
		return leadClassification;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLeadRejectionReason() {
		return leadRejectionReason;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getResponsibleEmployee() {
		return responsibleEmployee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSalesMan() {
		return salesMan;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSalesManager() {
		return salesManager;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTheMediator() {
		return theMediator;
	}

	public java.lang.String getAltCode() {
		return altCode;
	}

	public java.lang.String getCustomerClassification() {
		return customerClassification;
	}

	public java.lang.String getLeadLegalEntity() {
		return leadLegalEntity;
	}

	public java.lang.String getLeadSource() {
		return leadSource;
	}

	public java.lang.String getSalesStage() {
		return salesStage;
	}

	/**
	 * Returns the status text exactly as last set, or null.
	 */
	public java.lang.String getStatus() {
		return status;
	}

	/**
	 * Each setter below stores its argument as given, null included, with no copy, no check and no
	 * effect on other fields.
	 */
	public void setActivityType(com.alrito.common.flatobjects.EntityReferenceData activityType) {
		this.activityType = activityType;
	}

	public void setAltCode(java.lang.String altCode) {
		this.altCode = altCode;
	}

	public void setCampaign(com.alrito.common.flatobjects.EntityReferenceData campaign) {
		this.campaign = campaign;
	}

	/**
	 * Passing null returns the flag to its unset state.
	 */
	public void setConvertedToCustomer(java.lang.Boolean convertedToCustomer) {
		this.convertedToCustomer = convertedToCustomer;
	}

	public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setCustomerClassification(java.lang.String customerClassification) {
		this.customerClassification = customerClassification;
	}

	public void setGeneratedObject(com.alrito.common.flatobjects.EntityReferenceData generatedObject) {
		this.generatedObject = generatedObject;
	}

	public void setIndustry(com.alrito.common.flatobjects.EntityReferenceData industry) {
		this.industry = industry;
	}

	public void setInfo(com.alrito.contracts.common.dtos.DTOContactInfo info) {
		this.info = info;
	}

	public void setLeadClassification(com.alrito.common.flatobjects.EntityReferenceData leadClassification) {
		this.leadClassification = leadClassification;
	}

	public void setLeadLegalEntity(java.lang.String leadLegalEntity) {
		this.leadLegalEntity = leadLegalEntity;
	}

	public void setLeadRejectionReason(com.alrito.common.flatobjects.EntityReferenceData leadRejectionReason) {
		this.leadRejectionReason = leadRejectionReason;
	}

	public void setLeadSource(java.lang.String leadSource) {
		this.leadSource = leadSource;
	}

	public void setMoney(com.alrito.contracts.common.dtos.DTOMoney money) {
		this.money = money;
	}

	/**
	 * The caller keeps a live reference to the Date it passes, so later changes to that Date alter
	 * this DTO.
	 */
	public void setPlannedReCallDate(java.util.Date plannedReCallDate) {
		this.plannedReCallDate = plannedReCallDate;
	}

	/**
	 * Accepts any BigDecimal, null included; for example 150 or -1 is stored unchanged.
	 */
	public void setProbability(java.math.BigDecimal probability) {
		this.probability = probability;
	}

	public void setResponsibleEmployee(com.alrito.common.flatobjects.EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}

	public void setSalesMan(com.alrito.common.flatobjects.EntityReferenceData salesMan) {
		this.salesMan = salesMan;
	}

	public void setSalesManager(com.alrito.common.flatobjects.EntityReferenceData salesManager) {
		this.salesManager = salesManager;
	}

	public void setSalesStage(java.lang.String salesStage) {
		this.salesStage = salesStage;
	}

	public void setStatus(java.lang.String status) {
		this.status = status;
	}

	/**
	 * Stores the first date slot; setting t1 places no constraint on t2 to t5.
	 */
	public void setT1(java.util.Date t1) {
		this.t1 = t1;
	}

	public void setT2(java.util.Date t2) {
		this.t2 = t2;
	}

	public void setT3(java.util.Date t3) {
		this.t3 = t3;
	}

	public void setT4(java.util.Date t4) {
		this.t4 = t4;
	}

	public void setT5(java.util.Date t5) {
		this.t5 = t5;
	}

	/**
	 * Stores the theMediator reference as given, null included, independent of salesMan and
	 * salesManager.
	 */
	public void setTheMediator(com.alrito.common.flatobjects.EntityReferenceData theMediator) {
		this.theMediator = theMediator;
	}

}
