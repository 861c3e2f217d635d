/*
 * Adds no fields or logic to DTOAbsMiscContractingTermConfig. It declares a JAXB root element,
 * Serializable, abstract type whose no-arg constructor only delegates to the base.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrEmployeeEquipInvoiceTermConfig extends DTOAbsMiscContractingTermConfig implements Serializable {

	public GeneratedDTOContrEmployeeEquipInvoiceTermConfig() {
		super();
	}

}
