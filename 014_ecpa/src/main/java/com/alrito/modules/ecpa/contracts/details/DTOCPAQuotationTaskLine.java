/*
 * Marks GeneratedDTOCPAQuotationTaskLine data as an XML root element and Serializable; it declares
 * no members, so every property comes from the superclass.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPAQuotationTaskLine extends GeneratedDTOCPAQuotationTaskLine implements Serializable {

}
