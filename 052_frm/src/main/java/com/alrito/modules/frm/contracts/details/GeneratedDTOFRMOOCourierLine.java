/*
 * Extends DTOFRMAbsOperationLine with a single country reference, exposed through a getter and
 * setter pair that JAXB binds as a property.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMOOCourierLine extends DTOFRMAbsOperationLine implements Serializable {
	/**
	 * Null until setCountry is called; the setter accepts null and performs no lookup.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData country;

	public com.alrito.common.flatobjects.EntityReferenceData getCountry() {
		return this.country;
	}

	public void setCountry(com.alrito.common.flatobjects.EntityReferenceData country0) {
		this.country = country0;
	}

}
