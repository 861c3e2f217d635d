/*
 * Abstract serializable JAXB bean that extends DTOTermConfig with one Boolean flag,
 * copyItemsOfFromDoc, exposed through a plain getter and setter.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTechnicianAppointmentTermConfig extends DTOTermConfig implements Serializable {

	/**
	 * As a Boolean object, the flag has three states: true, false, or null when it was never set.
	 */
	private Boolean copyItemsOfFromDoc;


	public GeneratedDTOTechnicianAppointmentTermConfig() {
		super();
	}

	public Boolean getCopyItemsOfFromDoc() {
		return copyItemsOfFromDoc;
	}

	public void setCopyItemsOfFromDoc(Boolean copyItemsOfFromDoc) {
		this.copyItemsOfFromDoc = copyItemsOfFromDoc;
	}
}
