/*
 * Adds nothing to the inherited sales-invoice term config; it is an abstract, serializable JAXB
 * root type whose bound properties come from DTOAbsSalesInvoiceTermConfig and its subclasses.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOAbsSalesInvoiceTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNSalesInvoiceTermConfig extends DTOAbsSalesInvoiceTermConfig
		implements Serializable {

}
