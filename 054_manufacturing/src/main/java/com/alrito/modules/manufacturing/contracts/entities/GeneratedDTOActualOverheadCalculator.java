/*
 * Abstract master-file DTO holding an overhead type reference, a distribution type string, a
 * Boolean flag and a list of calculator lines. The list starts empty and its getter hands it out
 * by reference, so lines can be added in place. The setter swaps the whole list.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.manufacturing.contracts.details.DTOActualOverheadCalculatorLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOActualOverheadCalculator extends MasterFileDTO implements Serializable {

	private EntityReferenceData overheadType;
	/**
	 * The list is preset empty, so a new object reports no lines rather than null. After
	 * setDetails(null), getDetails returns null.
	 */
	private List<DTOActualOverheadCalculatorLine> details = new ArrayList<DTOActualOverheadCalculatorLine>();
	/**
	 * This is a Boolean wrapper, so it is null until set, and a caller that unboxes it to boolean
	 * before then gets a NullPointerException.
	 */
	private Boolean mustDetermineOverheadTypeInDetails;
	private String distributionType;

	public GeneratedDTOActualOverheadCalculator() {
		super();
	}

	public Boolean getMustDetermineOverheadTypeInDetails() {
		return mustDetermineOverheadTypeInDetails;
	}

	public EntityReferenceData getOverheadType() {
		return overheadType;
	}

	public List<DTOActualOverheadCalculatorLine> getDetails() {
		return details;
	}

	public String getDistributionType() {
		return distributionType;
	}

	public void setDetails(List<DTOActualOverheadCalculatorLine> details) {
		this.details = details;
	}

	public void setDistributionType(String distributionType) {
		this.distributionType = distributionType;
	}

	public void setMustDetermineOverheadTypeInDetails(Boolean mustDetermineOverheadTypeInDetails) {
		this.mustDetermineOverheadTypeInDetails = mustDetermineOverheadTypeInDetails;
	}

	public void setOverheadType(EntityReferenceData overheadType) {
		this.overheadType = overheadType;
	}

}
