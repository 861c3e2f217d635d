/*
 * Holds a bathroom as master data, placed by references to its building, floor and flat and
 * described by a dimension set. The four fields are plain getter/setter properties for JAXB.
 * Nothing checks that the floor belongs to the building or the flat to the floor, so any
 * combination, null included, is stored as set.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.housing.contracts.valueobjects.DTODimensionSet;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHOBathroom extends MasterFileDTO   implements Serializable {
	/**
	 * getDimension returns this stored object itself, not a copy, so changes made through it reach
	 * this bathroom.
	 */
	private DTODimensionSet dimension;
	private EntityReferenceData building;
	private EntityReferenceData flat;
	private EntityReferenceData floor;

	public GeneratedDTOHOBathroom() {
	}

	public DTODimensionSet getDimension() {
		return dimension;
	}

	public EntityReferenceData getBuilding() {
		return building;
	}

	public EntityReferenceData getFlat() {
		return flat;
	}

	public EntityReferenceData getFloor() {
		return floor;
	}

	public void setBuilding(EntityReferenceData building) {
		this.building = building;
	}

	public void setDimension(DTODimensionSet dimension) {
		this.dimension = dimension;
	}

	public void setFlat(EntityReferenceData flat) {
		this.flat = flat;
	}

	public void setFloor(EntityReferenceData floor) {
		this.floor = floor;
	}


}
