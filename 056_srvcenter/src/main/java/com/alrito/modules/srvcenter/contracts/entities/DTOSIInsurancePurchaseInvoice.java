/*
 * JAXB root-element wrapper with property access. It declares no state, so it serializes and
 * marshals exactly the parent's properties.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Nothing is overridden here; every behaviour comes from the parent class.
 */
@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOSIInsurancePurchaseInvoice extends GeneratedDTOSIInsurancePurchaseInvoice implements Serializable {
}
