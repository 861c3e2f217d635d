/*
 * Abstract DTO that adds no fields of its own, so shipping type data is just the inherited
 * MasterFileDTO fields, bound through JAXB property access.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOFRMShippingType extends MasterFileDTO implements Serializable {
	
	public GeneratedDTOFRMShippingType() {
		super();
	}
}
