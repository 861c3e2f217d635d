/*
 * Adds nothing to DTOAbsRESalesStandardTermLine beyond JAXB root-element and property-access
 * annotations, Serializable, and an abstract declaration that prevents direct instantiation.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentContStandardTermLine extends DTOAbsRESalesStandardTermLine implements Serializable { 

}
