/*
 * Concrete, serializable JAXB root element for GeneratedDTOCPATaskLine; it adds no state, so its
 * XML content comes from inherited getter/setter pairs.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPATaskLine extends GeneratedDTOCPATaskLine implements Serializable {

}
