/*
 * Inherits all state from GeneratedDTOMnSrvSalesOrderLine and adds only property-based JAXB root
 * binding and Java serialization support.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnSrvSalesOrderLine extends GeneratedDTOMnSrvSalesOrderLine implements Serializable {

}
