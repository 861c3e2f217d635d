/*
 * Concrete JAXB root-element DTO that declares no members and takes everything from
 * GeneratedDTOAbstractDemand.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractDemand extends GeneratedDTOAbstractDemand implements Serializable {

}
