/*
 * Abstract spare-part line over DTOMnAbstractSparePartsLine that adds nothing; the constructor
 * only delegates to the superclass, and JAXB binds inherited properties through their
 * getter/setter pairs.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnInvoiceReturnSparePart extends DTOMnAbstractSparePartsLine 
implements Serializable{

	
	
	public GeneratedDTOMnInvoiceReturnSparePart() {
		super();
	}

	
	
	
	

}
