/*
 * Holds one floor record over DTOBasicHousingFile: a dimension set, a building reference and eight
 * unit counts. Each accessor reads or writes only its own field, so the class neither derives nor
 * validates any value. JAXB binds it through its getter/setter pairs, and because it is abstract,
 * only a subclass can be instantiated.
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
public abstract class GeneratedDTOHOFloor extends DTOBasicHousingFile implements Serializable{

	/**
	 * The building reference is kept exactly as given. Nothing here links it to the flats counted
	 * below or checks it against any building's floor count.
	 */
	private DTODimensionSet dimension;
	private EntityReferenceData building;

	/**
	 * The counts are boxed Integers, with null for "unknown", and unboxing null throws
	 * NullPointerException. numOfFlats is a stored number, not counted from any list, so it
	 * changes only through setNumOfFlats; for example, it stays 4 until a caller sets it
	 * otherwise.
	 */
	private Integer numOfBathrooms;
	private Integer numOfExhibitions;
	private Integer numOfFlats;
	private Integer numOfHalls;
	private Integer numOfKitchens;
	private Integer numOfOffRooms;
	private Integer numOfRooms;
	private Integer numOfStores;

	public DTODimensionSet getDimension() {
		return dimension;
	}

	public EntityReferenceData getBuilding() {
		return building;
	}

	public Integer getNumOfBathrooms() {
		return numOfBathrooms;
	}

	public Integer getNumOfExhibitions() {
		return numOfExhibitions;
	}

	public Integer getNumOfFlats() {
		return numOfFlats;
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

	public Integer getNumOfStores() {
		return numOfStores;
	}

	/**
	 * Setters store the given references without copying or validation. Passing null clears a
	 * value, and negative counts are accepted unchanged.
	 */
	public void setBuilding(EntityReferenceData building){
		this.building=building;
	}

	public void setDimension(DTODimensionSet dimension){
		this.dimension=dimension;
	}

	public void setNumOfBathrooms(Integer numOfBathrooms){
		this.numOfBathrooms=numOfBathrooms;
	}

	public void setNumOfExhibitions(Integer numOfExhibitions){
		this.numOfExhibitions=numOfExhibitions;
	}

	public void setNumOfFlats(Integer numOfFlats){
		this.numOfFlats=numOfFlats;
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

	public void setNumOfStores(Integer numOfStores){
		this.numOfStores=numOfStores;
	}

}
