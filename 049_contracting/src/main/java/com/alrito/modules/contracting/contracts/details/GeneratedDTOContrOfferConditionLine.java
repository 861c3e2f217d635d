/*
 * Abstract subclass of DTOAbsContrConditionLine that declares no members and adds only the JAXB
 * root-element annotation with property access and Serializable.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrOfferConditionLine extends DTOAbsContrConditionLine implements Serializable {

}
