/*
 * Abstract line type adding nothing to DTOAbsTRPurchaseLine; JAXB maps it through inherited
 * properties, and it implements Serializable.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRPurchaseInvoiceLine extends DTOAbsTRPurchaseLine implements Serializable {

}
