/*
 * Adds no fields of its own; it is a JAXB-bound abstract MasterFileDTO whose data all comes from
 * that superclass.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrTermCategory extends MasterFileDTO implements java.io.Serializable{


	public GeneratedDTOContrTermCategory() {
		super();
	}

}
