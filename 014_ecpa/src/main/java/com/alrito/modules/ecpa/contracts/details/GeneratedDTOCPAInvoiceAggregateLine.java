/*
 * Declares no members of its own; it is a DTOAbstractCPAInvoiceLine marked for JAXB binding and
 * Java serialization.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAInvoiceAggregateLine extends DTOAbstractCPAInvoiceLine implements Serializable{


}
