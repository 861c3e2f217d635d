/*
 * Carries a maintenance notice as an extension of DTOMnAbsOrder. It holds where and when the visit
 * happens, who is responsible, three money totals, payment and status strings, and several lists
 * of child lines. Every member is a plain holder: no method computes totals, checks status
 * transitions, or keeps the lists in line with the money fields. Six accessors override ones
 * declared higher in the hierarchy, so code working with the abstract order type reads and writes
 * the money values stored here.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.modules.crm.contracts.details.DTOMnNoticeDysfunction;
import com.alrito.modules.crm.contracts.details.DTOMnNoticeExternalPaymentLine;
import com.alrito.modules.crm.contracts.details.DTOMnNoticeMachine;
import com.alrito.modules.crm.contracts.details.DTOMnNoticePaymentLine;
import com.alrito.modules.crm.contracts.details.DTOMnNoticeScheduledPayLine;
import com.alrito.modules.crm.contracts.details.DTOMnNoticeService;
import com.alrito.modules.crm.contracts.details.DTOMnNoticeSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnNoticeStatusChangeLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * The class is abstract, so only concrete subclasses are created. PROPERTY access makes JAXB bind
 * through each getter/setter pair, including the overriding money accessors.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnNotice extends DTOMnAbsOrder implements Serializable {

	/**
	 * The address is its own DTO, held beside the building, floor and room references. No code
	 * here keeps them consistent with each other.
	 */
	private com.alrito.contracts.common.dtos.DTOAddress address;
	/**
	 * money, spMoney and srvMoney are three independent totals. No setter recalculates money from
	 * spMoney and srvMoney, or any of them from the spareParts and services lines, so a caller
	 * that changes a line must update these fields itself.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney spMoney;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney srvMoney;
	/**
	 * Holds a single entry, not a history; setting it replaces the previous entry.
	 */
	private com.alrito.modules.crm.contracts.valueobjects.DTOMnNoticeMobileAttendanceEntry lastAttendanceEntry;
	/**
	 * visitDate is a mutable Date shared by reference through its getter and setter, so later
	 * changes to that object show up in this notice.
	 */
	private Date visitDate;
	private com.alrito.common.flatobjects.EntityReferenceData building;
	private com.alrito.common.flatobjects.EntityReferenceData floor;
	private com.alrito.common.flatobjects.EntityReferenceData mnItinerary;
	private com.alrito.common.flatobjects.EntityReferenceData mnNoticeCategory;
	private com.alrito.common.flatobjects.EntityReferenceData paymentTemplate;
	private com.alrito.common.flatobjects.EntityReferenceData responsibleEmployee;
	private com.alrito.common.flatobjects.EntityReferenceData room;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	/**
	 * Each list starts as an empty ArrayList, so a new notice returns empty lists rather than
	 * null. Getters hand out the live list, so lines are added in place. Setters swap in the
	 * caller's list by reference, so passing null makes the matching getter return null
	 * afterwards.
	 */
	private java.util.List<DTOMnNoticeDysfunction> dysfunctions = new ArrayList<>();
	private java.util.List<DTOMnNoticeExternalPaymentLine> externalPaymentLines = new ArrayList<>();
	private java.util.List<DTOMnNoticeMachine> machines = new ArrayList<>();
	private java.util.List<DTOMnNoticePaymentLine> paymentLines = new ArrayList<>();
	private java.util.List<DTOMnNoticeScheduledPayLine> scheduleLines = new ArrayList<>();
	private java.util.List<DTOMnNoticeService> services = new ArrayList<>();
	private java.util.List<DTOMnNoticeSparePart> spareParts = new ArrayList<>();
	private java.util.List<DTOMnNoticeStatusChangeLine> statusChange = new ArrayList<>();
	/**
	 * ledgerTransReqId, paymentStatus and status are unconstrained Strings. Nothing here limits
	 * their values or ties status to the entries in statusChange.
	 */
	private String ledgerTransReqId;
	private String paymentStatus;
	private String status;

	public com.alrito.contracts.common.dtos.DTOAddress getAddress() {
		return address;
	}

	@Override
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getMoney() {
		return money;
	}

	@Override
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getSpMoney() {
		return spMoney;
	}

	@Override
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getSrvMoney() {
		return srvMoney;
	}

	public com.alrito.modules.crm.contracts.valueobjects.DTOMnNoticeMobileAttendanceEntry getLastAttendanceEntry() {
		return lastAttendanceEntry;
	}

	public Date getVisitDate() {
		return visitDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBuilding() {
		return building;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFloor() {
		return floor;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMnItinerary() {
		return mnItinerary;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMnNoticeCategory() {
		return mnNoticeCategory;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPaymentTemplate() {
		return paymentTemplate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getResponsibleEmployee() {
		return responsibleEmployee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRoom() {
		return room;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public java.util.List<DTOMnNoticeDysfunction> getDysfunctions() {
		return dysfunctions;
	}

	public java.util.List<DTOMnNoticeExternalPaymentLine> getExternalPaymentLines() {
		return externalPaymentLines;
	}

	public java.util.List<DTOMnNoticeMachine> getMachines() {
		return machines;
	}

	public java.util.List<DTOMnNoticePaymentLine> getPaymentLines() {
		return paymentLines;
	}

	public java.util.List<DTOMnNoticeScheduledPayLine> getScheduleLines() {
		return scheduleLines;
	}

	public java.util.List<DTOMnNoticeService> getServices() {
		return services;
	}

	public java.util.List<DTOMnNoticeSparePart> getSpareParts() {
		return spareParts;
	}

	public java.util.List<DTOMnNoticeStatusChangeLine> getStatusChange() {
		return statusChange;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public String getPaymentStatus() {
		return paymentStatus;
	}

	public String getStatus() {
		return status;
	}

	public void setAddress(com.alrito.contracts.common.dtos.DTOAddress address) {
		this.address = address;
	}

	public void setBuilding(com.alrito.common.flatobjects.EntityReferenceData building) {
		this.building = building;
	}

	public void setDysfunctions(java.util.List<DTOMnNoticeDysfunction> dysfunctions) {
		this.dysfunctions = dysfunctions;
	}

	public void setExternalPaymentLines(java.util.List<DTOMnNoticeExternalPaymentLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setFloor(com.alrito.common.flatobjects.EntityReferenceData floor) {
		this.floor = floor;
	}

	public void setLastAttendanceEntry(com.alrito.modules.crm.contracts.valueobjects.DTOMnNoticeMobileAttendanceEntry lastAttendanceEntry) {
		this.lastAttendanceEntry = lastAttendanceEntry;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	/**
	 * Replaces the machines list by reference. The notice's building, floor and room are not
	 * derived from the machines set here.
	 */
	public void setMachines(java.util.List<DTOMnNoticeMachine> machines) {
		this.machines = machines;
	}

	public void setMnItinerary(com.alrito.common.flatobjects.EntityReferenceData mnItinerary) {
		this.mnItinerary = mnItinerary;
	}

	public void setMnNoticeCategory(com.alrito.common.flatobjects.EntityReferenceData mnNoticeCategory) {
		this.mnNoticeCategory = mnNoticeCategory;
	}

	@Override
	public void setMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money) {
		this.money = money;
	}

	public void setPaymentLines(java.util.List<DTOMnNoticePaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public void setPaymentTemplate(com.alrito.common.flatobjects.EntityReferenceData paymentTemplate) {
		this.paymentTemplate = paymentTemplate;
	}

	public void setResponsibleEmployee(com.alrito.common.flatobjects.EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}

	public void setRoom(com.alrito.common.flatobjects.EntityReferenceData room) {
		this.room = room;
	}

	public void setScheduleLines(java.util.List<DTOMnNoticeScheduledPayLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	public void setServices(java.util.List<DTOMnNoticeService> services) {
		this.services = services;
	}

	@Override
	public void setSpMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney spMoney) {
		this.spMoney = spMoney;
	}

	public void setSpareParts(java.util.List<DTOMnNoticeSparePart> spareParts) {
		this.spareParts = spareParts;
	}

	@Override
	public void setSrvMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney srvMoney) {
		this.srvMoney = srvMoney;
	}

	/**
	 * Only replaces the status string. It adds no entry to statusChange, so recording the
	 * transition, if one is wanted, is up to the caller.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatusChange(java.util.List<DTOMnNoticeStatusChangeLine> statusChange) {
		this.statusChange = statusChange;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setVisitDate(Date visitDate) {
		this.visitDate = visitDate;
	}
}
