/*
 * Adds no members to its superclass; only the abstract modifier, Serializable and the JAXB
 * property-access annotations are layered on here.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsSIInsurancePolicyDelivery extends GeneratedDTOAbsSIInsurancePolicyDelivery
		implements Serializable {
	
}
