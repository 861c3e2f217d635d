/*
 * Delivery document record built on DocumentFileDTO rather than MasterFileDTO. It holds two
 * large-data signatures, a receiver name and a civil number, a delivery time, an address, an
 * accuracy string, a location flag and a list of detail lines. Each is a JAXB property, and
 * nothing here checks them or links them.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.basic.contracts.details.DTODLVDeliveryDocumentLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODLVDeliveryDocument extends DocumentFileDTO implements Serializable {

	private String civilNumber;
	private DTOLargeData clientSignature;
	/**
	 * java.util.Date is mutable and stored by reference, so changing the Date passed to
	 * setDeliveredAt after the call also changes this document. JAXB maps it to an XML dateTime by
	 * default.
	 */
	private Date deliveredAt;
	/**
	 * Kept as a string, so any format is accepted here.
	 */
	private String deliveryAccuracy;
	private com.alrito.contracts.common.dtos.DTOAddress deliveryLocation;
	/**
	 * Starts as an empty ArrayList. getDetails returns the live list and setDetails keeps the
	 * caller's list, so passing null makes getDetails return null.
	 */
	private List<DTODLVDeliveryDocumentLine> details = new ArrayList<>();
	private DTOLargeData employeeSignature;
	private Boolean fakeDeliveryLocation;
	private String receiverName;

	public String getCivilNumber() {
		return civilNumber;
	}

	public void setCivilNumber(String civilNumber) {
		this.civilNumber = civilNumber;
	}

	public DTOLargeData getClientSignature() {
		return clientSignature;
	}

	public void setClientSignature(DTOLargeData clientSignature) {
		this.clientSignature = clientSignature;
	}

	public Date getDeliveredAt() {
		return deliveredAt;
	}

	public void setDeliveredAt(Date deliveredAt) {
		this.deliveredAt = deliveredAt;
	}

	public String getDeliveryAccuracy() {
		return deliveryAccuracy;
	}

	public void setDeliveryAccuracy(String deliveryAccuracy) {
		this.deliveryAccuracy = deliveryAccuracy;
	}

	public com.alrito.contracts.common.dtos.DTOAddress getDeliveryLocation() {
		return deliveryLocation;
	}

	public void setDeliveryLocation(com.alrito.contracts.common.dtos.DTOAddress deliveryLocation) {
		this.deliveryLocation = deliveryLocation;
	}

	public List<DTODLVDeliveryDocumentLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTODLVDeliveryDocumentLine> details) {
		this.details = details;
	}

	public DTOLargeData getEmployeeSignature() {
		return employeeSignature;
	}

	public void setEmployeeSignature(DTOLargeData employeeSignature) {
		this.employeeSignature = employeeSignature;
	}

	public Boolean getFakeDeliveryLocation() {
		return fakeDeliveryLocation;
	}

	public void setFakeDeliveryLocation(Boolean fakeDeliveryLocation) {
		this.fakeDeliveryLocation = fakeDeliveryLocation;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}
}
