/*
 * Marks this class as a JAXB root element. It adds no members, so every bound property comes from
 * the getter and setter pairs in its parent class.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * PROPERTY access makes JAXB bind through inherited accessor methods rather than fields, so
 * renaming a parent getter changes the XML.
 */
@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOSIInsurancePolicyDeliveryCancel extends GeneratedDTOSIInsurancePolicyDeliveryCancel implements Serializable {
}
