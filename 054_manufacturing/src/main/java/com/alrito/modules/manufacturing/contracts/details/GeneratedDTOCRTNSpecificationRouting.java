/*
 * Describes one routing step as an abstract bean bound by JAXB, pairing an operation reference
 * with a production stage given as free text.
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
public abstract class GeneratedDTOCRTNSpecificationRouting extends DTODetailLineWithAdditional
		implements Serializable {

	private EntityReferenceData operation;
	/**
	 * productionStage is a plain String, so no set of allowed stage values is enforced here; null
	 * means unset.
	 */
	private String productionStage;

	public EntityReferenceData getOperation() {
		return operation;
	}

	public String getProductionStage() {
		return productionStage;
	}

	public void setOperation(EntityReferenceData operation) {
		this.operation = operation;
	}

	public void setProductionStage(String productionStage) {
		this.productionStage = productionStage;
	}

}
