/*
 * Abstract detail-line DTO that adds one order reference to DTODetailLineWithAdditional, exposed
 * to JAXB through getOrder/setOrder under property access.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsMnOrdersLine extends DTODetailLineWithAdditional
		implements Serializable {
	/**
	 * order
	 */

	private EntityReferenceData order;

	public EntityReferenceData getOrder() {
		return this.order;
	}

	/**
	 * Stores the reference as given, null included; no lookup or validation of the order happens
	 * here.
	 */
	public void setOrder(EntityReferenceData order) {
		this.order = order;
	}

}
