/*
 * Abstract, serializable subclass of DTOAbsREFeesLine with an empty body, carrying only the JAXB
 * root-element and property-access annotations.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentContractFeesLine extends DTOAbsREFeesLine implements Serializable { 

}
