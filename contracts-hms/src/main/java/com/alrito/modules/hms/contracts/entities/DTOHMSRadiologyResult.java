/*
 * Carries a radiology result as a document DTO whose only field of its own is a reference to the
 * radiology type; everything else comes from DocumentFileDTO.
 */
package com.alrito.modules.hms.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSRadiologyResult extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * Null until set, and JAXB leaves a null property out of the XML it writes.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData radiologyType;

	public com.alrito.common.flatobjects.EntityReferenceData getRadiologyType() {
		return radiologyType;
	}

	public void setRadiologyType(com.alrito.common.flatobjects.EntityReferenceData radiologyType) {
		this.radiologyType = radiologyType;
	}
}
