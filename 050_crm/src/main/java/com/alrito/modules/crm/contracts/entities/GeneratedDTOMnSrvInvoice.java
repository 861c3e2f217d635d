/*
 * Holds a service invoice for JAXB binding. It adds to DTOMnSrvAbsOrder a stock issue reference, a
 * subsidiary reference, a periodic maintenance counter, a ledger request id and eight detail
 * lists: dysfunctions, maintenance groups, service lines, linked orders, returned spare parts,
 * spare parts, technicians and tools. Every list starts as an empty ArrayList. Getters hand out
 * the live list, and setters swap in the caller's list by reference. No accessor validates, copies
 * or derives anything.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceDysFunction;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceGroup;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceOrders;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceRetSpareLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceTechnician;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceTool;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * Property access means JAXB binds through the getter/setter pairs, and every list here has both a
 * getter and a setter.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvInvoice extends DTOMnSrvAbsOrder implements java.io.Serializable {

	/**
	 * A stock issue reference, where the return DTO holds a stock receipt reference instead; it is
	 * not filled from the spare part lists here.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData stockIssue;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	/**
	 * Nullable, and not derived from maintenanceGroups or any other list.
	 */
	private java.lang.Integer numberOfPeriodicMaintenance;
	/**
	 * Starting each list empty means a new invoice reports zero lines instead of null, until a
	 * setter replaces the list.
	 */
	private java.util.List<DTOMnSrvInvoiceDysFunction> dysfunctions = new java.util.ArrayList<DTOMnSrvInvoiceDysFunction>();
	private java.util.List<DTOMnSrvInvoiceGroup> maintenanceGroups = new java.util.ArrayList<DTOMnSrvInvoiceGroup>();
	private java.util.List<DTOMnSrvInvoiceLine> srvServices = new java.util.ArrayList<DTOMnSrvInvoiceLine>();
	private java.util.List<DTOMnSrvInvoiceOrders> orders = new java.util.ArrayList<DTOMnSrvInvoiceOrders>();
	/**
	 * Kept apart from spareParts; nothing here moves a line between the two lists or checks that
	 * returned quantities fit issued ones.
	 */
	private java.util.List<DTOMnSrvInvoiceRetSpareLine> returnedSpareParts = new java.util.ArrayList<DTOMnSrvInvoiceRetSpareLine>();
	private java.util.List<DTOMnSrvInvoiceSparePart> spareParts = new java.util.ArrayList<DTOMnSrvInvoiceSparePart>();
	private java.util.List<DTOMnSrvInvoiceTechnician> technicians = new java.util.ArrayList<DTOMnSrvInvoiceTechnician>();
	private java.util.List<DTOMnSrvInvoiceTool> tools = new java.util.ArrayList<DTOMnSrvInvoiceTool>();
	/**
	 * A plain string, set only through its setter.
	 */
	private java.lang.String ledgerTransReqId;

	/**
	 * Leaves scalars null and the eight lists empty; subclass constructors chain through it.
	 */
	public GeneratedDTOMnSrvInvoice() {
		super();
	}

	/**
	 * List getters return the stored list itself, so callers editing it change this invoice
	 * directly.
	 */
	public java.util.List<DTOMnSrvInvoiceDysFunction> getDysfunctions() {
		return dysfunctions;
	}

	public java.lang.String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public java.util.List<DTOMnSrvInvoiceGroup> getMaintenanceGroups() {
		return maintenanceGroups;
	}

	public java.lang.Integer getNumberOfPeriodicMaintenance() {
		return numberOfPeriodicMaintenance;
	}

	public java.util.List<DTOMnSrvInvoiceOrders> getOrders() {
		return orders;
	}

	public java.util.List<DTOMnSrvInvoiceRetSpareLine> getReturnedSpareParts() {
		return returnedSpareParts;
	}

	public java.util.List<DTOMnSrvInvoiceSparePart> getSpareParts() {
		return spareParts;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getStockIssue() {
		return stockIssue;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public java.util.List<DTOMnSrvInvoiceTechnician> getTechnicians() {
		return technicians;
	}

	public java.util.List<DTOMnSrvInvoiceTool> getTools() {
		return tools;
	}

	/**
	 * List setters keep the caller's reference, so the invoice and the caller share one list; null
	 * is accepted and later getters then return null.
	 */
	public void setDysfunctions(java.util.List<DTOMnSrvInvoiceDysFunction> dysfunctions) {
		this.dysfunctions = dysfunctions;
	}

	public void setLedgerTransReqId(java.lang.String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setMaintenanceGroups(java.util.List<DTOMnSrvInvoiceGroup> maintenanceGroups) {
		this.maintenanceGroups = maintenanceGroups;
	}

	public void setNumberOfPeriodicMaintenance(java.lang.Integer numberOfPeriodicMaintenance) {
		this.numberOfPeriodicMaintenance = numberOfPeriodicMaintenance;
	}

	public void setOrders(java.util.List<DTOMnSrvInvoiceOrders> orders) {
		this.orders = orders;
	}

	public void setReturnedSpareParts(java.util.List<DTOMnSrvInvoiceRetSpareLine> returnedSpareParts) {
		this.returnedSpareParts = returnedSpareParts;
	}

	public void setSpareParts(java.util.List<DTOMnSrvInvoiceSparePart> spareParts) {
		this.spareParts = spareParts;
	}

	public void setStockIssue(com.alrito.common.flatobjects.EntityReferenceData stockIssue) {
		this.stockIssue = stockIssue;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setTechnicians(java.util.List<DTOMnSrvInvoiceTechnician> technicians) {
		this.technicians = technicians;
	}

	public void setTools(java.util.List<DTOMnSrvInvoiceTool> tools) {
		this.tools = tools;
	}

	/**
	 * These accessors sit after the other setters, but JAXB pairs them by name, not by position,
	 * so they still bind as one srvServices property.
	 */
	public java.util.List<DTOMnSrvInvoiceLine> getSrvServices() {
		return srvServices;
	}

	public void setSrvServices(java.util.List<DTOMnSrvInvoiceLine> srvServices) {
		this.srvServices = srvServices;
	}


}
