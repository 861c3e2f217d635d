package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Abstract with no own members; JAXB must be given a concrete subclass to create instances.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnInvoiceTechnician extends DTOMnAbsTechincianLine 
implements Serializable{

	
	
	public GeneratedDTOMnInvoiceTechnician() {
		super();
	}
	
	

}
