/*
 * Abstract technician line over DTOMnAbsTechincianLine that declares no fields; it can only be
 * created through a concrete subclass, and JAXB maps the inherited getter/setter pairs.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnInvoiceReturnTechnician extends DTOMnAbsTechincianLine 
implements Serializable{

	
	
	public GeneratedDTOMnInvoiceReturnTechnician() {
		super();
	}
	
	

}
