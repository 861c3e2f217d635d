/*
 * Serializable JAXB root-element subclass of GeneratedDTOProductivityWastage that declares no
 * members, so binding runs through the inherited getter/setter pairs.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOProductivityWastage extends GeneratedDTOProductivityWastage implements Serializable {

}
