/*
 * Holds a detail line with two independent nullable references, project and subsidiary, on top of
 * DTODetailLine's properties.
 */
package com.alrito.modules.fixedassets.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFACreationDocLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * May be null, and no rule here links the project to the subsidiary below.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData project;
	/**
	 * Set and read only through its accessor pair, since binding is property-based.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;

	public com.alrito.common.flatobjects.EntityReferenceData getProject() {
		return project;
	}

	public void setProject(com.alrito.common.flatobjects.EntityReferenceData project) {
		this.project = project;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}
}
