/*
 * Adds nothing to the generated parent beyond making the material line a JAXB root element, bound
 * through getters and setters, and serializable.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOBOMMaterialLine extends GeneratedDTOBOMMaterialLine implements java.io.Serializable {

}
