/*
 * Adds no members to its generated parent; the available-quantity source line is only declared a
 * property-bound JAXB root and serializable.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOMRPAvailableQtySrcLine extends GeneratedDTOMRPAvailableQtySrcLine
		implements java.io.Serializable {

}
