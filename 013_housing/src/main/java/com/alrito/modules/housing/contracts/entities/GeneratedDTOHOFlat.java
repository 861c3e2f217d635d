/*
 * Holds one flat record over DTOBasicHousingFile: a dimension set, references to a building and a
 * floor, five room counts and two strings for type and use. Each value has a plain getter and
 * setter for JAXB property binding and serialization. No value is derived from another and none is
 * checked, so each field is simply whatever the caller last set.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.housing.contracts.valueobjects.DTODimensionSet;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOHOFlat extends DTOBasicHousingFile implements Serializable{

	private DTODimensionSet dimension;

	/**
	 * The building and floor are stored separately. Nothing here checks that the floor reference
	 * lies in the building reference, so the caller must set both and keep them in step.
	 */
	private EntityReferenceData building;
	private EntityReferenceData floor;

	/**
	 * Boxed counts let null mean "unknown", distinct from 0. Unboxing an unset count, for example
	 * int r = getNumOfRooms(), throws NullPointerException, and negative values are stored as
	 * given.
	 */
	private Integer numOfBathrooms;
	private Integer numOfHalls;
	private Integer numOfKitchens;
	private Integer numOfOffRooms;
	private Integer numOfRooms;

	private String type;
	private String usedAS;

	public DTODimensionSet getDimension() {
		return dimension;
	}

	public EntityReferenceData getBuilding() {
		return building;
	}

	public EntityReferenceData getFloor() {
		return floor;
	}

	public Integer getNumOfBathrooms() {
		return numOfBathrooms;
	}

	public Integer getNumOfHalls() {
		return numOfHalls;
	}

	public Integer getNumOfKitchens() {
		return numOfKitchens;
	}

	public Integer getNumOfOffRooms() {
		return numOfOffRooms;
	}

	public Integer getNumOfRooms() {
		return numOfRooms;
	}

	public String getType() {
		return type;
	}

	/**
	 * Under PROPERTY access the XML property name comes from the accessor pair, so getUsedAS and
	 * setUsedAS together bind usedAS. Renaming only one of the two unbinds the property.
	 */
	public String getUsedAS() {
		return usedAS;
	}

	public void setBuilding(EntityReferenceData building){
		this.building=building;
	}

	public void setDimension(DTODimensionSet dimension){
		this.dimension=dimension;
	}

	public void setFloor(EntityReferenceData floor){
		this.floor=floor;
	}

	public void setNumOfBathrooms(Integer numOfBathrooms){
		this.numOfBathrooms=numOfBathrooms;
	}

	public void setNumOfHalls(Integer numOfHalls){
		this.numOfHalls=numOfHalls;
	}

	public void setNumOfKitchens(Integer numOfKitchens){
		this.numOfKitchens=numOfKitchens;
	}

	public void setNumOfOffRooms(Integer numOfOffRooms){
		this.numOfOffRooms=numOfOffRooms;
	}

	public void setNumOfRooms(Integer numOfRooms){
		this.numOfRooms=numOfRooms;
	}

	public void setType(String type){
		this.type=type;
	}

	public void setUsedAS(String usedAS){
		this.usedAS=usedAS;
	}

}
