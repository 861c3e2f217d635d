/*
 * Adds nothing to DTOAbsInstallmentInfoLine; it is abstract, Serializable and a JAXB root whose
 * binding uses property accessors rather than fields.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORESalesOfferInsInfoLine extends DTOAbsInstallmentInfoLine implements Serializable {

}
