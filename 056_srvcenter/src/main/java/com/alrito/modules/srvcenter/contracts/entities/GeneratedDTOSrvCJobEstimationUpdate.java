/*
 * Carries an update to an existing job estimation: a reference to that estimation, a job order id,
 * and three lists of update lines for materials, resources and operations, all behind plain
 * accessors on the shared job base.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvEstimationUpdateMatLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvEstimationUpdateResLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvEstimationUpdateTaLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCJobEstimationUpdate extends DTOAbstractSrvCenterJob implements Serializable {

	/**
	 * Points at the estimation being updated. It starts null, and nothing here requires it to be
	 * set.
	 */
	private EntityReferenceData jobEstimation;
	/**
	 * The lists start empty. Getters return them live, and setters store the given reference.
	 */
	private List<DTOSrvEstimationUpdateMatLine> materials = new ArrayList<DTOSrvEstimationUpdateMatLine>();
	private List<DTOSrvEstimationUpdateResLine> resources = new ArrayList<DTOSrvEstimationUpdateResLine>();
	/**
	 * The task-line type is exposed under the property name operations, so its XML element is
	 * operations, not tasks as in the estimation DTO. Code that copies lines between the two by
	 * property name will not match them.
	 */
	private List<DTOSrvEstimationUpdateTaLine> operations = new ArrayList<DTOSrvEstimationUpdateTaLine>();
	private java.lang.String jobOrderId;


	public GeneratedDTOSrvCJobEstimationUpdate() {
	}	


	public EntityReferenceData getJobEstimation() {
		return this.jobEstimation;
	}

	public List<DTOSrvEstimationUpdateMatLine> getMaterials() {
		return this.materials;
	}

	public List<DTOSrvEstimationUpdateResLine> getResources() {
		return this.resources;
	}

	public List<DTOSrvEstimationUpdateTaLine> getOperations() {
		return this.operations;
	}

	public java.lang.String getJobOrderId() {
		return this.jobOrderId;
	}




	public void setJobEstimation(EntityReferenceData jobEstimation) {
		this.jobEstimation = jobEstimation;
	}

	public void setJobOrderId(java.lang.String jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	public void setMaterials(List<DTOSrvEstimationUpdateMatLine> materials) {
		this.materials = materials;
	}

	public void setOperations(List<DTOSrvEstimationUpdateTaLine> operations) {
		this.operations = operations;
	}

	public void setResources(List<DTOSrvEstimationUpdateResLine> resources) {
		this.resources = resources;
	}


}
