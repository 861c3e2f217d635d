/*
 * Holds an estimation as an order-style data holder: it inherits whatever DTOMnAbsOrder carries
 * and adds stock issue and subsidiary references, a periodic maintenance count, a ledger request
 * id, and eight detail line lists covering dysfunctions, maintenance groups, machines, orders,
 * services, spare parts, technicians and tools. Each field has a public getter and setter pair,
 * which JAXB binds under PROPERTY access. The list fields start empty, the rest start null, and no
 * method validates or computes anything.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.crm.contracts.details.DTOMnEstimationDysfunction;
import com.alrito.modules.crm.contracts.details.DTOMnEstimationGroup;
import com.alrito.modules.crm.contracts.details.DTOMnEstimationMachine;
import com.alrito.modules.crm.contracts.details.DTOMnEstimationOrders;
import com.alrito.modules.crm.contracts.details.DTOMnEstimationSerivce;
import com.alrito.modules.crm.contracts.details.DTOMnEstimationSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnEstimationTechnician;
import com.alrito.modules.crm.contracts.details.DTOMnEstimationTool;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract, so a concrete subclass is needed to create an instance.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnEstimation extends DTOMnAbsOrder implements Serializable{

	private EntityReferenceData stockIssue;

	private EntityReferenceData subsidiary;

	/**
	 * Boxed Integer, so it stays null until set; a caller unboxing it to int before any set gets a
	 * NullPointerException, while a set of 0 is kept as 0.
	 */
	private Integer numberOfPeriodicMaintenance;

	/**
	 * Each of the eight line lists is created empty per instance, so two estimations never share a
	 * list at construction.
	 */
	private List<DTOMnEstimationDysfunction> dysfunctions = new ArrayList<>();

	private List<DTOMnEstimationGroup> maintenanceGroups = new ArrayList<>();

	private List<DTOMnEstimationMachine> machines = new ArrayList<>();

	private List<DTOMnEstimationOrders> orders = new ArrayList<>();

	private List<DTOMnEstimationSerivce> services = new ArrayList<>();

	private List<DTOMnEstimationSparePart> spareParts = new ArrayList<>();

	private List<DTOMnEstimationTechnician> technicians = new ArrayList<>();

	private List<DTOMnEstimationTool> tools = new ArrayList<>();

	/**
	 * Plain string with no format check here; null until setLedgerTransReqId is called.
	 */
	private String ledgerTransReqId;

	/**
	 * Public no-argument constructor for subclasses and for binders that instantiate through
	 * reflection; it runs the parent constructor, then the field initializers above.
	 */
	public GeneratedDTOMnEstimation() {
		super();
	}

	public EntityReferenceData getStockIssue() {
		return this.stockIssue;
	}

	public EntityReferenceData getSubsidiary() {
		return this.subsidiary;
	}

	public Integer getNumberOfPeriodicMaintenance() {
		return this.numberOfPeriodicMaintenance;
	}

	/**
	 * Like every list getter here, returns the live list rather than a copy, so callers edit this
	 * estimation's lines directly.
	 */
	public List<DTOMnEstimationDysfunction> getDysfunctions() {
		return this.dysfunctions;
	}

	public List<DTOMnEstimationGroup> getMaintenanceGroups() {
		return this.maintenanceGroups;
	}

	public List<DTOMnEstimationMachine> getMachines() {
		return this.machines;
	}

	public List<DTOMnEstimationOrders> getOrders() {
		return this.orders;
	}

	public List<DTOMnEstimationSerivce> getServices() {
		return this.services;
	}

	public List<DTOMnEstimationSparePart> getSpareParts() {
		return this.spareParts;
	}

	public List<DTOMnEstimationTechnician> getTechnicians() {
		return this.technicians;
	}

	public List<DTOMnEstimationTool> getTools() {
		return this.tools;
	}

	public String getLedgerTransReqId() {
		return this.ledgerTransReqId;
	}

	/**
	 * Setters are ordered alphabetically by property; each one simply swaps the stored reference,
	 * with no null or duplicate check.
	 */
	public void setDysfunctions(List<DTOMnEstimationDysfunction> dysfunctions) {
		this.dysfunctions = dysfunctions;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setMachines(List<DTOMnEstimationMachine> machines) {
		this.machines = machines;
	}

	public void setMaintenanceGroups(List<DTOMnEstimationGroup> maintenanceGroups) {
		this.maintenanceGroups = maintenanceGroups;
	}

	public void setNumberOfPeriodicMaintenance(Integer numberOfPeriodicMaintenance) {
		this.numberOfPeriodicMaintenance = numberOfPeriodicMaintenance;
	}

	public void setOrders(List<DTOMnEstimationOrders> orders) {
		this.orders = orders;
	}

	public void setServices(List<DTOMnEstimationSerivce> services) {
		this.services = services;
	}

	public void setSpareParts(List<DTOMnEstimationSparePart> spareParts) {
		this.spareParts = spareParts;
	}

	public void setStockIssue(EntityReferenceData stockIssue) {
		this.stockIssue = stockIssue;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setTechnicians(List<DTOMnEstimationTechnician> technicians) {
		this.technicians = technicians;
	}

	public void setTools(List<DTOMnEstimationTool> tools) {
		this.tools = tools;
	}
}
