/*
 * Abstract additional spare-part line over DTOMnAbstractSparePartsLine declaring nothing new; the
 * constructor only delegates, and JAXB binds inherited getter/setter pairs.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnOrderAdditionalSparePart extends DTOMnAbstractSparePartsLine 
implements Serializable{

	
	
	public GeneratedDTOMnOrderAdditionalSparePart() {
		super();
	}

	
	
	
	

}
