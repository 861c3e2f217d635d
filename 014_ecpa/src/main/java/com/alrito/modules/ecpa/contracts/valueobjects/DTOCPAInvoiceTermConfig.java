/*
 * Concrete, serializable JAXB class adding no members; every property comes from
 * GeneratedDTOCPAInvoiceTermConfig, so field changes belong there.
 */
package com.alrito.modules.ecpa.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPAInvoiceTermConfig extends GeneratedDTOCPAInvoiceTermConfig implements Serializable {
}
