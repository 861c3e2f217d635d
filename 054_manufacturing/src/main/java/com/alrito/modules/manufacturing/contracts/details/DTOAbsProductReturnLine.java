/*
 * An abstract, Serializable DTO with no members beyond GeneratedDTOAbsProductReturnLine, bound by
 * JAXB as a root element through its properties.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsProductReturnLine extends GeneratedDTOAbsProductReturnLine implements Serializable {

}
