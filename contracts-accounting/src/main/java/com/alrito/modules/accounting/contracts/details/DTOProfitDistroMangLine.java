/*
 * Adds one manager reference to the base detail line; the getter returns exactly what the setter
 * last stored, null until set, with no check or copy.
 */
package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOProfitDistroMangLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData manager;

	public com.alrito.common.flatobjects.EntityReferenceData getManager() {
		return manager;
	}

	public void setManager(com.alrito.common.flatobjects.EntityReferenceData manager) {
		this.manager = manager;
	}
}
