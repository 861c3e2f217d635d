/*
 * Exposes GeneratedDTOAbsMnInvoiceTermConfig as a Serializable JAXB root element.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * PROPERTY access makes JAXB read and write through the inherited getter and setter pairs.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsMnInvoiceTermConfig extends GeneratedDTOAbsMnInvoiceTermConfig
		implements Serializable {

	/**
	 * JAXB calls this public no-argument constructor to create instances.
	 */
	public DTOAbsMnInvoiceTermConfig() {
	}

}
