/*
 * Abstract standard term line that adds no members to its generated parent, only the JAXB root
 * element and property access annotations.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsTRStandardTermLine extends GeneratedDTOAbsTRStandardTermLine implements Serializable {

}
