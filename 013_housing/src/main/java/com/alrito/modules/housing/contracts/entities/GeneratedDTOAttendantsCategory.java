/*
 * Adds no fields of its own, so an attendants category carries only what MasterFileDTO holds; the
 * annotations and the public no-argument constructor let JAXB bind it through a concrete subclass.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAttendantsCategory extends MasterFileDTO   implements Serializable {

	public GeneratedDTOAttendantsCategory() {
	}


}
