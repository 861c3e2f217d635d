/*
 * Holds the bed and office counts of a housing file, with a total, free and occupied count for
 * each. The six counts are independent Integer properties, and none is derived from the others. A
 * caller who sets 10 beds and 4 occupied must also set 6 free; a mismatched value such as 7 free
 * is kept as is.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOBasicHousingFile extends MasterFileDTO   implements Serializable {
	/**
	 * Integer rather than int, so an unset count is null, and unboxing that null into an int
	 * throws NullPointerException.
	 */
	private Integer numOfBeds;
	private Integer numOfFreeBeds;
	private Integer numOfFreeOffices;
	private Integer numOfOccupiedBeds;
	private Integer numOfOccupiedOffices;
	private Integer numOfOffices;

	public GeneratedDTOBasicHousingFile() {
	}

	public Integer getNumOfBeds() {
		return numOfBeds;
	}

	public Integer getNumOfFreeBeds() {
		return numOfFreeBeds;
	}

	public Integer getNumOfFreeOffices() {
		return numOfFreeOffices;
	}

	public Integer getNumOfOccupiedBeds() {
		return numOfOccupiedBeds;
	}

	public Integer getNumOfOccupiedOffices() {
		return numOfOccupiedOffices;
	}

	public Integer getNumOfOffices() {
		return numOfOffices;
	}

	public void setNumOfBeds(Integer numOfBeds) {
		this.numOfBeds = numOfBeds;
	}

	public void setNumOfFreeBeds(Integer numOfFreeBeds) {
		this.numOfFreeBeds = numOfFreeBeds;
	}

	public void setNumOfFreeOffices(Integer numOfFreeOffices) {
		this.numOfFreeOffices = numOfFreeOffices;
	}

	public void setNumOfOccupiedBeds(Integer numOfOccupiedBeds) {
		this.numOfOccupiedBeds = numOfOccupiedBeds;
	}

	public void setNumOfOccupiedOffices(Integer numOfOccupiedOffices) {
		this.numOfOccupiedOffices = numOfOccupiedOffices;
	}

	public void setNumOfOffices(Integer numOfOffices) {
		this.numOfOffices = numOfOffices;
	}


}
