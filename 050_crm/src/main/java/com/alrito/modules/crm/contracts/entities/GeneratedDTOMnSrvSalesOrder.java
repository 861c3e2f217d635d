/*
 * Holds a service sales order's data for XML binding and Java serialization, extending
 * DTOMnSrvAbsDocument. It carries three money values and a subsidiary reference. It adds visit and
 * periodic maintenance counts, plus four line lists for services, spare parts, contract terms and
 * visit schedules. String fields hold the contract type, ledger request id, service name and work
 * plan generation type. The class is abstract, so a subclass is what gets bound. JAXB goes through
 * the getter and setter pairs, which only store or return fields.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.crm.contracts.details.DTOMnSrvSalesOrderLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvSalesOrderSpareLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvSalesOrderTermLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvSalesOrderVisitSchedule;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Access is by property, so a field without a public getter and setter is left out of the XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvSalesOrder extends DTOMnSrvAbsDocument implements Serializable {

	/**
	 * money, spMoney and srvMoney are set one by one. None is computed from the others or from the
	 * lines.
	 */
	private DTOInvoiceMoney money;
	private DTOInvoiceMoney spMoney;
	private DTOInvoiceMoney srvMoney;
	private EntityReferenceData subsidiary;

	/**
	 * Both counts are boxed Integers, so null means not set. No code compares performed visits
	 * with the maintenance count or with the size of visits.
	 */
	private Integer numberOfPerformedVisits;

	private Integer numberOfPeriodicMaintenance;

	/**
	 * The lists start empty, so a new order can take lines through the getters at once.
	 */
	private java.util.List<DTOMnSrvSalesOrderLine> srvServices = new ArrayList<DTOMnSrvSalesOrderLine>();
	private java.util.List<DTOMnSrvSalesOrderSpareLine> spareParts = new ArrayList<DTOMnSrvSalesOrderSpareLine>();
	private java.util.List<DTOMnSrvSalesOrderTermLine> contractTerms = new ArrayList<DTOMnSrvSalesOrderTermLine>();
	private java.util.List<DTOMnSrvSalesOrderVisitSchedule> visits = new ArrayList<DTOMnSrvSalesOrderVisitSchedule>();
	/**
	 * These are plain strings with no allowed-value check. contractType and workPlanGenerateType
	 * accept whatever the caller passes.
	 */
	private String contractType;
	private String ledgerTransReqId;
	private String serviceName;
	private String workPlanGenerateType;

	public DTOInvoiceMoney getMoney() {
		return money;
	}

	public DTOInvoiceMoney getSpMoney() {
		return spMoney;
	}

	public DTOInvoiceMoney getSrvMoney() {
		return srvMoney;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	/**
	 * Returns null when unset, so unboxing without a null check throws NullPointerException.
	 */
	public Integer getNumberOfPerformedVisits() {
		return numberOfPerformedVisits;
	}

	public Integer getNumberOfPeriodicMaintenance() {
		return numberOfPeriodicMaintenance;
	}

	public java.util.List<DTOMnSrvSalesOrderLine> getSrvServices() {
		return srvServices;
	}

	public java.util.List<DTOMnSrvSalesOrderSpareLine> getSpareParts() {
		return spareParts;
	}

	public java.util.List<DTOMnSrvSalesOrderTermLine> getContractTerms() {
		return contractTerms;
	}

	/**
	 * Returns the live list, not a copy, so edits through it change this order's visit schedule.
	 */
	public java.util.List<DTOMnSrvSalesOrderVisitSchedule> getVisits() {
		return visits;
	}

	public String getContractType() {
		return contractType;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getWorkPlanGenerateType() {
		return workPlanGenerateType;
	}

	public void setContractTerms(java.util.List<DTOMnSrvSalesOrderTermLine> contractTerms) {
		this.contractTerms = contractTerms;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setMoney(DTOInvoiceMoney money) {
		this.money = money;
	}

	public void setNumberOfPerformedVisits(Integer numberOfPerformedVisits) {
		this.numberOfPerformedVisits = numberOfPerformedVisits;
	}

	public void setNumberOfPeriodicMaintenance(Integer numberOfPeriodicMaintenance) {
		this.numberOfPeriodicMaintenance = numberOfPeriodicMaintenance;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setSpMoney(DTOInvoiceMoney spMoney) {
		this.spMoney = spMoney;
	}

	public void setSpareParts(java.util.List<DTOMnSrvSalesOrderSpareLine> spareParts) {
		this.spareParts = spareParts;
	}

	public void setSrvMoney(DTOInvoiceMoney srvMoney) {
		this.srvMoney = srvMoney;
	}

	public void setSrvServices(java.util.List<DTOMnSrvSalesOrderLine> srvServices) {
		this.srvServices = srvServices;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	/**
	 * Keeps the given list reference, and passing null makes getVisits return null.
	 */
	public void setVisits(java.util.List<DTOMnSrvSalesOrderVisitSchedule> visits) {
		this.visits = visits;
	}

	public void setWorkPlanGenerateType(String workPlanGenerateType) {
		this.workPlanGenerateType = workPlanGenerateType;
	}

}
