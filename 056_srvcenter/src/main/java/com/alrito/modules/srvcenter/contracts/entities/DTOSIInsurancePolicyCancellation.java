/*
 * Serializable JAXB DTO that declares no members; all of its bound properties come from its
 * superclass.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIInsurancePolicyCancellation extends GeneratedDTOSIInsurancePolicyCancellation
		implements Serializable {
	
}
