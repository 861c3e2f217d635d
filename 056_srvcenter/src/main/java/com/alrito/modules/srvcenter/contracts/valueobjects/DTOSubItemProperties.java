/*
 * Gives the generated sub item properties a JAXB root element mapped through its getters and
 * setters; every field is inherited.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSubItemProperties extends GeneratedDTOSubItemProperties implements Serializable {
}
