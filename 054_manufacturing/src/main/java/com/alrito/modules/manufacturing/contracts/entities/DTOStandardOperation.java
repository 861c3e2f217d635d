/*
 * Adds no members to GeneratedDTOStandardOperation but makes it Serializable and an XML root
 * element that JAXB binds through getters and setters.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOStandardOperation extends GeneratedDTOStandardOperation implements Serializable {


}
