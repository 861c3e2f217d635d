/*
 * Serializable DTO with no own members. JAXB marshals it at top level using the property accessors
 * of GeneratedDTOSISalesOrderLine.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSISalesOrderLine extends GeneratedDTOSISalesOrderLine implements Serializable {

}
