/*
 * Empty abstract extension of DTOAbsTRStandardTermLine that JAXB binds through property accessors
 * and that implements Serializable for transport.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRSalesInvoiceStandardTermLine extends DTOAbsTRStandardTermLine implements Serializable {

}
