/*
 * Binds the inherited GeneratedDTOCPAQuotationExpenseLine state for JAXB as an XML root element,
 * using getter/setter property access and adding no members.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPAQuotationExpenseLine extends GeneratedDTOCPAQuotationExpenseLine implements Serializable {

}
