/*
 * Concrete serializable DTO with no body, exposed to JAXB as a root element through inherited
 * getter/setter pairs.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIInsurancePolicyDelivery extends GeneratedDTOSIInsurancePolicyDelivery implements Serializable {
	
}
