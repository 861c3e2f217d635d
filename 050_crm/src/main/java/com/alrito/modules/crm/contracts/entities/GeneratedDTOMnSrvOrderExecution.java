/*
 * Holds one service order execution's data for XML binding and Java serialization. It extends
 * DocumentFileDTO rather than the order base used by the order and notice DTOs. It carries three
 * money values, five attachment slots and several date and time values. It also holds entity
 * references for location, customer, contract, technician, classifications, price classifiers and
 * trouble data, along with task and spare part lists, remarks and status strings. The class is
 * abstract, so a subclass is built and bound. JAXB reaches every value through getter and setter
 * pairs, and no method computes, checks or links one value to another.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.crm.contracts.details.DTOMnSrvOrderExecutionSpareParts;
import com.alrito.modules.crm.contracts.details.DTOMnSrvOrderExecutionTaskLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * Binding is by property, and by default JAXB takes the element name from the property name.
 * Renaming a getter or setter therefore renames the XML element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvOrderExecution extends DocumentFileDTO implements Serializable {

	/**
	 * The three money values are stored separately. Nothing in this class sums spMoney and
	 * srvMoney into money, so any total has to be set by the caller.
	 */
	private DTOInvoiceMoney money;
	private DTOInvoiceMoney spMoney;
	private DTOInvoiceMoney srvMoney;
	/**
	 * There are five fixed attachment slots rather than a list, and unused slots stay null. A
	 * sixth attachment would need a new field and its own accessor pair.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	/**
	 * Dates and times are kept in separate java.util.Date fields: fromDate with fromTime, and
	 * toDate with toTime. Nothing here merges them or checks that the from values come before the
	 * to values.
	 */
	private Date fromDate;
	private Date fromTime;
	/**
	 * netTime and responseTime are also held as Date values, and this class does no arithmetic on
	 * them.
	 */
	private Date netTime;
	private Date responseTime;
	private Date toDate;
	private Date toTime;
	private EntityReferenceData building;
	/**
	 * Classifications and price classifiers are five numbered single references each. Every slot
	 * is independent and null until set.
	 */
	private EntityReferenceData classification1;
	private EntityReferenceData classification2;
	private EntityReferenceData classification3;
	private EntityReferenceData classification4;
	private EntityReferenceData classification5;
	private EntityReferenceData customer;
	private EntityReferenceData floor;
	private EntityReferenceData maintenanceGroup;
	private EntityReferenceData mnContract;
	private EntityReferenceData priceClassifier1;
	private EntityReferenceData priceClassifier2;
	private EntityReferenceData priceClassifier3;
	private EntityReferenceData priceClassifier4;
	private EntityReferenceData priceClassifier5;
	private EntityReferenceData room;
	private EntityReferenceData service;
	private EntityReferenceData taskTemplate;
	private EntityReferenceData technician;
	/**
	 * troubleDescription is an entity reference, not free text; free text is held only in remarks1
	 * and remarks2.
	 */
	private EntityReferenceData troubleDescription;
	private EntityReferenceData troubleLevel;

	/**
	 * Both lists start as empty ArrayList instances, so the getters return empty lists, not null,
	 * until a setter passes null.
	 */
	private java.util.List<DTOMnSrvOrderExecutionSpareParts> spareParts = new ArrayList<DTOMnSrvOrderExecutionSpareParts>();
	private java.util.List<DTOMnSrvOrderExecutionTaskLine> tasks = new ArrayList<DTOMnSrvOrderExecutionTaskLine>();
	/**
	 * Status values are plain strings with no check against an allowed set. currentStatusType and
	 * status are set independently, so nothing keeps them in step.
	 */
	private String currentStatusType;
	private String remarks1;
	private String remarks2;
	private String status;

	public DTOInvoiceMoney getMoney() {
		return money;
	}

	public DTOInvoiceMoney getSpMoney() {
		return spMoney;
	}

	public DTOInvoiceMoney getSrvMoney() {
		return srvMoney;
	}

	/**
	 * A null return means this slot was never filled.
	 */
	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public Date getFromDate() {
		return fromDate;
	}

	/**
	 * Returns only the stored Date. Combining it with getFromDate, if both are needed, is left to
	 * the caller.
	 */
	public Date getFromTime() {
		return fromTime;
	}

	public Date getNetTime() {
		return netTime;
	}

	public Date getResponseTime() {
		return responseTime;
	}

	public Date getToDate() {
		return toDate;
	}

	public Date getToTime() {
		return toTime;
	}

	public EntityReferenceData getBuilding() {
		return building;
	}

	public EntityReferenceData getClassification1() {
		return classification1;
	}

	public EntityReferenceData getClassification2() {
		return classification2;
	}

	public EntityReferenceData getClassification3() {
		return classification3;
	}

	public EntityReferenceData getClassification4() {
		return classification4;
	}

	public EntityReferenceData getClassification5() {
		return classification5;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public EntityReferenceData getFloor() {
		return floor;
	}

	public EntityReferenceData getMaintenanceGroup() {
		return maintenanceGroup;
	}

	public EntityReferenceData getMnContract() {
		return mnContract;
	}

	public EntityReferenceData getPriceClassifier1() {
		return priceClassifier1;
	}

	public EntityReferenceData getPriceClassifier2() {
		return priceClassifier2;
	}

	public EntityReferenceData getPriceClassifier3() {
		return priceClassifier3;
	}

	public EntityReferenceData getPriceClassifier4() {
		return priceClassifier4;
	}

	public EntityReferenceData getPriceClassifier5() {
		return priceClassifier5;
	}

	public EntityReferenceData getRoom() {
		return room;
	}

	public EntityReferenceData getService() {
		return service;
	}

	public EntityReferenceData getTaskTemplate() {
		return taskTemplate;
	}

	public EntityReferenceData getTechnician() {
		return technician;
	}

	public EntityReferenceData getTroubleDescription() {
		return troubleDescription;
	}

	public EntityReferenceData getTroubleLevel() {
		return troubleLevel;
	}

	/**
	 * Returns the live list, so adding spare part lines to it changes this execution without a
	 * setter call.
	 */
	public java.util.List<DTOMnSrvOrderExecutionSpareParts> getSpareParts() {
		return spareParts;
	}

	/**
	 * The task list is also handed out live, and its order is whatever order the lines were added
	 * or set in.
	 */
	public java.util.List<DTOMnSrvOrderExecutionTaskLine> getTasks() {
		return tasks;
	}

	public String getCurrentStatusType() {
		return currentStatusType;
	}

	public String getRemarks1() {
		return remarks1;
	}

	public String getRemarks2() {
		return remarks2;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Stores the given reference as is, and setting null empties the slot.
	 */
	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setBuilding(EntityReferenceData building) {
		this.building = building;
	}

	public void setClassification1(EntityReferenceData classification1) {
		this.classification1 = classification1;
	}

	public void setClassification2(EntityReferenceData classification2) {
		this.classification2 = classification2;
	}

	public void setClassification3(EntityReferenceData classification3) {
		this.classification3 = classification3;
	}

	public void setClassification4(EntityReferenceData classification4) {
		this.classification4 = classification4;
	}

	public void setClassification5(EntityReferenceData classification5) {
		this.classification5 = classification5;
	}

	public void setCurrentStatusType(String currentStatusType) {
		this.currentStatusType = currentStatusType;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setFloor(EntityReferenceData floor) {
		this.floor = floor;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setFromTime(Date fromTime) {
		this.fromTime = fromTime;
	}

	public void setMaintenanceGroup(EntityReferenceData maintenanceGroup) {
		this.maintenanceGroup = maintenanceGroup;
	}

	public void setMnContract(EntityReferenceData mnContract) {
		this.mnContract = mnContract;
	}

	public void setMoney(DTOInvoiceMoney money) {
		this.money = money;
	}

	public void setNetTime(Date netTime) {
		this.netTime = netTime;
	}

	public void setPriceClassifier1(EntityReferenceData priceClassifier1) {
		this.priceClassifier1 = priceClassifier1;
	}

	public void setPriceClassifier2(EntityReferenceData priceClassifier2) {
		this.priceClassifier2 = priceClassifier2;
	}

	public void setPriceClassifier3(EntityReferenceData priceClassifier3) {
		this.priceClassifier3 = priceClassifier3;
	}

	public void setPriceClassifier4(EntityReferenceData priceClassifier4) {
		this.priceClassifier4 = priceClassifier4;
	}

	public void setPriceClassifier5(EntityReferenceData priceClassifier5) {
		this.priceClassifier5 = priceClassifier5;
	}

	public void setRemarks1(String remarks1) {
		this.remarks1 = remarks1;
	}

	public void setRemarks2(String remarks2) {
		this.remarks2 = remarks2;
	}

	public void setResponseTime(Date responseTime) {
		this.responseTime = responseTime;
	}

	public void setRoom(EntityReferenceData room) {
		this.room = room;
	}

	public void setService(EntityReferenceData service) {
		this.service = service;
	}

	public void setSpMoney(DTOInvoiceMoney spMoney) {
		this.spMoney = spMoney;
	}

	/**
	 * Keeps the caller's list without copying, so the caller and this DTO share any later changes
	 * to it.
	 */
	public void setSpareParts(java.util.List<DTOMnSrvOrderExecutionSpareParts> spareParts) {
		this.spareParts = spareParts;
	}

	public void setSrvMoney(DTOInvoiceMoney srvMoney) {
		this.srvMoney = srvMoney;
	}

	/**
	 * Accepts any string, including null or empty, because no validation runs here.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public void setTaskTemplate(EntityReferenceData taskTemplate) {
		this.taskTemplate = taskTemplate;
	}

	public void setTasks(java.util.List<DTOMnSrvOrderExecutionTaskLine> tasks) {
		this.tasks = tasks;
	}

	public void setTechnician(EntityReferenceData technician) {
		this.technician = technician;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public void setToTime(Date toTime) {
		this.toTime = toTime;
	}

	public void setTroubleDescription(EntityReferenceData troubleDescription) {
		this.troubleDescription = troubleDescription;
	}

	public void setTroubleLevel(EntityReferenceData troubleLevel) {
		this.troubleLevel = troubleLevel;
	}

}
