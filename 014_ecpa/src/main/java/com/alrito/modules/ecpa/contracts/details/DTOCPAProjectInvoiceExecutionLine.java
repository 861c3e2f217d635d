/*
 * Concrete JAXB root for project invoice execution lines; every property is inherited from its
 * generated base.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPAProjectInvoiceExecutionLine extends GeneratedDTOCPAProjectInvoiceExecutionLine implements Serializable {

	
}
