/*
 * Declares nothing beyond its parent GeneratedDTOMnSrvSalesQuotationTermLine; adds property-based
 * JAXB root-element mapping and the Serializable marker interface.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnSrvSalesQuotationTermLine extends GeneratedDTOMnSrvSalesQuotationTermLine implements Serializable {

}
