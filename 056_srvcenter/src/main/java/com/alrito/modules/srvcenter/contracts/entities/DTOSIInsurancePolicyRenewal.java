/*
 * Makes the parent type a JAXB root element with property access. The empty body leaves all data
 * and behaviour to the parent.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Serializable is declared here, so every inherited field takes part in Java serialization.
 */
@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOSIInsurancePolicyRenewal extends GeneratedDTOSIInsurancePolicyRenewal implements Serializable {
}
