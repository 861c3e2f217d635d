/*
 * Holds one daily labor book: five attachment slots and three line lists (labor lines, cost lines
 * and fine lines). It also holds references to contract, contractor, customer, project,
 * subsidiary, currency and supervisor, a labor count, a rate and three totals. All members are
 * plain stored values. Nothing here adds up the lines into totalDistributedCosts, totalFines or
 * totalWorkersCosts, so code that changes the lines must also refresh those totals or they drift
 * out of step. The class is abstract and bound to XML through its accessors.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access, JAXB binds each field through its getter/setter pair. No serialVersionUID
 * is declared, so Java serialization derives one from the class shape, and any field change stops
 * older serialized copies from reading back.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTODailyLaborBook extends DocumentFileDTO implements Serializable {

	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment4;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment5;
	/**
	 * Each of the three line lists starts empty and modifiable, so its getter returns a non-null
	 * list on a new object. The setters keep the caller's list itself rather than a copy, and the
	 * getters hand back that live list, so edits made from either side reach this object.
	 */
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTODailyLaborBookLine> details = new java.util.ArrayList<>();
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTODailyLaborCostLine> costLines = new java.util.ArrayList<>();
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTODailyLaborFineLine> fineLines = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData contract;
	private com.alrito.common.flatobjects.EntityReferenceData contractor;
	private com.alrito.common.flatobjects.EntityReferenceData currency;
	private com.alrito.common.flatobjects.EntityReferenceData customer;
	/**
	 * The field starts with a capital letter, but the bound property name comes from
	 * getLedgerTransReqId/setLedgerTransReqId, giving ledgerTransReqId. Renaming the field alone
	 * leaves the XML unchanged, while renaming the accessors changes it.
	 */
	private String LedgerTransReqId;
	private com.alrito.common.flatobjects.EntityReferenceData laborSuperVisor;
	/**
	 * Boxed Integer, so null means not set; auto-unboxing it into an int, for instance in
	 * arithmetic, throws NullPointerException while it is null.
	 */
	private Integer laborNumber;
	private com.alrito.common.flatobjects.EntityReferenceData project;
	/**
	 * rate is kept beside currency, but this class never applies it to any amount. Under equals,
	 * BigDecimal also compares scale, so 2.5 and 2.50 are unequal; use compareTo for value checks.
	 */
	private java.math.BigDecimal rate;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	/**
	 * The three totals are stored, not derived. With two fine lines of 10 and 15 and totalFines
	 * never set, getTotalFines still returns null, not 25.
	 */
	private java.math.BigDecimal totalDistributedCosts;
	private java.math.BigDecimal totalFines;
	private java.math.BigDecimal totalWorkersCosts;

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
		return attachment2;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3() {
		return attachment3;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4() {
		return attachment4;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment5() {
		return attachment5;
	}

	public java.util.List<com.alrito.modules.contracting.contracts.details.DTODailyLaborBookLine> getDetails() {
		return details;
	}

	public java.util.List<com.alrito.modules.contracting.contracts.details.DTODailyLaborCostLine> getCostLines() {
		return costLines;
	}

	public java.util.List<com.alrito.modules.contracting.contracts.details.DTODailyLaborFineLine> getFineLines() {
		return fineLines;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getContract() {
		return contract;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getContractor() {
		return contractor;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCurrency() {
		return currency;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCustomer() {
		return customer;
	}

	public String getLedgerTransReqId() {
		return LedgerTransReqId;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLaborSuperVisor() {
		return laborSuperVisor;
	}

	public Integer getLaborNumber() {
		return laborNumber;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getProject() {
		return project;
	}

	public java.math.BigDecimal getRate() {
		return rate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public java.math.BigDecimal getTotalDistributedCosts() {
		return totalDistributedCosts;
	}

	public java.math.BigDecimal getTotalFines() {
		return totalFines;
	}

	public java.math.BigDecimal getTotalWorkersCosts() {
		return totalWorkersCosts;
	}

	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(com.alrito.contracts.common.dtos.DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setContract(com.alrito.common.flatobjects.EntityReferenceData contract) {
		this.contract = contract;
	}

	public void setContractor(com.alrito.common.flatobjects.EntityReferenceData contractor) {
		this.contractor = contractor;
	}

	public void setCostLines(java.util.List<com.alrito.modules.contracting.contracts.details.DTODailyLaborCostLine> costLines) {
		this.costLines = costLines;
	}

	public void setCurrency(com.alrito.common.flatobjects.EntityReferenceData currency) {
		this.currency = currency;
	}

	public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setDetails(java.util.List<com.alrito.modules.contracting.contracts.details.DTODailyLaborBookLine> details) {
		this.details = details;
	}

	public void setFineLines(java.util.List<com.alrito.modules.contracting.contracts.details.DTODailyLaborFineLine> fineLines) {
		this.fineLines = fineLines;
	}

	public void setLaborNumber(Integer laborNumber) {
		this.laborNumber = laborNumber;
	}

	public void setLaborSuperVisor(com.alrito.common.flatobjects.EntityReferenceData laborSuperVisor) {
		this.laborSuperVisor = laborSuperVisor;
	}

	public void setLedgerTransReqId(String LedgerTransReqId) {
		this.LedgerTransReqId = LedgerTransReqId;
	}

	public void setProject(com.alrito.common.flatobjects.EntityReferenceData project) {
		this.project = project;
	}

	public void setRate(java.math.BigDecimal rate) {
		this.rate = rate;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setTotalDistributedCosts(java.math.BigDecimal totalDistributedCosts) {
		this.totalDistributedCosts = totalDistributedCosts;
	}

	public void setTotalFines(java.math.BigDecimal totalFines) {
		this.totalFines = totalFines;
	}

	public void setTotalWorkersCosts(java.math.BigDecimal totalWorkersCosts) {
		this.totalWorkersCosts = totalWorkersCosts;
	}

}
