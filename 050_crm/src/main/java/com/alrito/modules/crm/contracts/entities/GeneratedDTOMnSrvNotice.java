/*
 * Holds a service notice's data for XML binding and Java serialization, adding building, floor and
 * room references, a responsible employee and four detail line lists to what DTOMnSrvAbsOrder
 * provides. The class is abstract, so only a concrete subclass is created and bound. JAXB reads
 * and writes each value through its getter and setter pair rather than the field. No method checks
 * or derives a value; each accessor only stores or returns one field.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.crm.contracts.details.DTOMnSrvNoticeDysFunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvNoticeLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvNoticeSpareParts;
import com.alrito.modules.crm.contracts.details.DTOMnSrvNoticeStatusChangeLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * With PROPERTY access a value is bound only through a public getter and setter pair, so a new
 * field needs both accessors to be carried in XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvNotice extends DTOMnSrvAbsOrder implements Serializable {

	/**
	 * These references start null and stay null until set, because nothing here requires them.
	 */
	private EntityReferenceData building;
	private EntityReferenceData floor;
	private EntityReferenceData responsibleEmployee;
	private EntityReferenceData room;

	/**
	 * Each line list starts as an empty ArrayList, so a fresh instance returns empty lists rather
	 * than null until a setter passes null.
	 */
	private java.util.List<DTOMnSrvNoticeDysFunctionLine> dysfunctions = new ArrayList<DTOMnSrvNoticeDysFunctionLine>();
	private java.util.List<DTOMnSrvNoticeLine> srvServices = new ArrayList<DTOMnSrvNoticeLine>();
	private java.util.List<DTOMnSrvNoticeSpareParts> spareParts = new ArrayList<DTOMnSrvNoticeSpareParts>();
	private java.util.List<DTOMnSrvNoticeStatusChangeLine> statusChange = new ArrayList<DTOMnSrvNoticeStatusChangeLine>();

	public EntityReferenceData getBuilding() {
		return building;
	}

	public EntityReferenceData getFloor() {
		return floor;
	}

	public EntityReferenceData getResponsibleEmployee() {
		return responsibleEmployee;
	}

	public EntityReferenceData getRoom() {
		return room;
	}

	/**
	 * Returns the live list, not a copy, so adding lines to it changes this notice without a
	 * setter call.
	 */
	public java.util.List<DTOMnSrvNoticeDysFunctionLine> getDysfunctions() {
		return dysfunctions;
	}

	public java.util.List<DTOMnSrvNoticeLine> getSrvServices() {
		return srvServices;
	}

	public java.util.List<DTOMnSrvNoticeSpareParts> getSpareParts() {
		return spareParts;
	}

	public java.util.List<DTOMnSrvNoticeStatusChangeLine> getStatusChange() {
		return statusChange;
	}

	public void setBuilding(EntityReferenceData building) {
		this.building = building;
	}

	/**
	 * Stores the given list reference as is, so later changes the caller makes to that list show
	 * up here; passing null makes getDysfunctions return null.
	 */
	public void setDysfunctions(java.util.List<DTOMnSrvNoticeDysFunctionLine> dysfunctions) {
		this.dysfunctions = dysfunctions;
	}

	public void setFloor(EntityReferenceData floor) {
		this.floor = floor;
	}

	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}

	public void setRoom(EntityReferenceData room) {
		this.room = room;
	}

	public void setSpareParts(java.util.List<DTOMnSrvNoticeSpareParts> spareParts) {
		this.spareParts = spareParts;
	}

	public void setSrvServices(java.util.List<DTOMnSrvNoticeLine> srvServices) {
		this.srvServices = srvServices;
	}

	public void setStatusChange(java.util.List<DTOMnSrvNoticeStatusChangeLine> statusChange) {
		this.statusChange = statusChange;
	}

}
