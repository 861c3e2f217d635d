/*
 * An abstract, Serializable JAXB root-element DTO that inherits every property from
 * GeneratedDTOAbsCRTNFirstProductionStageLine and is only created through concrete subclasses.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsCRTNFirstProductionStageLine extends GeneratedDTOAbsCRTNFirstProductionStageLine
		implements Serializable {

}
