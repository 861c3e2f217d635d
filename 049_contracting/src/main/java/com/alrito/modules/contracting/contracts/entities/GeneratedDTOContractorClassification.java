/*
 * Declares a contractor classification type that adds no data to MasterFileDTO. Its explicit
 * public no-argument constructor is what subclasses call, and it does nothing itself.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorClassification  extends MasterFileDTO  implements Serializable {
 
	
	public GeneratedDTOContractorClassification() {
	}
	
}
