/*
 * Adds nothing to the generated required line beyond declaring it a JAXB root element, bound
 * through properties, and serializable.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOMRPRequiredLine extends GeneratedDTOMRPRequiredLine
		implements java.io.Serializable {

}
