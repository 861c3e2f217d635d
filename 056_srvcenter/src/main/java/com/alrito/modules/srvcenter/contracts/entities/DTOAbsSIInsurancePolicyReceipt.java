/*
 * Abstract serializable JAXB type with an empty body, so its XML shape is whatever properties its
 * superclass exposes.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsSIInsurancePolicyReceipt extends GeneratedDTOAbsSIInsurancePolicyReceipt
		implements Serializable {
	
}
