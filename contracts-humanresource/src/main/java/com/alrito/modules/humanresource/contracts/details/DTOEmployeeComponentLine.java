/*
 * Pairs a componentType reference with a BigDecimal compValue on the DTODetailLine base, bound to
 * XML through the accessor pairs and also Java-serializable.
 */
package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEmployeeComponentLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Any sign or scale is accepted; 0, -12.5 and null are all stored as given.
	 */
	private java.math.BigDecimal compValue;
	private com.alrito.common.flatobjects.EntityReferenceData componentType;

	public java.math.BigDecimal getCompValue() {
		return compValue;
	}

	public void setCompValue(java.math.BigDecimal compValue) {
		this.compValue = compValue;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getComponentType() {
		return componentType;
	}

	/**
	 * Accepts null; nothing ties the reference to compValue.
	 */
	public void setComponentType(com.alrito.common.flatobjects.EntityReferenceData componentType) {
		this.componentType = componentType;
	}
}
