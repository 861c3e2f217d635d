package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.crm.contracts.details.DTOCRMTicketExecutionLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract, so only a concrete subclass can be instantiated, whether by callers or by JAXB when
 * reading XML. With PROPERTY access JAXB binds through the getter and setter pairs below, not the
 * fields, and takes each XML element name from the property name. Renaming an accessor therefore
 * changes the XML. Java serialization reaches every field, so each field type must itself be
 * Serializable or writing an instance fails.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMTicketExecution extends DocumentFileDTO implements Serializable {
	/**
	 * Each numbered attachment slot may stay null. Nothing here requires any of them or fills them
	 * in order.
	 */
	private DTOLargeData attachment1; // Class com.alrito.contracts.common.dtos.DTOLargeData
	private DTOLargeData attachment2; // Class com.alrito.contracts.common.dtos.DTOLargeData
	private DTOLargeData attachment3; // Class com.alrito.contracts.common.dtos.DTOLargeData
	private DTOLargeData attachment4; // Class com.alrito.contracts.common.dtos.DTOLargeData
	private DTOLargeData attachment5; // Class com.alrito.contracts.common.dtos.DTOLargeData
	private EntityReferenceData customer;
	/**
	 * Starts as an empty list, so a new instance returns an empty list here rather than null. Only
	 * setDetails can make it null.
	 */
	private List<DTOCRMTicketExecutionLine> details = new ArrayList<DTOCRMTicketExecutionLine>();
	private EntityReferenceData employee;
	/**
	 * The spelling escaletedTo stands as is. The accessor name decides the XML element name, so
	 * correcting it would rename the element.
	 */
	private EntityReferenceData escaletedTo;
	private EntityReferenceData externalResponsible;
	private EntityReferenceData mediator;
	private EntityReferenceData relatedTo1;
	private EntityReferenceData relatedTo2;
	private EntityReferenceData responsibleEmployee;
	/**
	 * Free text. Nothing here checks it against a set of known statuses.
	 */
	private String status;
	private EntityReferenceData troubleTicket;
	/**
	 * This unnumbered attachment is a slot of its own, apart from attachment1 to attachment5.
	 * Nothing here links it to them.
	 */
	private DTOLargeData attachment; // Class com.alrito.contracts.common.dtos.DTOLargeData

	/** 
	 * Getter For The Field : Attachment
	 */
	public DTOLargeData getAttachment() {
		return attachment;
	}

	/** 
	 * Getter For The Field : Attachment1
	 */
	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	/** 
	 * Getter For The Field : Attachment2
	 */
	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	/** 
	 * Getter For The Field : Attachment3
	 */
	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	/** 
	 * Getter For The Field : Attachment4
	 */
	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	/** 
	 * Getter For The Field : Attachment5
	 */
	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	/** 
	 * Getter For The Field : Customer
	 */
	public EntityReferenceData getCustomer() {
		return customer;
	}

	/** 
	 * Getter For The Field : Details
	 */
	public List<DTOCRMTicketExecutionLine> getDetails() {
		// Returns the live list, not a copy, so adding or removing lines through it changes this
		// DTO. JAXB may also fill a list property through this getter.
		return details;
	}

	/** 
	 * Getter For The Field : Employee
	 */
	public EntityReferenceData getEmployee() {
		return employee;
	}

	/** 
	 * Getter For The Field : EscaletedTo
	 */
	public EntityReferenceData getEscaletedTo() {
		return escaletedTo;
	}

	/** 
	 * Getter For The Field : ExternalResponsible
	 */
	public EntityReferenceData getExternalResponsible() {
		return externalResponsible;
	}

	/** 
	 * Getter For The Field : Mediator
	 */
	public EntityReferenceData getMediator() {
		return mediator;
	}

	/** 
	 * Getter For The Field : RelatedTo1
	 */
	public EntityReferenceData getRelatedTo1() {
		return relatedTo1;
	}

	/** 
	 * Getter For The Field : RelatedTo2
	 */
	public EntityReferenceData getRelatedTo2() {
		return relatedTo2;
	}

	/** 
	 * Getter For The Field : ResponsibleEmployee
	 */
	public EntityReferenceData getResponsibleEmployee() {
		return responsibleEmployee;
	}

	/** 
	 * Getter For The Field : Status
	 */
	public String getStatus() {
		return status;
	}

	/** 
	 * Getter For The Field : TroubleTicket
	 */
	public EntityReferenceData getTroubleTicket() {
		return troubleTicket;
	}

	/** 
	 * Setter For The Field : Attachment
	 */
	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	/** 
	 * Setter For The Field : Attachment1
	 */
	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	/** 
	 * Setter For The Field : Attachment2
	 */
	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	/** 
	 * Setter For The Field : Attachment3
	 */
	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	/** 
	 * Setter For The Field : Attachment4
	 */
	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	/** 
	 * Setter For The Field : Attachment5
	 */
	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	/** 
	 * Setter For The Field : Customer
	 */
	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	/** 
	 * Setter For The Field : Details
	 */
	public void setDetails(List<DTOCRMTicketExecutionLine> details) {
		// Stores the list it is given, so later changes by the caller show through. Passing null
		// makes getDetails return null.
		this.details = details;
	}

	/** 
	 * Setter For The Field : Employee
	 */
	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}

	/** 
	 * Setter For The Field : EscaletedTo
	 */
	public void setEscaletedTo(EntityReferenceData escaletedTo) {
		this.escaletedTo = escaletedTo;
	}

	/** 
	 * Setter For The Field : ExternalResponsible
	 */
	public void setExternalResponsible(EntityReferenceData externalResponsible) {
		this.externalResponsible = externalResponsible;
	}

	/** 
	 * Setter For The Field : Mediator
	 */
	public void setMediator(EntityReferenceData mediator) {
		this.mediator = mediator;
	}

	/** 
	 * Setter For The Field : RelatedTo1
	 */
	public void setRelatedTo1(EntityReferenceData relatedTo1) {
		this.relatedTo1 = relatedTo1;
	}

	/** 
	 * Setter For The Field : RelatedTo2
	 */
	public void setRelatedTo2(EntityReferenceData relatedTo2) {
		this.relatedTo2 = relatedTo2;
	}

	/** 
	 * Setter For The Field : ResponsibleEmployee
	 */
	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}

	/** 
	 * Setter For The Field : Status
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/** 
	 * Setter For The Field : TroubleTicket
	 */
	public void setTroubleTicket(EntityReferenceData troubleTicket) {
		this.troubleTicket = troubleTicket;
	}

}
