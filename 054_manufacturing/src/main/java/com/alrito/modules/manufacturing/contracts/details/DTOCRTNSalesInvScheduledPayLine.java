/*
 * Adds nothing to the generated scheduled payment line; the class declares JAXB root binding
 * through properties and Java serialization support.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCRTNSalesInvScheduledPayLine extends GeneratedDTOCRTNSalesInvScheduledPayLine
		implements java.io.Serializable {

}
