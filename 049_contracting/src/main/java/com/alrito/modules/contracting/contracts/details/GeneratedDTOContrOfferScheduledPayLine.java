/*
 * Abstract, memberless subclass of DTOAbsContrPaymentScheduleLine whose only additions are JAXB
 * root-element binding through properties and the Serializable marker.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrOfferScheduledPayLine extends DTOAbsContrPaymentScheduleLine implements Serializable {

}
