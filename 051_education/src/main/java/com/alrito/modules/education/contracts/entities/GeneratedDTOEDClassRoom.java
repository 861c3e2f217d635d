/*
 * Defines a class room master record tied to one educational stage reference, with its class room
 * lines held in a list and exposed to JAXB through getter and setter pairs.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.education.contracts.details.DTOEDClassRoomLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDClassRoom extends MasterFileDTO implements Serializable {

	private EntityReferenceData educationalStage;
	/**
	 * Initialized empty so callers can add lines straight away. setClassRooms swaps in the
	 * caller's list without copying it.
	 */
	private List<DTOEDClassRoomLine> classRooms = new ArrayList<>();

	public GeneratedDTOEDClassRoom() {
		super();
	}

	public EntityReferenceData getEducationalStage() {
		return this.educationalStage;
	}

	public List<DTOEDClassRoomLine> getClassRooms() {
		return this.classRooms;
	}

	public void setClassRooms(List<DTOEDClassRoomLine> classRooms) {
		this.classRooms = classRooms;
	}

	public void setEducationalStage(EntityReferenceData educationalStage) {
		this.educationalStage = educationalStage;
	}

}
