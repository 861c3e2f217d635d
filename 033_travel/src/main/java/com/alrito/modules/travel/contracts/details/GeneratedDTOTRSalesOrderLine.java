/*
 * Reuses DTOAbsTRInvoiceLine unchanged, so unlike the sales invoice line it carries no rate or
 * currency properties.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRSalesOrderLine extends DTOAbsTRInvoiceLine implements Serializable {

}
