/*
 * Abstract JAXB root over DTOREPaymentLine with no state of its own; being abstract, it can only
 * be instantiated through a concrete subclass.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORESalesOfferLine extends DTOREPaymentLine implements Serializable {

}
