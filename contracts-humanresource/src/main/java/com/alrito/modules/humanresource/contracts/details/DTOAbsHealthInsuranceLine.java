package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsHealthInsuranceLine extends com.alrito.modules.humanresource.contracts.details.DTOAbsHealthInsurCredenceLine implements java.io.Serializable {
	private java.util.Date hiring;

	public java.util.Date getHiring() {
		return hiring;
	}

	public void setHiring(java.util.Date hiring) {
		this.hiring = hiring;
	}
}
