/*
 * Adds no members to the generated mold disposal line; it only declares JAXB root binding through
 * properties and makes the type serializable.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOMFGMoldDisposalLine extends GeneratedDTOMFGMoldDisposalLine
		implements java.io.Serializable {

}
