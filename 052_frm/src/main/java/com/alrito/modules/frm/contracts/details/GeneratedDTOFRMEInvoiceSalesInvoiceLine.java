/*
 * Adds no fields or methods to DTOFRMAbsSalesInvoiceLine; it only gives that line a JAXB root
 * element with PROPERTY access and declares it Serializable.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMEInvoiceSalesInvoiceLine extends DTOFRMAbsSalesInvoiceLine implements Serializable {

}
