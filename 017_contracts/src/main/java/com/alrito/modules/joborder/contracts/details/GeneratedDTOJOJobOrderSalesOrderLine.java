/*
 * Declares an abstract, serializable subtype of DTOAbsJOSalesOrderLine with no added state, bound
 * to XML through its inherited getter/setter pairs.
 */
package com.alrito.modules.joborder.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOJobOrderSalesOrderLine extends DTOAbsJOSalesOrderLine implements Serializable {
}
