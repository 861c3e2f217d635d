/*
 * Tax extract term DTO that JAXB binds through getter/setter pairs. It declares no members beyond
 * the no-argument constructor JAXB needs for unmarshalling.
 */
package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractingTaxExtractTerm extends GeneratedDTOContractingTaxExtractTerm implements Serializable {
	
	public DTOContractingTaxExtractTerm() {
		super();

	}

}
