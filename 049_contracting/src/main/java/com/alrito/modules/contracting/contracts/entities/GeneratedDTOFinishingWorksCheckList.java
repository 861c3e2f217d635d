/*
 * Holds a finishing-works checklist document on top of the fields inherited from DocumentFileDTO.
 * It carries a drawing reference, a building or location text, references to the project,
 * contract, customer, consultant and two engineers, and two line lists: civil work lines and
 * finishing work lines. All state sits in private fields reached through getter and setter pairs.
 * No method checks or derives a value, so callers may set fields in any order and any field may
 * stay null.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOFinishingCivilWorkLine;
import com.alrito.modules.contracting.contracts.details.DTOFinishingWorkLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access, JAXB binds each getter and setter pair rather than the fields, so renaming
 * an accessor changes the XML element name while renaming a private field does not.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFinishingWorksCheckList extends DocumentFileDTO implements Serializable {

	/**
	 * Kept as a BigDecimal, so a value such as 12.50 keeps its scale and is not equal under equals
	 * to 12.5.
	 */
	private java.math.BigDecimal drawingRef;
	private com.alrito.common.flatobjects.EntityReferenceData consultant;
	private com.alrito.common.flatobjects.EntityReferenceData customer;
	private com.alrito.common.flatobjects.EntityReferenceData projContract;
	private com.alrito.common.flatobjects.EntityReferenceData project;
	private com.alrito.common.flatobjects.EntityReferenceData qualityContEngineer;
	private com.alrito.common.flatobjects.EntityReferenceData siteEngineer;
	/**
	 * Both line lists start as empty ArrayLists, so a new checklist returns an empty list rather
	 * than null until a setter installs something else.
	 */
	private java.util.List<DTOFinishingCivilWorkLine> civilWorkLines = new java.util.ArrayList<DTOFinishingCivilWorkLine>();
	private java.util.List<DTOFinishingWorkLine> finishingWorkLines = new java.util.ArrayList<DTOFinishingWorkLine>();
	private String buildingOrLocation;

	public GeneratedDTOFinishingWorksCheckList() {
	}

	public java.math.BigDecimal getDrawingRef() {
		return this.drawingRef;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getConsultant() {
		return this.consultant;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCustomer() {
		return this.customer;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getProjContract() {
		return this.projContract;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getProject() {
		return this.project;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getQualityContEngineer() {
		return this.qualityContEngineer;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSiteEngineer() {
		return this.siteEngineer;
	}

	/**
	 * Returns the stored list itself, so adding or removing lines through the result changes this
	 * checklist directly.
	 */
	public java.util.List<DTOFinishingCivilWorkLine> getCivilWorkLines() {
		return this.civilWorkLines;
	}

	public java.util.List<DTOFinishingWorkLine> getFinishingWorkLines() {
		return this.finishingWorkLines;
	}

	public String getBuildingOrLocation() {
		return buildingOrLocation;
	}

	public void setBuildingOrLocation(String buildingOrLocation) {
		this.buildingOrLocation = buildingOrLocation;
	}

	/**
	 * Keeps the given list reference as is; passing null makes getCivilWorkLines return null
	 * afterward.
	 */
	public void setCivilWorkLines(java.util.List<DTOFinishingCivilWorkLine> civilWorkLines) {
		this.civilWorkLines = civilWorkLines;
	}

	public void setConsultant(com.alrito.common.flatobjects.EntityReferenceData consultant) {
		this.consultant = consultant;
	}

	public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setDrawingRef(java.math.BigDecimal drawingRef) {
		this.drawingRef = drawingRef;
	}

	public void setFinishingWorkLines(java.util.List<DTOFinishingWorkLine> finishingWorkLines) {
		this.finishingWorkLines = finishingWorkLines;
	}

	public void setProjContract(com.alrito.common.flatobjects.EntityReferenceData projContract) {
		this.projContract = projContract;
	}

	public void setProject(com.alrito.common.flatobjects.EntityReferenceData project) {
		this.project = project;
	}

	public void setQualityContEngineer(com.alrito.common.flatobjects.EntityReferenceData qualityContEngineer) {
		this.qualityContEngineer = qualityContEngineer;
	}

	public void setSiteEngineer(com.alrito.common.flatobjects.EntityReferenceData siteEngineer) {
		this.siteEngineer = siteEngineer;
	}

}
