/*
 * Serializable JAXB root element whose entire state is inherited from
 * GeneratedDTOMnSrvSalesQuotationLine and mapped through its getters and setters.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnSrvSalesQuotationLine extends GeneratedDTOMnSrvSalesQuotationLine implements Serializable {

}
