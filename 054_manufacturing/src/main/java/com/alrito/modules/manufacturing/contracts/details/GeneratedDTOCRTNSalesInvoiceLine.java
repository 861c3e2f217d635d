/*
 * Extends the abstract sales invoice line with one extra property, a carton-specification
 * reference, which JAXB binds through its getter and setter pair. The reference stays null until
 * set.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.details.DTOAbsSalesInvoiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNSalesInvoiceLine extends DTOAbsSalesInvoiceLine implements Serializable {

	private EntityReferenceData cartonSpecs;

	public EntityReferenceData getCartonSpecs() {
		return cartonSpecs;
	}

	/**
	 * Stores the reference as given, null included.
	 */
	public void setCartonSpecs(EntityReferenceData cartonSpecs) {
		this.cartonSpecs = cartonSpecs;
	}

}
