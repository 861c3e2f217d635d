/*
 * Abstract detail-line DTO on DTODetailLineWithAdditional that holds a single EntityReferenceData
 * named contractingCondition, which JAXB binds through its getter and setter pair.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingConditionsGroupLine extends DTODetailLineWithAdditional
		implements Serializable {
	/**
	 * Stored exactly as the setter receives it, null included; nothing here resolves the reference
	 * or checks that it points anywhere.
	 */
	private EntityReferenceData contractingCondition;

	public EntityReferenceData getContractingCondition() {
		return contractingCondition;
	}

	public void setContractingCondition(EntityReferenceData contractingCondition) {
		this.contractingCondition = contractingCondition;
	}
}
