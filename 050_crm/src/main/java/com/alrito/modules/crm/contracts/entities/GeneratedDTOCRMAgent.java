/*
 * Abstract agent master-file base that adds no fields to MasterFileDTO. It sets property-based
 * JAXB access and Serializable for its subclasses.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMAgent extends MasterFileDTO implements Serializable {

	public GeneratedDTOCRMAgent() {
	}

}
