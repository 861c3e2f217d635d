/*
 * Carries a job estimation on top of the shared service-center job base: three line lists for
 * materials, resources and tasks, plus the id of a job order as a plain string.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSrvEstimationMatLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvEstimationResLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvEstimationTaLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCJobEstimation extends DTOAbstractSrvCenterJob implements Serializable {

	/**
	 * All three lists start empty, so a new estimation serializes with no lines rather than null.
	 * Getters return the live lists, and setters replace them by reference with no copy.
	 */
	private List<DTOSrvEstimationMatLine> materials = new ArrayList<DTOSrvEstimationMatLine>();
	private List<DTOSrvEstimationResLine> resources = new ArrayList<DTOSrvEstimationResLine>();
	private List<DTOSrvEstimationTaLine> tasks = new ArrayList<DTOSrvEstimationTaLine>();
	/**
	 * Stored as a raw string id rather than an EntityReferenceData, and nothing here checks that
	 * it names an existing job order.
	 */
	private java.lang.String jobOrderId;


	public GeneratedDTOSrvCJobEstimation() {
	}	


	public List<DTOSrvEstimationMatLine> getMaterials() {
		return this.materials;
	}

	public List<DTOSrvEstimationResLine> getResources() {
		return this.resources;
	}

	public List<DTOSrvEstimationTaLine> getTasks() {
		return this.tasks;
	}

	public java.lang.String getJobOrderId() {
		return this.jobOrderId;
	}





	public void setJobOrderId(java.lang.String jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	public void setMaterials(List<DTOSrvEstimationMatLine> materials) {
		this.materials = materials;
	}

	public void setResources(List<DTOSrvEstimationResLine> resources) {
		this.resources = resources;
	}

	public void setTasks(List<DTOSrvEstimationTaLine> tasks) {
		this.tasks = tasks;
	}


}
