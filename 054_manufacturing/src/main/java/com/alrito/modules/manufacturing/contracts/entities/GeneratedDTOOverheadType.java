/*
 * Holds a master record whose only own data is a list of DTOOverheadTypeLine entries; the list
 * starts empty, and the getter returns the live list, while every other field comes from
 * MasterFileDTO.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.manufacturing.contracts.details.DTOOverheadTypeLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOOverheadType extends MasterFileDTO implements Serializable {

	public GeneratedDTOOverheadType() {
		super();
	}


	private List<DTOOverheadTypeLine> details = new ArrayList<>();

	public List<DTOOverheadTypeLine> getDetails() {
		return details;
	}


	/**
	 * Keeps the given list by reference, and null replaces the empty default.
	 */
	public void setDetails(List<DTOOverheadTypeLine> details) {
		this.details = details;
	}

}
