/*
 * Adds nothing to DTOAbstractExternalPayment beyond the JAXB root-element and property-access
 * annotations and the Serializable marker.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAProjInvExternalPayment extends DTOAbstractExternalPayment implements Serializable {

}
