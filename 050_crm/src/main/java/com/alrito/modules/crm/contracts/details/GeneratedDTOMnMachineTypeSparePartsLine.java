/*
 * Abstract machine-type spare-parts line over DTOAbsMnMachineSparePartsLine with no state of its
 * own; it is created only through a concrete subclass and mapped by inherited accessors.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnMachineTypeSparePartsLine extends DTOAbsMnMachineSparePartsLine 
implements Serializable{

	
	
	public GeneratedDTOMnMachineTypeSparePartsLine() {
		super();
	}
	

}
