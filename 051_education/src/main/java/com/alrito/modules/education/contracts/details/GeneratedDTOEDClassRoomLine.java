/*
 * Holds one class-room line with a single rank reference, as a mutable JAXB bean on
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
public abstract class GeneratedDTOEDClassRoomLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Kept by reference and null until setRank is called; the setter accepts null and replaces any
	 * earlier value.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData rank;

	public GeneratedDTOEDClassRoomLine() {
		super();
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRank() {
		return rank;
	}

	public void setRank(com.alrito.common.flatobjects.EntityReferenceData rank) {
		this.rank = rank;
	}

}
