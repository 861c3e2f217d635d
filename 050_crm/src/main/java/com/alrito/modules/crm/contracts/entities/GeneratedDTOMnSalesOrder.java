/*
 * Holds a maintenance sales order on top of DTOMnAbsDocument. It adds three invoice money values,
 * a subsidiary reference, two visit counters, five line lists and four strings. It has no logic:
 * each getter returns the stored value or list itself, and each setter replaces it. The class
 * therefore only carries data between whichever layers fill and read it. The lists start empty and
 * every other field starts null. XML binding uses the getter and setter pairs because the access
 * type is PROPERTY.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.crm.contracts.details.DTOMnSalesOrderMachine;
import com.alrito.modules.crm.contracts.details.DTOMnSalesOrderService;
import com.alrito.modules.crm.contracts.details.DTOMnSalesOrderSpareLine;
import com.alrito.modules.crm.contracts.details.DTOMnSalesOrderTermLine;
import com.alrito.modules.crm.contracts.details.DTOMnSalesOrderVisitSchedule;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSalesOrder extends DTOMnAbsDocument implements Serializable {


	/**
	 * The three money values are independent of each other. Nothing in this class derives them
	 * from the line lists or from one another, so each holds only what was last set.
	 */
	private DTOInvoiceMoney money;
	private DTOInvoiceMoney spMoney;

	private DTOInvoiceMoney srvMoney;


	/**
	 * The subsidiary starts null like the money values. The two counters are Integer, not int, so
	 * both are null until set, and unboxing getNumberOfPerformedVisits() into an int on a fresh
	 * instance throws NullPointerException.
	 */
	private EntityReferenceData subsidiary;	private Integer numberOfPerformedVisits;
	private Integer numberOfPeriodicMaintenance;

	private List<DTOMnSalesOrderMachine> machines = new java.util.ArrayList<DTOMnSalesOrderMachine>();
	private List<DTOMnSalesOrderService> services = new java.util.ArrayList<DTOMnSalesOrderService>();
	/**
	 * Each list starts as an empty ArrayList, so a fresh order yields empty lists. The getters
	 * return these same lists, so getVisits().add(schedule) edits the order directly.
	 */
	private List<DTOMnSalesOrderSpareLine> spareParts = new java.util.ArrayList<DTOMnSalesOrderSpareLine>();	private List<DTOMnSalesOrderTermLine> contractTerms = new java.util.ArrayList<DTOMnSalesOrderTermLine>();	private List<DTOMnSalesOrderVisitSchedule> visits = new java.util.ArrayList<DTOMnSalesOrderVisitSchedule>();	private String contractType;
	private String ledgerTransReqId;
	private String machineName;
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

	public Integer getNumberOfPerformedVisits() {
		return numberOfPerformedVisits;
	}

	public Integer getNumberOfPeriodicMaintenance() {
		return numberOfPeriodicMaintenance;
	}

	public List<DTOMnSalesOrderMachine> getMachines() {
		return machines;
	}

	public List<DTOMnSalesOrderService> getServices() {
		return services;
	}

	public List<DTOMnSalesOrderSpareLine> getSpareParts() {
		return spareParts;
	}

	public List<DTOMnSalesOrderTermLine> getContractTerms() {
		return contractTerms;
	}

	public List<DTOMnSalesOrderVisitSchedule> getVisits() {
		return visits;
	}

	public String getContractType() {
		return contractType;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public String getMachineName() {
		return machineName;
	}

	public String getWorkPlanGenerateType() {
		return workPlanGenerateType;
	}


	/**
	 * Setters store the caller's reference without copying or checking it. A list passed in stays
	 * shared with the caller, and passing null replaces the empty default.
	 */
	public void setContractTerms(List<DTOMnSalesOrderTermLine> contractTerms) {
		this.contractTerms = contractTerms;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setMachineName(String machineName) {
		this.machineName = machineName;
	}

	public void setMachines(List<DTOMnSalesOrderMachine> machines) {
		this.machines = machines;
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

	public void setServices(List<DTOMnSalesOrderService> services) {
		this.services = services;
	}

	public void setSpMoney(DTOInvoiceMoney spMoney) {
		this.spMoney = spMoney;
	}

	public void setSpareParts(List<DTOMnSalesOrderSpareLine> spareParts) {
		this.spareParts = spareParts;
	}

	public void setSrvMoney(DTOInvoiceMoney srvMoney) {
		this.srvMoney = srvMoney;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setVisits(List<DTOMnSalesOrderVisitSchedule> visits) {
		this.visits = visits;
	}

	public void setWorkPlanGenerateType(String workPlanGenerateType) {
		this.workPlanGenerateType = workPlanGenerateType;
	}


}
