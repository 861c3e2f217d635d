/*
 * Holds an invoice as an order-style data holder extending DTOMnAbsOrder. On top of the inherited
 * data it keeps payment template, stock issue and subsidiary references, a periodic maintenance
 * count, a ledger request id and twelve line lists: the same eight kinds of lines the estimation
 * class keeps, plus payment lines, external payment lines, schedule lines and returned spare
 * parts. Each field has a public getter and setter pair, which JAXB binds under PROPERTY access.
 * Nothing here sums, checks or links the lists.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceDysfunction;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceExternalPaymentLine;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceGroup;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceMachine;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceOrders;
import com.alrito.modules.crm.contracts.details.DTOMnInvoicePaymentLine;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceRetSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceSchedulePaymentLine;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceSerivce;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceTechnician;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceTool;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract, so a concrete subclass is needed for any instance.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnInvoice extends DTOMnAbsOrder implements Serializable{

	/**
	 * Reference fields start null; a caller reading paymentTemplate before a set gets null, not an
	 * empty reference.
	 */
	private EntityReferenceData paymentTemplate;

	private EntityReferenceData stockIssue;

	private EntityReferenceData subsidiary;

	/**
	 * Boxed count: null means never set, distinct from 0, and unboxing it while null throws
	 * NullPointerException.
	 */
	private Integer numberOfPeriodicMaintenance;

	/**
	 * Each list starts as its own empty ArrayList, so a new invoice can receive lines through the
	 * getters straight away.
	 */
	private List<DTOMnInvoiceDysfunction> dysfunctions = new ArrayList<>();

	/**
	 * External payment, payment and schedule lines are three separate lists; an item in one is not
	 * mirrored into another by this class.
	 */
	private List<DTOMnInvoiceExternalPaymentLine> externalPaymentLines = new ArrayList<>();

	private List<DTOMnInvoiceGroup> maintenanceGroups = new ArrayList<>();

	private List<DTOMnInvoiceMachine> machines = new ArrayList<>();

	private List<DTOMnInvoiceOrders> orders = new ArrayList<>();

	private List<DTOMnInvoicePaymentLine> paymentLines = new ArrayList<>();

	/**
	 * Returned spare parts sit beside spareParts as a different line type, so the same part can
	 * appear in both without any check here.
	 */
	private List<DTOMnInvoiceRetSparePart> returnedSpareParts = new ArrayList<>();

	private List<DTOMnInvoiceSchedulePaymentLine> scheduleLines = new ArrayList<>();

	private List<DTOMnInvoiceSerivce> services = new ArrayList<>();

	private List<DTOMnInvoiceSparePart> spareParts = new ArrayList<>();

	private List<DTOMnInvoiceTechnician> technicians = new ArrayList<>();

	private List<DTOMnInvoiceTool> tools = new ArrayList<>();

	/**
	 * Null until set and stored without any format check.
	 */
	private String ledgerTransReqId;

	/**
	 * Runs the parent constructor and then the field initializers, giving empty lists and null for
	 * everything else declared here.
	 */
	public GeneratedDTOMnInvoice() {
		super();
	}

	public EntityReferenceData getPaymentTemplate() {
		return this.paymentTemplate;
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

	public List<DTOMnInvoiceDysfunction> getDysfunctions() {
		return this.dysfunctions;
	}

	public List<DTOMnInvoiceExternalPaymentLine> getExternalPaymentLines() {
		return this.externalPaymentLines;
	}

	public List<DTOMnInvoiceGroup> getMaintenanceGroups() {
		return this.maintenanceGroups;
	}

	public List<DTOMnInvoiceMachine> getMachines() {
		return this.machines;
	}

	public List<DTOMnInvoiceOrders> getOrders() {
		return this.orders;
	}

	/**
	 * Returns the live list; clearing it through this result clears the invoice's payment lines.
	 */
	public List<DTOMnInvoicePaymentLine> getPaymentLines() {
		return this.paymentLines;
	}

	public List<DTOMnInvoiceRetSparePart> getReturnedSpareParts() {
		return this.returnedSpareParts;
	}

	public List<DTOMnInvoiceSchedulePaymentLine> getScheduleLines() {
		return this.scheduleLines;
	}

	public List<DTOMnInvoiceSerivce> getServices() {
		return this.services;
	}

	public List<DTOMnInvoiceSparePart> getSpareParts() {
		return this.spareParts;
	}

	public List<DTOMnInvoiceTechnician> getTechnicians() {
		return this.technicians;
	}

	public List<DTOMnInvoiceTool> getTools() {
		return this.tools;
	}

	public String getLedgerTransReqId() {
		return this.ledgerTransReqId;
	}

	/**
	 * Each setter replaces the stored reference wholesale; a list passed in is kept, not copied,
	 * so the caller's later edits to it show up here, and null is accepted.
	 */
	public void setDysfunctions(List<DTOMnInvoiceDysfunction> dysfunctions) {
		this.dysfunctions = dysfunctions;
	}

	public void setExternalPaymentLines(List<DTOMnInvoiceExternalPaymentLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setMachines(List<DTOMnInvoiceMachine> machines) {
		this.machines = machines;
	}

	public void setMaintenanceGroups(List<DTOMnInvoiceGroup> maintenanceGroups) {
		this.maintenanceGroups = maintenanceGroups;
	}

	public void setNumberOfPeriodicMaintenance(Integer numberOfPeriodicMaintenance) {
		this.numberOfPeriodicMaintenance = numberOfPeriodicMaintenance;
	}

	public void setOrders(List<DTOMnInvoiceOrders> orders) {
		this.orders = orders;
	}

	public void setPaymentLines(List<DTOMnInvoicePaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

	/**
	 * Sits between list setters because setters follow alphabetical order of property names.
	 */
	public void setPaymentTemplate(EntityReferenceData paymentTemplate) {
		this.paymentTemplate = paymentTemplate;
	}

	public void setReturnedSpareParts(List<DTOMnInvoiceRetSparePart> returnedSpareParts) {
		this.returnedSpareParts = returnedSpareParts;
	}

	public void setScheduleLines(List<DTOMnInvoiceSchedulePaymentLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	public void setServices(List<DTOMnInvoiceSerivce> services) {
		this.services = services;
	}

	public void setSpareParts(List<DTOMnInvoiceSparePart> spareParts) {
		this.spareParts = spareParts;
	}

	public void setStockIssue(EntityReferenceData stockIssue) {
		this.stockIssue = stockIssue;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setTechnicians(List<DTOMnInvoiceTechnician> technicians) {
		this.technicians = technicians;
	}

	public void setTools(List<DTOMnInvoiceTool> tools) {
		this.tools = tools;
	}
}
