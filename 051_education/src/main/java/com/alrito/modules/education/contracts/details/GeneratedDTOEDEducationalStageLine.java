/*
 * Holds one educational-stage line linking a class room by reference, as a mutable JAXB bean on
 * DTODetailLineWithAdditional.
 */
package com.alrito.modules.education.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDEducationalStageLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Kept by reference with no check; setClassRoom accepts null and replaces any earlier value.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData classRoom;

	public GeneratedDTOEDEducationalStageLine() {
		super();
	}

	public com.alrito.common.flatobjects.EntityReferenceData getClassRoom() {
		return classRoom;
	}

	public void setClassRoom(com.alrito.common.flatobjects.EntityReferenceData classRoom) {
		this.classRoom = classRoom;
	}

}
