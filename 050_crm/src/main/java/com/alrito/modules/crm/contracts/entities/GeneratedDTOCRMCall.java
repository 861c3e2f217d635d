/*
 * Holds one CRM call record as a flat, serializable object that JAXB can turn into XML and back,
 * on top of the document fields inherited from DocumentFileDTO. Each value is reached only through
 * its public getter and setter pair. Because the accessor type is PROPERTY, JAXB reads and writes
 * through those methods rather than the fields, so each XML element name follows its getter name.
 * Related records are carried as EntityReferenceData references, and three lists hold the child
 * rows. The class is abstract, so only a concrete subclass can be created.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.crm.contracts.details.DTOCRMCallEmployee;
import com.alrito.modules.crm.contracts.details.DTOCRMCallProducts;
import com.alrito.modules.crm.contracts.details.DTOCRMCallResponse;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * With PROPERTY access, each public getter and setter pair becomes a bound XML element, so
 * renaming one of these methods changes the XML the class reads and writes.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMCall extends DocumentFileDTO implements Serializable {
	/**
	 * The flags are Boolean rather than boolean, so each can be null, meaning never set or absent
	 * from the XML. Callers must tell null apart from false, because unboxing a null Boolean
	 * throws NullPointerException.
	 */
	private Boolean answered; 
	/**
	 * b1 to b5 behave like the other Boolean flags: they are null until set, and each is bound
	 * under its own name.
	 */
	private Boolean b1; 
	private Boolean b2; 
	private Boolean b3; 
	private Boolean b4; 
	private Boolean b5; 
	private Boolean calledBack; 
	private Boolean reCallRecord; 
	/**
	 * callDuration is held as a Date like callTime, so JAXB gives it the same date-time handling
	 * and does not write it as a plain number.
	 */
	private Date callDuration; 
	private Date callTime; 
	private Date plannedReCallDate; 
	/**
	 * Each EntityReferenceData field points at another record instead of embedding it; null means
	 * no reference has been set.
	 */
	private EntityReferenceData assignee; 
	private EntityReferenceData connectedPerson; 
	private EntityReferenceData crmCall; 
	private EntityReferenceData currentActivityType; 
	private EntityReferenceData currentLeadClassification; 
	private EntityReferenceData currentRejectionReason; 
	private EntityReferenceData escaletedTo; 
	private EntityReferenceData mediator; 
	private EntityReferenceData newRejectionReason; 
	private EntityReferenceData nextActivityType; 
	private EntityReferenceData relatedEntity1; 
	private EntityReferenceData relatedEntity2; 
	private EntityReferenceData relatedTo; 
	private EntityReferenceData responsibleEmployee; 
	private EntityReferenceData template; 
	private EntityReferenceData updateLeadClassificationTo; 
	/**
	 * The three detail lists start as empty ArrayLists, so on a new object their getters return an
	 * empty list rather than null. Only a setter called with null can undo that.
	 */
	private List<DTOCRMCallEmployee> employees = new ArrayList<>(); 
	private List<DTOCRMCallProducts> products = new ArrayList<>(); 
	private List<DTOCRMCallResponse> responses = new ArrayList<>(); 
	/**
	 * Text fields are stored exactly as given, with no trimming, length check or format
	 * validation; null means unset.
	 */
	private String callDirection; 
	private String changeStatusTo; 
	/**
	 * The numbered description and remarks fields are independent free-text slots; the class
	 * enforces no order or dependency between them.
	 */
	private String description10; 
	private String description11; 
	private String description12; 
	private String description13; 
	private String description14; 
	private String description15; 
	private String description6; 
	private String description7; 
	private String description8; 
	private String description9; 
	private String receivedOnNumber; 
	private String relatedRecordStatus; 
	private String remarks2; 
	private String remarks3; 
	private String remarks4; 
	private String remarks5; 
	private String telephoneNumber; 
	
	/**
	 * JAXB and other reflection-based tools build objects through a public no-argument
	 * constructor, and subclasses reach it implicitly. Every field starts null except the three
	 * lists.
	 */
	public GeneratedDTOCRMCall() {
	}

	/**
	 * Returns the stored wrapper, which may be null; see the note on the flag fields before
	 * unboxing.
	 */
	public Boolean getAnswered() {
		return answered;
	}

	public Boolean getB1() {
		return b1;
	}

	public Boolean getB2() {
		return b2;
	}

	public Boolean getB3() {
		return b3;
	}

	public Boolean getB4() {
		return b4;
	}

	public Boolean getB5() {
		return b5;
	}

	public Boolean getCalledBack() {
		return calledBack;
	}

	public Boolean getReCallRecord() {
		return reCallRecord;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so mutating the result also changes this
	 * record.
	 */
	public Date getCallDuration() {
		return callDuration;
	}

	public Date getCallTime() {
		return callTime;
	}

	public Date getPlannedReCallDate() {
		return plannedReCallDate;
	}

	public EntityReferenceData getAssignee() {
		return assignee;
	}

	public EntityReferenceData getConnectedPerson() {
		return connectedPerson;
	}

	public EntityReferenceData getCrmCall() {
		return crmCall;
	}

	public EntityReferenceData getCurrentActivityType() {
		return currentActivityType;
	}

	public EntityReferenceData getCurrentLeadClassification() {
		return currentLeadClassification;
	}

	public EntityReferenceData getCurrentRejectionReason() {
		return currentRejectionReason;
	}

	public EntityReferenceData getEscaletedTo() {
		return escaletedTo;
	}

	public EntityReferenceData getMediator() {
		return mediator;
	}

	public EntityReferenceData getNewRejectionReason() {
		return newRejectionReason;
	}

	public EntityReferenceData getNextActivityType() {
		return nextActivityType;
	}

	public EntityReferenceData getRelatedEntity1() {
		return relatedEntity1;
	}

	public EntityReferenceData getRelatedEntity2() {
		return relatedEntity2;
	}

	public EntityReferenceData getRelatedTo() {
		return relatedTo;
	}

	public EntityReferenceData getResponsibleEmployee() {
		return responsibleEmployee;
	}

	public EntityReferenceData getTemplate() {
		return template;
	}

	public EntityReferenceData getUpdateLeadClassificationTo() {
		return updateLeadClassificationTo;
	}

	/**
	 * Returns the live list, so rows added or removed through it change this record directly. The
	 * same holds for getProducts and getResponses.
	 */
	public List<DTOCRMCallEmployee> getEmployees() {
		return employees;
	}

	public List<DTOCRMCallProducts> getProducts() {
		return products;
	}

	public List<DTOCRMCallResponse> getResponses() {
		return responses;
	}

	public String getCallDirection() {
		return callDirection;
	}

	public String getChangeStatusTo() {
		return changeStatusTo;
	}

	public String getDescription10() {
		return description10;
	}

	public String getDescription11() {
		return description11;
	}

	public String getDescription12() {
		return description12;
	}

	public String getDescription13() {
		return description13;
	}

	public String getDescription14() {
		return description14;
	}

	public String getDescription15() {
		return description15;
	}

	public String getDescription6() {
		return description6;
	}

	public String getDescription7() {
		return description7;
	}

	public String getDescription8() {
		return description8;
	}

	public String getDescription9() {
		return description9;
	}

	public String getReceivedOnNumber() {
		return receivedOnNumber;
	}

	public String getRelatedRecordStatus() {
		return relatedRecordStatus;
	}

	public String getRemarks2() {
		return remarks2;
	}

	public String getRemarks3() {
		return remarks3;
	}

	public String getRemarks4() {
		return remarks4;
	}

	public String getRemarks5() {
		return remarks5;
	}

	public String getTelephoneNumber() {
		return telephoneNumber;
	}

	/**
	 * Setters assign the argument directly with no null check or validation, so passing null
	 * clears the value.
	 */
	public void setAnswered(Boolean answered) {
		this.answered = answered;
	}

	public void setAssignee(EntityReferenceData assignee) {
		this.assignee = assignee;
	}

	public void setB1(Boolean b1) {
		this.b1 = b1;
	}

	public void setB2(Boolean b2) {
		this.b2 = b2;
	}

	public void setB3(Boolean b3) {
		this.b3 = b3;
	}

	public void setB4(Boolean b4) {
		this.b4 = b4;
	}

	public void setB5(Boolean b5) {
		this.b5 = b5;
	}

	public void setCallDirection(String callDirection) {
		this.callDirection = callDirection;
	}

	/**
	 * The Date is kept by reference, so a caller that later mutates the same Date object also
	 * alters this record's value.
	 */
	public void setCallDuration(Date callDuration) {
		this.callDuration = callDuration;
	}

	public void setCallTime(Date callTime) {
		this.callTime = callTime;
	}

	public void setCalledBack(Boolean calledBack) {
		this.calledBack = calledBack;
	}

	public void setChangeStatusTo(String changeStatusTo) {
		this.changeStatusTo = changeStatusTo;
	}

	public void setConnectedPerson(EntityReferenceData connectedPerson) {
		this.connectedPerson = connectedPerson;
	}

	public void setCrmCall(EntityReferenceData crmCall) {
		this.crmCall = crmCall;
	}

	public void setCurrentActivityType(EntityReferenceData currentActivityType) {
		this.currentActivityType = currentActivityType;
	}

	public void setCurrentLeadClassification(EntityReferenceData currentLeadClassification) {
		this.currentLeadClassification = currentLeadClassification;
	}

	public void setCurrentRejectionReason(EntityReferenceData currentRejectionReason) {
		this.currentRejectionReason = currentRejectionReason;
	}

	public void setDescription10(String description10) {
		this.description10 = description10;
	}

	public void setDescription11(String description11) {
		this.description11 = description11;
	}

	public void setDescription12(String description12) {
		this.description12 = description12;
	}

	public void setDescription13(String description13) {
		this.description13 = description13;
	}

	public void setDescription14(String description14) {
		this.description14 = description14;
	}

	public void setDescription15(String description15) {
		this.description15 = description15;
	}

	public void setDescription6(String description6) {
		this.description6 = description6;
	}

	public void setDescription7(String description7) {
		this.description7 = description7;
	}

	public void setDescription8(String description8) {
		this.description8 = description8;
	}

	public void setDescription9(String description9) {
		this.description9 = description9;
	}

	/**
	 * Stores the caller's own list rather than a copy, so later changes the caller makes to it
	 * show up here. Passing null makes getEmployees return null.
	 */
	public void setEmployees(List<DTOCRMCallEmployee> employees) {
		this.employees = employees;
	}

	public void setEscaletedTo(EntityReferenceData escaletedTo) {
		this.escaletedTo = escaletedTo;
	}

	public void setMediator(EntityReferenceData mediator) {
		this.mediator = mediator;
	}

	public void setNewRejectionReason(EntityReferenceData newRejectionReason) {
		this.newRejectionReason = newRejectionReason;
	}

	public void setNextActivityType(EntityReferenceData nextActivityType) {
		this.nextActivityType = nextActivityType;
	}

	public void setPlannedReCallDate(Date plannedReCallDate) {
		this.plannedReCallDate = plannedReCallDate;
	}

	public void setProducts(List<DTOCRMCallProducts> products) {
		this.products = products;
	}

	public void setReCallRecord(Boolean reCallRecord) {
		this.reCallRecord = reCallRecord;
	}

	public void setReceivedOnNumber(String receivedOnNumber) {
		this.receivedOnNumber = receivedOnNumber;
	}

	public void setRelatedEntity1(EntityReferenceData relatedEntity1) {
		this.relatedEntity1 = relatedEntity1;
	}

	public void setRelatedEntity2(EntityReferenceData relatedEntity2) {
		this.relatedEntity2 = relatedEntity2;
	}

	public void setRelatedRecordStatus(String relatedRecordStatus) {
		this.relatedRecordStatus = relatedRecordStatus;
	}

	public void setRelatedTo(EntityReferenceData relatedTo) {
		this.relatedTo = relatedTo;
	}

	public void setRemarks2(String remarks2) {
		this.remarks2 = remarks2;
	}

	public void setRemarks3(String remarks3) {
		this.remarks3 = remarks3;
	}

	public void setRemarks4(String remarks4) {
		this.remarks4 = remarks4;
	}

	public void setRemarks5(String remarks5) {
		this.remarks5 = remarks5;
	}

	/**
	 * Like setEmployees, this stores the given list instance as is; null replaces the empty
	 * default.
	 */
	public void setResponses(List<DTOCRMCallResponse> responses) {
		this.responses = responses;
	}

	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}

	public void setTelephoneNumber(String telephoneNumber) {
		this.telephoneNumber = telephoneNumber;
	}

	public void setTemplate(EntityReferenceData template) {
		this.template = template;
	}

	public void setUpdateLeadClassificationTo(EntityReferenceData updateLeadClassificationTo) {
		this.updateLeadClassificationTo = updateLeadClassificationTo;
	}
	
	
	
}
