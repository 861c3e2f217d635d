/*
 * An abstract, JAXB-annotated MasterFileDTO subtype that adds no fields or methods; all its state
 * comes from its parent class.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOLaw extends MasterFileDTO implements Serializable {

	public GeneratedDTOLaw() {
	}
}
