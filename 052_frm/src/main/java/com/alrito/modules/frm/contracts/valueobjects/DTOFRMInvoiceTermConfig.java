/*
 * Concrete serializable JAXB root type for invoice term configuration; it takes every tax,
 * discount and flag property unchanged from its generated base.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOFRMInvoiceTermConfig extends GeneratedDTOFRMInvoiceTermConfig implements Serializable {
}
