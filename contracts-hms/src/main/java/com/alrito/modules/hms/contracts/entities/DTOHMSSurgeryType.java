/*
 * Describes a surgery type as a master-file DTO with one extra reference, its surgery
 * classification, which the accessors read and replace without checks.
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
public class DTOHMSSurgeryType extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Null when the type has no classification; renaming this accessor pair renames the XML
	 * element.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData surgeryClassification;

	public com.alrito.common.flatobjects.EntityReferenceData getSurgeryClassification() {
		return surgeryClassification;
	}

	public void setSurgeryClassification(com.alrito.common.flatobjects.EntityReferenceData surgeryClassification) {
		this.surgeryClassification = surgeryClassification;
	}
}
