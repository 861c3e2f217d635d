/*
 * Stores three independent bean properties, a Date, an EntityReferenceData link and a reply
 * string, each read and written through a plain getter and setter with no checks. The class is
 * abstract, so instances come from a subclass, and all fields start null.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIQuotationCustomerFollowUp implements Serializable{

	private Date nextFollowUpDate;
	private EntityReferenceData receivedFromQuotation;
	private String customerReply;

	public Date getNextFollowUpDate() {
		return nextFollowUpDate;
	}

	public EntityReferenceData getReceivedFromQuotation() {
		return receivedFromQuotation;
	}

	public String getCustomerReply() {
		return customerReply;
	}

	public void setCustomerReply(String customerReply) {
		this.customerReply = customerReply;
	}

	/**
	 * Keeps the caller's Date object itself, so later changes to it alter this value.
	 */
	public void setNextFollowUpDate(Date nextFollowUpDate) {
		this.nextFollowUpDate = nextFollowUpDate;
	}

	public void setReceivedFromQuotation(EntityReferenceData receivedFromQuotation) {
		this.receivedFromQuotation = receivedFromQuotation;
	}

}
