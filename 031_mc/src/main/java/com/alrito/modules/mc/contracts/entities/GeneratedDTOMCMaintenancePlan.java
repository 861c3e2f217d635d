/*
 * Holds a maintenance plan's detail lines as one JAXB property list, read and replaced through its
 * getter and setter on top of the inherited master-file fields.
 */
package com.alrito.modules.mc.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.mc.contracts.details.DTOMCMaintenancePlanLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCMaintenancePlan extends MasterFileDTO implements Serializable {

	/** Getter for Details */
	public List<DTOMCMaintenancePlanLine> getDetails() {
		return details;
	}

	/** Setter for Details */
	public void setDetails(List<DTOMCMaintenancePlanLine> details) {
		this.details = details;
	}
	/**
	 * Starts as an empty list, so getDetails returns a non-null list until setDetails replaces it.
	 */
	private List<DTOMCMaintenancePlanLine> details = new ArrayList<>();
}
