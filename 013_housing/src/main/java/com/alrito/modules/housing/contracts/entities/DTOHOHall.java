/*
 * Marks GeneratedDTOHOHall as a Serializable JAXB root element; its empty body defers all state to
 * the parent.
 */
package com.alrito.modules.housing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHOHall extends GeneratedDTOHOHall implements Serializable {

}
