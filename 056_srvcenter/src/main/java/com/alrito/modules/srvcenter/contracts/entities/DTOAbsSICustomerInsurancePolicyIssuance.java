/*
 * Abstract serializable DTO that JAXB binds through getter/setter pairs; it adds nothing, so every
 * bound property comes from its superclass.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsSICustomerInsurancePolicyIssuance extends GeneratedDTOAbsSICustomerInsurancePolicyIssuance
		implements Serializable {
	
}
