/*
 * Empty subclass of the generated job-order sales-order line that adds JAXB root-element binding
 * through getter/setter properties and Java serialization.
 */
package com.alrito.modules.joborder.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOJOJobOrderSalesOrderLine extends GeneratedDTOJOJobOrderSalesOrderLine implements Serializable {
}
