/*
 * A detail line that ties a customer to the document it was created from. Both are held as entity
 * references and bound by JAXB through their accessor pairs.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCustomersReqShortageLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Set independently of customer, and either may be null. Nothing here checks that the document
	 * and the customer belong together.
	 */
	private EntityReferenceData createdFromDoc;
	private EntityReferenceData customer;

	public EntityReferenceData getCreatedFromDoc() {
		return createdFromDoc;
	}

	public void setCreatedFromDoc(EntityReferenceData createdFromDoc) {
		this.createdFromDoc = createdFromDoc;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}
}
