/*
 * Holds the data of a policy cancellation on top of the fields inherited from
 * DTOAbsSICustomerInsurancePolicyIssuance: a cancellation date and reason, one large-data
 * attachment and a list of cancellation lines. The class is abstract, so only a subclass can be
 * created. Because the access type is PROPERTY, JAXB reads and writes each value through its
 * getter and setter pair.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOSIInsurancePolicyCancellation extends DTOAbsSICustomerInsurancePolicyIssuance implements Serializable{

	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private java.util.Date cancellationDate;
	/**
	 * Starts as an empty list, so getDetails returns a list rather than null until setDetails
	 * replaces it. Calling setDetails(null) makes the getter return null.
	 */
	private java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyCancellationLine> details = new java.util.ArrayList<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyCancellationLine>();
	private java.lang.String cancellationReason;

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	public java.util.Date getCancellationDate() {
		return cancellationDate;
	}

	public java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyCancellationLine> getDetails() {
		return details;
	}

	public java.lang.String getCancellationReason() {
		return cancellationReason;
	}

	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setCancellationDate(java.util.Date cancellationDate) {
		this.cancellationDate = cancellationDate;
	}

	public void setCancellationReason(java.lang.String cancellationReason) {
		this.cancellationReason = cancellationReason;
	}

	public void setDetails(java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyCancellationLine> details) {
		this.details = details;
	}
}
