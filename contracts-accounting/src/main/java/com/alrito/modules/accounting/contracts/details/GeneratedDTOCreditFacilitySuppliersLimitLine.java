/*
 * Is a concrete DTODetailLine that adds a single supplier reference held as EntityReferenceData.
 * Unlike the two loan line types beside it, it is not abstract and can be instantiated directly;
 * JAXB binds supplier through its getter and setter.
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
public class GeneratedDTOCreditFacilitySuppliersLimitLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData supplier;

	public com.alrito.common.flatobjects.EntityReferenceData getSupplier() {
		return supplier;
	}

	public void setSupplier(com.alrito.common.flatobjects.EntityReferenceData supplier) {
		this.supplier = supplier;
	}
}
