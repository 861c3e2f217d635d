/*
 * Serializable DTO with no members of its own, marked as a JAXB root element bound through
 * property accessors.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSICustomerInsurancePolicy extends GeneratedDTOSICustomerInsurancePolicy implements Serializable {
	
}
