/*
 * Declares no members of its own: it is an abstract, Serializable MasterFileDTO subtype marked as
 * a JAXB root element with property-based access.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingFineReason extends MasterFileDTO implements Serializable {

	

	
	
	
	

	
	
	
	

	
	
	
	
	

	
	
	

	
	
	
	
	
}
