/*
 * Contractor classification DTO that JAXB binds through its properties. All state is inherited,
 * and the no-argument constructor is what JAXB uses to create it.
 */
package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorClassification extends GeneratedDTOContractorClassification implements Serializable {
	
	public DTOContractorClassification() {
		super();

	}


}
