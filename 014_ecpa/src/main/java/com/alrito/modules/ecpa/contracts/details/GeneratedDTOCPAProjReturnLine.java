/*
 * Declares an abstract, XML-bindable, serializable line type that adds nothing of its own, so
 * every property it carries comes from DTOAbstractCPAInvoiceLine.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOCPAProjReturnLine extends DTOAbstractCPAInvoiceLine implements Serializable {
	
	
	
	public GeneratedDTOCPAProjReturnLine() {
		super();
	}
	
}
