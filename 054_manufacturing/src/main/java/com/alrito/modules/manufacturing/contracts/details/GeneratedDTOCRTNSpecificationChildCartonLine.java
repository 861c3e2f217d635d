/*
 * Holds one child carton line as an abstract bean bound by JAXB. Its only own property is a
 * carton-specification reference; everything else comes from the inherited detail-line base.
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
public abstract class GeneratedDTOCRTNSpecificationChildCartonLine extends DTODetailLineWithAdditional
		implements Serializable {

	private EntityReferenceData cartonSpecs;

	public EntityReferenceData getCartonSpecs() {
		return cartonSpecs;
	}

	/**
	 * Stores the given reference without copying or checking it.
	 */
	public void setCartonSpecs(EntityReferenceData cartonSpecs) {
		this.cartonSpecs = cartonSpecs;
	}

}
