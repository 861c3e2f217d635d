package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * No own members; an added getter/setter pair here would become a new XML element under PROPERTY
 * access.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnInvoiceSparePart extends DTOMnAbstractSparePartsLine 
implements Serializable{

	
	
	public GeneratedDTOMnInvoiceSparePart() {
		super();
	}

	
	
	
	

}
