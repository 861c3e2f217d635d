/*
 * A concrete, Serializable DTO that is empty over GeneratedDTOAbstractBOMLine; JAXB binds it
 * through getter and setter pairs.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractBOMLine extends GeneratedDTOAbstractBOMLine implements Serializable {

}
