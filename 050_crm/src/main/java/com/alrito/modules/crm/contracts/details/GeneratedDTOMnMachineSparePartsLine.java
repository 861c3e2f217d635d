/*
 * Abstract machine spare-parts line over DTOAbsMnMachineSparePartsLine that adds no fields; the
 * constructor only delegates, and JAXB binds inherited properties.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnMachineSparePartsLine extends DTOAbsMnMachineSparePartsLine 
implements Serializable{

	
	
	public GeneratedDTOMnMachineSparePartsLine() {
		super();
	}
	

}
