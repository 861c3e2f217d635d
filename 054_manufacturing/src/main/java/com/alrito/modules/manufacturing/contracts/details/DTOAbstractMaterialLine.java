/*
 * A concrete, Serializable DTO adding no members to GeneratedDTOAbstractMaterialLine, marshalled
 * by JAXB as a root element.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractMaterialLine extends GeneratedDTOAbstractMaterialLine implements Serializable {

}
