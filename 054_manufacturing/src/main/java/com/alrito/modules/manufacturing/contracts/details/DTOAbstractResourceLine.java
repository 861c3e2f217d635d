/*
 * A concrete, Serializable DTO with no members beyond GeneratedDTOAbstractResourceLine; JAXB binds
 * it as a root element.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractResourceLine extends GeneratedDTOAbstractResourceLine implements Serializable {

}
