/*
 * Concrete form of GeneratedDTOAURelativeWeightsListLine; it adds no members, only JAXB
 * root-element binding through getters and setters, and Serializable.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAURelativeWeightsListLine extends GeneratedDTOAURelativeWeightsListLine implements Serializable {

}
