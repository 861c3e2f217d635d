/*
 * Adds three free-text properties, description, phase and serial, to the preparation line it
 * extends, each a plain JAXB-bound getter/setter pair.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMProjPreparingTrainingLine extends DTOAbsCRMPreparationLine implements Serializable {

	public GeneratedDTOCRMProjPreparingTrainingLine() {
	}

	private String description;
	private String phase;
	/**
	 * Serial is a String, so nothing here parses it as a number or checks it for uniqueness or
	 * range.
	 */
	private String serial;
	public String getDescription() {
		return description;
	}
	public String getPhase() {
		return phase;
	}
	public String getSerial() {
		return serial;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setPhase(String phase) {
		this.phase = phase;
	}
	public void setSerial(String serial) {
		this.serial = serial;
	}


}
