/*
 * Holds one day ticket as a local entity. It records when the ticket was created, assigned and
 * finished, who finished it or assigned it manually, its queue client and service provider, the
 * branch, two integer ordering values, and the plate number, queue code and ticket code. Every
 * property is a plain field behind a getter and setter with no checks and no link between fields.
 * JAXB maps the class through these pairs, so each pair is one XML element.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTODayTicketEntry extends DTOLocalEntity implements Serializable {

	/**
	 * The Date getters and setters pass the same mutable java.util.Date instance in both
	 * directions without copying. If a caller later changes a date it passed in or read out, this
	 * entry changes too. Nothing enforces that createdOn, assignedOn and finishedOn fall in that
	 * order, and any of them may be null.
	 */
	private java.util.Date assignedOn;
	private java.util.Date createdOn;
	private java.util.Date finishedOn;
	/**
	 * The fully qualified type here and the imported EntityReferenceData used for ticketBranch are
	 * the same class, because the import names the same package. The two spellings are
	 * interchangeable.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData finishedBy;
	private com.alrito.common.flatobjects.EntityReferenceData manuallyAssignedBy;
	private com.alrito.common.flatobjects.EntityReferenceData queueClient;
	private com.alrito.common.flatobjects.EntityReferenceData serviceProvider;
	private EntityReferenceData ticketBranch;
	/**
	 * Boxed Integers, so either value may be null. Neither has a range check, which means zero or
	 * negative values are kept as given. Unboxing a null value, for example when comparing or
	 * sorting by it, throws a NullPointerException.
	 */
	private Integer serviceProviderOrder;
	private Integer ticketSequence;
	/**
	 * The three text fields are stored exactly as passed, with no trimming, case change or format
	 * check. For example, a plate number with surrounding spaces is kept with those spaces.
	 */
	private String plateNumber;
	private String queueCode;
	private String ticketCode;

	public java.util.Date getAssignedOn() {
		return assignedOn;
	}

	public java.util.Date getCreatedOn() {
		return createdOn;
	}

	public java.util.Date getFinishedOn() {
		return finishedOn;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFinishedBy() {
		return finishedBy;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getManuallyAssignedBy() {
		return manuallyAssignedBy;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getQueueClient() {
		return queueClient;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getServiceProvider() {
		return serviceProvider;
	}

	public EntityReferenceData getTicketBranch() {
		return ticketBranch;
	}

	public Integer getServiceProviderOrder() {
		return serviceProviderOrder;
	}

	public Integer getTicketSequence() {
		return ticketSequence;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	public String getQueueCode() {
		return queueCode;
	}

	public String getTicketCode() {
		return ticketCode;
	}

	/**
	 * The setters are listed in alphabetical order rather than field order. That order has no
	 * effect on JAXB, which maps by the property names taken from the method names.
	 */
	public void setAssignedOn(java.util.Date assignedOn) {
		this.assignedOn = assignedOn;
	}

	public void setCreatedOn(java.util.Date createdOn) {
		this.createdOn = createdOn;
	}

	public void setFinishedBy(com.alrito.common.flatobjects.EntityReferenceData entityReferenceData) {
		this.finishedBy = entityReferenceData;
	}

	public void setFinishedOn(java.util.Date finishedOn) {
		this.finishedOn = finishedOn;
	}

	public void setManuallyAssignedBy(com.alrito.common.flatobjects.EntityReferenceData entityReferenceData) {
		this.manuallyAssignedBy = entityReferenceData;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public void setQueueClient(com.alrito.common.flatobjects.EntityReferenceData entityReferenceData) {
		this.queueClient = entityReferenceData;
	}

	public void setQueueCode(String queueCode) {
		this.queueCode = queueCode;
	}

	public void setServiceProvider(com.alrito.common.flatobjects.EntityReferenceData entityReferenceData) {
		this.serviceProvider = entityReferenceData;
	}

	public void setServiceProviderOrder(Integer serviceProviderOrder) {
		this.serviceProviderOrder = serviceProviderOrder;
	}

	public void setTicketBranch(EntityReferenceData entityReferenceData) {
		this.ticketBranch = entityReferenceData;
	}

	public void setTicketCode(String ticketCode) {
		this.ticketCode = ticketCode;
	}

	public void setTicketSequence(Integer ticketSequence) {
		this.ticketSequence = ticketSequence;
	}

}
