/*
 * Abstract, serializable subclass of DTOAbsRESalesStandardTermLine that declares nothing; it
 * exists with JAXB root-element and property-access annotations only.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentInstStandardTermLine extends DTOAbsRESalesStandardTermLine implements Serializable { 

}
