/*
 * Exposes GeneratedDTOCPAQuotationFeeLine as a serializable JAXB root element; with property
 * access, its getter/setter pairs rather than its fields define the XML.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPAQuotationFeeLine extends GeneratedDTOCPAQuotationFeeLine implements Serializable {

}
