/*
 * Exposes its parent as a root XML element, bound through accessor properties. The class adds no
 * fields or methods of its own.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Serialization covers only inherited state, because the body is empty.
 */
@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOSIInsurancePurchaseReturn extends GeneratedDTOSIInsurancePurchaseReturn implements Serializable {
}
