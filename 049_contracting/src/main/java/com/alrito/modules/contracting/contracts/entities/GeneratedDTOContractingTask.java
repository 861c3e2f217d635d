/*
 * Carries one contracting task record by adding a single text field, contrConcernedParty, to
 * MasterFileDTO. The field is read and written through its getter and setter pair, which is what
 * property-based XML binding uses, and it may be null.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingTask  extends MasterFileDTO  implements Serializable {
 
	//////// fields declarations
	
	private String contrConcernedParty;
	
	//////// getters and setters
	
	public String getContrConcernedParty() {
		return this.contrConcernedParty;
	}
	
	public void setContrConcernedParty(String contrConcernedParty) {
		this.contrConcernedParty = contrConcernedParty;
	}
	
		
}
