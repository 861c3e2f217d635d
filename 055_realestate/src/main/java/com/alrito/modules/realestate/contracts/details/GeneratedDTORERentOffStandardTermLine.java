/*
 * Declares an abstract, serializable DTOAbsRESalesStandardTermLine subclass without members; only
 * the JAXB root-element and property-access annotations are added.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentOffStandardTermLine extends DTOAbsRESalesStandardTermLine implements Serializable { 

}
