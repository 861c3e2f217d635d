package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Mirrors GeneratedDTOMnInvoiceReturnSerivce; XML content comes only from inherited
 * DTOMnAbsServiceLine properties.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnInvoiceSerivce extends DTOMnAbsServiceLine 
implements Serializable{

	
	
	public GeneratedDTOMnInvoiceSerivce() {
		super();
	}

	
	
	
	

}
