/*
 * Abstract spare-parts line over DTOMnAbstractSparePartsLine with no fields of its own; it is
 * instantiated only through a concrete subclass and mapped by inherited accessors.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnOrderExecutionSpareParts extends DTOMnAbstractSparePartsLine 
implements Serializable{

	
	
	public GeneratedDTOMnOrderExecutionSpareParts() {
		super();
	}

	
	
	
	

}
