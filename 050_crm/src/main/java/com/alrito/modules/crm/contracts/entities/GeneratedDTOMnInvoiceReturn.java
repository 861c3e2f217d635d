/*
 * Holds an invoice return, extending DTOMnAbsOrder, with the invoice class's shape minus its
 * payment template and its payment, external payment, schedule and returned spare part lists, and
 * with a stock receipt reference where the invoice has a stock issue. Its eight line lists cover
 * dysfunctions, groups, machines, orders, services, spare parts, technicians and tools. Each field
 * has a public getter and setter pair, bound by JAXB through PROPERTY access, and no method
 * validates or computes.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceReturnDysfunction;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceReturnGroup;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceReturnMachine;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceReturnOrders;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceReturnSerivce;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceReturnSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceReturnTechnician;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceReturnTool;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract, so instances come only from a concrete subclass.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnInvoiceReturn extends DTOMnAbsOrder implements Serializable{

	/**
	 * stockReceipt is the one reference that differs from the invoice and estimation shapes, where
	 * a stockIssue reference sits instead.
	 */
	private EntityReferenceData stockReceipt;

	private EntityReferenceData subsidiary;

	/**
	 * Null until set; callers must check before unboxing, since turning a null Integer into int
	 * throws NullPointerException.
	 */
	private Integer numberOfPeriodicMaintenance;

	/**
	 * Lists start empty per instance; a return built with the no-argument constructor has zero
	 * lines in each until some are added.
	 */
	private List<DTOMnInvoiceReturnDysfunction> dysfunctions = new ArrayList<>();

	private List<DTOMnInvoiceReturnGroup> maintenanceGroups = new ArrayList<>();

	private List<DTOMnInvoiceReturnMachine> machines = new ArrayList<>();

	private List<DTOMnInvoiceReturnOrders> orders = new ArrayList<>();

	private List<DTOMnInvoiceReturnSerivce> services = new ArrayList<>();

	private List<DTOMnInvoiceReturnSparePart> spareParts = new ArrayList<>();

	private List<DTOMnInvoiceReturnTechnician> technicians = new ArrayList<>();

	private List<DTOMnInvoiceReturnTool> tools = new ArrayList<>();

	/**
	 * Plain string, null until set, with no check on format or length.
	 */
	private String ledgerTransReqId;

	/**
	 * Builds the parent state first, then the field initializers above run, leaving every list
	 * empty.
	 */
	public GeneratedDTOMnInvoiceReturn() {
		super();
	}

	public EntityReferenceData getStockReceipt() {
		return this.stockReceipt;
	}

	public EntityReferenceData getSubsidiary() {
		return this.subsidiary;
	}

	public Integer getNumberOfPeriodicMaintenance() {
		return this.numberOfPeriodicMaintenance;
	}

	public List<DTOMnInvoiceReturnDysfunction> getDysfunctions() {
		return this.dysfunctions;
	}

	public List<DTOMnInvoiceReturnGroup> getMaintenanceGroups() {
		return this.maintenanceGroups;
	}

	public List<DTOMnInvoiceReturnMachine> getMachines() {
		return this.machines;
	}

	public List<DTOMnInvoiceReturnOrders> getOrders() {
		return this.orders;
	}

	public List<DTOMnInvoiceReturnSerivce> getServices() {
		return this.services;
	}

	/**
	 * Returns the live list, so a caller that sorts or edits the result changes the stored spare
	 * part order.
	 */
	public List<DTOMnInvoiceReturnSparePart> getSpareParts() {
		return this.spareParts;
	}

	public List<DTOMnInvoiceReturnTechnician> getTechnicians() {
		return this.technicians;
	}

	public List<DTOMnInvoiceReturnTool> getTools() {
		return this.tools;
	}

	public String getLedgerTransReqId() {
		return this.ledgerTransReqId;
	}

	public void setDysfunctions(List<DTOMnInvoiceReturnDysfunction> dysfunctions) {
		this.dysfunctions = dysfunctions;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setMachines(List<DTOMnInvoiceReturnMachine> machines) {
		this.machines = machines;
	}

	public void setMaintenanceGroups(List<DTOMnInvoiceReturnGroup> maintenanceGroups) {
		this.maintenanceGroups = maintenanceGroups;
	}

	public void setNumberOfPeriodicMaintenance(Integer numberOfPeriodicMaintenance) {
		this.numberOfPeriodicMaintenance = numberOfPeriodicMaintenance;
	}

	public void setOrders(List<DTOMnInvoiceReturnOrders> orders) {
		this.orders = orders;
	}

	public void setServices(List<DTOMnInvoiceReturnSerivce> services) {
		this.services = services;
	}

	/**
	 * Replacing the list drops the previous one from this object; anything still holding the old
	 * list no longer affects it.
	 */
	public void setSpareParts(List<DTOMnInvoiceReturnSparePart> spareParts) {
		this.spareParts = spareParts;
	}

	/**
	 * Accepts null, which clears the reference.
	 */
	public void setStockReceipt(EntityReferenceData stockReceipt) {
		this.stockReceipt = stockReceipt;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setTechnicians(List<DTOMnInvoiceReturnTechnician> technicians) {
		this.technicians = technicians;
	}

	public void setTools(List<DTOMnInvoiceReturnTool> tools) {
		this.tools = tools;
	}
}
