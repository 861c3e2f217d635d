/*
 * Carries a task type's link to a project milestone and a project type as two EntityReferenceData
 * values, stored and returned by plain accessors on top of the inherited MasterFileDTO fields.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPATaskType extends MasterFileDTO implements java.io.Serializable {

	/**
	 * Both references start as null, and the setters accept null as given.
	 */
	private EntityReferenceData projectMileStone;
	private EntityReferenceData projectType;

	public GeneratedDTOCPATaskType() {
	}

	public EntityReferenceData getProjectMileStone() {
		return projectMileStone;
	}

	public EntityReferenceData getProjectType() {
		return projectType;
	}

	public void setProjectMileStone(EntityReferenceData projectMileStone) {
		this.projectMileStone = projectMileStone;
	}

	public void setProjectType(EntityReferenceData projectType) {
		this.projectType = projectType;
	}

}
