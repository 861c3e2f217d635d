/*
 * Abstract document DTO that adds nothing to DocumentFileDTO; it exists as a distinct type whose
 * XML shape is the inherited one.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREInspectionDoc extends DocumentFileDTO implements Serializable {

	public GeneratedDTOREInspectionDoc() {
	}

}
