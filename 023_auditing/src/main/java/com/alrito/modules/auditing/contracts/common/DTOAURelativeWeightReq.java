/*
 * Request payload that names an auditing file and a test definition by entity reference; it is
 * XML-bindable and built on NaMaDTO.
 */
package com.alrito.modules.auditing.contracts.common;

import com.alrito.common.NaMaDTO;
import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * PROPERTY access binds through the getter and setter pairs, so renaming an accessor renames its
 * XML element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAURelativeWeightReq extends NaMaDTO {


	private EntityReferenceData auditingFile;
	private EntityReferenceData testDef;

	/**
	 * JAXB needs this no-argument constructor to create the object before it fills the properties
	 * through the setters.
	 */
	public DTOAURelativeWeightReq() {
	}

	/**
	 * Stores both references as given; either one may be null.
	 */
	public DTOAURelativeWeightReq(EntityReferenceData auditingFile, EntityReferenceData testDef) {
		this.auditingFile = auditingFile;
		this.testDef = testDef;
	}


	public EntityReferenceData getAuditingFile() {
		return auditingFile;
	}

	public void setAuditingFile(EntityReferenceData auditingFile) {
		this.auditingFile = auditingFile;
	}

	public EntityReferenceData getTestDef() {
		return testDef;
	}

	public void setTestDef(EntityReferenceData testDef) {
		this.testDef = testDef;
	}
}
