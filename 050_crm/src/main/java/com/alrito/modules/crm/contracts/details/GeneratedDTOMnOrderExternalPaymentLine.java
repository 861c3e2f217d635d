/*
 * Adds no members to DTOAbsCRMExternalPaymentLine; it only makes the type abstract, Serializable,
 * a JAXB root element and property-accessed for XML binding.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnOrderExternalPaymentLine extends DTOAbsCRMExternalPaymentLine implements Serializable {}
