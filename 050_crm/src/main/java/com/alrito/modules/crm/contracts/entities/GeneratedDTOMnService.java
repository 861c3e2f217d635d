/*
 * Carries a service master record on top of MasterFileDTO. It adds five references (customer,
 * building, floor, room and machine category) and a list of task lines. Each getter and setter
 * passes the value straight through. The references start null and the task list starts empty. XML
 * binding goes through these accessors because the access type is PROPERTY.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.crm.contracts.details.DTOMnServiceTaskLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnService extends MasterFileDTO implements Serializable {


	private EntityReferenceData building;
	private EntityReferenceData customer;
	private EntityReferenceData floor;
	private EntityReferenceData machineCategory;
	private EntityReferenceData room;


	/**
	 * getTasks returns this list itself, so lines added to it belong to the service. setTasks
	 * replaces it with the caller's list, and passing null removes the empty default.
	 */
	private List<DTOMnServiceTaskLine> tasks = new java.util.ArrayList<DTOMnServiceTaskLine>();

	public EntityReferenceData getBuilding() {
		return building;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public EntityReferenceData getFloor() {
		return floor;
	}

	public EntityReferenceData getMachineCategory() {
		return machineCategory;
	}

	public EntityReferenceData getRoom() {
		return room;
	}

	public List<DTOMnServiceTaskLine> getTasks() {
		return tasks;
	}


	public void setBuilding(EntityReferenceData building) {
		this.building = building;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setFloor(EntityReferenceData floor) {
		this.floor = floor;
	}

	public void setMachineCategory(EntityReferenceData machineCategory) {
		this.machineCategory = machineCategory;
	}

	public void setRoom(EntityReferenceData room) {
		this.room = room;
	}

	public void setTasks(List<DTOMnServiceTaskLine> tasks) {
		this.tasks = tasks;
	}

}
