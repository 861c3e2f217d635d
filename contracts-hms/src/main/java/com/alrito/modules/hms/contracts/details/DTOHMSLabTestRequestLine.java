/*
 * Carries one requested lab test as a detail line whose only own data is a reference to the lab
 * test type, read and written by JAXB through its getter and setter.
 */
package com.alrito.modules.hms.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSLabTestRequestLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Stays null until set, since nothing here defaults or checks it.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData labTestType;

	public com.alrito.common.flatobjects.EntityReferenceData getLabTestType() {
		return labTestType;
	}

	public void setLabTestType(com.alrito.common.flatobjects.EntityReferenceData labTestType) {
		this.labTestType = labTestType;
	}
}
