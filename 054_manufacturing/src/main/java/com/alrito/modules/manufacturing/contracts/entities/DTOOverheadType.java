/*
 * Publishes GeneratedDTOOverheadType as a Serializable XML root element; JAXB maps its inherited
 * getter and setter pairs, and no members are added.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOOverheadType extends GeneratedDTOOverheadType implements Serializable {


}
