/*
 * Abstract service line that adds a single contractTerm entity reference to DTOAbsMCServiceLine,
 * bound by JAXB through its getter and setter.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCServiceOperationLine extends DTOAbsMCServiceLine implements Serializable {

	/**
	 * The fully qualified type is EntityReferenceData, as imported by sibling lines; the value
	 * stays null until setContractTerm runs.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData contractTerm;

	public GeneratedDTOMCServiceOperationLine() {
	}

	public com.alrito.common.flatobjects.EntityReferenceData getContractTerm() {
		return contractTerm;
	}

	public void setContractTerm(com.alrito.common.flatobjects.EntityReferenceData contractTerm) {
		this.contractTerm = contractTerm;
	}

}
