/*
 * Carries no code of its own; the detail line inherits its fields and is declared a
 * property-bound, serializable JAXB root.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOMRPDetailLine extends GeneratedDTOMRPDetailLine
		implements java.io.Serializable {

}
