/*
 * Adds nothing to DTOREPaymentLine; it only declares an abstract, serializable JAXB root type, so
 * only a subclass can be instantiated.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREReservationLine extends DTOREPaymentLine implements Serializable {

}
