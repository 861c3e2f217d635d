/*
 * Marks the inherited invoice-orders DTO as a JAXB root element bound through getter and setter
 * pairs, and makes it Java-serializable.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnInvoiceOrders extends GeneratedDTOMnInvoiceOrders implements Serializable {

}
