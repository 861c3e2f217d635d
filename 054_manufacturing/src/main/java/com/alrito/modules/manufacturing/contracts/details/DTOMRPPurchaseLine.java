/*
 * Leaves all purchase line fields to its generated parent and only makes it a serializable JAXB
 * root bound via properties.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOMRPPurchaseLine extends GeneratedDTOMRPPurchaseLine
		implements java.io.Serializable {

}
