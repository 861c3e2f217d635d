/*
 * Holds a detail line that pairs a task reference with a resource reference and free-text remarks,
 * on top of the inherited detail-line data. The class is abstract, so only subclasses are ever
 * instantiated. Its PROPERTY access means JAXB reads and writes it through the getters and
 * setters, not the fields.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvJobOrderResLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData task;
	private EntityReferenceData resource;
	private java.lang.String remarks;

	public GeneratedDTOSrvJobOrderResLine() {
	}

	public EntityReferenceData getTask() {
		return task;
	}

	public void setTask(EntityReferenceData task) {
		this.task = task;
	}

	public EntityReferenceData getResource() {
		return resource;
	}

	public void setResource(EntityReferenceData resource) {
		this.resource = resource;
	}

	public java.lang.String getRemarks() {
		return remarks;
	}

	public void setRemarks(java.lang.String remarks) {
		this.remarks = remarks;
	}

}
