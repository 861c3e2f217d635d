/*
 * Abstract detail-line DTO carrying a single free-text remark, trainingPreparingRematrk, which
 * JAXB binds through its getter and setter.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsCRMPrepartionRemark extends DTODetailLineWithAdditional
		implements Serializable {
	/**
	 * The field's exact spelling sets the accessor names and so the XML element name; changing the
	 * spelling alters the binding.
	 */
	private String trainingPreparingRematrk;

	public String getTrainingPreparingRematrk() {
		return this.trainingPreparingRematrk;
	}

	public void setTrainingPreparingRematrk(String trainingPreparingRematrk) {
		this.trainingPreparingRematrk = trainingPreparingRematrk;
	}

}
