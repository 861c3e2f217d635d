/*
 * Exposes GeneratedDTOCRMAssigningToSysEntry as a Serializable JAXB root element.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access, JAXB maps values through getter and setter pairs, not fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRMAssigningToSysEntry extends GeneratedDTOCRMAssigningToSysEntry
		implements Serializable {

	/**
	 * Gives JAXB the public no-argument constructor it calls when unmarshalling.
	 */
	public DTOCRMAssigningToSysEntry() {
	}

}
