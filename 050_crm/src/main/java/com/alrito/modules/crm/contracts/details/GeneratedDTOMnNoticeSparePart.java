/*
 * Abstract spare-part line over DTOMnAbstractSparePartsLine that adds nothing; the constructor
 * only calls the superclass, and JAXB binds the inherited properties through their accessors.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnNoticeSparePart extends DTOMnAbstractSparePartsLine 
implements Serializable{

	
	
	public GeneratedDTOMnNoticeSparePart() {
		super();
	}
	
	
	
	
	

}
