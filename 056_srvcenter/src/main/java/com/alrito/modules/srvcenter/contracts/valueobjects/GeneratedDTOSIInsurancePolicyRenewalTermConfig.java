/*
 * Adds no state of its own: an abstract, JAXB-mapped, serializable type whose values all come from
 * DTOAbsSIInsurancePolicyTermConfig, left for a subclass to extend.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIInsurancePolicyRenewalTermConfig extends DTOAbsSIInsurancePolicyTermConfig implements Serializable {
	
	public GeneratedDTOSIInsurancePolicyRenewalTermConfig() {
	}
}
