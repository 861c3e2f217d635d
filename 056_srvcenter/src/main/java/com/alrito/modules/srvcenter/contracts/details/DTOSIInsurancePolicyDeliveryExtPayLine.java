/*
 * Exposes the insurance policy delivery external payment line to JAXB as a serializable root
 * element, accessed through inherited getter and setter pairs.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIInsurancePolicyDeliveryExtPayLine extends GeneratedDTOSIInsurancePolicyDeliveryExtPayLine implements Serializable {

}
