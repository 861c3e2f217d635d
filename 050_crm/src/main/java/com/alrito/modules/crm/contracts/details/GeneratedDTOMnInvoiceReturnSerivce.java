/*
 * Abstract service line over DTOMnAbsServiceLine that adds no fields or logic; as an abstract
 * class it is instantiated only through a concrete subclass, and JAXB maps its inherited
 * properties.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnInvoiceReturnSerivce extends DTOMnAbsServiceLine 
implements Serializable{

	
	
	public GeneratedDTOMnInvoiceReturnSerivce() {
		super();
	}

	
	
	
	

}
