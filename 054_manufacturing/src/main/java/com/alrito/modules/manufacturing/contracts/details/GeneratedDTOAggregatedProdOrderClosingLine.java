/*
 * Abstract closing-line base that adds a single production-order reference to
 * DTODetailLineWithAdditional, exposed through its getter and setter as one JAXB-bound property.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAggregatedProdOrderClosingLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * One reference per line; it stays null until setProductionOrder is called.
	 */
	private EntityReferenceData productionOrder;

	/**
	 * No-argument constructor for subclasses.
	 */
	public GeneratedDTOAggregatedProdOrderClosingLine() {
	}

	public EntityReferenceData getProductionOrder() {
		return productionOrder;
	}

	public void setProductionOrder(EntityReferenceData productionOrder) {
		this.productionOrder = productionOrder;
	}

}
