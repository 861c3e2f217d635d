/*
 * Holds a service contract header for JAXB binding: three invoice-money breakdowns, a subsidiary
 * reference, two visit counters, three type and id strings, and four detail lists of service
 * lines, spare part lines, term lines and visit schedule entries. It extends DTOMnSrvAbsDocument
 * directly, whereas the invoice DTOs extend DTOMnSrvAbsOrder. Every scalar property starts null,
 * and every list starts as an empty ArrayList. Getters return the live objects, and setters store
 * what they are given by reference.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.modules.crm.contracts.details.DTOMnSrvContractLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvContractSpareLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvContractTermLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvContractVisitSchedule;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds each public getter/setter pair here, including the four list properties, rather than
 * the private fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvContract extends DTOMnSrvAbsDocument implements java.io.Serializable {

	/**
	 * Three money holders with no rspMoney counterpart; none of them is recomputed when the lists
	 * change.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney spMoney;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney srvMoney;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	/**
	 * Nullable counters kept apart from the visits list; a value of 3 here next to five visit
	 * entries is not detected by this class.
	 */
	private java.lang.Integer numberOfPerformedVisits;
	private java.lang.Integer numberOfPeriodicMaintenance;
	/**
	 * The lists start empty, so a new bean returns an empty list instead of null and callers can
	 * add lines straight through the getter. This holds only until a setter replaces the list,
	 * including with null.
	 */
	private java.util.List<DTOMnSrvContractLine> srvServices = new java.util.ArrayList<DTOMnSrvContractLine>();
	private java.util.List<DTOMnSrvContractSpareLine> spareParts = new java.util.ArrayList<DTOMnSrvContractSpareLine>();
	private java.util.List<DTOMnSrvContractTermLine> contractTerms = new java.util.ArrayList<DTOMnSrvContractTermLine>();
	private java.util.List<DTOMnSrvContractVisitSchedule> visits = new java.util.ArrayList<DTOMnSrvContractVisitSchedule>();
	private java.lang.String contractType;
	/**
	 * A plain string with no tie to the money fields or to any line list.
	 */
	private java.lang.String ledgerTransReqId;
	private java.lang.String workPlanGenerateType;

	/**
	 * Leaves scalars null and the four lists empty; subclass constructors chain through it.
	 */
	public GeneratedDTOMnSrvContract() {
		super();
	}

	/**
	 * Returns the live list with no copy, so adding or removing terms through the result changes
	 * this bean.
	 */
	public java.util.List<DTOMnSrvContractTermLine> getContractTerms() {
		return contractTerms;
	}

	public java.lang.String getContractType() {
		return contractType;
	}

	public java.lang.String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getMoney() {
		return money;
	}

	public java.lang.Integer getNumberOfPerformedVisits() {
		return numberOfPerformedVisits;
	}

	public java.lang.Integer getNumberOfPeriodicMaintenance() {
		return numberOfPeriodicMaintenance;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getSpMoney() {
		return spMoney;
	}

	public java.util.List<DTOMnSrvContractSpareLine> getSpareParts() {
		return spareParts;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getSrvMoney() {
		return srvMoney;
	}

	public java.util.List<DTOMnSrvContractLine> getSrvServices() {
		return srvServices;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public java.util.List<DTOMnSrvContractVisitSchedule> getVisits() {
		return visits;
	}

	public java.lang.String getWorkPlanGenerateType() {
		return workPlanGenerateType;
	}

	/**
	 * Shares the caller's list instead of copying it, so the caller's later edits appear here;
	 * passing null makes getContractTerms return null.
	 */
	public void setContractTerms(java.util.List<DTOMnSrvContractTermLine> contractTerms) {
		this.contractTerms = contractTerms;
	}

	public void setContractType(java.lang.String contractType) {
		this.contractType = contractType;
	}

	public void setLedgerTransReqId(java.lang.String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money) {
		this.money = money;
	}

	public void setNumberOfPerformedVisits(java.lang.Integer numberOfPerformedVisits) {
		this.numberOfPerformedVisits = numberOfPerformedVisits;
	}

	public void setNumberOfPeriodicMaintenance(java.lang.Integer numberOfPeriodicMaintenance) {
		this.numberOfPeriodicMaintenance = numberOfPeriodicMaintenance;
	}

	public void setSpMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney spMoney) {
		this.spMoney = spMoney;
	}

	public void setSpareParts(java.util.List<DTOMnSrvContractSpareLine> spareParts) {
		this.spareParts = spareParts;
	}

	public void setSrvMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney srvMoney) {
		this.srvMoney = srvMoney;
	}

	/**
	 * Same sharing rule as the other list setters: the bean holds the given list, and null
	 * replaces the initial empty list.
	 */
	public void setSrvServices(java.util.List<DTOMnSrvContractLine> srvServices) {
		this.srvServices = srvServices;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	/**
	 * After setVisits(null), code that calls getVisits().size() fails with NullPointerException.
	 */
	public void setVisits(java.util.List<DTOMnSrvContractVisitSchedule> visits) {
		this.visits = visits;
	}

	public void setWorkPlanGenerateType(java.lang.String workPlanGenerateType) {
		this.workPlanGenerateType = workPlanGenerateType;
	}
}
