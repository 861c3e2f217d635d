/*
 * Declares no fields of its own, so instances carry only what MasterFileDTO holds; being abstract,
 * they are created through concrete subclasses.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMRejectionReason extends MasterFileDTO implements Serializable{

	
	 
	 
	public GeneratedDTOCRMRejectionReason() {
		super();
	}

	
}
