/*
 * Holds a maintenance sales quotation with the same shape as the sales order DTO in this package,
 * using quotation line types in place of order line types. On top of DTOMnAbsDocument it keeps
 * three invoice money values, a subsidiary reference, two Integer counters, five line lists and
 * four strings. Every accessor is a plain pass-through, so the quotation stores exactly what
 * callers give it and computes nothing. The lists start empty, the other fields start null, and
 * XML binding works through the accessors under PROPERTY access.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.crm.contracts.details.DTOMnSalesQuotationMachine;
import com.alrito.modules.crm.contracts.details.DTOMnSalesQuotationService;
import com.alrito.modules.crm.contracts.details.DTOMnSalesQuotationSpareLine;
import com.alrito.modules.crm.contracts.details.DTOMnSalesQuotationTermLine;
import com.alrito.modules.crm.contracts.details.DTOMnSalesQuotationVisitSchedule;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSalesQuotation extends DTOMnAbsDocument implements Serializable {


	/**
	 * These three totals are stored, not calculated. Changing a spare or service line list leaves
	 * them untouched, so whoever edits the lines must also set the matching money value if the two
	 * should agree.
	 */
	private DTOInvoiceMoney money;
	private DTOInvoiceMoney spMoney;

	private DTOInvoiceMoney srvMoney;


	/**
	 * Both counters use the Integer wrapper and start null. For example, `int n =
	 * getNumberOfPeriodicMaintenance();` on a new quotation throws NullPointerException, so check
	 * for null before unboxing.
	 */
	private EntityReferenceData subsidiary;	private Integer numberOfPerformedVisits;
	private Integer numberOfPeriodicMaintenance;

	private List<DTOMnSalesQuotationMachine> machines = new java.util.ArrayList<DTOMnSalesQuotationMachine>();
	private List<DTOMnSalesQuotationService> services = new java.util.ArrayList<DTOMnSalesQuotationService>();
	/**
	 * The lists are built empty with the object, so getSpareParts(), getContractTerms() and
	 * getVisits() never return null unless a setter stored null. Because the getters return the
	 * live lists, adding to one changes the quotation itself.
	 */
	private List<DTOMnSalesQuotationSpareLine> spareParts = new java.util.ArrayList<DTOMnSalesQuotationSpareLine>();	private List<DTOMnSalesQuotationTermLine> contractTerms = new java.util.ArrayList<DTOMnSalesQuotationTermLine>();	private List<DTOMnSalesQuotationVisitSchedule> visits = new java.util.ArrayList<DTOMnSalesQuotationVisitSchedule>();	private String contractType;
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

	public List<DTOMnSalesQuotationMachine> getMachines() {
		return machines;
	}

	public List<DTOMnSalesQuotationService> getServices() {
		return services;
	}

	public List<DTOMnSalesQuotationSpareLine> getSpareParts() {
		return spareParts;
	}

	public List<DTOMnSalesQuotationTermLine> getContractTerms() {
		return contractTerms;
	}

	public List<DTOMnSalesQuotationVisitSchedule> getVisits() {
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
	 * Assigns the caller's list directly, with no copy and no validation. Later changes the caller
	 * makes to that list appear in this quotation, and null replaces the empty default.
	 */
	public void setContractTerms(List<DTOMnSalesQuotationTermLine> contractTerms) {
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

	public void setMachines(List<DTOMnSalesQuotationMachine> machines) {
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

	public void setServices(List<DTOMnSalesQuotationService> services) {
		this.services = services;
	}

	public void setSpMoney(DTOInvoiceMoney spMoney) {
		this.spMoney = spMoney;
	}

	public void setSpareParts(List<DTOMnSalesQuotationSpareLine> spareParts) {
		this.spareParts = spareParts;
	}

	public void setSrvMoney(DTOInvoiceMoney srvMoney) {
		this.srvMoney = srvMoney;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setVisits(List<DTOMnSalesQuotationVisitSchedule> visits) {
		this.visits = visits;
	}

	/**
	 * Strings such as this one are stored as given. No check limits them to any set of values.
	 */
	public void setWorkPlanGenerateType(String workPlanGenerateType) {
		this.workPlanGenerateType = workPlanGenerateType;
	}


}
