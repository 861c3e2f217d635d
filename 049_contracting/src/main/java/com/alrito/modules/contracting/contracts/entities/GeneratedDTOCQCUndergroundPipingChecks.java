/*
 * Holds one underground piping check as a JAXB-bound DocumentFileDTO. It has four identifying
 * strings, a list of DTOCQCUndergroundPipingLine rows and three EntityReferenceData references.
 * All access goes through plain accessors that store and return values unchanged.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOCQCUndergroundPipingLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCQCUndergroundPipingChecks extends DocumentFileDTO implements java.io.Serializable{

	private String building;
	private String drawingNo;
	private String pipeLineNo;
	/**
	 * type is a free String; no set of values is enforced here.
	 */
	private String type;
	/**
	 * Initialised to an empty ArrayList so a new record has no null list; getDetails hands out
	 * this same list, and setDetails swaps in the caller's list without copying it, null included.
	 */
	private List<DTOCQCUndergroundPipingLine> details = new ArrayList<DTOCQCUndergroundPipingLine>();
	private EntityReferenceData qualityContEngineer;
	private EntityReferenceData siteEngineer;
	/**
	 * survey is a third reference alongside the two engineers; each is set independently, with no
	 * check that any is present.
	 */
	private EntityReferenceData survey;


	public GeneratedDTOCQCUndergroundPipingChecks() {
		super();
	}
	public EntityReferenceData getQualityContEngineer() {
		return this.qualityContEngineer;
	}
	public EntityReferenceData getSiteEngineer() {
		return this.siteEngineer;
	}
	public EntityReferenceData getSurvey() {
		return this.survey;
	}
	public List<DTOCQCUndergroundPipingLine> getDetails() {
		return this.details;
	}
	public String getBuilding() {
		return this.building;
	}
	public String getDrawingNo() {
		return this.drawingNo;
	}
	public String getPipeLineNo() {
		return this.pipeLineNo;
	}
	public String getType() {
		return this.type;
	}
	public void setBuilding(String newValue) {
		this.building = newValue;
	}
	public void setDetails(List<DTOCQCUndergroundPipingLine> newValue) {
		this.details = newValue;
	}
	public void setDrawingNo(String newValue) {
		this.drawingNo = newValue;
	}
	public void setPipeLineNo(String newValue) {
		this.pipeLineNo = newValue;
	}
	public void setQualityContEngineer(EntityReferenceData newValue) {
		this.qualityContEngineer = newValue;
	}
	public void setSiteEngineer(EntityReferenceData newValue) {
		this.siteEngineer = newValue;
	}
	public void setSurvey(EntityReferenceData newValue) {
		this.survey = newValue;
	}
	public void setType(String newValue) {
		this.type = newValue;
	}

}
