/*
 * Adds a list of DTOJOCustomerDeliveryLine details to DTOAbsJODeliveryWarehouse, exposed through
 * JAXB property access.
 */
package com.alrito.modules.joborder.contracts.entities;

import com.alrito.modules.joborder.contracts.details.DTOJOCustomerDeliveryLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOCustomerDelivery extends DTOAbsJODeliveryWarehouse implements Serializable{
	

	/**
	 * Starts as an empty ArrayList, so getDetails is never null unless setDetails(null) is called.
	 * The getter returns the live list, and the setter keeps the caller's list without copying it.
	 */
	private List<DTOJOCustomerDeliveryLine> details = new ArrayList<DTOJOCustomerDeliveryLine>();

	public List<DTOJOCustomerDeliveryLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOJOCustomerDeliveryLine> details) {
		this.details = details;
	}

}
