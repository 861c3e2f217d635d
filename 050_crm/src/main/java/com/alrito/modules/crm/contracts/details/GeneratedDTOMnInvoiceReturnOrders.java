/*
 * Abstract line type over DTOAbsMnOrdersLine that declares no state of its own; its constructor
 * only runs the superclass one, and JAXB binds it through inherited getter/setter pairs.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnInvoiceReturnOrders extends DTOAbsMnOrdersLine 
implements Serializable{

	
	
	public GeneratedDTOMnInvoiceReturnOrders() {
		super();
	}

	
	
	
	

}
