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

	private com.alrito.common.flatobjects.EntityReferenceData task;
	private EntityReferenceData resource;
	private String remarks;

	public GeneratedDTOSrvJobOrderResLine() {
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTask() {
		return task;
	}

	public void setTask(com.alrito.common.flatobjects.EntityReferenceData task) {
		this.task = task;
	}

	public EntityReferenceData getResource() {
		return resource;
	}

	public void setResource(EntityReferenceData resource) {
		this.resource = resource;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
