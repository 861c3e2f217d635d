/*
 * An abstract document type that declares only a no-argument constructor. Its state comes entirely
 * from DocumentFileDTO.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMOODelivery extends DocumentFileDTO implements Serializable {

	public GeneratedDTOFRMOODelivery() {
	}

}
