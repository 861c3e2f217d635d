/*
 * Extends DTOAbsMnSrvOrdersLine and declares nothing else, so all its data is inherited. Being
 * abstract, it must be subclassed to be instantiated.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvInvoiceReturnOrders extends DTOAbsMnSrvOrdersLine implements Serializable {
}
