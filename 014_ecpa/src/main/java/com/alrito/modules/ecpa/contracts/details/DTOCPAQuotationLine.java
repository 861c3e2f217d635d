/*
 * Concrete JAXB root element over GeneratedDTOCPAQuotationLine; all state and accessors come from
 * that superclass, and its getter/setter pairs drive marshalling.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPAQuotationLine extends GeneratedDTOCPAQuotationLine implements Serializable {

}
