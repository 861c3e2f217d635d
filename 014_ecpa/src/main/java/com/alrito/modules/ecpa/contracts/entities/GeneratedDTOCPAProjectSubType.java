/*
 * Adds a single project type reference on top of MasterFileDTO, as an abstract, serializable JAXB
 * root element bound through its getter and setter pair.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAProjectSubType extends MasterFileDTO implements Serializable {

	/**
	 * Starts null; the setter stores any value, null included, without checks.
	 */
	private EntityReferenceData projectType;
	
	public GeneratedDTOCPAProjectSubType() {
	}


	public EntityReferenceData getProjectType() {
		return projectType;
	}


	public void setProjectType(EntityReferenceData projectType) {
	
		this.projectType = projectType;
	}


}
