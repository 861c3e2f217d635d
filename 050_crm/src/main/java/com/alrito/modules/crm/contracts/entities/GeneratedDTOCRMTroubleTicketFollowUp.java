package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

/**
 * Abstract, so a concrete subclass is needed. With PROPERTY access the XML element names come from
 * the getter and setter names, not the fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMTroubleTicketFollowUp extends DocumentFileDTO implements Serializable {
	private DTOLargeData attachment1; // Class com.alrito.contracts.common.dtos.DTOLargeData
	private DTOLargeData attachment2; // Class com.alrito.contracts.common.dtos.DTOLargeData
	private DTOLargeData attachment3; // Class com.alrito.contracts.common.dtos.DTOLargeData
	private DTOLargeData attachment4; // Class com.alrito.contracts.common.dtos.DTOLargeData
	private DTOLargeData attachment5; // Class com.alrito.contracts.common.dtos.DTOLargeData
	/**
	 * changeTicketStatusTo and ticketStatus are separate strings. Setting one never touches the
	 * other, and nothing here checks either value.
	 */
	private String changeTicketStatusTo;
	/**
	 * concernedParty and concernedPartyResponsible are independent references. Nothing here
	 * requires one when the other is set.
	 */
	private EntityReferenceData concernedParty;
	/**
	 * Remarks strings are stored exactly as given, with no check on length or emptiness.
	 */
	private String concernedPartyRemarks;
	private EntityReferenceData concernedPartyResponsible;
	private EntityReferenceData customer;
	private String customerRemarks;
	/**
	 * java.util.Date is mutable and held by reference. Changing the Date after passing it in, or
	 * the one the getter returns, changes this DTO.
	 */
	private Date expectedExecutionDate; // Date
	private EntityReferenceData product;
	private EntityReferenceData troubleTicket;
	private String ticketStatus;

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
	 * Getter For The Field : ChangeTicketStatusTo
	 */
	public String getChangeTicketStatusTo() {
		return changeTicketStatusTo;
	}

	/** 
	 * Getter For The Field : ConcernedParty
	 */
	public EntityReferenceData getConcernedParty() {
		return concernedParty;
	}

	/** 
	 * Getter For The Field : ConcernedPartyRemarks
	 */
	public String getConcernedPartyRemarks() {
		return concernedPartyRemarks;
	}

	/** 
	 * Getter For The Field : ConcernedPartyResponsible
	 */
	public EntityReferenceData getConcernedPartyResponsible() {
		return concernedPartyResponsible;
	}

	/** 
	 * Getter For The Field : Customer
	 */
	public EntityReferenceData getCustomer() {
		return customer;
	}

	/** 
	 * Getter For The Field : CustomerRemarks
	 */
	public String getCustomerRemarks() {
		return customerRemarks;
	}

	/** 
	 * Getter For The Field : ExpectedExecutionDate
	 */
	public Date getExpectedExecutionDate() {
		return expectedExecutionDate;
	}

	/** 
	 * Getter For The Field : Product
	 */
	public EntityReferenceData getProduct() {
		return product;
	}

	/** 
	 * Getter For The Field : TroubleTicket
	 */
	public EntityReferenceData getTroubleTicket() {
		return troubleTicket;
	}

	/** 
	 * Getter For The Field : TicketStatus
	 */
	public String getTicketStatus() {
		return ticketStatus;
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
	 * Setter For The Field : ChangeTicketStatusTo
	 */
	public void setChangeTicketStatusTo(String changeTicketStatusTo) {
		this.changeTicketStatusTo = changeTicketStatusTo;
	}

	/** 
	 * Setter For The Field : ConcernedParty
	 */
	public void setConcernedParty(EntityReferenceData concernedParty) {
		this.concernedParty = concernedParty;
	}

	/** 
	 * Setter For The Field : ConcernedPartyRemarks
	 */
	public void setConcernedPartyRemarks(String concernedPartyRemarks) {
		this.concernedPartyRemarks = concernedPartyRemarks;
	}

	/** 
	 * Setter For The Field : ConcernedPartyResponsible
	 */
	public void setConcernedPartyResponsible(EntityReferenceData concernedPartyResponsible) {
		this.concernedPartyResponsible = concernedPartyResponsible;
	}

	/** 
	 * Setter For The Field : Customer
	 */
	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	/** 
	 * Setter For The Field : CustomerRemarks
	 */
	public void setCustomerRemarks(String customerRemarks) {
		this.customerRemarks = customerRemarks;
	}

	/** 
	 * Setter For The Field : ExpectedExecutionDate
	 */
	public void setExpectedExecutionDate(Date expectedExecutionDate) {
		// Keeps the caller's Date object itself. Null clears the value.
		this.expectedExecutionDate = expectedExecutionDate;
	}

	/** 
	 * Setter For The Field : Product
	 */
	public void setProduct(EntityReferenceData product) {
		this.product = product;
	}

	/** 
	 * Setter For The Field : TicketStatus
	 */
	public void setTicketStatus(String ticketStatus) {
		this.ticketStatus = ticketStatus;
	}

	/** 
	 * Setter For The Field : TroubleTicket
	 */
	public void setTroubleTicket(EntityReferenceData troubleTicket) {
		this.troubleTicket = troubleTicket;
	}

}
