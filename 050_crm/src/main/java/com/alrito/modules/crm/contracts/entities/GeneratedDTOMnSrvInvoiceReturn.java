/*
 * Holds a service invoice return for JAXB binding, on top of DTOMnSrvAbsOrder. It adds a stock
 * receipt reference, a subsidiary reference, a periodic maintenance counter, a ledger request id
 * and seven detail lists: dysfunctions, maintenance groups, service lines, linked orders, spare
 * parts, technicians and tools. Unlike the invoice DTO, it has no separate returned spare parts
 * list, and its lines use the return detail types. Lists start empty, getters expose them live and
 * setters share the caller's list.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceReturnDysFunction;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceReturnGroup;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceReturnLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceReturnOrders;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceReturnSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceReturnTechnician;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceReturnTool;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds the public getter/setter pairs here, not the fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvInvoiceReturn extends DTOMnSrvAbsOrder implements java.io.Serializable {

	/**
	 * A stock receipt reference, where the invoice DTO has a stock issue reference; nothing here
	 * fills it from spareParts.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData stockReceipt;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	/**
	 * Nullable, and kept apart from the maintenanceGroups list.
	 */
	private java.lang.Integer numberOfPeriodicMaintenance;
	/**
	 * Each list begins as an empty ArrayList, so a fresh return has zero lines rather than null
	 * until a setter swaps the list.
	 */
	private java.util.List<DTOMnSrvInvoiceReturnDysFunction> dysfunctions = new java.util.ArrayList<DTOMnSrvInvoiceReturnDysFunction>();
	private java.util.List<DTOMnSrvInvoiceReturnGroup> maintenanceGroups = new java.util.ArrayList<DTOMnSrvInvoiceReturnGroup>();
	private java.util.List<DTOMnSrvInvoiceReturnLine> srvServices = new java.util.ArrayList<DTOMnSrvInvoiceReturnLine>();
	private java.util.List<DTOMnSrvInvoiceReturnOrders> orders = new java.util.ArrayList<DTOMnSrvInvoiceReturnOrders>();
	private java.util.List<DTOMnSrvInvoiceReturnSparePart> spareParts = new java.util.ArrayList<DTOMnSrvInvoiceReturnSparePart>();
	private java.util.List<DTOMnSrvInvoiceReturnTechnician> technicians = new java.util.ArrayList<DTOMnSrvInvoiceReturnTechnician>();
	private java.util.List<DTOMnSrvInvoiceReturnTool> tools = new java.util.ArrayList<DTOMnSrvInvoiceReturnTool>();
	/**
	 * A plain string with no link to the lines or money fields.
	 */
	private java.lang.String ledgerTransReqId;

	/**
	 * Leaves scalars null and the seven lists empty; subclass constructors chain through it.
	 */
	public GeneratedDTOMnSrvInvoiceReturn() {
		super();
	}

	/**
	 * Returns the live list; edits through it change this return with no copy in between.
	 */
	public java.util.List<DTOMnSrvInvoiceReturnDysFunction> getDysfunctions() {
		return dysfunctions;
	}

	public java.lang.String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public java.util.List<DTOMnSrvInvoiceReturnGroup> getMaintenanceGroups() {
		return maintenanceGroups;
	}

	public java.lang.Integer getNumberOfPeriodicMaintenance() {
		return numberOfPeriodicMaintenance;
	}

	public java.util.List<DTOMnSrvInvoiceReturnOrders> getOrders() {
		return orders;
	}

	public java.util.List<DTOMnSrvInvoiceReturnSparePart> getSpareParts() {
		return spareParts;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getStockReceipt() {
		return stockReceipt;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public java.util.List<DTOMnSrvInvoiceReturnTechnician> getTechnicians() {
		return technicians;
	}

	public java.util.List<DTOMnSrvInvoiceReturnTool> getTools() {
		return tools;
	}

	/**
	 * Stores the caller's list by reference, so later edits on either side are shared; null is
	 * accepted, and later getters then return null.
	 */
	public void setDysfunctions(java.util.List<DTOMnSrvInvoiceReturnDysFunction> dysfunctions) {
		this.dysfunctions = dysfunctions;
	}

	public void setLedgerTransReqId(java.lang.String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setMaintenanceGroups(java.util.List<DTOMnSrvInvoiceReturnGroup> maintenanceGroups) {
		this.maintenanceGroups = maintenanceGroups;
	}

	public void setNumberOfPeriodicMaintenance(java.lang.Integer numberOfPeriodicMaintenance) {
		this.numberOfPeriodicMaintenance = numberOfPeriodicMaintenance;
	}

	public void setOrders(java.util.List<DTOMnSrvInvoiceReturnOrders> orders) {
		this.orders = orders;
	}

	public void setSpareParts(java.util.List<DTOMnSrvInvoiceReturnSparePart> spareParts) {
		this.spareParts = spareParts;
	}

	public void setStockReceipt(com.alrito.common.flatobjects.EntityReferenceData stockReceipt) {
		this.stockReceipt = stockReceipt;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setTechnicians(java.util.List<DTOMnSrvInvoiceReturnTechnician> technicians) {
		this.technicians = technicians;
	}

	public void setTools(java.util.List<DTOMnSrvInvoiceReturnTool> tools) {
		this.tools = tools;
	}

	/**
	 * Placed after the other setters, but JAXB pairs accessors by name, so getSrvServices and
	 * setSrvServices still form one bound property.
	 */
	public java.util.List<DTOMnSrvInvoiceReturnLine> getSrvServices() {
		return srvServices;
	}

	public void setSrvServices(java.util.List<DTOMnSrvInvoiceReturnLine> srvServices) {
		this.srvServices = srvServices;
	}


}
