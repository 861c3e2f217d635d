/*
 * JAXB root-element DTO that declares nothing itself; its bound properties are the inherited
 * getters and setters.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOSubItem extends GeneratedDTOSubItem implements Serializable {

}
