/*
 * Abstract data holder for adding task lines to a job order. It holds a reference to the target
 * job order plus the list of task lines, and extends DTOAbstractSrvCenterJob rather than
 * MasterFileDTO.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvcAddTaskLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvcAddTaskToJobOrder extends DTOAbstractSrvCenterJob implements Serializable {

	private EntityReferenceData jobOrder;
	/**
	 * The list starts empty, so tasks can be appended through getTasks without a null check.
	 * setTasks swaps in the given list itself.
	 */
	private java.util.List<DTOSrvcAddTaskLine> tasks = new ArrayList<>();

	public EntityReferenceData getJobOrder() {
		return jobOrder;
	}

	public java.util.List<DTOSrvcAddTaskLine> getTasks() {
		return tasks;
	}

	public void setJobOrder(EntityReferenceData jobOrder) {
		this.jobOrder = jobOrder;
	}

	public void setTasks(java.util.List<DTOSrvcAddTaskLine> tasks) {
		this.tasks = tasks;
	}

}
