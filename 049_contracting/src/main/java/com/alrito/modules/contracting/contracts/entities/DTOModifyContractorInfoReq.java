/*
 * A JAXB-bound request to modify contractor information. It adds no behavior, and its no-arg
 * constructor lets JAXB create instances.
 */
package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOModifyContractorInfoReq extends GeneratedDTOModifyContractorInfoReq implements Serializable {

	public DTOModifyContractorInfoReq() {
		super();
	}

}
