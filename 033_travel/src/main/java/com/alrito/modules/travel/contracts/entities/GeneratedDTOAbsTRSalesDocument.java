/*
 * Adds customer and salesman references to DTOAbsTRInvoice, each a plain property bound to XML
 * through its getter/setter pair and null until set.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsTRSalesDocument extends DTOAbsTRInvoice implements Serializable {
	/**
	 * Both references are stored as given, with no check that they are non-null.
	 */
	private EntityReferenceData customer;
	private EntityReferenceData salesMan;

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public EntityReferenceData getSalesMan() {
		return salesMan;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setSalesMan(EntityReferenceData salesMan) {
		this.salesMan = salesMan;
	}
}
