/*
 * Keeps the planned purchases line as generated and only declares JAXB root binding through
 * properties and serializability.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOMRPPlPurchasesLine extends GeneratedDTOMRPPlPurchasesLine
		implements java.io.Serializable {

}
