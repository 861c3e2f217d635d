/*
 * Declares the contractor master record as an abstract subclass of MasterFileDTO that adds no
 * fields of its own, so every value it carries comes from the parent.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDContractor extends MasterFileDTO implements Serializable {

	public GeneratedDTOEDContractor() {
		super();
	}

}
