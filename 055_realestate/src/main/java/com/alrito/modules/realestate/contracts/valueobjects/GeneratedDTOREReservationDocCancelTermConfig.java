/*
 * Declares no members of its own; it only gives the sales term settings of DTOAbsRESalesTermConfig
 * a separate JAXB-bound type.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOREReservationDocCancelTermConfig extends DTOAbsRESalesTermConfig implements Serializable {
}
