/*
 * Flattens a DTODayTicketEntry into a serializable view for queue clients, replacing each entity
 * reference with a MobileFileOrDocReference. QueueAppUtil builds these through fromEntry for its
 * next-ticket and screen-mode responses and writes them as JSON.
 */
package com.alrito.erp.gui.core.server.mobile.queueservice;

import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTODayTicketEntry;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.io.Serializable;
import java.util.Date;

/**
 * PROPERTY access binds through the getter/setter pairs, so renaming an accessor changes the name
 * of the bound property.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
public class QueueDayTicketInfo implements Serializable {
	private MobileFileOrDocReference ticketBranch;
	private String ticketCode;
	/**
	 * Identifier of the underlying day-ticket entry, copied from entry.getId().
	 */
	private String id;

	private Integer ticketSequence;

	private String queueCode;

	private MobileFileOrDocReference queueClient;
	private String plateNumber;
	private MobileFileOrDocReference serviceProvider;
	/**
	 * Engineer number serving the ticket. The requests QueueAppUtil sends fill this slot from the
	 * engNumber parameter.
	 */
	private Integer serviceProviderOrder;

	private MobileFileOrDocReference manuallyAssignedBy;

	private Date createdOn;
	private Date assignedOn;
	private Date finishedOn;

	/**
	 * Returns null for a null entry, and nextTicket writes that null as its response. Every field
	 * is copied. Each of the four references is wrapped in a new MobileFileOrDocReference even
	 * when the entry's reference is unset, which leaves null handling to that constructor.
	 */
	public static QueueDayTicketInfo fromEntry(DTODayTicketEntry entry) {
		if (entry == null)
			return null;
		QueueDayTicketInfo info = new QueueDayTicketInfo();
		info.setTicketBranch(new MobileFileOrDocReference(entry.getTicketBranch()));
		info.setTicketCode(entry.getTicketCode());
		info.setTicketSequence(entry.getTicketSequence());
		info.setQueueCode(entry.getQueueCode());
		info.setQueueClient(new MobileFileOrDocReference(entry.getQueueClient()));
		info.setPlateNumber(entry.getPlateNumber());
		info.setServiceProviderOrder(entry.getServiceProviderOrder());
		info.setServiceProvider(new MobileFileOrDocReference(entry.getServiceProvider()));
		info.setManuallyAssignedBy(new MobileFileOrDocReference(entry.getManuallyAssignedBy()));
		info.setCreatedOn(entry.getCreatedOn());
		info.setAssignedOn(entry.getAssignedOn());
		info.setId(entry.getId());
		info.setFinishedOn(entry.getFinishedOn());
		return info;
	}

	public MobileFileOrDocReference getTicketBranch() {

		return ticketBranch;
	}

	public void setTicketBranch(MobileFileOrDocReference ticketBranch) {
		this.ticketBranch = ticketBranch;
	}

	public String getTicketCode() {
		return ticketCode;
	}

	public void setTicketCode(String ticketCode) {
		this.ticketCode = ticketCode;
	}

	public Integer getTicketSequence() {
		return ticketSequence;
	}

	public void setTicketSequence(Integer ticketSequence) {
		this.ticketSequence = ticketSequence;
	}

	public String getQueueCode() {
		return queueCode;
	}

	public void setQueueCode(String queueCode) {
		this.queueCode = queueCode;
	}

	public MobileFileOrDocReference getQueueClient() {
		return queueClient;
	}

	public void setQueueClient(MobileFileOrDocReference queueClient) {
		this.queueClient = queueClient;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public MobileFileOrDocReference getServiceProvider() {
		return serviceProvider;
	}

	public void setServiceProvider(MobileFileOrDocReference serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	public Integer getServiceProviderOrder() {
		return serviceProviderOrder;
	}

	public void setServiceProviderOrder(Integer serviceProviderOrder) {
		this.serviceProviderOrder = serviceProviderOrder;
	}

	public MobileFileOrDocReference getManuallyAssignedBy() {
		return manuallyAssignedBy;
	}

	public void setManuallyAssignedBy(MobileFileOrDocReference manuallyAssignedBy) {
		this.manuallyAssignedBy = manuallyAssignedBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public Date getAssignedOn() {
		return assignedOn;
	}

	public void setAssignedOn(Date assignedOn) {
		this.assignedOn = assignedOn;
	}

	public Date getFinishedOn() {
		return finishedOn;
	}

	public void setFinishedOn(Date finishedOn) {
		this.finishedOn = finishedOn;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

}
