/*
 * Declares no data of its own and is bound by JAXB as an abstract MasterFileDTO; its constructor
 * only calls the superclass.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrTermCategory2 extends MasterFileDTO implements java.io.Serializable{


	public GeneratedDTOContrTermCategory2() {
		super();
	}

}
