/*
 * Holds the data of a CRM visit record as a plain bean on top of DocumentFileDTO. It covers money
 * amounts as BigDecimal, three addresses, seven binary slots for attachments and signatures, three
 * dates, references to other records and free-text status values. The class is abstract, so only
 * subclasses are ever instantiated. Subclasses cannot reach the private fields, so every value
 * goes through its public getter and setter, which read or write the field with no checks. Because
 * XML binding is by property, those accessor pairs are what JAXB maps.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * PROPERTY access makes JAXB bind each getter/setter pair rather than the fields themselves, so
 * the XML element names come from the accessor names. A new field needs both a getter and a setter
 * to be mapped without further annotation. Java serialization, by contrast, works on the fields
 * directly and does not use the accessors.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractCRMVisit extends DocumentFileDTO implements Serializable {
	/**
	 * Amounts are kept as BigDecimal so decimal values such as 0.10 stay exact. Each amount is
	 * null until set, and nothing here turns null into zero, so code that adds expense,
	 * otherExpense and transportationExpense has to handle null.
	 */
	private java.math.BigDecimal expense;
	private java.math.BigDecimal otherExpense;
	private java.math.BigDecimal transportationExpense;
	private java.math.BigDecimal visitCost;
	/**
	 * The three addresses are separate slots, but each setter stores the reference it is given. If
	 * the same DTOAddress is set into two slots, they hold one shared object.
	 */
	private DTOAddress address;
	private DTOAddress attendanceLocation;
	private DTOAddress departureLocation;
	
	/**
	 * Five attachment slots plus two signature slots are all DTOLargeData. The first attachment is
	 * named attachment with no digit, while the others run from 2 to 5.
	 */
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private DTOLargeData attachment;
	private DTOLargeData clientSignature;
	private DTOLargeData employeeSignature;
	/**
	 * java.util.Date is mutable and is stored and returned without copying. A caller that later
	 * changes a Date it passed in, or one it got back, changes this object's startTime, endTime or
	 * visitDate.
	 */
	private java.util.Date endTime;
	private java.util.Date startTime;
	private java.util.Date visitDate;
	/**
	 * Links to other records are carried as EntityReferenceData values, and each one is null until
	 * its setter is called.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData assignee;
	private com.alrito.common.flatobjects.EntityReferenceData currentActivityType;
	private com.alrito.common.flatobjects.EntityReferenceData currentLeadClassification;
	private com.alrito.common.flatobjects.EntityReferenceData currentRejectionReason;
	private com.alrito.common.flatobjects.EntityReferenceData escaletedTo;
	private com.alrito.common.flatobjects.EntityReferenceData mediator;
	private com.alrito.common.flatobjects.EntityReferenceData newRejectionReason;
	private com.alrito.common.flatobjects.EntityReferenceData nextActivityType;
	private com.alrito.common.flatobjects.EntityReferenceData ref10;
	private com.alrito.common.flatobjects.EntityReferenceData ref6;
	private com.alrito.common.flatobjects.EntityReferenceData ref7;
	private com.alrito.common.flatobjects.EntityReferenceData ref8;
	private com.alrito.common.flatobjects.EntityReferenceData ref9;
	private com.alrito.common.flatobjects.EntityReferenceData relatedTo;
	private com.alrito.common.flatobjects.EntityReferenceData responsibleEmployee;
	private com.alrito.common.flatobjects.EntityReferenceData responsibleForCustomer;
	private com.alrito.common.flatobjects.EntityReferenceData updateLeadClassificationTo;
	/**
	 * Status-like values such as status, phase, paymentStatus and changeStatusTo are plain
	 * Strings. Nothing in this class limits them to a set of allowed values, so any such check has
	 * to happen outside it.
	 */
	private String changeStatusTo;
	private String description;
	private String job;
	private String paymentStatus;
	private String phase;
	private String relatedRecordStatus;
	private String serial;
	private String status;
	private String visitLocation;

	/**
	 * Every getter hands back the stored value as it is, null included, and fills in no default.
	 */
	public java.math.BigDecimal getExpense() {
		return this.expense;
	}

	public java.math.BigDecimal getOtherExpense() {
		return this.otherExpense;
	}

	public java.math.BigDecimal getTransportationExpense() {
		return this.transportationExpense;
	}

	public java.math.BigDecimal getVisitCost() {
		return this.visitCost;
	}

	public DTOAddress getAddress() {
		return this.address;
	}
	public DTOAddress getAttendanceLocation() {
		return this.attendanceLocation;
	}
	public DTOAddress getDepartureLocation() {
		return this.departureLocation;
	}
	
	public DTOLargeData getAttachment() {
		return this.attachment;
	}
	
	public DTOLargeData getAttachment2() {
		return this.attachment2;
	}
	public DTOLargeData getAttachment3() {
		return this.attachment3;
	}
	public DTOLargeData getAttachment4() {
		return this.attachment4;
	}
	public DTOLargeData getAttachment5() {
		return this.attachment5;
	}
	public DTOLargeData getClientSignature() {
		return this.clientSignature;
	}

	public DTOLargeData getEmployeeSignature() {
		return this.employeeSignature;
	}

	public java.util.Date getEndTime() {
		return this.endTime;
	}

	public java.util.Date getStartTime() {
		return this.startTime;
	}

	public java.util.Date getVisitDate() {
		return this.visitDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getAssignee() {
		return this.assignee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCurrentActivityType() {
		return this.currentActivityType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCurrentLeadClassification() {
		return this.currentLeadClassification;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCurrentRejectionReason() {
		return this.currentRejectionReason;
	}

	/**
	 * The accessor pair keeps the spelling escaletedTo, and JAXB derives the property name from
	 * it. Correcting the spelling would change the XML element name that existing data uses.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getEscaletedTo() {
		return this.escaletedTo;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMediator() {
		return this.mediator;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getNewRejectionReason() {
		return this.newRejectionReason;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getNextActivityType() {
		return this.nextActivityType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef10() {
		return this.ref10;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef6() {
		return this.ref6;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef7() {
		return this.ref7;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef8() {
		return this.ref8;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef9() {
		return this.ref9;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRelatedTo() {
		return this.relatedTo;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getResponsibleEmployee() {
		return this.responsibleEmployee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getResponsibleForCustomer() {
		return this.responsibleForCustomer;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getUpdateLeadClassificationTo() {
		return this.updateLeadClassificationTo;
	}

	public String getChangeStatusTo() {
		return this.changeStatusTo;
	}

	public String getDescription() {
		return this.description;
	}

	public String getJob() {
		return this.job;
	}

	public String getPaymentStatus() {
		return this.paymentStatus;
	}

	public String getPhase() {
		return this.phase;
	}

	public String getRelatedRecordStatus() {
		return this.relatedRecordStatus;
	}

	public String getSerial() {
		return this.serial;
	}

	public String getStatus() {
		return this.status;
	}

	public String getVisitLocation() {
		return this.visitLocation;
	}
	/**
	 * Each setter only assigns: there is no validation, copying or change notification, and
	 * passing null clears the value.
	 */
	public void setAddress(DTOAddress address) {
		this.address = address;
	}

	public void setAssignee(com.alrito.common.flatobjects.EntityReferenceData assignee) {
		this.assignee = assignee;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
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
	
	public void setAttendanceLocation(DTOAddress attendanceLocation) {
		this.attendanceLocation = attendanceLocation;
	}

	public void setChangeStatusTo(String changeStatusTo) {
		this.changeStatusTo = changeStatusTo;
	}

	public void setClientSignature(DTOLargeData clientSignature) {
		this.clientSignature = clientSignature;
	}

	public void setCurrentActivityType(com.alrito.common.flatobjects.EntityReferenceData currentActivityType) {
		this.currentActivityType = currentActivityType;
	}

	public void setCurrentLeadClassification(com.alrito.common.flatobjects.EntityReferenceData currentLeadClassification) {
		this.currentLeadClassification = currentLeadClassification;
	}

	public void setCurrentRejectionReason(com.alrito.common.flatobjects.EntityReferenceData currentRejectionReason) {
		this.currentRejectionReason = currentRejectionReason;
	}

	public void setDepartureLocation(DTOAddress departureLocation) {
		this.departureLocation = departureLocation;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEmployeeSignature(DTOLargeData employeeSignature) {
		this.employeeSignature = employeeSignature;
	}

	/**
	 * No check ties endTime to startTime or visitDate. For example, an endTime of 09:00 with a
	 * startTime of 10:00 is stored exactly as given.
	 */
	public void setEndTime(java.util.Date endTime) {
		this.endTime = endTime;
	}

	public void setEscaletedTo(com.alrito.common.flatobjects.EntityReferenceData escaletedTo) {
		this.escaletedTo = escaletedTo;
	}

	public void setExpense(java.math.BigDecimal expense) {
		this.expense = expense;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public void setMediator(com.alrito.common.flatobjects.EntityReferenceData mediator) {
		this.mediator = mediator;
	}

	public void setNewRejectionReason(com.alrito.common.flatobjects.EntityReferenceData newRejectionReason) {
		this.newRejectionReason = newRejectionReason;
	}

	public void setNextActivityType(com.alrito.common.flatobjects.EntityReferenceData nextActivityType) {
		this.nextActivityType = nextActivityType;
	}

	public void setOtherExpense(java.math.BigDecimal otherExpense) {
		this.otherExpense = otherExpense;
	}

	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public void setPhase(String phase) {
		this.phase = phase;
	}

	public void setRef10(com.alrito.common.flatobjects.EntityReferenceData ref10) {
		this.ref10 = ref10;
	}

	public void setRef6(com.alrito.common.flatobjects.EntityReferenceData ref6) {
		this.ref6 = ref6;
	}

	public void setRef7(com.alrito.common.flatobjects.EntityReferenceData ref7) {
		this.ref7 = ref7;
	}

	public void setRef8(com.alrito.common.flatobjects.EntityReferenceData ref8) {
		this.ref8 = ref8;
	}

	public void setRef9(com.alrito.common.flatobjects.EntityReferenceData ref9) {
		this.ref9 = ref9;
	}

	public void setRelatedRecordStatus(String relatedRecordStatus) {
		this.relatedRecordStatus = relatedRecordStatus;
	}

	public void setRelatedTo(com.alrito.common.flatobjects.EntityReferenceData relatedTo) {
		this.relatedTo = relatedTo;
	}

	public void setResponsibleEmployee(com.alrito.common.flatobjects.EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}

	public void setResponsibleForCustomer(com.alrito.common.flatobjects.EntityReferenceData responsibleForCustomer) {
		this.responsibleForCustomer = responsibleForCustomer;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setStartTime(java.util.Date startTime) {
		this.startTime = startTime;
	}
 
	public void setStatus(String status) {
		this.status = status;
	}

	public void setTransportationExpense(java.math.BigDecimal transportationExpense) {
		this.transportationExpense = transportationExpense;
	}

	public void setUpdateLeadClassificationTo(com.alrito.common.flatobjects.EntityReferenceData updateLeadClassificationTo) {
		this.updateLeadClassificationTo = updateLeadClassificationTo;
	}

	/**
	 * visitCost is set on its own and is never derived here from the three expense fields, so
	 * keeping it consistent with them is up to the caller.
	 */
	public void setVisitCost(java.math.BigDecimal visitCost) {
		this.visitCost = visitCost;
	}

	public void setVisitDate(java.util.Date visitDate) {
		this.visitDate = visitDate;
	}

	public void setVisitLocation(String visitLocation) {
		this.visitLocation = visitLocation;
	}

}
